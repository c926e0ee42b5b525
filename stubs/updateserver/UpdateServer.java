// Stand-in for the app's update server: a tiny local HTTP server (JDK com.sun.net.httpserver on 127.0.0.1) serving the update file {"min":…,"max":…}.
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Serves one JSON body on every path of http://127.0.0.1:port/. Point the app at it by putting
 * url() under the key "url" of the SharedPreferences "cfy-app-updates".
 */
public final class UpdateServer implements AutoCloseable {
    public final HttpServer server;

    private UpdateServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of 127.0.0.1 serving the given JSON body. */
    public static UpdateServer start(String json) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        http.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        return new UpdateServer(http);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address of the update file, e.g. http://127.0.0.1:41234/update.json. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/update.json";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
