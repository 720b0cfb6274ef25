// Stand-in for the app's backend server (the paths of net/PostRequest.java): JDK HTTP server,
// data in memory, seeded from stubs/server/seed.json on every start.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    final Api api;

    private StubServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    /** Starts on the loopback address with fresh data from seed.json; all threads are daemons. */
    public static StubServer start(int port) throws IOException {
        final HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final StubServer s = new StubServer(http, new Api(Db.load(), http.getAddress().getPort()));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", s::handle);
        // the dispatcher thread inherits the daemon flag of the thread that starts it
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last code the SMS gateway sent to this phone (its outbox), or null. */
    public String lastSms(String phone) {
        return api.lastSms(phone);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configPort();
        start(port);
        System.out.println("Stand-in server on http://localhost:" + port + "/");
        Thread.currentThread().join();
    }

    /** Port of the string resource base_url in src/main/res/values/config.xml, 18080 without it. */
    static int configPort() {
        try {
            String xml = new String(Files.readAllBytes(new File("src/main/res/values/config.xml").toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>([^<]+)<").matcher(xml);
            if (m.find()) return new URL(m.group(1).trim()).getPort();
        } catch (IOException e) {
            System.out.println("config.xml not read: " + e);
        }
        return 18080;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("upload/")) {
                Db.Upload f = api.upload(path.substring(7));
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.type, f.data);
                return;
            }
            Object reply = api.call(path, parse(ex));
            if (reply == null) send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(Api.reply(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Form fields, multipart parts or a JSON body, whichever the request carries. */
    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (ct.startsWith("application/json")) {
            r.json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (r.json != null) {
                for (String k : r.json.keySet()) {
                    if (r.json.get(k).isJsonPrimitive()) r.p.put(k, r.json.get(k).getAsString());
                }
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Splits the body on the boundary; parts with a filename are files, the rest text fields. */
    private static void multipart(byte[] body, String boundary, Req r) {
        String s = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String sep = "--" + boundary;
        int at = s.indexOf(sep);
        while (at >= 0) {
            int start = at + sep.length();
            if (s.startsWith("--", start)) break;
            int next = s.indexOf("\r\n" + sep, start);
            if (next < 0) break;
            String part = s.substring(start + 2, next);
            int h = part.indexOf("\r\n\r\n");
            if (h >= 0) {
                String head = part.substring(0, h);
                byte[] data = part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1);
                String name = attr(head, "name"), file = attr(head, "filename");
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                if (name != null && file != null) {
                    r.files.put(name, new Db.Upload(file, t.find() ? t.group(1).trim() : "application/octet-stream", data));
                } else if (name != null) {
                    r.p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /** One request: text fields, uploaded files by part name, and the JSON body if any. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Db.Upload> files = new HashMap<>();
        JsonObject json;
    }
}
