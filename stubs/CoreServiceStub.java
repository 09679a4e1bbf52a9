import com.fasterxml.jackson.databind.*;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the core config service, which can't be had here; keeps configs in memory. */
public class CoreServiceStub {

    public static HttpServer start(int port) throws Exception {
        String byFactoryId = "/api/v1/config/masterdata/byFactoryId/";
        ObjectMapper mapper = new ObjectMapper();
        Map<String, ObjectNode> configs = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/v1/config/", exchange -> {
            String path = exchange.getRequestURI().getPath(), factoryId = path.replace(byFactoryId, "");
            Object body = configs.get(factoryId);
            if (path.endsWith("/getPartitionNumber")) {
                body = Map.of("partitionNumbers", configs.values().stream().map(c -> c.path("partitionNumber"))
                        .filter(JsonNode::isNumber).map(JsonNode::asInt).distinct().sorted().toList());
            } else if (path.startsWith(byFactoryId) && exchange.getRequestMethod().equals("POST")) {
                ObjectNode config = ((ObjectNode) mapper.readTree(exchange.getRequestBody())).put("factoryId", factoryId);
                body = Map.of("factoryId", factoryId, "status", configs.put(factoryId, config) == null ? "ADDED" : "UPDATED");
            }
            byte[] bytes = mapper.writeValueAsBytes(body == null ? "not found" : body);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
    }
}
