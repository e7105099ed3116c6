// The HTTP plumbing the server stand-ins (penglive, diaoyu, moyuapp backends) share: a server on 127.0.0.1, request fields, answers.
package local.stubs.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Http {
    public static final Charset U = StandardCharsets.UTF_8, L = StandardCharsets.ISO_8859_1;

    private Http() { }

    /** A server bound to 127.0.0.1 at that port, not yet answering. */
    public static HttpServer bind(int port) throws IOException {
        return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    }

    /** Starts the server: every request goes to the handler, on the pool's threads. */
    public static void serve(HttpServer http, HttpHandler handler, Executor pool) {
        http.createContext("/", handler);
        http.setExecutor(pool);
        http.start();
    }

    public static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
    }

    public static void json(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(U));
    }

    /** An HTML page; 404 when there is no such page (title null). */
    public static void page(HttpExchange ex, String title, String html) throws IOException {
        send(ex, title == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(U));
    }

    /** A stored file as that type; 404 when there is none. */
    public static void file(HttpExchange ex, byte[] b, String type) throws IOException {
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(U));
        else send(ex, 200, type, b);
    }

    /** The url-encoded fields of s into p. */
    public static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), U), URLDecoder.decode(kv.substring(i + 1), U));
        }
    }

    /** One part of a multipart body: its field name, its file name (null for a plain field), its bytes as Latin-1 text. */
    public static final class Part {
        public final String name, filename, value;

        Part(String name, String filename, String value) { this.name = name; this.filename = filename; this.value = value; }
    }

    public static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        for (String part : new String(body, L).split(Pattern.quote("--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (h < 0 || !n.find() || n.start() > h) continue;
            String v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            parts.add(new Part(n.group(1), f.find() ? f.group(1) : null, v));
        }
        return parts;
    }

    /**
     * The query's fields plus the body's: url-encoded form, or multipart, whose plain fields are read as UTF-8 and whose
     * file parts go to file (which keeps them under the keys its server uses).
     */
    public static Map<String, String> params(HttpExchange ex, BiConsumer<Map<String, String>, Part> file) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (ct.contains("multipart/")) {
            for (Part part : multipart(body, ct))
                if (part.filename != null) file.accept(p, part);
                else p.put(part.name, new String(part.value.getBytes(L), U));
        } else form(new String(body, U), p);
        return p;
    }
}
