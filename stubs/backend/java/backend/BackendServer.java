/*
 * Stand-in for the app's own backend, which can't be had here: answers a GET on any path with the
 * JSON file of that path under a data folder, 404 where there is none. When both pageIndex and
 * pageSize are sent, the file's "list" is cut to that page. Each request line is logged.
 * Not part of the app: run with  java backend.BackendServer PORT DATA_DIR
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    private final HttpServer server;

    public BackendServer(int port, final File dataDir, final PrintStream log) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                log.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
                File file = new File(dataDir, exchange.getRequestURI().getPath());
                byte[] body = new byte[0];
                int status = 404;
                if ("GET".equals(exchange.getRequestMethod()) && file.isFile()) {
                    String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    body = page(json, query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
                    status = 200;
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<String, String>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The file's list cut to page pageIndex (from 1) of pageSize rows; the file as it is otherwise. */
    private static String page(String json, Map<String, String> params) {
        if (!params.containsKey("pageIndex") || !params.containsKey("pageSize")) {
            return json;
        }
        JsonElement root;
        try {
            root = JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return json;
        }
        if (!root.isJsonObject() || !root.getAsJsonObject().has("list")) {
            return json;
        }
        JsonObject object = root.getAsJsonObject();
        JsonArray list = object.getAsJsonArray("list");
        int pageIndex = Integer.parseInt(params.get("pageIndex"));
        int pageSize = Integer.parseInt(params.get("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageIndex - 1) * pageSize); i < list.size() && i < pageIndex * pageSize; i++) {
            page.add(list.get(i));
        }
        object.add("list", page);
        return object.toString();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]), new File(args[1]), System.out);
        System.out.println("backend stand-in on http://127.0.0.1:" + server.getPort() + " serving " + args[1]);
    }
}
