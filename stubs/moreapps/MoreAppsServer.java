/*
 * Stand-in for the more-apps server (not to be had here): a small HTTP server on this machine that
 * serves the more-apps list {"moreapp":[{"appname","appimage","applink"}]} from the JSON file it is
 * given, and the other files beside it (the app icons). AdConfig.moreAppsUrl points here.
 * Run: java -cp target/classes moreapps.MoreAppsServer [port] [json file]
 */
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class MoreAppsServer {
    public static final int DEFAULT_PORT = 8089;
    private final HttpServer server;

    private MoreAppsServer(HttpServer server) {
        this.server = server;
    }

    /** Serves listFile at /moreapps.json and the files of its folder by name, on localhost. */
    public static MoreAppsServer start(int port, final File listFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = new File(exchange.getRequestURI().getPath()).getName();
                File file = "moreapps.json".equals(name) ? listFile : new File(listFile.getParentFile(), name);
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
                String type = name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png" : "text/html";
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return new MoreAppsServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File list = new File(args.length > 1 ? args[1] : "stubs/moreapps/moreapps.json");
        start(port, list);
        System.out.println("More-apps server on http://localhost:" + port + "/moreapps.json");
    }
}
