/*
 * Tests the client that Play's Guice injector builds against an in-memory HTTP stub of the core
 * service. The stub is started before each test, so no stored config carries over between tests.
 * Each test points core-service-url at the stub, and both the application and the stub are stopped
 * afterwards.
 */
import static org.junit.Assert.*;

import client.admin_tool_masterdata.AdminToolRestService;
import com.sun.net.httpserver.HttpServer;
import dtos.admin_tool_config.AdminToolConfigDTOs.AdminToolMasterDataConfig;
import java.util.List;
import java.util.concurrent.CompletionException;
import org.junit.*;
import play.Application;
import play.inject.guice.GuiceApplicationBuilder;

/** The three jobs, through the client as Play injects it. */
public class AdminToolRestServiceTest {

    private HttpServer server;
    private Application app;
    private AdminToolRestService service;

    @Before
    public void start() throws Exception {
        // Port 0 lets the OS pick a free port, which the next line reads back from the server's
        // address.
        server = CoreServiceStub.start(0);
        app = new GuiceApplicationBuilder().configure("core-service-url", "http://localhost:" + server.getAddress().getPort()).build();
        service = app.injector().instanceOf(AdminToolRestService.class);
    }

    @After
    public void stop() {
        play.api.Play.stop(app.asScala());
        server.stop(0);
    }

    private String insert(String factoryId, int partitionNumber) {
        AdminToolMasterDataConfig config = new AdminToolMasterDataConfig();
        config.partitionNumber = partitionNumber;
        // join blocks and wraps any failure in a CompletionException; only the status field, ADDED
        // or UPDATED, is returned.
        return service.insertMasterDataConfig(factoryId, config).toCompletableFuture().join().status;
    }

    @Test
    public void readFailsUntilInsertAddsThenUpdates() {
        // Nothing has been inserted yet, so the stub answers 404, and the test expects that to
        // surface as a failed future.
        assertThrows(CompletionException.class, () -> service.getMasterDataConfig("F1").toCompletableFuture().join());
        assertEquals("ADDED", insert("F1", 3));
        // A second insert for F1 replaces the stored config, so the status becomes UPDATED and the
        // later read returns 4.
        assertEquals("UPDATED", insert("F1", 4));
        assertEquals(4, (int) service.getMasterDataConfig("F1").toCompletableFuture().join().partitionNumber);
    }

    @Test
    public void partitionNumbersAreDistinctAndAscending() {
        insert("F1", 5);
        insert("F2", 2);
        insert("F3", 5);
        // F1 and F3 both hold 5, so the stub's distinct and sorted steps give [2, 5] rather than
        // [5, 2, 5].
        assertEquals(List.of(2, 5), service.getExistingPartitionNumbers().toCompletableFuture().join().partitionNumbers);
    }
}
