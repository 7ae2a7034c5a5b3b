// Stand-in for the wallpaper web server: JSON lists, images and live-wallpaper zips from stubs/server/data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class WallpaperServer {
    private static final Path DATA = Paths.get(System.getProperty("wallpaper.data", "stubs/server/data"));

    public static HttpServer start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String host = "http://127.0.0.1:" + s.getAddress().getPort();
        s.createContext("/", ex -> {
            try (ex) {
                handle(ex, host);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "wallpaper-server");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("serving " + DATA.toAbsolutePath() + " on 127.0.0.1:" + port);
    }

    private static void handle(HttpExchange ex, String host) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Path live = DATA.resolve("live").resolve(name.replaceFirst("\\.zip$", ""));
        if (path.equals("/wallpapers")) {
            String type = param(ex, "type", "1");
            JsonArray out = new JsonArray();
            for (JsonElement e : json("wallpapers.json", host)) {
                JsonObject o = e.getAsJsonObject();
                if (type.equals(o.remove("type").getAsString())) out.add(o);
            }
            send(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/recommend") || path.equals("/classify")) {
            send(ex, 200, "application/json", json(path.substring(1) + ".json", host).toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/files/" + name) && Files.isRegularFile(DATA.resolve("files").resolve(name))) {
            send(ex, 200, "image/png", Files.readAllBytes(DATA.resolve("files").resolve(name)));
        } else if (path.equals("/zip/" + name) && name.endsWith(".zip") && !name.startsWith(".")
                && Files.isDirectory(live)) {
            send(ex, 200, "application/zip", zip(live));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String param(HttpExchange ex, String key, String def) {
        String q = ex.getRequestURI().getQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1);
            }
        }
        return def;
    }

    private static JsonArray json(String file, String host) throws IOException {
        String text = Files.readString(DATA.resolve(file)).replace("{host}", host);
        return JsonParser.parseString(text).getAsJsonArray();
    }

    // Zips every file under dir, entry names relative to dir with '/' (e.g. "lwp/lwp.xml").
    private static byte[] zip(Path dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> walk = Files.walk(dir)) {
            List<Path> files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            for (Path f : files) {
                zip.putNextEntry(new ZipEntry(dir.relativize(f).toString().replace('\\', '/')));
                zip.write(Files.readAllBytes(f));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) { // headers only
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
