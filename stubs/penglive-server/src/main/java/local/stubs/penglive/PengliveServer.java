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
import local.stubs.http.Http;
import org.eclipse.paho.client.mqttv3.*;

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
    private final List<JsonObject> goods = new ArrayList<>(), deposits = new ArrayList<>(), gives = new ArrayList<>();
    /** The app's WeChat app id, and the merchant key the WeChat pay order is signed with. */
    static final String WX_APP = "YOUR_WECHAT_APP_ID", WX_KEY = "penglive-merchant-key";
    private int seq = 5000;
    private final List<JsonObject> guilds = new ArrayList<>(), covers = new ArrayList<>(), complaintGroups = new ArrayList<>(),
            complaints = new ArrayList<>(), feedbacks = new ArrayList<>();
    /** The WeChat API's side: accounts by openid, one-time auth codes and access tokens, each standing for an openid. */
    private final Map<String, JsonObject> wxAccounts = new HashMap<>();
    private final Map<String, String> wxCodes = new HashMap<>(), wxTokens = new HashMap<>();

    // Live rooms: the websockets, the PK topics on the MQTT broker, the agora uids handed out (uid -> user), co-host links.
    /** Seconds a PK lasts from its acceptance. */
    public volatile int pkDuration = 300;
    private LiveSockets mainSocket, chatSocket;
    private MqttClient mqtt;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final Map<Integer, Integer> rtcUids = new HashMap<>();
    private final Map<Integer, JsonObject> connects = new LinkedHashMap<>();
    private final Map<String, List<Integer>> rooms = new HashMap<>();

    static class Fail extends RuntimeException {
        final int status; final String code;
        Fail(int status, String code, String msg) { super(msg); this.status = status; this.code = code; }
    }

    private PengliveServer(int port) throws IOException {
        http = Http.bind(port);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        seed();
        Http.serve(http, this::handle, pool);
        mainSocket = LiveSockets.start(this, 28443, false);
        chatSocket = LiveSockets.start(this, 7272, true);
    }

    public static PengliveServer start(int port) throws IOException { return new PengliveServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public void stop() {
        http.stop(0); pool.shutdownNow(); timer.shutdownNow();
        try { mainSocket.stop(); chatSocket.stop(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
    /** Whether a main-socket connection has pinged as that user. */
    public boolean onMainSocket(int uid) { return mainSocket.has(uid); }
    /** Closes every websocket connection, as the ending of the app processes that hold them would. */
    public void hangUp() { for (LiveSockets s : List.of(mainSocket, chatSocket)) s.getConnections().forEach(c -> c.close()); }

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
        String[] gd = {"星光公会", "梦想公会"};
        for (int i = 1; i <= gd.length; i++) {
            files.put("guild" + i + ".png", png(0x7B1FA2 * i));
            guilds.add(obj("guild_id", i, "name", gd[i - 1], "invite_code", "80000" + i, "master_user_id", 1000 + i, "avatar", base + "/files/guild" + i + ".png",
                    "summary", gd[i - 1] + "欢迎主播加入", "content", "<p>" + gd[i - 1] + "简介</p>", "created_at", now()));
        }
        String[] cg = {"色情低俗", "政治敏感", "诈骗广告", "人身攻击", "其他"};
        for (int i = 0; i < cg.length; i++) complaintGroups.add(obj("complaint_group_id", i + 1, "name", cg[i]));
        for (int i = 1; i <= 6; i++) {
            int uid = 1000 + i, cid = 2000 + i;
            files.put("avatar" + i + ".png", png(0x00897B * i));
            files.put("cover" + i + ".png", png(0xE65100 + i * 0x0813));
            JsonObject u = newUser("1380000000" + i, "主播" + i, i % 2 == 1 ? "female" : "male", "199" + i + "-05-0" + i, base + "/files/avatar" + i + ".png");
            u.addProperty("user_id", uid);
            users.put(uid, u);
            anchors.put(uid, obj("broadcaster_id", uid, "user_id", uid, "guild_id", "", "profit_sum", "0", "is_handled", 1, "is_certified", 1, "resolution", "审核通过"));
            channels.put(cid, obj("channel_id", cid, "channel_group_id", (i - 1) % 3 + 1, "broadcaster_id", uid, "name", "ch" + cid,
                    "title", "主播" + i + "的直播间", "notice", "欢迎来到直播间", "image", base + "/files/cover" + i + ".png", "is_active", i <= 3 ? 1 : 0,
                    "is_virtual", "0", "user_count_now", i * 7, "user_count_max", 500, "give_user_sum", i, "profit_coin_sum", i * 100,
                    "created_at", now(), "opened_at", now()));
        }
        // a virtual room: the platform's own video, played in the room by its URL (name)
        files.put("room2007.mp4", "MP4".getBytes(U));
        channels.put(2007, obj("channel_id", 2007, "channel_group_id", 1, "broadcaster_id", 1001, "name", base + "/files/room2007.mp4", "title", "精彩回放",
                "notice", "", "image", base + "/files/cover1.png", "is_active", 1, "is_virtual", "1", "user_count_now", 30, "user_count_max", 500,
                "give_user_sum", 0, "profit_coin_sum", 0, "created_at", now(), "opened_at", now()));
        int[] yuan = {6, 30, 68, 128, 328, 648};
        for (int i = 0; i < yuan.length; i++)
            goods.add(obj("deposit_goods_id", i + 1, "type", "android", "name", yuan[i] * 10 + "金币", "description", "充值" + yuan[i] * 10 + "金币",
                    "sell_price", String.valueOf(yuan[i]), "orig_price", String.valueOf(yuan[i]), "add_coin", 0, "swap_coin", yuan[i] * 10, "serial", i + 1));
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Http.file(ex, files.get(path.substring(7)), path.endsWith(".png") ? "image/png" : "application/octet-stream");
                return;
            }
            if (path.startsWith("/sns/")) {
                Http.json(ex, wx(path, params(ex)).toString());
                return;
            }
            if (path.startsWith("/api/agreement/wap/")) {
                String t = PAGES.get(path.substring(19));
                String h = "<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t + "</h3><p>" + t + "的内容。</p></body></html>";
                Http.page(ex, t, h);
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
            Http.json(ex, o.toString());
        } finally {
            ex.close();
        }
    }

    /** Query parameters plus the body: url-encoded form, or multipart (the file part under "@file", its name under "@name"). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        return Http.params(ex, (p, f) -> { p.put("@file", f.value); p.put("@name", f.filename); });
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
        if (me != 0 && users.containsKey(me) && users.get(me).has("disabled") && !key.equals("POST sessions")) throw new Fail(403, "E403", "账号已被禁用");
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
            case "GET user-covers": return arr(filter(covers, c -> str(c, "user_id").equals(p.getOrDefault("user_id", ""))));
            case "POST user-covers": {
                int uid = login(me);
                if (p.getOrDefault("image", "").isBlank()) throw new Fail(422, "E422", "请上传封面");
                if (filter(covers, c -> c.get("user_id").getAsInt() == uid).size() >= 9) throw new Fail(422, "E422", "最多九张封面");
                return keep(covers, "user_cover_id", uid, p, "image");
            }
            case "DELETE user-covers/{id}": {
                int uid = login(me);
                if (!covers.removeIf(c -> str(c, "user_cover_id").equals(id) && c.get("user_id").getAsInt() == uid)) throw new Fail(404, "E404", "封面不存在");
                return new JsonArray();
            }
            case "GET user/receivedGiftSummary": {
                Map<Integer, Integer> sum = new TreeMap<>();
                for (JsonObject x : gives) if (str(x, "friend_id").equals(p.getOrDefault("user_id", ""))) sum.merge(x.get("gift_id").getAsInt(), num(str(x, "quantity"), 0), Integer::sum);
                JsonArray a = new JsonArray();
                sum.forEach((g, q) -> a.add(obj("gift_id", g, "quantity", String.valueOf(q), "gift", filter(gifts, x -> x.get("gift_id").getAsInt() == g).get(0).deepCopy())));
                return a;
            }
            case "GET complaint-groups": return arr(complaintGroups);
            case "POST complaints": {
                int uid = login(me), g = num(p.get("complaint_group_id"), 0);
                if (complaintGroups.stream().noneMatch(x -> x.get("complaint_group_id").getAsInt() == g)) throw new Fail(422, "E422", "请选择举报类型");
                if (existing(num(p.get("enemy_user_id"), 0)) == uid) throw new Fail(422, "E422", "不能举报自己");
                if (p.getOrDefault("content", "").isBlank()) throw new Fail(422, "E422", "请填写举报原因");
                return keep(complaints, "complaint_id", uid, p, "complaint_group_id", "enemy_user_id", "content", "entrance", "image1", "image2", "image3");
            }
            case "POST feedbacks": {
                int uid = login(me);
                if (p.getOrDefault("content", "").isBlank()) throw new Fail(422, "E422", "请填写反馈内容");
                return keep(feedbacks, "feedback_id", uid, p, "content", "phone", "image1", "image2", "image3");
            }
            case "POST user/deleteBySmsCode": {
                int uid = login(me);
                String mobile = checkCode(p);
                if (!mobile.equals(str(users.get(uid), "username"))) throw new Fail(422, "E422", "只能注销本人的账号");
                codes.remove(mobile);
                users.remove(uid);
                anchors.remove(uid);
                channels.values().removeIf(c -> c.get("broadcaster_id").getAsInt() == uid);
                sessions.values().removeIf(x -> x.get("user_id").getAsInt() == uid);
                relations.removeIf(r -> r.get("host_user_id").getAsInt() == uid || r.get("fans_user_id").getAsInt() == uid);
                covers.removeIf(c -> c.get("user_id").getAsInt() == uid);
                return obj("user_id", uid);
            }
            case "GET guilds": case "GET guild/findByKeywords": {
                String k = p.getOrDefault("keyword", "").trim();
                return page(guilds.stream().filter(g -> str(g, "name").contains(k) || str(g, "guild_id").equals(k)).map(this::guild).collect(Collectors.toList()), p);
            }
            case "GET guilds/{id}": return guild(guilds.stream().filter(g -> str(g, "guild_id").equals(id)).findFirst().orElseThrow(() -> new Fail(404, "E404", "公会不存在")));
            case "POST guild/suggestContracts": {
                JsonObject b = anchors.get(login(me)), g = byInviteCode(p);
                if (b == null || b.get("is_certified").getAsInt() != 1) throw new Fail(422, "E422", "请先认证为主播");
                if (p.get("guild_id") != null && !p.get("guild_id").equals(str(g, "guild_id"))) throw new Fail(422, "E422", "邀请码不属于该公会");
                if (!str(b, "guild_id").isEmpty()) throw new Fail(422, "E422", "你已加入公会");
                b.addProperty("guild_id", str(g, "guild_id"));
                return guild(g);
            }
            case "POST user/relateByInviteCode": {
                JsonObject u = users.get(login(me)), g = byInviteCode(p);
                if (!str(u, "guild_id").isEmpty()) throw new Fail(422, "E422", "你已绑定上级");
                u.addProperty("guild_id", str(g, "guild_id"));
                return guild(g);
            }
            case "POST user/loginByWxuser": {
                String openid = p.getOrDefault("openid", "");
                if (!wxAccounts.containsKey(openid)) throw new Fail(422, "E422", "微信授权无效");
                int uid = users.values().stream().filter(u -> !openid.isEmpty() && openid.equals(str(u, "openid"))).mapToInt(u -> u.get("user_id").getAsInt()).findFirst().orElse(0);
                if (uid == 0) throw new Fail(400, "E4802", "该微信还未绑定手机号");
                return session(uid);
            }
            case "POST wxusers": {
                int uid = login(me);
                String openid = p.getOrDefault("openid", "");
                if (!wxAccounts.containsKey(openid)) throw new Fail(422, "E422", "微信授权无效");
                if (users.values().stream().anyMatch(u -> openid.equals(str(u, "openid")) && u.get("user_id").getAsInt() != uid))
                    throw new Fail(400, "E4801", "该微信已绑定其他账号");
                users.get(uid).addProperty("openid", openid);
                return user(uid);
            }
            case "GET deposit-goods": {
                String t = p.getOrDefault("type", "");
                return arr(filter(goods, g -> t.isEmpty() || str(g, "type").equals(t)));
            }
            case "POST deposits": {
                int uid = login(me);
                String way = p.getOrDefault("pay_way", ""), no = "D" + (++seq);
                JsonObject g = goods.stream().filter(x -> str(x, "deposit_goods_id").equals(p.get("deposit_goods_id"))).findFirst()
                        .orElseThrow(() -> new Fail(404, "E404", "充值商品不存在"));
                if (!way.equals("alipay") && !way.equals("wxpay")) throw new Fail(422, "E422", "不支持的支付方式");
                String amount = String.format("%.2f", Double.parseDouble(str(g, "sell_price")));
                JsonObject d = obj("deposit_id", seq, "user_id", uid, "deposit_goods_id", g.get("deposit_goods_id"), "pay_way", way, "out_trade_no", no,
                        "total_amount", amount, "pay_is_ok", 0, "created_at", now(), "paid_at", "", "coin_balance", str(users.get(uid), "coin_balance"));
                deposits.add(d);
                JsonObject o = deposit(d);
                // A real Alipay app-pay order string also carries app_id, charset, sign_type and a
                // sign, with out_trade_no, total_amount and subject inside a biz_content JSON and
                // its values URL-encoded. Here those fields are plain, unsigned top-level pairs,
                // which is the form PayStandIn.pay parses.
                if (way.equals("alipay")) o.add("alipay", obj("sdk_query", "method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + amount
                        + "&subject=" + str(g, "name") + "&notify_url=" + base + "/android/api/v1/deposits/notify"));
                else {
                    // WeChat Pay issues the prepayid from its unified-order call. Here it is made
                    // locally from the order number, so WeChat Pay itself holds no such order.
                    Map<String, String> w = new TreeMap<>(Map.of("appid", WX_APP, "partnerid", "1900000109", "prepayid", "wx" + no, "package", "Sign=WXPay",
                            "noncestr", UUID.randomUUID().toString().substring(0, 8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
                    w.put("sign", md5(w.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=" + WX_KEY));
                    o.add("wxpay", obj("app_config", new Gson().toJson(w)));
                }
                return o;
            }
            // Alipay signs its asynchronous notification and expects the plain text "success" in
            // answer, sending the notification again otherwise. This endpoint checks no sign and
            // answers with the usual JSON envelope instead.
            case "POST deposits/notify": {
                JsonObject d = deposits.stream().filter(x -> str(x, "out_trade_no").equals(p.get("out_trade_no"))).findFirst()
                        .orElseThrow(() -> new Fail(404, "E404", "订单不存在"));
                if (!"TRADE_SUCCESS".equals(p.get("trade_status")) || !str(d, "total_amount").equals(p.get("total_amount")))
                    throw new Fail(422, "E422", "支付结果与订单不符");
                if (d.get("pay_is_ok").getAsInt() == 0) {
                    JsonObject u = users.get(d.get("user_id").getAsInt()), g = good(d);
                    u.addProperty("coin_balance", String.valueOf(num(str(u, "coin_balance"), 0) + g.get("swap_coin").getAsInt()));
                    u.addProperty("deposit_sum", String.valueOf(num(str(u, "deposit_sum"), 0) + num(str(g, "sell_price"), 0)));
                    d.addProperty("pay_is_ok", 1);
                    d.addProperty("paid_at", now());
                    d.addProperty("coin_balance", str(u, "coin_balance"));
                }
                return deposit(d);
            }
            case "GET deposits": {
                int uid = login(me);
                return page(newest(filter(deposits, d -> d.get("user_id").getAsInt() == uid && same(d, "pay_way", p) && same(d, "pay_is_ok", p)
                        && str(d, "created_at").startsWith(month(p.get("pay_created"))))).stream().map(this::deposit).collect(Collectors.toList()), p);
            }
            case "GET gives": {
                String mon = month(p.containsKey("gave_at") ? p.get("gave_at") : p.get("pay_created"));
                return page(newest(filter(gives, x -> same(x, "user_id", p) && same(x, "friend_id", p) && same(x, "friend_guild_id", p) && same(x, "pay_way", p)
                        && same(x, "pay_is_ok", p) && str(x, "gave_at").startsWith(mon))).stream().map(this::give).collect(Collectors.toList()), p);
            }
            case "POST channels": {
                JsonObject b = anchors.get(login(me)), c = channelOf(me);
                if (b == null || b.get("is_certified").getAsInt() != 1) throw new Fail(422, "E422", "请先认证为主播");
                if (c == null) {
                    int cid = ++seq;
                    channels.put(cid, c = obj("channel_id", cid, "channel_group_id", groups.get(0).get("channel_group_id").getAsInt(), "broadcaster_id", me,
                            "name", "ch" + cid, "title", str(users.get(me), "nickname") + "的直播间", "notice", "", "image", str(users.get(me), "avatar"),
                            "is_active", 0, "is_virtual", "0", "user_count_now", 0, "user_count_max", 0, "give_user_sum", 0, "profit_coin_sum", 0, "created_at", now()));
                }
                return channel(c);
            }
            case "PATCH channels/{id}": {
                JsonObject c = ownChannel(me, id);
                String g = p.getOrDefault("channel_group_id", "");
                if (!g.isEmpty() && groups.stream().noneMatch(x -> str(x, "channel_group_id").equals(g))) throw new Fail(422, "E422", "直播类型不存在");
                if (p.containsKey("title") && p.get("title").isBlank()) throw new Fail(422, "E422", "请填写直播标题");
                if (!g.isEmpty()) c.addProperty("channel_group_id", num(g, 0));
                for (String f : new String[]{"title", "image", "notice"}) if (p.get(f) != null) c.addProperty(f, p.get(f));
                return channel(c);
            }
            case "POST channel/setActive": {
                JsonObject c = ownChannel(me, p.getOrDefault("channel_id", ""));
                boolean on = "1".equals(p.get("is_active"));
                c.addProperty("is_active", on ? 1 : 0);
                c.addProperty(on ? "opened_at" : "closed_at", now());
                if (!on) new ArrayList<>(connects.values()).stream().filter(x -> linked(x) && side(x, c) != null).forEach(this::endConnect);
                return channel(c);
            }
            case "GET channel/listActiveUser": {
                JsonObject c = channels.get(num(p.get("channel_id"), 0));
                if (c == null) throw new Fail(404, "E404", "直播间不存在");
                int owner = c.get("broadcaster_id").getAsInt();
                return page(rooms.getOrDefault(str(c, "channel_id"), List.of()).stream().distinct().filter(u -> u != owner && users.containsKey(u))
                        .map(u -> obj("user_id", u, "user", brief(u))).collect(Collectors.toList()), p);
            }
            case "POST agora/tokens": {
                login(me);
                String name = p.getOrDefault("channelName", "");
                if (channels.values().stream().noneMatch(c -> str(c, "name").equals(name))) throw new Fail(404, "E404", "直播间不存在");
                int uid = "1".equals(p.get("isZeroUid")) ? 0 : ++seq;
                if (uid != 0) rtcUids.put(uid, me);
                // An Agora access token is signed with the project's app certificate. Here only
                // the "006" prefix matches that format; the rest is an MD5 hex of the channel
                // name, the uid and a random UUID, not a signed token.
                return obj("channelName", name, "agoraUid", String.valueOf(uid), "agoraToken", "006" + md5(name + uid + UUID.randomUUID()));
            }
            case "GET agora/unpackUids": {
                List<JsonObject> l = new ArrayList<>();
                for (String u : p.getOrDefault("uid", "").split(","))
                    if (rtcUids.containsKey(num(u, 0))) l.add(brief(rtcUids.get(num(u, 0))));
                return arr(l);
            }
            case "POST broadcasters": {
                int uid = login(me);
                if (num(p.get("id"), 0) != uid) throw new Fail(422, "E422", "只能为自己申请主播");
                JsonObject b = anchors.computeIfAbsent(uid, k -> obj("broadcaster_id", uid, "user_id", uid, "guild_id", "", "profit_sum", "0",
                        "is_handled", 0, "is_certified", 0, "resolution", "请提交主播资料"));
                return b.deepCopy();
            }
            case "PATCH broadcasters/{id}": {
                JsonObject b = anchors.get(num(id, 0));
                if (b == null || b.get("user_id").getAsInt() != login(me)) throw new Fail(404, "E404", "尚未申请主播");
                String[] f = {"mobile", "weixin", "qq", "truename", "idcard_number", "idcard_picture1", "idcard_picture2", "user_picture", "user_video", "user_info"};
                for (String k : f) if (p.getOrDefault(k, "").isBlank() && !k.equals("user_info")) throw new Fail(422, "E422", "请完善主播资料: " + k);
                for (String k : f) b.addProperty(k, p.getOrDefault(k, ""));
                b.addProperty("is_handled", 1);
                b.addProperty("resolution", "资料已提交，审核中");
                return b.deepCopy();
            }
            case "GET broadcaster/listCanConnectUser": {
                int uid = login(me);
                return page(channels.values().stream().filter(c -> c.get("is_active").getAsInt() == 1 && c.get("broadcaster_id").getAsInt() != uid && !str(c, "is_virtual").equals("1")
                        && connects.values().stream().noneMatch(x -> linked(x) && side(x, c) != null)).map(this::channel).collect(Collectors.toList()), p);
            }
            case "POST user-connects": {
                JsonObject mine = ownChannel(me, p.getOrDefault("user_channel_id", "")), other = channelOf(num(p.get("friend_id"), 0));
                if (other == null || other.get("is_active").getAsInt() != 1 || other == mine) throw new Fail(422, "E422", "对方不在直播");
                if (connects.values().stream().anyMatch(x -> linked(x) && (side(x, mine) != null || side(x, other) != null))) throw new Fail(422, "E422", "正在连麦中");
                int cid = ++seq;
                JsonObject x = obj("user_connect_id", cid, "user_id", me, "friend_id", other.get("broadcaster_id").getAsInt(), "user_channel_id", mine.get("channel_id").getAsInt(),
                        "friend_channel_id", other.get("channel_id").getAsInt(), "is_pk", "1".equals(p.get("is_pk")) ? 1 : 0, "reply", "", "pk_duration", pkDuration,
                        "user_profit_sum", 0, "friend_profit_sum", 0, "pk_winner", "", "start_at", "", "is_end", 0, "created_at", now());
                connects.put(cid, x);
                mainSocket.push(List.of(x.get("friend_id").getAsInt()), obj("type", "user_connect", "data", connect(x)).toString());
                return connect(x);
            }
            case "GET user-connects/{id}": return connect(connectOf(id, me));
            case "POST user-connect/setReply": {
                JsonObject x = connectOf(p.get("user_connect_id"), me);
                String reply = p.getOrDefault("reply", "");
                if (x.get("friend_id").getAsInt() != me || !str(x, "reply").isEmpty()) throw new Fail(422, "E422", "邀请已处理");
                if (!reply.equals("accept") && !reply.equals("reject")) throw new Fail(422, "E422", "reply 只能是 accept 或 reject");
                x.addProperty("reply", reply);
                if (reply.equals("accept")) {
                    x.addProperty("start_at", now());
                    if (x.get("is_pk").getAsInt() == 1) {
                        timer.schedule(() -> { synchronized (this) { if (linked(x)) endPk(x); } }, x.get("pk_duration").getAsInt(), TimeUnit.SECONDS);
                        toBoth(x, "/pclive/pk/join/");
                    }
                } else x.addProperty("is_end", 1);
                mainSocket.push(List.of(x.get("user_id").getAsInt()), obj("type", "user_connect", "data", connect(x)).toString());
                return connect(x);
            }
            case "POST user-connect/setEnd": return connect(endConnect(connectOf(p.get("user_connect_id"), me)));
            case "GET user-connect/activeStatus": {
                JsonObject c = channels.get(num(p.get("channel_id"), 0));
                return connect(connects.values().stream().filter(x -> linked(x) && side(x, c) != null).findFirst()
                        .orElseThrow(() -> new Fail(404, "E404", "没有进行中的连麦")));
            }
            case "POST gives": return sendGift(login(me), p);
            case "GET user/userScoreTop99Users": {
                boolean profit = !"consume".equals(p.get("group"));
                String t = p.getOrDefault("type", "day"), since = LocalDate.now().minusDays(t.equals("week") ? 6 : 0).toString();
                String from = t.equals("month") ? since.substring(0, 8) + "01" : since;
                Map<Integer, Integer> score = new HashMap<>();
                for (JsonObject x : gives)
                    if (str(x, "gave_at").compareTo(from) >= 0)
                        score.merge(x.get(profit ? "friend_id" : "user_id").getAsInt(), num(str(x, "price"), 0) * num(str(x, "quantity"), 0), Integer::sum);
                return arr(score.entrySet().stream().filter(e -> users.containsKey(e.getKey())).sorted((a, b) -> b.getValue() - a.getValue()).limit(99)
                        .map(e -> { JsonObject u = brief(e.getKey()); u.addProperty("userScore", String.valueOf(e.getValue())); return u; }).collect(Collectors.toList()));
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

    /** A record of what the user sent: the given request fields, an id, the user and the time. */
    private JsonObject keep(List<JsonObject> l, String idKey, int uid, Map<String, String> p, String... keys) {
        JsonObject o = obj(idKey, ++seq, "user_id", uid, "created_at", now());
        for (String k : keys) o.addProperty(k, p.getOrDefault(k, ""));
        l.add(o);
        return o;
    }

    private JsonObject byInviteCode(Map<String, String> p) {
        String code = p.getOrDefault("invite_code", "").trim();
        return guilds.stream().filter(g -> str(g, "invite_code").equals(code)).findFirst().orElseThrow(() -> new Fail(422, "E422", "邀请码不存在"));
    }

    /** A guild with its member, broadcaster and channel counts. */
    private JsonObject guild(JsonObject g) {
        JsonObject o = g.deepCopy();
        String id = str(g, "guild_id");
        o.addProperty("user_count", users.values().stream().filter(u -> id.equals(str(u, "guild_id"))).count());
        o.addProperty("broadcaster_count", anchors.values().stream().filter(b -> id.equals(str(b, "guild_id"))).count());
        o.addProperty("channel_count", channels.values().stream().filter(c -> id.equals(str(anchors.get(c.get("broadcaster_id").getAsInt()), "guild_id"))).count());
        return o;
    }

    /** api.weixin.qq.com: an auth code for access_token and openid, then access_token and openid for the account's profile. */
    private synchronized JsonObject wx(String path, Map<String, String> p) {
        if (path.equals("/sns/oauth2/access_token")) {
            String openid = wxCodes.remove(p.getOrDefault("code", "")), tok = UUID.randomUUID().toString().replace("-", "");
            if (openid == null) return obj("errcode", 40029, "errmsg", "invalid code");
            wxTokens.put(tok, openid);
            return obj("access_token", tok, "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo", "unionid", str(wxAccounts.get(openid), "unionid"));
        }
        String openid = wxTokens.get(p.getOrDefault("access_token", ""));
        if (!path.equals("/sns/userinfo")) return obj("errcode", 40066, "errmsg", "invalid url");
        if (openid == null || !openid.equals(p.get("openid"))) return obj("errcode", 40001, "errmsg", "invalid credential");
        // WeChat's userinfo answer also carries province, city, country and privilege. This one
        // returns only the fields wxAuthorize stored: openid, unionid, nickname, sex and
        // headimgurl.
        return wxAccounts.get(openid).deepCopy();
    }

    /** The operator disables (or enables again) an account: its sessions are then refused with E403. */
    public synchronized void disable(int uid, boolean off) {
        if (off) users.get(uid).addProperty("disabled", 1); else users.get(uid).remove("disabled");
    }

    /** What users sent in, for the operator: "complaints" or "feedbacks". */
    public synchronized JsonArray kept(String what) { return arr(what.equals("complaints") ? complaints : feedbacks); }

    /** The code last texted to the number (what the person reads on the phone), or null. */
    public synchronized String smsCode(String mobile) { return codes.get(mobile); }

    /** What the WeChat app hands this app when its user (by nickname; the account is made on first use) authorizes it: a one-time code. */
    public synchronized String wxAuthorize(String nickname) {
        JsonObject a = wxAccounts.values().stream().filter(x -> str(x, "nickname").equals(nickname)).findFirst().orElse(null);
        if (a == null) {
            String id = "wx" + (++seq);
            wxAccounts.put(id, a = obj("openid", id, "unionid", "union" + id, "nickname", nickname, "sex", 1, "headimgurl", base + "/files/avatar0.png"));
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        wxCodes.put(code, str(a, "openid"));
        return code;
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

    private JsonObject good(JsonObject d) {
        return goods.stream().filter(g -> g.get("deposit_goods_id").equals(d.get("deposit_goods_id"))).findFirst().orElseThrow();
    }

    /** A deposit as MineBean reads it (type 404 rows): with its depositGoods. */
    private JsonObject deposit(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.add("depositGoods", good(d).deepCopy());
        return o;
    }

    /** A give record (gift_id, quantity, price, user_id, friend_id, friend_guild_id, pay_way, pay_is_ok, gave_at, user_balance) as MineBean reads it. */
    private JsonObject give(JsonObject x) {
        JsonObject o = x.deepCopy();
        gifts.stream().filter(g -> g.get("gift_id").equals(x.get("gift_id"))).findFirst().ifPresent(g -> o.add("gift", g.deepCopy()));
        o.add("user", brief(x.get("user_id").getAsInt()));
        o.add("friend", brief(x.get("friend_id").getAsInt()));
        return o;
    }

    /** "yyyy-MM" of a date the app sends as a month filter; "" (no filter) for anything else, e.g. the picker's unset label. */
    private static String month(String v) {
        return v != null && v.matches("\\d{4}-\\d{2}.*") ? v.substring(0, 7) : "";
    }

    /** The record matches the request's value for k, or the request leaves k empty. */
    private static boolean same(JsonObject x, String k, Map<String, String> p) {
        return p.getOrDefault(k, "").isEmpty() || str(x, k).equals(p.get(k));
    }

    private static List<JsonObject> newest(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }

    private static String md5(String s) {
        try {
            return String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(U))));
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    // ---- live rooms ----
    /** The user signed in with that session id (0 for none or an anonymous one). */
    synchronized int userOfSession(String sid) {
        return sessions.values().stream().filter(x -> str(x, "session_id").equals(sid)).mapToInt(x -> x.get("user_id").getAsInt()).findFirst().orElse(0);
    }

    /** Someone entered or left a channel's chat room: its audience and viewer counts follow (the anchor is not counted). */
    synchronized void roomChanged(String room, int uid, boolean joined) {
        List<Integer> in = rooms.computeIfAbsent(room, k -> new ArrayList<>());
        if (joined) in.add(uid); else in.remove((Integer) uid);
        JsonObject c = channels.get(num(room, 0));
        if (c == null || c.get("broadcaster_id").getAsInt() == uid) return;
        add(c, "user_count_now", joined ? 1 : c.get("user_count_now").getAsInt() > 0 ? -1 : 0);
        c.addProperty("user_count_max", Math.max(c.get("user_count_now").getAsInt(), c.get("user_count_max").getAsInt()));
    }

    private JsonObject ownChannel(int me, String id) {
        JsonObject c = channels.get(num(id, 0));
        if (c == null || c.get("broadcaster_id").getAsInt() != login(me)) throw new Fail(404, "E404", "直播间不存在");
        return c;
    }

    private JsonObject connectOf(String id, int me) {
        JsonObject x = connects.get(num(id, 0));
        if (x == null || x.get("user_id").getAsInt() != login(me) && x.get("friend_id").getAsInt() != me) throw new Fail(404, "E404", "连麦不存在");
        return x;
    }

    /** The link was accepted and has not ended. */
    private static boolean linked(JsonObject x) { return str(x, "reply").equals("accept") && x.get("is_end").getAsInt() == 0; }

    /** Which side of the link the channel is: "user" (the inviter), "friend" (the invited), or null. */
    private static String side(JsonObject x, JsonObject c) {
        int id = c == null ? -1 : c.get("channel_id").getAsInt();
        return x.get("user_channel_id").getAsInt() == id ? "user" : x.get("friend_channel_id").getAsInt() == id ? "friend" : null;
    }

    /** A link as the app reads it (LiveTypeBean.data and its userChannel/friendChannel, MqttBean): with both anchors and their channels. */
    private JsonObject connect(JsonObject x) {
        JsonObject o = x.deepCopy();
        for (String k : new String[]{"user", "friend"}) {
            int uid = x.get(k + "_id").getAsInt();
            JsonObject c = channels.get(x.get(k + "_channel_id").getAsInt());
            o.add(k, brief(uid));
            o.add(k + "Channel", obj("channel_id", str(c, "channel_id"), "channel_group_id", str(c, "channel_group_id"), "name", str(c, "name"),
                    "nickname", str(users.get(uid), "nickname")));
        }
        return o;
    }

    private JsonObject endConnect(JsonObject x) {
        if (linked(x) && x.get("is_pk").getAsInt() == 1) endPk(x);
        if (x.get("is_end").getAsInt() == 0) {
            x.addProperty("is_end", 1);
            x.addProperty("ended_at", now());
        }
        return x;
    }

    /** The PK is over: the side whose channel received more gift coins during it wins; both channels hear the result. */
    private void endPk(JsonObject x) {
        if (!str(x, "pk_winner").isEmpty()) return;
        int u = x.get("user_profit_sum").getAsInt(), f = x.get("friend_profit_sum").getAsInt();
        x.addProperty("pk_winner", u > f ? "user" : u < f ? "friend" : "deuce");
        toBoth(x, "/pclive/pk/result/");
    }

    private void toBoth(JsonObject x, String topic) {
        JsonObject data = connect(x);
        publish(topic + str(x, "user_channel_id"), data);
        publish(topic + str(x, "friend_channel_id"), data);
    }

    /** Publishes {type:"mqtt", data} as GB2312 JSON (as MyMqttService reads it) on the broker at 127.0.0.1:1883; skipped while none answers. */
    private void publish(String topic, JsonObject data) {
        try {
            if (mqtt == null) mqtt = new MqttClient("tcp://127.0.0.1:1883", "penglive-server-" + port(), new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
            if (!mqtt.isConnected()) mqtt.connect();
            mqtt.publish(topic, obj("type", "mqtt", "topic", topic, "data", data).toString().getBytes("GB2312"), 0, false);
        } catch (MqttException | IOException e) {
            System.err.println("penglive server: MQTT " + topic + ": " + e);
        }
    }

    /** POST gives: the sender pays price × quantity coins, the anchor and the channel gain them, the main socket tells everyone, and in a PK they count for the channel's side. */
    private JsonObject sendGift(int me, Map<String, String> p) {
        int q = num(p.get("quantity"), 1), to = num(p.get("friend_id"), 0);
        JsonObject g = gifts.stream().filter(x -> str(x, "gift_id").equals(p.get("gift_id"))).findFirst().orElseThrow(() -> new Fail(404, "E404", "礼物不存在"));
        JsonObject c = channels.get(num(p.get("channel_id"), 0)), u = users.get(me), b = anchors.get(to);
        if (c == null || c.get("broadcaster_id").getAsInt() != to || !users.containsKey(to)) throw new Fail(404, "E404", "直播间不存在");
        int cost = g.get("price").getAsInt() * q, cid = c.get("channel_id").getAsInt();
        if (q < 1) throw new Fail(422, "E422", "礼物数量不正确");
        if (num(str(u, "coin_balance"), 0) < cost) throw new Fail(422, "E422", "金币不足，请先充值");
        if (gives.stream().noneMatch(x -> x.get("user_id").getAsInt() == me && str(x, "channel_id").equals(String.valueOf(cid)))) add(c, "give_user_sum", 1);
        add(u, "coin_balance", -cost);
        add(u, "consume_sum", cost);
        add(users.get(to), "profit_sum", cost);
        add(users.get(to), "profit_balance", cost);
        if (b != null) add(b, "profit_sum", cost);
        add(c, "profit_coin_sum", cost);
        JsonObject rec = obj("give_id", ++seq, "gift_id", g.get("gift_id").getAsInt(), "quantity", String.valueOf(q), "price", str(g, "price"), "user_id", me,
                "friend_id", to, "friend_guild_id", str(b, "guild_id"), "channel_id", cid, "pay_way", "coin", "pay_is_ok", 1, "gave_at", now(), "user_balance", str(u, "coin_balance"));
        gives.add(rec);
        Map<Integer, Integer> top = new HashMap<>();
        for (JsonObject x : gives) if (str(x, "channel_id").equals(String.valueOf(cid))) top.merge(x.get("user_id").getAsInt(), num(str(x, "price"), 0) * num(str(x, "quantity"), 0), Integer::sum);
        JsonArray ranking = new JsonArray();
        top.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(3).forEach(e -> ranking.add(str(users.get(e.getKey()), "avatar")));
        mainSocket.push(null, obj("type", "give", "data", obj("user_id", me, "gift_id", g.get("gift_id").getAsInt(), "quantity", q, "user", brief(me), "friend_id", to,
                "friend", brief(to), "channel_id", cid, "gift", obj("icon", str(g, "icon"), "svga", str(g, "svga"), "is_world", 0), "rankingList", ranking,
                "channel", obj("give_user_sum", str(c, "give_user_sum"), "profit_coin_sum", str(c, "profit_coin_sum"), "user_count_max", c.get("user_count_max").getAsInt(),
                        "user_count_now", c.get("user_count_now").getAsInt()))).toString());
        connects.values().stream().filter(x -> linked(x) && x.get("is_pk").getAsInt() == 1 && str(x, "pk_winner").isEmpty() && side(x, c) != null).findFirst()
                .ifPresent(x -> { add(x, side(x, c) + "_profit_sum", cost); toBoth(x, "/pclive/pk/join/"); });
        long place = 1 + channels.values().stream().filter(o -> o.get("profit_coin_sum").getAsInt() > c.get("profit_coin_sum").getAsInt()).count();
        publish("/pclive/rank/" + cid, obj("channel_id", cid, "ranking", String.valueOf(place)));
        return give(rec);
    }

    /** Adds d to a count kept as a number or as a numeric string, keeping its kind. */
    private static void add(JsonObject o, String k, int d) {
        int n = num(str(o, k), 0) + d;
        if (o.get(k) != null && o.get(k).isJsonPrimitive() && o.get(k).getAsJsonPrimitive().isNumber()) o.addProperty(k, n);
        else o.addProperty(k, String.valueOf(n));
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

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    private static byte[] png(int rgb) {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) im.setRGB(x, y, rgb & 0xFFFFFF);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try { ImageIO.write(im, "png", o); } catch (IOException e) { throw new RuntimeException(e); }
        return o.toByteArray();
    }
}
