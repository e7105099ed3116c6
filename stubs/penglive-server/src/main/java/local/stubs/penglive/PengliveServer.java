// Stand-in for the penglive app's backend server: REST under /android/api/v1, agreement pages and files, kept in memory, on 127.0.0.1.
package local.stubs.penglive;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class PengliveServer {
    static final Charset U = StandardCharsets.UTF_8, L = StandardCharsets.ISO_8859_1;
    static final Map<String, String> PAGES = Map.of("install", "用户协议与隐私政策", "deposit", "充值协议", "joinguild", "公会入驻协议",
            "about", "关于我们", "user", "用户协议", "privacy", "隐私政策", "broadcaster", "主播协议", "logout", "注销账号须知");
    /** Version name GET version reports as the newest; the app offers an update only when it is above its own versionName. */
    public volatile String latestVersion = "1.0";
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;
    private final Random rnd = new Random();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>(), channels = new LinkedHashMap<>(), anchors = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<JsonObject> groups = new ArrayList<>(), giftGroups = new ArrayList<>(), gifts = new ArrayList<>(),
            packs = new ArrayList<>(), banners = new ArrayList<>(), relations = new ArrayList<>();
    private int seq = 5000;

    static class Fail extends RuntimeException {
        final int status; final String code;
        Fail(int status, String code, String msg) { super(msg); this.status = status; this.code = code; }
    }

    private PengliveServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        seed();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static PengliveServer start(int port) throws IOException { return new PengliveServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        PengliveServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("penglive server on " + s.base);
    }

    private void seed() {
        String[] g = {"颜值", "才艺", "游戏"};
        for (int i = 0; i < g.length; i++)
            groups.add(obj("channel_group_id", i + 1, "name", g[i], "serial", i + 1, "type", "live", "channel_count_max", 100));
        giftGroups.add(obj("gift_group_id", 1, "name", "礼物"));
        giftGroups.add(obj("gift_group_id", 2, "name", "豪华"));
        String[] gn = {"玫瑰", "爱心", "棒棒糖", "跑车", "火箭", "城堡"};
        int[] price = {1, 10, 52, 520, 1314, 3344};
        for (int i = 0; i < gn.length; i++) {
            int id = i + 1;
            files.put("gift" + id + ".svga", ("SVGA gift " + id).getBytes(U));
            files.put("gift" + id + ".png", png(0xFF4081 + id * 0x1020));
            gifts.add(obj("gift_id", id, "gift_group_id", i < 3 ? 1 : 2, "name", gn[i], "price", price[i], "type", "normal", "serial", id,
                    "is_active", 1, "icon", base + "/files/gift" + id + ".png", "svga", base + "/files/gift" + id + ".svga"));
        }
        String[] pn = {"一心一意", "十全十美", "六六大顺", "长长久久", "我爱你", "一生一世"};
        int[] q = {1, 10, 66, 99, 520, 1314};
        for (int i = 0; i < pn.length; i++) packs.add(obj("gift_pack_id", i + 1, "name", pn[i], "quantity", q[i], "serial", i + 1));
        for (int i = 1; i <= 2; i++) files.put("banner" + i + ".png", png(0x3F51B5 * i));
        banners.add(obj("banner_id", 1, "action", "1", "target", base + "/api/agreement/wap/about", "at_page", "关于我们", "image", base + "/files/banner1.png", "serial", 1, "is_active", 1));
        banners.add(obj("banner_id", 2, "action", "2", "target", "1", "at_page", "充值", "image", base + "/files/banner2.png", "serial", 2, "is_active", 1));
        files.put("penglive.apk", "APK".getBytes(U));
        files.put("avatar0.png", png(0x9E9E9E));
        for (int i = 1; i <= 6; i++) {
            int uid = 1000 + i, cid = 2000 + i;
            files.put("avatar" + i + ".png", png(0x00897B * i));
            files.put("cover" + i + ".png", png(0xE65100 + i * 0x0813));
            JsonObject u = newUser("1380000000" + i, "主播" + i, i % 2 == 1 ? "female" : "male", "199" + i + "-05-0" + i, base + "/files/avatar" + i + ".png");
            u.addProperty("user_id", uid);
            users.put(uid, u);
            anchors.put(uid, obj("broadcaster_id", uid, "user_id", uid, "guild_id", "0", "profit_sum", "0", "is_handled", 1, "is_certified", 1, "resolution", "审核通过"));
            channels.put(cid, obj("channel_id", cid, "channel_group_id", (i - 1) % 3 + 1, "broadcaster_id", uid, "name", "ch" + cid,
                    "title", "主播" + i + "的直播间", "notice", "欢迎来到直播间", "image", base + "/files/cover" + i + ".png", "is_active", i <= 3 ? 1 : 0,
                    "is_virtual", "0", "user_count_now", i * 7, "user_count_max", 500, "give_user_sum", i, "profit_coin_sum", i * 100,
                    "created_at", now(), "opened_at", now()));
        }
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] b = files.get(path.substring(7));
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(U));
                else send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", b);
                return;
            }
            if (path.startsWith("/api/agreement/wap/")) {
                String t = PAGES.get(path.substring(19));
                String h = "<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t + "</h3><p>" + t + "的内容。</p></body></html>";
                send(ex, t == null ? 404 : 200, "text/html; charset=utf-8", h.getBytes(U));
                return;
            }
            JsonObject o;
            try {
                Map<String, String> p = params(ex);
                synchronized (this) { o = obj("code", "0", "message", "success", "data", api(ex.getRequestMethod().toUpperCase(), path, p, ex.getRequestHeaders().getFirst("Authorization")), "status", 200); }
            } catch (Fail f) {
                o = obj("code", f.code, "message", f.getMessage(), "data", JsonNull.INSTANCE, "status", f.status);
            } catch (RuntimeException e) {
                o = obj("code", "E500", "message", String.valueOf(e), "data", JsonNull.INSTANCE, "status", 500);
            }
            send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(U));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
    }

    /** Query parameters plus the body: url-encoded form, or multipart (the file part under "@file", its name under "@name"). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (ct.contains("multipart/")) {
            String all = new String(body, L);
            for (String part : all.split(Pattern.quote("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
                if (h < 0 || !n.find() || n.start() > h) continue;
                String v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
                if (f.find()) { p.put("@file", v); p.put("@name", f.group(1)); }
                else p.put(n.group(1), new String(v.getBytes(L), U));
            }
        } else form(new String(body, U), p);
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), U), URLDecoder.decode(kv.substring(i + 1), U));
        }
    }

    // ---- API ----
    private JsonElement api(String m, String path, Map<String, String> p, String auth) {
        if (!path.startsWith("/android/api/v1/")) throw new Fail(404, "E404", "接口不存在");
        String[] s = path.substring(16).split("/");
        String id = s.length > 1 ? s[1] : "";
        String key = m + " " + s[0] + (s.length > 2 ? "/?" : id.matches("\\d+") ? "/{id}" : id.isEmpty() ? "" : "/" + id);
        String tok = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s*", "").trim();
        JsonObject ses = sessions.get(tok);
        if (!tok.isEmpty() && ses == null && !key.equals("POST sessions")) throw new Fail(401, "E401", "登录已失效,请重新登录");
        int me = ses == null ? 0 : ses.get("user_id").getAsInt();
        switch (key) {
            case "POST sessions": return session(0);
            case "GET version":
                return obj("app_version_id", 1, "type", "android", "version", latestVersion, "content", "版本 " + latestVersion,
                        "link", base + "/files/penglive.apk", "is_active", 0);
            case "GET gift-groups": return arr(giftGroups);
            case "GET gift-packs": return arr(packs);
            case "GET banners": return arr(banners);
            case "GET gifts": {
                int g = num(p.get("gift_group_id"), 0);
                return arr(filter(gifts, x -> g <= 0 || x.get("gift_group_id").getAsInt() == g));
            }
            case "GET channel-groups": return arr(groups);
            case "GET channels": {
                int g = num(p.get("channel_group_id"), 0);
                String guild = p.getOrDefault("guild_id", "");
                return liveList(x -> (g <= 0 || x.get("channel_group_id").getAsInt() == g)
                        && (guild.isEmpty() || guild.equals(str(anchors.get(x.get("broadcaster_id").getAsInt()), "guild_id"))), p);
            }
            case "GET channel/favorites":
                return liveList(x -> findRel(x.get("broadcaster_id").getAsInt(), me) != null, p);
            case "GET channels/{id}": {
                JsonObject c = channels.get(num(id, 0));
                if (c == null) throw new Fail(404, "E404", "直播间不存在");
                return channel(c);
            }
            case "POST sms/sendCodeByMobile": {
                String mobile = p.getOrDefault("mobile", "");
                if (!mobile.matches("1\\d{10}")) throw new Fail(422, "E422", "手机号格式不正确");
                String code = String.format("%06d", rnd.nextInt(1_000_000));
                codes.put(mobile, code);
                return obj("mobile", mobile, "isVisible", true, "smsCode", code);
            }
            case "POST user/loginBySmsCode": {
                String mobile = checkCode(p);
                int uid = userByMobile(mobile);
                if (uid == 0) throw new Fail(400, "E4802", "该手机号未注册");
                codes.remove(mobile);
                users.get(uid).addProperty("last_login_at", now());
                return session(uid);
            }
            case "POST user/registerBySmsCode": {
                String mobile = checkCode(p);
                if (userByMobile(mobile) != 0) throw new Fail(400, "E4801", "该手机号已注册");
                String nick = p.getOrDefault("nickname", "").trim(), av = p.getOrDefault("avatar", "").trim();
                JsonObject u = newUser(mobile, nick.isEmpty() ? "用户" + mobile.substring(7) : nick,
                        "female".equals(p.get("gender")) ? "female" : "male", p.getOrDefault("birthday", ""), av.isEmpty() ? base + "/files/avatar0.png" : av);
                int uid = ++seq;
                u.addProperty("user_id", uid);
                users.put(uid, u);
                return session(uid);
            }
            case "GET users/{id}": return user(existing(num(id, 0)));
            case "PATCH users/{id}": {
                int uid = existing(num(id, 0));
                if (uid != login(me)) throw new Fail(400, "E400", "只能修改自己的资料");
                JsonObject u = users.get(uid);
                for (String f : new String[]{"nickname", "birthday", "work", "sign", "avatar"})
                    if (p.get(f) != null) u.addProperty(f, p.get(f));
                for (String f : new String[]{"height", "weight"})
                    if (p.get(f) != null) u.addProperty(f, num(p.get(f), 0));
                return user(uid);
            }
            case "POST files": {
                if (p.get("@file") == null) throw new Fail(422, "E422", "没有上传文件");
                String n = p.get("@name"), name = "f" + (++seq) + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : "");
                files.put(name, p.get("@file").getBytes(L));
                return obj("name", name, "url", base + "/files/" + name);
            }
            case "GET user-relations": {
                int host = num(p.get("host_user_id"), 0), fan = num(p.get("fans_user_id"), 0);
                return page(filter(relations, r -> (host == 0 || r.get("host_user_id").getAsInt() == host)
                        && (fan == 0 || r.get("fans_user_id").getAsInt() == fan)).stream().map(this::relation).collect(Collectors.toList()), p);
            }
            case "POST user-relations": {
                int fan = login(me), host = existing(num(p.get("host_user_id"), 0));
                if (host == fan) throw new Fail(422, "E422", "不能关注自己");
                JsonObject r = findRel(host, fan);
                if (r == null) relations.add(r = obj("user_relation_id", ++seq, "host_user_id", host, "fans_user_id", fan, "created_at", now()));
                return relation(r);
            }
            case "DELETE user-relations/{id}": {
                int fan = login(me);
                if (!relations.removeIf(r -> r.get("user_relation_id").getAsString().equals(id) && r.get("fans_user_id").getAsInt() == fan))
                    throw new Fail(404, "E404", "关注关系不存在");
                return new JsonArray();
            }
            case "GET user/findByKeywords": {
                String k = p.getOrDefault("keyword", "").trim();
                if (k.isEmpty()) return new JsonArray();
                return page(users.values().stream().filter(u -> str(u, "nickname").contains(k) || str(u, "username").contains(k) || str(u, "user_id").equals(k))
                        .map(u -> user(u.get("user_id").getAsInt())).collect(Collectors.toList()), p);
            }
            case "POST user/queryRealStatus": {
                JsonArray a = new JsonArray();
                for (String u : p.getOrDefault("user_id", "").split(",")) {
                    int uid = num(u.trim(), 0);
                    JsonObject c = channelOf(uid);
                    if (users.containsKey(uid)) a.add(obj("user_id", String.valueOf(uid), "realStatus", realStatus(uid), "channel_id", c == null ? 0 : c.get("channel_id").getAsInt()));
                }
                return a;
            }
            case "GET broadcasters/{id}": {
                JsonObject b = anchors.get(num(id, 0));
                if (b == null) throw new Fail(404, "E404", "尚未申请主播");
                JsonObject o = b.deepCopy();
                o.add("user", brief(b.get("user_id").getAsInt()));
                return o;
            }
            default: throw new Fail(404, "E404", "接口不存在: " + m + " " + path);
        }
    }

    private String checkCode(Map<String, String> p) {
        String mobile = p.getOrDefault("username", ""), code = p.getOrDefault("smsCode", "").trim();
        if (code.isEmpty()) throw new Fail(400, "E400", "请输入验证码");
        if (!code.equals(codes.get(mobile))) throw new Fail(422, "E422", "验证码错误");
        return mobile;
    }

    private int login(int me) {
        if (me == 0) throw new Fail(401, "E401", "请先登录");
        return me;
    }

    private int existing(int uid) {
        if (!users.containsKey(uid)) throw new Fail(404, "E404", "用户不存在");
        return uid;
    }

    private JsonObject session(int uid) {
        String tok = UUID.randomUUID().toString().replace("-", ""), sid = String.valueOf(++seq);
        sessions.put(tok, obj("session_id", sid, "user_id", uid));
        JsonObject o = uid == 0 ? new JsonObject() : user(uid);
        o.addProperty("api_token", tok);
        o.addProperty("session_id", sid);
        return o;
    }

    private JsonObject newUser(String mobile, String nick, String gender, String birthday, String avatar) {
        return obj("username", mobile, "nickname", nick, "gender", gender, "birthday", birthday, "avatar", avatar, "height", 0, "weight", 0,
                "work", "", "sign", "", "coin_balance", "0", "profit_balance", "0", "profit_sum", "0", "consume_sum", "0", "deposit_sum", "0",
                "withdraw_sum", "0", "created_at", now(), "last_login_at", now());
    }

    private int userByMobile(String mobile) {
        return users.values().stream().filter(u -> str(u, "username").equals(mobile)).mapToInt(u -> u.get("user_id").getAsInt()).findFirst().orElse(0);
    }

    /** The user as UserBean reads it: stored fields plus age, follow counts, live state and certified broadcaster. */
    private JsonObject user(int uid) {
        JsonObject o = users.get(uid).deepCopy();
        o.addProperty("age", age(str(o, "birthday")));
        o.addProperty("fans_sum", String.valueOf(relations.stream().filter(r -> r.get("host_user_id").getAsInt() == uid).count()));
        o.addProperty("host_sum", String.valueOf(relations.stream().filter(r -> r.get("fans_user_id").getAsInt() == uid).count()));
        o.addProperty("realStatus", realStatus(uid));
        JsonObject c = channelOf(uid), b = anchors.get(uid);
        o.addProperty("channel_id", c == null ? 0 : c.get("channel_id").getAsInt());
        if (b != null && b.get("is_certified").getAsInt() == 1)
            o.add("broadcaster", obj("broadcaster_id", uid, "user_id", uid, "guild_id", str(b, "guild_id"), "profit_sum", str(b, "profit_sum"), "user", brief(uid)));
        return o;
    }

    private JsonObject brief(int uid) {
        JsonObject u = users.get(uid);
        return obj("user_id", uid, "username", str(u, "username"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"),
                "gender", str(u, "gender"), "birthday", str(u, "birthday"), "age", age(str(u, "birthday")));
    }

    /** 0 offline, 1 live (own channel active), 31 online (has a login session). */
    private int realStatus(int uid) {
        JsonObject c = channelOf(uid);
        if (c != null && c.get("is_active").getAsInt() == 1) return 1;
        return sessions.values().stream().anyMatch(s -> s.get("user_id").getAsInt() == uid) ? 31 : 0;
    }

    private JsonObject channelOf(int uid) {
        return channels.values().stream().filter(c -> c.get("broadcaster_id").getAsInt() == uid).findFirst().orElse(null);
    }

    /** A channel as LiveBean and LiveTypeBean read it. */
    private JsonObject channel(JsonObject c) {
        JsonObject o = c.deepCopy();
        int uid = c.get("broadcaster_id").getAsInt();
        JsonObject u = brief(uid);
        groups.stream().filter(g -> g.get("channel_group_id").equals(c.get("channel_group_id"))).findFirst().ifPresent(g -> o.add("channelGroup", g.deepCopy()));
        o.add("broadcaster", obj("broadcaster_id", uid, "user_id", uid, "guild_id", str(anchors.get(uid), "guild_id"), "user", u));
        o.add("user", u);
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("avatar", str(u, "avatar"));
        return o;
    }

    private JsonArray liveList(Predicate<JsonObject> f, Map<String, String> p) {
        List<JsonObject> l = filter(new ArrayList<>(channels.values()), f);
        l.sort(Comparator.comparingInt((JsonObject c) -> -c.get("is_active").getAsInt()).thenComparingInt(c -> c.get("channel_id").getAsInt()));
        return page(l.stream().map(this::channel).collect(Collectors.toList()), p);
    }

    private JsonObject relation(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.add("hostUser", brief(r.get("host_user_id").getAsInt()));
        o.add("fansUser", brief(r.get("fans_user_id").getAsInt()));
        return o;
    }

    private JsonObject findRel(int host, int fan) {
        return relations.stream().filter(r -> r.get("host_user_id").getAsInt() == host && r.get("fans_user_id").getAsInt() == fan).findFirst().orElse(null);
    }

    // ---- helpers ----
    private static JsonArray page(List<JsonObject> l, Map<String, String> p) {
        int pg = Math.max(1, num(p.get("page"), 1)), n = Math.max(1, num(p.get("pageSize"), 20));
        JsonArray a = new JsonArray();
        for (int i = (pg - 1) * n; i < Math.min(l.size(), pg * n); i++) a.add(l.get(i));
        return a;
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> f) {
        return l.stream().filter(f).collect(Collectors.toList());
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o == null || o.get(k) == null || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return def; }
    }

    private static int age(String birthday) {
        try { return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears(); } catch (RuntimeException e) { return 0; }
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    private static byte[] png(int rgb) {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) im.setRGB(x, y, rgb & 0xFFFFFF);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try { ImageIO.write(im, "png", o); } catch (IOException e) { throw new RuntimeException(e); }
        return o.toByteArray();
    }
}
