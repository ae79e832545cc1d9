// Stand-in for the two remote profile-subscription servers (DEFAULT_HOST and SPARTAN_HOST): a JDK HTTP server on
// the loopback interface that serves "<host>/profile" for each, with the bodies it is given. start() points the
// app's host setting (system properties sweetvpn.host.default / sweetvpn.host.spartan) at it; stop() clears them.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProfileHostStandIn {
    public static final String DEFAULT_PROPERTY = "sweetvpn.host.default";
    public static final String SPARTAN_PROPERTY = "sweetvpn.host.spartan";

    private final HttpServer server;
    private final Map<String, String> bodies = new HashMap<>();
    private final Map<String, Integer> served = new ConcurrentHashMap<>();

    private ProfileHostStandIn(HttpServer server) {
        this.server = server;
    }

    // A null body makes that host answer 404.
    public static ProfileHostStandIn start(String defaultBody, String spartanBody) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ProfileHostStandIn host = new ProfileHostStandIn(server);
        host.bodies.put("/default/profile", defaultBody);
        host.bodies.put("/spartan/profile", spartanBody);
        server.createContext("/", host::handle);
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        System.setProperty(DEFAULT_PROPERTY, base + "/default");
        System.setProperty(SPARTAN_PROPERTY, base + "/spartan");
        return host;
    }

    public int requests(String path) {
        return served.getOrDefault(path, 0);
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(DEFAULT_PROPERTY);
        System.clearProperty(SPARTAN_PROPERTY);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = "GET".equals(exchange.getRequestMethod()) ? bodies.get(path) : null;
        try (exchange) {
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            served.merge(path, 1, Integer::sum);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/yaml; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
