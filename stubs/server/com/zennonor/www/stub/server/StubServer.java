// Stands in for the app's backend, which can't be had: one HTTP server on a loopback port that
// answers every path of net/UrlConfig with the envelope MyHandler reads
// ({"c", "i", "total", "result"}), serves the H5 pages of net/H5Config, uploaded files, pictures,
// coupon links and the APK the version check names. Point the app at it with
// -Dzennonor.api=http://127.0.0.1:PORT -Dzennonor.h5=http://127.0.0.1:PORT.
package com.zennonor.www.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> LAST_PARAMS = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Backend backend = new Backend();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Sets the release the version check answers (versionCode, forceCode, versionName). */
    public void setVersion(String versionCode, String forceCode, String versionName) {
        backend.setVersion(versionCode, forceCode, versionName);
    }

    private static final Map<String, String> FAIL = new ConcurrentHashMap<>();

    /** The next call to this API path answers error code "0" with this message, as a failing backend would. */
    public static void failNext(String path, String message) {
        FAIL.put(path, message);
    }

    /** The last verification code the stand-in SMS gateway sent to this phone, or null. */
    public static String lastSmsCode(String phone) {
        return SMS.get(phone);
    }

    /** The parameters of the last request to this path (e.g. "/zennoNorApi/userCreateCardticket"), or null. */
    public static Map<String, String> lastParams(String path) {
        return LAST_PARAMS.get(path);
    }

    static void sms(String phone, String code) {
        SMS.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in backend on http://127.0.0.1:" + s.port());
    }

    /** One request: its path, token header, Host, parameters and uploaded files. */
    static final class Req {
        String path, token, host;
        final Map<String, String> params = new HashMap<>();
        final List<String> fileNames = new ArrayList<>();
        final List<byte[]> fileBytes = new ArrayList<>();

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            String path = r.path;
            LAST_PARAMS.put(path, r.params);
            if (path.startsWith("/api/") || path.startsWith("/zennoNorApi/")) {
                String fail = FAIL.remove(path);
                Backend.Reply reply = fail != null ? new Backend.Reply("0", fail, 0, null) : backend.call(path, r);
                JsonObject env = new JsonObject();
                env.addProperty("c", reply == null ? "404" : reply.c);
                env.addProperty("i", reply == null ? "no such endpoint: " + path : reply.i);
                env.addProperty("total", reply == null ? 0 : reply.total);
                if (reply != null && reply.result != null)
                    env.add("result", reply.result instanceof JsonElement ? (JsonElement) reply.result : GSON.toJsonTree(reply.result));
                send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Png.forPath(path));
            } else if (path.equals(backend.apkPath())) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (backend.file(path) != null) {
                send(ex, 200, "application/octet-stream", backend.file(path));
            } else {
                String page = backend.page(path, r);
                if (page != null)
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                else
                    send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath();
        r.token = ex.getRequestHeaders().getFirst("token");
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort();
        query(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) {
            return r;
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            query(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.contains("json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject())
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                    r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else if (type.startsWith("multipart/")) {
            multipart(ex.getRequestHeaders().getFirst("Content-Type"), body, r);
        }
        return r;
    }

    private static void query(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty())
            return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private static void multipart(String contentType, byte[] body, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find())
            return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n"))
                content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
            if (file.find()) {
                r.fileNames.add(file.group(1));
                r.fileBytes.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name.find()) {
                r.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The package the version check offers: a small archive standing in for a release build. */
    private static byte[] apk() throws IOException {
        // The archive holds only README.txt and no AndroidManifest.xml, so Android's package
        // installer cannot install it, unlike the release package a real version check would
        // offer; it only lets the download itself be exercised.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Package served by the stand-in backend's version check.\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
