// Stand-in for the app's backend: the replacement of the HTTP server ClientApi calls under /aapi/... (and of the
// points server behind syncIntegral), which can't be had. JDK HTTP server + Gson, state in memory, catalogue from
// data.json beside this file. Start: main(port [dataFile]) or start(port) in-process (0 = a free port).
package com.cyvatia.c2.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class C2Server {

    /** One API path: answers the payload put under "result", or throws ApiError. */
    public interface Handler {
        Object handle(Req r);
    }

    /** A refused call: its code ("301" login, "402" token replaced, "4033" checked in already, "400" refused) and desc go back to the app. */
    public static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static ApiError refuse(String desc) {
        return new ApiError("400", desc);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final String[] OWN_PATHS = {"/img/", "/uploadFiles/", "/share/", "/page/", "/media/", "/download/"};
    private static C2Server running;

    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public C2Server(Path dataFile) {
        store = new Store(dataFile);
        AccountApi.register(routes, store);
        ContentApi.register(routes, store);
        ActivityApi.register(routes, store);
        ShopApi.register(routes, store);
    }

    /** Starts a fresh server (new state) on 127.0.0.1; port 0 takes a free port. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        C2Server s = new C2Server(Store.defaultDataFile());
        int actual = s.listen(port);
        running = s;
        return actual;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The last verification code "sent by SMS" to a mobile (the stand-in has no SMS gateway; it logs it too). */
    public static synchronized String lastCode(String mobile) {
        if (running == null) return null;
        synchronized (running.store) {
            Rec c = running.store.codes.get(mobile);
            return c == null ? null : c.s("code");
        }
    }

    /**
     * For tests only: the pay service reports the order paid (the stand-in never does so by itself). Applies what the
     * order bought (balance, member card, ticket, activity seat); false if there is no such unpaid order.
     */
    public static synchronized boolean payOrder(String orderNo) {
        if (running == null) return false;
        synchronized (running.store) {
            return ShopApi.settle(running.store, orderNo);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        C2Server s = new C2Server(args.length > 1 ? Paths.get(args[1]) : Store.defaultDataFile());
        System.out.println("C2 stand-in backend on http://127.0.0.1:" + s.listen(port));
    }

    int listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Media.png(path));
                return;
            }
            if (path.startsWith("/media/")) {
                send(ex, 200, "audio/wav", Media.silentWav());
                return;
            }
            if (path.startsWith("/uploadFiles/") || path.startsWith("/share/")) {
                byte[] data;
                synchronized (store) {
                    data = store.fileData.get("/uploadFiles/" + path.substring(path.indexOf('/', 1) + 1));
                }
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, Media.contentType(path), data);
                return;
            }
            if (path.startsWith("/page/")) {
                String id = path.substring(path.lastIndexOf('/') + 1);
                Rec page = path.startsWith("/page/info/") ? store.find(store.information, "type", id)
                        : path.startsWith("/page/activity/") ? store.find(store.activities, "id", id) : null;
                if (page == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String title = page.containsKey("title") ? page.s("title") : page.s("name");
                String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                        + title + "</h3><p>" + page.s("content").replace("\n", "<br>") + "</p></body></html>";
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "application/json;charset=UTF-8", "{\"code\":\"404\",\"desc\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(store, ex, readAll(ex.getRequestBody()));
            Map<String, Object> out = new LinkedHashMap<>();
            synchronized (store) {
                try {
                    Object result = h.handle(r);
                    out.put("code", "200");
                    out.put("desc", r.desc);
                    out.put("result", result);
                } catch (ApiError e) {
                    out.put("code", e.code);
                    out.put("desc", e.getMessage());
                }
            }
            JsonElement json = absolute(GSON.toJsonTree(out), base);
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", "{\"code\":\"500\",\"desc\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Paths of files this server serves are stored relative; the answer carries them on the address the app used. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) en.setValue(absolute(en.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            for (String p : OWN_PATHS) if (s.startsWith(p)) return new JsonPrimitive(base + s);
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** One request: its parameters as xUtils sends them (query string, form body or multipart) and its caller. */
    public static class Req {
        final Store store;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String token;
        String desc = "成功";

        Req(Store store, HttpExchange ex, byte[] body) {
            this.store = store;
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (m.find()) parseMultipart(body, m.group(1));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            String t = p.get("tokenId");
            if (t == null || t.isEmpty()) t = ex.getRequestHeaders().getFirst("tokenId");
            token = t;
        }

        /** The parameter, trimmed; "" when absent. */
        String s(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        int pageNo() {
            try {
                return Math.max(1, Integer.parseInt(s("pageNo")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /** A mobile sent Base64-encoded (Android Base64.DEFAULT ends it with a line break). */
        String mobile(String name) {
            try {
                return new String(java.util.Base64.getMimeDecoder().decode(s(name)), StandardCharsets.UTF_8).trim();
            } catch (IllegalArgumentException e) {
                return "";
            }
        }

        /** The logged-in caller, or "301" (login needed) / "402" (logged in on another device). */
        Rec user() {
            Rec u = viewer();
            if (u != null) return u;
            if (token != null && store.retiredTokens.contains(token)) throw new ApiError("402", "账号在另一个设备登入");
            throw new ApiError("301", "请先登录");
        }

        /** The caller when logged in, else null (lists still answer). */
        Rec viewer() {
            String uid = token == null ? null : store.tokens.get(token);
            return uid == null ? null : store.users.get(uid);
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                try {
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    into.put(k, v);
                } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                    // a malformed pair is skipped
                }
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, blank, start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (name != null) {
                    if (fileName != null) {
                        files.put(name, data);
                        fileNames.put(name, fileName);
                    } else {
                        p.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("(?<![A-Za-z])" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
