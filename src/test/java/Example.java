/*
 * Command-line demo that inserts a master-data config for a factory, reads it back and lists the
 * existing partition numbers, printing each result as JSON.
 */
import client.admin_tool_masterdata.AdminToolRestService;
import dtos.admin_tool_config.AdminToolConfigDTOs.AdminToolMasterDataConfig;
import play.Application;
import play.inject.guice.GuiceApplicationBuilder;
import play.libs.Json;

/** Runs the three jobs for factory args[0], partition number args[1]. */
public class Example {

    public static void main(String[] args) {
        // Unlike the test, no core-service-url is set here, so the value comes from the
        // application's own configuration.
        Application app = new GuiceApplicationBuilder().build();
        AdminToolRestService service = app.injector().instanceOf(AdminToolRestService.class);
        AdminToolMasterDataConfig config = new AdminToolMasterDataConfig();
        // A non-numeric second argument throws NumberFormatException, and fewer than two arguments
        // throw ArrayIndexOutOfBoundsException.
        config.partitionNumber = Integer.valueOf(args[1]);
        try {
            // Each join blocks until its call finishes, so the three jobs run strictly in this
            // order.
            System.out.println(Json.toJson(service.insertMasterDataConfig(args[0], config).toCompletableFuture().join()));
            System.out.println(Json.toJson(service.getMasterDataConfig(args[0]).toCompletableFuture().join()));
            System.out.println(Json.toJson(service.getExistingPartitionNumbers().toCompletableFuture().join()));
        } finally {
            // Runs in finally, so the application is stopped even when a call fails.
            play.api.Play.stop(app.asScala());
        }
    }
}
