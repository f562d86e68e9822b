// Stand-in for the app's backend (which can't be had here): a small working replacement of its server.
// It serves the routes the app calls, on 127.0.0.1, with the JDK's HttpServer and Gson. Lists and configs
// come from seed.json beside this file, records are kept per user in memory, and files are kept in a
// temp dir and served back at /files/. Generated results are computed from the request (see Media).
package com.jaltevel.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInBackend {
    private StandInBackend() {}

    interface H {
        Object on(Req r) throws Exception;
    }

    /** A business failure: sent as {code, msg, data:null} with HTTP 200, as the app expects. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class U {
        final int id;
        String phone, password, name, head = "", expire;
        int useNum, earned, inviter;
        final Map<String, List<JsonObject>> recs = new HashMap<>();
        final Set<String> done = new HashSet<>();

        U(int id, String name, int useNum) {
            this.id = id;
            this.name = name;
            this.useNum = useNum;
        }

        List<JsonObject> list(String kind) {
            return recs.computeIfAbsent(kind, k -> new ArrayList<>());
        }

        boolean vip() {
            return expire != null && !LocalDate.parse(expire).isBefore(LocalDate.now());
        }

        JsonObject info() {
            return obj("userId", String.valueOf(id), "uid", String.valueOf(id), "userName", name, "userHead", head, "phone", phone,
                    "isMember", vip() ? "1" : "0", "expireDate", vip() ? expire : null, "invitCode", "I" + id,
                    "inviteUrl", "{base}files/seed/邀请码I" + id + "-400x400.png", "useNum", useNum);
        }
    }

    static final class Req {
        final String route, base;
        String token;
        final Map<String, String> p = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] file;
        String fileName = "";
        U user;

        Req(String route, String base) {
            this.route = route;
            this.base = base;
        }

        String s(String k) {
            String v = p.get(k);
            JsonElement e = body.get(k);
            if (v == null && e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        byte[] needFile() {
            if (file == null || file.length == 0) throw new Fail(500, "请上传文件");
            return file;
        }

        BufferedImage image() {
            BufferedImage i = Media.read(needFile());
            if (i == null) throw new Fail(500, "图片无法识别");
            return i;
        }
    }

    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Object LOCK = new Object();
    static final Map<String, H> ROUTES = new HashMap<>();
    static final Set<String> PUBLIC = new HashSet<>();
    static final List<String> PREFIXES = List.of("aizhihui-pro", "demo-pro", "app-pro");
    static final AtomicInteger SEQ = new AtomicInteger(1000);
    static final Map<String, U> TOKENS = new HashMap<>();
    static final Map<Integer, U> USERS = new HashMap<>();
    static final Map<Integer, JsonObject> ORDERS = new HashMap<>();
    static final Set<String> USED_CODES = new HashSet<>();
    static HttpServer server;
    static ExecutorService jobs;
    static Path dir;
    static JsonObject seed;

    static {
        routes();
    }

    /** Starts the server on a free port of 127.0.0.1 and returns its base URL, e.g. http://127.0.0.1:PORT/. */
    public static String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        if (server != null) return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("java.awt.headless", "true");
        try (InputStream in = StandInBackend.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        synchronized (LOCK) {
            TOKENS.clear();
            USERS.clear();
            ORDERS.clear();
            USED_CODES.clear();
            List<JsonObject> accounts = new ArrayList<>(List.of(seed.getAsJsonObject("account")));
            if (seed.has("moreAccounts")) accounts.addAll(seedList("moreAccounts"));
            for (JsonObject a : accounts) {
                U u = newUser(a.get("userName").getAsString(), a.get("useNum").getAsInt());
                u.phone = a.get("phone").getAsString();
                u.password = a.get("password").getAsString();
                for (U x : USERS.values()) if (x.phone != null && x.phone.equals(str(a, "inviter"))) u.inviter = x.id;
            }
        }
        dir = Files.createTempDirectory("standin-files");
        Files.createDirectories(dir.resolve("seed"));
        jobs = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "standin-jobs");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try (ex) {
                handle(ex);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        jobs.shutdownNow();
        server = null;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Test hook: the order is paid; its points or VIP days are credited. False if unknown or already paid. */
    public static boolean markOrderPaid(String orderNo) {
        synchronized (LOCK) {
            JsonObject o = ORDERS.get(Integer.parseInt(orderNo.replaceAll("\\D", "")));
            if (o == null || o.get("paid").getAsBoolean()) return false;
            o.addProperty("paid", true);
            U u = USERS.get(o.get("userId").getAsInt());
            if (u == null) return false;
            credit(u, o.get("points").getAsInt());
            if (o.get("days").getAsInt() > 0) setVip(String.valueOf(u.id), o.get("days").getAsInt());
            return true;
        }
    }

    /** Test hook: the user's newest order as JSON (orderNo, costTypeId, points, days, amount in cents, couponId, paid); null if none. */
    public static String lastOrder(String userId) {
        synchronized (LOCK) {
            List<JsonObject> l = USERS.get(Integer.parseInt(userId)).list("orders");
            return l.isEmpty() ? null : l.get(l.size() - 1).toString();
        }
    }

    static JsonObject update;

    /** Test hook: version/getById offers this update, its APK served from files/seed/ (versionCode 0: the seed's version). */
    public static void setUpdate(int versionCode, int isForceUpdate) {
        synchronized (LOCK) {
            update = versionCode == 0 ? null : obj("id", 1, "versionCode", versionCode, "versionName", "2.0." + versionCode,
                    "downloadUrl", "{base}files/seed/aicreate-" + versionCode + ".apk", "updateContent", "体验优化", "isForceUpdate", isForceUpdate);
        }
    }

    /** Test hook: the user is a VIP for the given days more. */
    public static void setVip(String userId, int days) {
        synchronized (LOCK) {
            U u = USERS.get(Integer.parseInt(userId));
            LocalDate from = u.vip() ? LocalDate.parse(u.expire) : LocalDate.now();
            u.expire = from.plusDays(days).toString();
        }
    }

    /** Test hook: while set, every file answers 404, as a download that fails. */
    public static volatile boolean filesGone;

    /** Test hook: the user's points become n; returns the points the user had. */
    public static int setPoints(String userId, int n) {
        synchronized (LOCK) {
            U u = USERS.get(Integer.parseInt(userId));
            int had = u.useNum;
            u.useNum = n;
            return had;
        }
    }

    // ---- dispatch ----

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring(1);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
        String[] seg = path.split("/", 2);
        if (seg[0].equals("files") && seg.length > 1) {
            serveFile(ex, URLDecoder.decode(seg[1], StandardCharsets.UTF_8));
            return;
        }
        String route = PREFIXES.contains(seg[0]) && seg.length > 1 ? seg[1] : path;
        String key = ex.getRequestMethod() + " " + route;
        if (!ROUTES.containsKey(key) && key.matches("GET sysDictDetail/\\d+")) key = "GET sysDictDetail/{id}";
        H h = ROUTES.get(key);
        if (h == null) {
            send(ex, 404, "text/plain", ("no route " + key).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = new Req(route, base);
        JsonObject env;
        try {
            parse(ex, r);
            Object data;
            synchronized (LOCK) {
                r.token = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                r.user = TOKENS.get(r.token);
                if (r.user == null && !PUBLIC.contains(key)) throw new Fail(401, "请登录");
                data = h.on(r);
            }
            env = obj("code", 200, "msg", "success", "data", data);
        } catch (Fail f) {
            env = obj("code", f.code, "msg", f.getMessage(), "data", null);
        } catch (Exception e) {
            env = obj("code", 500, "msg", String.valueOf(e.getMessage()), "data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", G.toJson(env).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    static void parse(HttpExchange ex, Req r) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(raw, m.group(1), r);
        } else if (ct.contains("x-www-form-urlencoded")) {
            form(new String(raw, StandardCharsets.UTF_8), r);
        } else if (raw.length > 0) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.body = e.getAsJsonObject();
        }
    }

    static void form(String s, Req r) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            r.p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: the part with a filename is the file, the others are text fields. */
    static void multipart(byte[] b, String boundary, Req r) {
        byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, d, 0);
        while (pos >= 0 && pos + d.length + 2 <= b.length && b[pos + d.length] != '-') {
            int start = pos + d.length + 2, next = indexOf(b, d, start), he = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || he < 0 || he > next) break;
            String heads = new String(b, start, he - start, StandardCharsets.UTF_8);
            byte[] body = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
            String name = attr(heads, "name"), fn = attr(heads, "filename");
            if (fn != null) {
                r.file = body;
                r.fileName = fn;
            } else if (name != null) {
                r.p.put(name, new String(body, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String heads, String k) {
        Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(heads);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = from; i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    static void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b = filesGone || name.contains("..") ? null : fileBytes(name);
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        send(ex, 200, Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "wav", "audio/wav", "mp4", "video/mp4", "mp3", "audio/mpeg")
                .getOrDefault(ext, "application/octet-stream"), b);
    }

    /** A small APK-shaped file (a zip) that carries its name, for the update download. */
    static byte[] apk(String name) throws IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b)) {
            z.putNextEntry(new java.util.zip.ZipEntry("assets/version.txt"));
            z.write(name.getBytes(StandardCharsets.UTF_8));
        }
        return b.toByteArray();
    }

    /** A stored file, or a seed picture/sound/video/APK drawn from its name ("seed/<text>[-WxH].png|wav|mp3|mp4"; a video speaks the name). */
    static byte[] fileBytes(String name) throws IOException {
        Path f = dir.resolve(name);
        if (Files.exists(f)) return Files.readAllBytes(f);
        Matcher m = Pattern.compile("seed/(.+?)(?:-(\\d+)x(\\d+))?\\.(png|jpg|wav|mp3|mp4|apk)").matcher(name);
        if (!m.matches()) return null;
        int w = m.group(2) == null ? 512 : Integer.parseInt(m.group(2)), h = m.group(3) == null ? 512 : Integer.parseInt(m.group(3));
        byte[] b;
        try {
            b = switch (m.group(4)) {
                case "wav" -> Media.speech(m.group(1), 1, 0.8, m.group(1));
                case "mp3" -> Media.reencode(Media.speech(m.group(1), 1, 0.8, m.group(1)), List.of("-f", "mp3"));
                // the picture of the name for 4 s, the name spoken over it
                case "mp4" -> Media.video(List.of(Media.render(m.group(1), w, h)),
                        Media.reencode(Media.speech(m.group(1), 1, 0.8, m.group(1)), List.of("-af", "apad=whole_dur=4", "-f", "wav")), 4);
                case "apk" -> apk(m.group(1));
                default -> Media.png(Media.render(m.group(1), w, h));
            };
        } catch (InterruptedException | IOException e) {
            return null;
        }
        Files.write(f, b);
        return b;
    }

    // ---- shared helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : G.toJsonTree(kv[i + 1]));
        return o;
    }

    static List<JsonObject> seedList(String k) {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Items of a seed list whose field equals the value; all of them when the value is empty. */
    static List<JsonObject> filter(String list, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : seedList(list)) if (value.isEmpty() || str(o, field).equals(value)) l.add(o);
        return l;
    }

    static JsonObject find(List<JsonObject> l, String field, String value) {
        for (JsonObject o : l) if (str(o, field).equals(value)) return o;
        throw new Fail(500, "记录不存在");
    }

    static JsonObject page(List<JsonObject> all, int pages, int size) {
        size = size <= 0 ? 10 : size;
        pages = Math.max(1, pages);
        int from = Math.min(all.size(), (pages - 1) * size);
        return obj("records", all.subList(from, Math.min(all.size(), from + size)), "total", all.size(), "size", size, "current", pages,
                "pages", (all.size() + size - 1) / size);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String sha(byte[] b) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the bytes as a file and returns its URL. */
    static String store(byte[] b, String ext) throws IOException {
        String name = SEQ.incrementAndGet() + "." + ext;
        Files.write(dir.resolve(name), b);
        return "{base}files/" + name;
    }

    static String storePng(BufferedImage i) throws IOException {
        return store(Media.png(i), "png");
    }

    /** The bytes behind a URL this server handed out; null for any other URL. */
    static byte[] load(String url) throws IOException {
        int i = url.lastIndexOf("files/");
        return i < 0 ? null : fileBytes(URLDecoder.decode(url.substring(i + 6), StandardCharsets.UTF_8));
    }

    static String ext(String fileName, String def) {
        int i = fileName.lastIndexOf('.');
        return i < 0 ? def : fileName.substring(i + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
    }

    static U newUser(String name, int points) {
        U u = new U(SEQ.incrementAndGet(), name, points);
        USERS.put(u.id, u);
        return u;
    }

    static void credit(U u, int n) {
        u.useNum += n;
        u.earned += n;
    }

    static JsonObject dict(int id) {
        return find(seedList("dict"), "id", String.valueOf(id));
    }

    /** Points a route costs (from the seed's route → sysDictDetail id map), times count; 0 if free. */
    static int cost(String route, int count) {
        JsonElement id = seed.getAsJsonObject("costs").get(route);
        return id == null ? 0 : Integer.parseInt(str(dict(id.getAsInt()), "dictValue")) * Math.max(1, count);
    }

    static void charge(Req r, int count) {
        int c = cost(r.route, count);
        if (r.user.useNum < c) throw new Fail(402, "积分不足");
        r.user.useNum -= c;
    }

    /** Starts a background job kept under the user's list kind; its fields are filled in when work returns. */
    static JsonObject job(U u, String kind, String statusKey, JsonObject rec, Callable<JsonObject> work) {
        int id = SEQ.incrementAndGet();
        rec.addProperty("id", id);
        rec.addProperty("taskId", kind + id);
        rec.addProperty(statusKey, "PROCESSING");
        rec.addProperty("createTime", now());
        rec.addProperty("userId", u.id);
        u.list(kind).add(0, rec);
        jobs.submit(() -> {
            JsonObject res;
            String st = "SUCCESS";
            try {
                res = work.call();
            } catch (Exception e) {
                res = obj("failReason", String.valueOf(e.getMessage()));
                st = "FAIL";
            }
            synchronized (LOCK) {
                res.entrySet().forEach(x -> rec.add(x.getKey(), x.getValue()));
                rec.addProperty(statusKey, st);
            }
        });
        return rec;
    }

    /** The value of field once the user's job is done; a failure while it runs or when it failed. */
    static String result(Req r, String kind, String statusKey, String field) {
        JsonObject t = find(r.user.list(kind), "taskId", r.s("taskId"));
        String st = str(t, statusKey);
        if (st.equals("PROCESSING")) throw new Fail(500, "生成中，请稍候");
        if (st.equals("FAIL")) throw new Fail(500, str(t, "failReason"));
        return str(t, field);
    }

    /** A reply built from the message: it restates the prompt and lists its parts. */
    static String answer(String kind, String system, String prompt) {
        StringBuilder b = new StringBuilder(kind).append("：「").append(prompt).append("」\n");
        if (!system.isBlank() && !system.equals(prompt)) b.append("设定：").append(system, 0, Math.min(60, system.length())).append('\n');
        int n = 0;
        for (String part : prompt.split("[，。,.;；！!？?\\n]+")) if (!part.isBlank()) b.append(++n).append(". ").append(part.trim()).append('\n');
        return b.append("共").append(prompt.codePointCount(0, prompt.length())).append("字，").append(n).append("个要点。").toString();
    }

    static List<String> banned(String text) {
        List<String> l = new ArrayList<>();
        seed.getAsJsonArray("banned").forEach(e -> {
            if (text.contains(e.getAsString())) l.add(e.getAsString());
        });
        return l;
    }

    /** "W:H", "WxH" or "W*H" as a size no larger than 1024 on the long side (512 for a bare ratio). */
    static int[] size(String s, int def) {
        Matcher m = Pattern.compile("(\\d+)\\s*[:x*]\\s*(\\d+)").matcher(s);
        if (!m.find()) return new int[]{def, def};
        double w = Double.parseDouble(m.group(1)), h = Double.parseDouble(m.group(2));
        double k = Math.max(w, h) < 64 ? def / Math.max(w, h) : Math.min(1, 1024 / Math.max(w, h));
        return new int[]{Math.max(16, (int) (w * k)), Math.max(16, (int) (h * k))};
    }

    static JsonObject link(String url) throws IOException {
        for (JsonObject l : seedList("links")) if (url.contains(str(l, "url"))) return l;
        if (load(url) != null) return obj("url", url, "video", url, "images", List.of(), "desc", "", "live", List.of());
        throw new Fail(500, "解析失败");
    }

    /** One drawing record (kept for myCreate) per stored picture. */
    static JsonObject draw(U u, String prompt, BufferedImage img, int isSame) throws IOException {
        JsonObject rec = obj("id", SEQ.incrementAndGet(), "prompt", prompt, "resultImage", storePng(img), "width", img.getWidth(),
                "height", img.getHeight(), "isSame", isSame, "createTime", now(), "userId", u.id);
        u.list("draws").add(0, rec);
        return rec;
    }

    /** The prompt drawn, over the reference picture when one is given, then the chosen style codes applied. */
    static BufferedImage picture(Req r, String prompt, String ref, int w, int h) throws IOException {
        BufferedImage img = Media.render(prompt, w, h);
        if (!ref.isEmpty()) {
            BufferedImage src = Media.read(load(ref));
            if (src == null) throw new Fail(500, "参考图无法读取");
            double strength = r.d("strength", 0);
            img = Media.blend(Media.scale(src, w, h), img, strength <= 0 ? 0.5 : Math.min(0.9, strength));
        }
        if (r.body.get("styles") instanceof JsonArray styles) {
            for (JsonElement code : styles) img = Media.apply(STYLE_OPS[Math.floorMod(code.getAsInt(), STYLE_OPS.length)], img);
        }
        return img;
    }

    static JsonObject order(Req r) {
        int typeId = r.i("costTypeId", 0), points, days = 0, amount;
        if (typeId > 0) {
            JsonObject pk = find(seedList("packages"), "id", String.valueOf(typeId));
            int use = pk.get("useType").getAsInt();
            double off = pk.has("discount") && (use == 0 || use == 1 && r.user.vip()) ? Double.parseDouble(str(pk, "discount")) : 1;
            amount = (int) Math.round(Double.parseDouble(str(pk, "amount")) * off * 100);
            points = pk.has("integral") ? pk.get("integral").getAsInt() : 0;
            days = pk.has("day") ? pk.get("day").getAsInt() : 0;
        } else {
            points = r.i("gptUseNum", 0);
            if (points <= 0) throw new Fail(500, "订单参数错误");
            // priced per point at the first points entry's amount, as the single-purchase screen shows it
            amount = (int) Math.round(points * Double.parseDouble(str(filter("packages", "type", "1").get(0), "amount")) * 100);
        }
        int couponId = r.i("couponId", 0);
        if (couponId != 0) {
            JsonObject c = find(r.user.list("coupons"), "id", String.valueOf(couponId));
            if (c.get("isUse").getAsInt() != 0) throw new Fail(500, "优惠券已使用");
            c.addProperty("isUse", 1);
            c.addProperty("updateTime", now());
            amount = Math.max(1, amount - c.get("amount").getAsInt() * 100);
        }
        int id = SEQ.incrementAndGet();
        JsonObject o = obj("id", id, "orderNo", id, "userId", r.user.id, "costTypeId", typeId, "points", points, "days", days, "amount", amount,
                "couponId", couponId, "paid", false, "createTime", now());
        ORDERS.put(id, o);
        r.user.list("orders").add(o);
        return o;
    }

    /** The picture transforms that the drawing style codes stand for. */
    static final String[] STYLE_OPS = {"cartoon", "pencil", "lavender", "scream", "mononoke", "wave", "gothic", "color_pencil"};

    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static int signsThisWeek(U u) {
        LocalDate mon = LocalDate.now().with(DayOfWeek.MONDAY);
        int n = 0;
        for (int i = 0; i < 7; i++) if (u.done.contains("sign:" + mon.plusDays(i))) n++;
        return n;
    }

    /** The key under which a task's reward is recorded as received (per week, per day or once). */
    static String taskKey(int id) {
        LocalDate d = LocalDate.now();
        return "task:" + id + ":" + (id <= 2 ? d.with(DayOfWeek.MONDAY) : id == 5 ? d : "");
    }

    static boolean taskOpen(U u, int id) {
        boolean reached = id == 1 ? signsThisWeek(u) >= 3 : id == 2 ? signsThisWeek(u) >= 5 : id == 4 || id == 5;
        return reached && !u.done.contains(taskKey(id));
    }

    // ---- routes ----

    static void pub(String key, H h) {
        ROUTES.put(key, h);
        PUBLIC.add(key);
    }

    static void usr(String key, H h) {
        ROUTES.put(key, h);
    }

    static void routes() {
        // accounts
        pub("POST user/wxLogin", r -> {
            U u = null;
            if (!r.s("userName").isEmpty()) {
                for (U x : USERS.values()) if (r.s("userName").equals(x.phone) && r.s("password").equals(x.password)) u = x;
                if (u == null) throw new Fail(500, "账号或密码错误");
            } else if (!r.s("code").isEmpty()) {
                for (U x : USERS.values()) if (x.done.contains("wx:" + r.s("code"))) u = x;
                if (u == null) {
                    u = newUser("微信用户", seed.get("newUserPoints").getAsInt());
                    u.done.add("wx:" + r.s("code"));
                }
            } else {
                throw new Fail(500, "缺少登录信息");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            TOKENS.put(token, u);
            JsonObject w = u.info();
            w.addProperty("tokenName", "Authorization");
            w.addProperty("tokenValue", token);
            return obj("tokenName", "Authorization", "tokenValue", token, "wxUser", w);
        });
        usr("POST user/getUserInfo", r -> r.user.info());
        usr("GET user/loginout", r -> TOKENS.remove(r.token) != null);
        usr("GET user/userLogoff", r -> {
            TOKENS.values().removeIf(u -> u == r.user);
            USERS.remove(r.user.id);
            return true;
        });
        usr("POST user/updateInfo", r -> {
            for (String k : List.of("userName", "nickname")) if (!r.s(k).isEmpty()) r.user.name = r.s(k);
            for (String k : List.of("userHead", "avatarPath")) if (!r.s(k).isEmpty()) r.user.head = r.s(k);
            return "ok";
        });
        usr("GET user/getVipState", r -> r.user.vip());
        usr("GET user/exchange", r -> {
            JsonElement pts = seed.getAsJsonObject("redeem").get(r.s("code"));
            if (pts == null || !USED_CODES.add(r.s("code"))) throw new Fail(500, "兑换码无效或已使用");
            credit(r.user, pts.getAsInt());
            return true;
        });
        usr("GET invite/getUseNum", r -> obj("usable", r.user.useNum, "total", r.user.earned,
                "inviteNum", USERS.values().stream().filter(u -> u.inviter == r.user.id).count()));
        usr("POST feedback/add", r -> r.user.list("feedback").add(obj("content", r.s("content"), "image", r.s("image"), "phone", r.s("phone"), "createTime", now())));
        for (String k : List.of("obs/file/upload", "file/upload/imgFile", "file/upload/videoToStyle")) {
            usr("POST " + k, r -> store(r.needFile(), ext(r.fileName, "bin")));
        }

        // configuration and catalogs
        pub("GET sysDictDetail/list", r -> {
            List<JsonObject> l = filter("dict", "dictType", r.s("type"));
            l.sort((a, b) -> Integer.compare(a.has("dictSort") ? a.get("dictSort").getAsInt() : 0, b.has("dictSort") ? b.get("dictSort").getAsInt() : 0));
            return r.s("type").isEmpty() ? List.of() : l;
        });
        pub("GET sysDictDetail/{id}", r -> dict(Integer.parseInt(r.route.substring(r.route.indexOf('/') + 1))));
        pub("GET sysDictDetail/aiClassList", r -> seed.get("aiClass"));
        pub("GET version/getById", r -> update != null ? update : seed.get("version"));
        pub("GET resolution", r -> seed.get("resolutions"));
        pub("GET style/getList", r -> filter("styles", "pageType", r.s("type")));
        pub("GET type/getTypeList", r -> seed.get("typeList"));
        pub("GET tags/getSpellLabel", r -> seed.get("spellLabels"));
        pub("GET ai/aitubo/getModelList", r -> seed.get("models"));
        pub("GET ad/getListByChannel", r -> filter("ads", "channelName", r.s("channelName")));
        pub("GET costType/getCostType", r -> filter("packages", "type", r.s("type")));
        usr("GET coupon/sendCoupon", r -> {
            List<JsonObject> l = r.user.list("coupons");
            if (l.isEmpty()) l.add(obj("id", SEQ.incrementAndGet(), "amount", seed.get("couponAmount").getAsInt(), "isUse", 0, "userId", r.user.id,
                    "createTime", now(), "updateTime", now()));
            return l.get(0);
        });
        pub("GET gpt/assistant/home", r -> filter("assistants", "home", "true"));
        pub("GET gpt/assistant/random", r -> {
            List<JsonObject> l = seedList("assistants");
            Collections.shuffle(l);
            return l.subList(0, Math.min(4, l.size()));
        });
        pub("GET gpt/assistant/type", r -> seed.get("assistantTypes"));
        pub("GET gpt/assistant/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : seedList("assistants")) if ((str(o, "title") + str(o, "description")).contains(r.s("keyword"))) l.add(o);
            return l;
        });
        pub("POST gpt/assistant", r -> page(filter("assistants", "typeId", r.s("typeId")), r.i("pageNumber", 1), 20).get("records"));
        pub("GET hot/getHotList", r -> seed.get("hot"));
        pub("GET hot/getHotTemplateList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : filter("hotTemplates", "hotCreateId", r.s("hotId"))) if (str(o, "title").contains(r.s("title"))) l.add(o);
            return l;
        });
        pub("GET hot/getTagList", r -> seed.get("hotTags"));
        pub("GET same/sameTypeList", r -> seed.get("sameTypes"));
        pub("GET zhipu/listByType", r -> seed.get("drawTemplates"));
        pub("GET zhipu/getBackMusicList", r -> obj("data", seed.get("music")));
        pub("POST zhipu/getSameList", r -> seed.get("videos"));
        pub("GET bytedance/tts/types", r -> seed.get("dubTypes"));
        pub("GET bytedance/tts/list", r -> filter("voices", "soundTypeId", r.s("typeId")));

        // chat and text
        usr("POST gpt", r -> {
            String id = String.valueOf(SEQ.incrementAndGet()), prompt = r.s("prompt");
            JsonObject c = obj("id", id, "chatNumber", id, "assistantId", r.s("assistantId"), "prompt", prompt,
                    "title", prompt.isEmpty() ? "新对话" : prompt, "userId", String.valueOf(r.user.id), "userName", r.user.name, "createTime", now());
            r.user.list("chats").add(c);
            return c;
        });
        H send = r -> {
            String chat = r.s("chatNumber"), prompt = r.s("prompt");
            find(r.user.list("chats"), "chatNumber", chat);
            charge(r, 1);
            boolean yanwen = r.route.endsWith("yanwen");
            JsonObject m = obj("id", String.valueOf(SEQ.incrementAndGet()), "chatId", Integer.parseInt(chat), "role", "assistant", "status", 1,
                    "model", r.s("model"), "contentType", "text", "finishReason", "stop", "createTime", now(), "usedTokens", prompt.length(),
                    "content", answer(yanwen ? "创作" : "回复", r.s("systemPrompt"), prompt), "imageUrl", "");
            if (prompt.startsWith("画")) m.addProperty("imageUrl", storePng(Media.render(prompt.substring(1), 512, 512)));
            r.user.list("msg:" + chat).add(obj("role", "user", "content", prompt));
            r.user.list("msg:" + chat).add(m);
            return m;
        };
        usr("POST gpt/json", send);
        usr("POST gpt/yanwen", send);
        usr("POST gpt/getChat", r -> {
            String q = r.s("content").isEmpty() ? r.s("msg") : r.s("content");
            charge(r, 1);
            String a = answer("回复", "", q);
            boolean kept = r.user.list("collects").stream().anyMatch(c -> str(c, "content").equals(a));
            return List.of(obj("msg", a, "content", a, "type", 1, "isCollect", kept));
        });
        pub("GET gpt/check", r -> {
            List<String> words = banned(r.s("content"));
            return obj("code", 0, "msg", words.isEmpty() ? "ok" : "含有违禁词", "isPass", words.isEmpty(), "data", obj("words", words, "text", r.s("content")));
        });
        usr("GET tools/aiWrite", r -> {
            charge(r, 1);
            return answer("写作", "", r.s("text"));
        });
        usr("POST gpt/getImages", r -> {
            int n = Math.max(1, Math.min(4, r.i("num", 1)));
            charge(r, n);
            int[] wh = size(r.s("size"), 512);
            List<String> urls = new ArrayList<>();
            for (int i = 1; i <= n; i++) urls.add(storePng(Media.render(r.s("content") + (n > 1 ? " #" + i : ""), wh[0], wh[1])));
            return obj("data", urls);
        });
        usr("POST collect/insert", r -> {
            List<JsonObject> l = r.user.list("collects");
            if (!l.removeIf(c -> str(c, "content").equals(r.s("content")))) {
                l.add(0, obj("id", SEQ.incrementAndGet(), "content", r.s("content"), "createTime", now()));
            }
            return true;
        });
        usr("POST collect/getCollectList", r -> r.user.list("collects"));

        // drawing
        H tencent = r -> {
            charge(r, 1);
            int[] wh = size(r.s("resolution"), 512);
            JsonObject rec = draw(r.user, r.s("prompt"), picture(r, r.s("prompt"), r.route.endsWith("imageToImage") ? r.s("inputUrl") : "", wh[0], wh[1]), 0);
            return obj("resultImage", Base64.getEncoder().encodeToString(load(str(rec, "resultImage"))), "id", rec.get("id"));
        };
        usr("POST ai/tencent/textToImage", tencent);
        usr("POST ai/tencent/imageToImage", tencent);
        usr("POST ai/draw/reckon", r -> cost("ai/draw/generateImage", r.i("num", 1)));
        usr("POST ai/draw/generateImage", r -> {
            int n = Math.max(1, Math.min(4, r.i("num", 1))), isSame = r.i("isSame", 0);
            charge(r, n);
            String prompt = r.s("prompt").isEmpty() ? r.s("keyword") : r.s("prompt");
            int[] wh = r.i("width", 0) > 0 ? new int[]{r.i("width", 512), r.i("height", 512)} : size(r.s("proportion") + r.s("resolution"), 512);
            wh = size(wh[0] + "x" + wh[1], 512);
            String ref = r.s("imgUrl").isEmpty() ? r.s("inputUrl") : r.s("imgUrl");
            List<JsonObject> res = new ArrayList<>();
            for (int i = 1; i <= n; i++) {
                JsonObject d = draw(r.user, prompt, picture(r, prompt + (n > 1 ? " #" + i : ""), ref, wh[0], wh[1]), isSame);
                res.add(obj("imgUrl", d.get("resultImage"), "shareId", d.get("id"), "isSame", isSame, "keyword", prompt, "createTime", d.get("createTime")));
            }
            String id = String.valueOf(SEQ.incrementAndGet());
            r.user.list("gen").add(obj("id", id, "images", res));
            return obj("id", id, "path", res.get(0).get("imgUrl"), "shareId", res.get(0).get("shareId"));
        });
        usr("GET ai/aitubo/getImageData", r -> find(r.user.list("gen"), "id", r.s("id")).get("images"));
        usr("POST myCreate/getPageList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : r.user.list("draws")) if (!r.body.has("isSame") || str(d, "isSame").equals(r.s("isSame"))) l.add(d);
            return page(l, r.i("pages", 1), r.i("size", 10));
        });
        usr("GET myCreate/remove", r -> r.user.list("draws").removeIf(d -> str(d, "id").equals(r.s("id"))));
        usr("GET myCreate/getShareImg", r -> {
            JsonObject d = find(r.user.list("draws"), "id", r.s("id")).deepCopy();
            d.addProperty("shareImg", Base64.getEncoder().encodeToString(load(str(d, "resultImage"))));
            return d;
        });
        pub("POST same/pageList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : filter("same", "typeId", r.s("typeId"))) l.add(same(r.user, o));
            return page(l, r.i("pages", 1), r.i("size", 10));
        });
        usr("GET same/likeSame", r -> {
            JsonObject o = find(seedList("same"), "id", r.s("id"));
            boolean liked = r.user.done.remove("like:" + r.s("id")) || !r.user.done.add("like:" + r.s("id"));
            o.addProperty("likeNum", o.get("likeNum").getAsInt() + (liked ? -1 : 1));
            return !liked;
        });
        usr("POST same/myLikeList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : seedList("same")) if (r.user.done.contains("like:" + str(o, "id"))) l.add(same(r.user, o));
            return page(l, r.i("pages", 1), r.i("size", 10));
        });

        // media tools: a plain transform of the uploaded picture per tool
        usr("POST tools/imageBlackWhite", r -> tool(r, "colorize"));
        usr("POST tools/imageStyleConversion", r -> tool(r, r.s("style")));
        usr("POST tools/imageRepair", r -> tool(r, "repair"));
        usr("POST tools/animeAvatar", r -> tool(r, r.s("style")));
        usr("POST tools/imageCut", r -> tool(r, "cutout"));
        usr("POST tools/avatar", r -> {
            BufferedImage img = Media.square(r.image());
            charge(r, 1);
            return storePng(Media.apply(r.s("style"), img));
        });
        usr("POST tools/cutVideoOriginalSound", r -> List.of(store(Media.reencode(r.needFile(), List.of("-an", "-c:v", "copy")), "mp4")));
        H parse = r -> {
            JsonObject l = link(r.s("url"));
            return obj("video", obj("resourceUrl", l.get("video")), "images", l.get("images"));
        };
        usr("GET tools/imageCut", parse);
        usr("GET tools/videoParse", parse);
        usr("GET tools/xhsInfo", r -> {
            JsonObject l = link(r.s("url"));
            return obj("img_lists", l.get("images"), "desc", l.get("desc"), "liveList", l.get("live"));
        });
        usr("POST tools/audioAndVideo", r -> {
            String text = Media.heard(r.file != null ? r.file : load(str(link(r.s("url")), "video")));
            List<String> lines = new ArrayList<>();
            for (String s : text.split("[。！？!?\\n]+")) if (!s.isBlank()) lines.add(s.trim());
            return lines;
        });
        usr("POST tools/imgOcr", r -> {
            r.image();
            List<JsonObject> words = new ArrayList<>();
            for (String s : Media.ocr(r.file).split("\\n")) if (!s.isBlank()) words.add(obj("words", s.trim()));
            return obj("words_result", words, "words_result_num", words.size(), "log_id", System.nanoTime());
        });

        // asynchronous jobs: a task id now, the result on a later poll
        usr("POST bytedance/tts/submit", r -> {
            charge(r, 1);
            String text = r.s("text");
            double speed = r.d("speed", 1), volume = r.d("volume", 1);
            String voice = r.s("voiceType");
            return str(job(r.user, "tts", "taskStatus", obj("text", text, "textLength", text.length()),
                    () -> obj("url", store(Media.reencode(Media.speech(text, speed, volume, voice), List.of("-f", "mp3")), "mp3"))), "taskId");
        });
        usr("GET bytedance/tts/url", r -> result(r, "tts", "taskStatus", "url"));
        usr("GET bytedance/task/list", r -> r.user.list("tts"));
        usr("POST zhipu/textVideo", r -> {
            String text = r.s("text"), url = r.s("url");
            byte[] img = r.file != null ? r.file : url.isEmpty() ? null : load(url);
            BufferedImage frame = img != null ? Media.read(img) : Media.render(text, 512, 512);
            if (frame == null) throw new Fail(500, "图片无法识别");
            charge(r, 1);
            return str(job(r.user, "video", "taskStatus", obj("text", text, "type", img != null ? 2 : 1), () -> obj(
                    "url", store(Media.video(List.of(frame), null, 4), "mp4"), "coverUrl", storePng(frame))), "taskId");
        });
        usr("POST zhipu/getTaskList", r -> r.user.list("video"));
        usr("POST zhipu/getVideoResult", r -> find(r.user.list("video"), "taskId", r.s("taskId")));
        usr("POST zhipu/createStory", r -> {
            JsonObject t = find(seedList("drawTemplates"), "id", r.s("id"));
            List<String> parts = new ArrayList<>(), urls = new ArrayList<>();
            for (String s : r.s("topic").split("[，。,.;；！!？?\\n]+")) if (!s.isBlank() && parts.size() < 6) parts.add(s.trim());
            if (parts.isEmpty()) throw new Fail(500, "请输入主题");
            charge(r, 1);
            for (String s : parts) urls.add(storePng(Media.render(s + "\n" + str(t, "title"), 512, 768)));
            String sound = String.join("。", parts) + "。";
            List<String> words = new ArrayList<>(List.of(str(t, "title")));
            words.addAll(parts);
            return obj("keywords", words, "gsgg", parts, "imgUrls", urls, "soundText", sound,
                    "soundUrl", store(Media.speech(sound, r.d("speed", 1), r.d("volume", 1), r.s("voiceType")), "wav"));
        });
        usr("POST aliyun/makePhotoTask", r -> {
            BufferedImage photo = Media.read(load(r.s("imgUrl")));
            if (photo == null) throw new Fail(500, "图片无法识别");
            byte[] t = load(r.s("templateUrl"));
            BufferedImage tpl = t != null ? Media.read(t) : Media.render(r.s("style"), 512, 768);
            charge(r, 1);
            return str(job(r.user, "photo", "taskStatus", obj("style", r.s("style"), "isDel", 0),
                    () -> obj("resultUrl", storePng(Media.portrait(photo, tpl)))), "taskId");
        });
        usr("GET aliyun/getMakePhotoResult", r -> result(r, "photo", "taskStatus", "resultUrl"));
        usr("GET aliyun/getUserTakePhotoTaskList", r -> r.user.list("photo"));
        usr("POST aliyun/video-synthesis", r -> {
            byte[] v = load(r.s("videoUrl"));
            if (v == null) throw new Fail(500, "视频无法读取");
            charge(r, 1);
            List<String> filter = switch (r.s("style")) {
                case "0" -> List.of("-vf", "edgedetect=mode=colormix:high=0.2");
                case "1" -> List.of("-vf", "hue=s=0,eq=contrast=1.6");
                case "2" -> List.of("-vf", "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131");
                default -> List.of("-vf", "lutrgb=r='trunc(val/64)*64':g='trunc(val/64)*64':b='trunc(val/64)*64'");
            };
            List<String> args = new ArrayList<>(filter);
            args.addAll(List.of("-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "copy"));
            return str(job(r.user, "style", "taskState", obj("style", r.s("style"), "uploadUrl", r.s("videoUrl"), "videoId", sha(v).substring(0, 16)),
                    () -> obj("resUrl", store(Media.reencode(v, args), "mp4"))), "taskId");
        });
        usr("GET aliyun/videoResult", r -> result(r, "style", "taskState", "resUrl"));
        usr("GET aliyun/videoResultList", r -> r.user.list("style"));

        // sign-in and tasks
        usr("GET userTask/getUserWeekSign", r -> {
            LocalDate mon = LocalDate.now().with(DayOfWeek.MONDAY);
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                l.add(obj("id", String.valueOf(i + 1), "week", WEEK[i], "integral", seed.getAsJsonArray("signWeek").get(i).getAsInt(),
                        "isSign", r.user.done.contains("sign:" + mon.plusDays(i)) ? 1 : 0));
            }
            return l;
        });
        usr("GET userTask/sign", r -> {
            int dow = LocalDate.now().getDayOfWeek().getValue();
            if (!r.s("signTemplateId").equals(String.valueOf(dow))) throw new Fail(500, "只能签到今天");
            if (!r.user.done.add("sign:" + LocalDate.now())) throw new Fail(500, "今天已签到");
            credit(r.user, seed.getAsJsonArray("signWeek").get(dow - 1).getAsInt());
            return true;
        });
        usr("GET userTask/getAppTaskList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : seedList("tasks")) {
                JsonObject o = t.deepCopy();
                o.addProperty("taskStatus", taskOpen(r.user, t.get("id").getAsInt()) ? 0 : 1);
                l.add(o);
            }
            return l;
        });
        usr("GET userTask/getTaskFinish", r -> obj("threeSign", taskOpen(r.user, 1), "fiveSign", taskOpen(r.user, 2), "good", taskOpen(r.user, 4),
                "ad", taskOpen(r.user, 5)));
        usr("GET userTask/receiveIntegral", r -> {
            int id = r.i("taskId", 0);
            if (!taskOpen(r.user, id)) throw new Fail(500, "任务未完成或已领取");
            r.user.done.add(taskKey(id));
            credit(r.user, find(seedList("tasks"), "id", String.valueOf(id)).get("integral").getAsInt());
            return true;
        });

        // payment: orders are stored but never become paid by themselves (see markOrderPaid)
        usr("POST wxOrder/app/pay", r -> {
            JsonObject o = order(r);
            JsonObject w = obj("appid", "standin", "partnerid", "standin", "prepayid", str(o, "orderNo"), "packagevalue", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "signtype", "SHA256");
            StringBuilder b = new StringBuilder();
            w.entrySet().forEach(e -> b.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&'));
            w.addProperty("sign", sha(b.toString().getBytes(StandardCharsets.UTF_8)));
            w.addProperty("paysign", str(w, "sign"));
            return w;
        });
        usr("POST ali/pay", r -> {
            JsonObject o = order(r);
            return obj("orderNo", o.get("id"), "orderSn", "ALI" + str(o, "id"), "outTradeNo", "T" + str(o, "id"));
        });
    }

    static Object tool(Req r, String op) throws IOException {
        BufferedImage img = r.image();
        charge(r, 1);
        return storePng(Media.apply(op, img));
    }

    static JsonObject same(U u, JsonObject o) {
        JsonObject c = o.deepCopy();
        c.addProperty("userLike", u != null && u.done.contains("like:" + str(o, "id")) ? 1 : 0);
        c.add("height", o.get("hight"));
        return c;
    }
}
