// Stand-in for the app's ad server, serving sample data from files, for the tests and the start launcher.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves, under http://127.0.0.1:PORT/best/ :
 * contactdata.php?key=K&app_id=A (data/config-A.json), getviewbyid.php?view_id=V (data/view-V.json
 * wrapped in {"status":"1","view_posts":[...]}), AppLogo/F and AppBanner/F (PNGs) and PAGE.html.
 * Unknown app or view ids answer {"status":"0"}; missing files answer 404. The text "{base}" in
 * JSON and HTML files is replaced by baseUrl().
 */
public class AdServer {
    private static final String NO_DATA = "{\"status\":\"0\"}";

    private final File dataDir;
    private final HttpServer server;
    private final ExecutorService executor;

    public AdServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "adserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/best/", this::handle);
    }

    /** Starts a server on a free port with the data of stubs/adserver/data (relative to the working directory). */
    public static AdServer start() throws IOException {
        return start(new File("stubs/adserver/data"));
    }

    public static AdServer start(File dataDir) throws IOException {
        AdServer s = new AdServer(dataDir);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/best/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/best/".length());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.equals("contactdata.php")) {
                String key = q.get("key");
                File f = file("config-" + q.get("app_id") + ".json");
                boolean ok = key != null && !key.isEmpty() && f != null;
                send(ex, 200, "application/json", ok ? text(f) : NO_DATA);
            } else if (path.equals("getviewbyid.php")) {
                File f = file("view-" + q.get("view_id") + ".json");
                send(ex, 200, "application/json",
                        f != null ? "{\"status\":\"1\",\"view_posts\":[" + text(f) + "]}" : NO_DATA);
            } else if (path.startsWith("AppLogo/") || path.startsWith("AppBanner/")) {
                int slash = path.indexOf('/');
                File dir = new File(dataDir, path.substring(0, slash));
                File f = safeName(path.substring(slash + 1)) ? new File(dir, path.substring(slash + 1)) : null;
                if (f != null && f.isFile()) {
                    send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found");
                }
            } else if (path.endsWith(".html") && file(path) != null) {
                send(ex, 200, "text/html", text(file(path)));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException | IOException e) {
            send(ex, 500, "text/plain", "error: " + e);
        } finally {
            ex.close();
        }
    }

    /** A file directly in the data folder, or null if the name is unsafe or the file is missing. */
    private File file(String name) {
        File f = new File(dataDir, name);
        return safeName(name) && f.isFile() ? f : null;
    }

    private static boolean safeName(String name) {
        return name.matches("[A-Za-z0-9_.-]+") && !name.startsWith(".");
    }

    private String text(File f) throws IOException {
        String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return s.replace("{base}", baseUrl());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
