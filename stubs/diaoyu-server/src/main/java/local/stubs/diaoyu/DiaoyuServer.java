// Stand-in for the diaoyu app's backend server: POST /api.php/<Controller>/<action> (field "parameter" = the request as JSON), pages and files, kept in memory, on 127.0.0.1.
package local.stubs.diaoyu;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.*;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import local.stubs.http.Http;

public class DiaoyuServer {
    static final Charset U = StandardCharsets.UTF_8, L = StandardCharsets.ISO_8859_1;
    static final String TEL = "1\\d{10}", PWD = "[A-Za-z0-9]{6,20}", PWD_MSG = "密码为长度6-20位的字母或数字组合";
    static final Map<String, String> PAGES = Map.of("intro", "关于我们", "protocol", "用户协议", "yinsi", "隐私政策");
    /** Newest Android versionCode Index/checkNew reports; the app (versionCode 1) offers an update only above its own. */
    public volatile int latestVersionCode = 1;
    /** Fans a member needs to apply for a live room (below it User/index says is_kai 4). */
    public volatile int liveFans = 0;
    public volatile String indexMessage = "欢迎来到钓鱼直播", tuiPrice = "9.9";
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<Integer, JsonObject> members = new LinkedHashMap<>(), rooms = new LinkedHashMap<>(), videos = new LinkedHashMap<>(),
            stores = new LinkedHashMap<>(), goods = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** rel: {k follow|like|collect|repost|black, a member, b member or video, t}; rows: {k notice|comment|wallet|withdraw|coupon|feedback|report, memberId, ...}. */
    private final List<JsonObject> styles = new ArrayList<>(), banners = new ArrayList<>(), express = new ArrayList<>(), packages = new ArrayList<>(),
            rel = new ArrayList<>(), rows = new ArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int seq = 5000;
    /** The request being answered (api runs under the server's lock). */
    private Map<String, String> p;
    private String host;

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private DiaoyuServer(int port) throws IOException {
        http = Http.bind(port);
        seed();
        Http.serve(http, this::handle, pool);
    }

    public static DiaoyuServer start(int port) throws IOException { return new DiaoyuServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        DiaoyuServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        System.out.println("diaoyu server on http://127.0.0.1:" + s.port());
    }

    private void seed() {
        String[] st = {"路亚", "台钓", "海钓"}, ex = {"顺丰速运", "中通快递", "圆通速递"}, pk = {"首页推荐", "同城推荐", "粉丝推荐"};
        for (int i = 0; i < 3; i++) {
            styles.add(obj("styleId", i + 1, "style_name", st[i]));
            express.add(obj("expressId", "" + (i + 1), "company_name", ex[i]));
            packages.add(obj("recordId", "" + (i + 1), "name", pk[i]));
        }
        for (int i = 1; i <= 2; i++) banners.add(obj("pic", file("banner" + i + ".png", png(0x1E88E5 * i))));
        file("avatar0.png", png(0x9E9E9E));
        file("diaoyu.apk", "APK".getBytes(U));
        file("live.mp4", mp4());
        for (int i = 1; i <= 4; i++) {
            JsonObject m = member(1000 + i, "1380000000" + i, "123456", "钓友" + i, file("avatar" + i + ".png", png(0x00897B * i)));
            m.addProperty("sign", "爱钓鱼的钓友" + i);
            m.addProperty("area", i < 3 ? "杭州市" : "上海市");
            m.addProperty("live", 2);
            if (i == 1) merge(m, "expend_money", "88", "wallet", "100", "member_type", 2, "experience_type", 3, "growth", "320");
            rooms.put(2000 + i, obj("roomId", "" + (2000 + i), "memberId", "" + (1000 + i), "styleId", (i - 1) % 3 + 1, "name", "钓友" + i + "的直播间",
                    "image_path", file("cover" + i + ".png", png(0xE65100 + i * 0x0813)), "member_num", i * 12, "status", i <= 2 ? 1 : 0, "play_url", "/files/live.mp4"));
        }
        for (int i = 1; i <= 6; i++) {
            int id = 3000 + i, owner = 1000 + (i - 1) % 4 + 1;
            videos.put(id, obj("videoId", "" + id, "memberId", "" + owner, "video_title", "第" + i + "条钓鱼视频", "video_path", file("v" + id + ".mp4", mp4()),
                    "video_img", file("v" + id + ".png", png(0x43A047 + i * 0x0A0B)), "productId", i == 1 ? "4101" : "", "share_count", 0, "play", 0,
                    "lat", 30.27 + i * 0.01, "lng", 120.15 + i * 0.01, "create_time", now()));
        }
        stores.put(4001, obj("storeId", "4001", "memberId", "1001", "store_name", "钓友1的渔具店", "store_img", file("store1.png", png(0x6D4C41)), "wallet", "128.5",
                "express", "1", "send_area", "浙江省 杭州市", "trueName", "张三", "tel", "13800000001", "area", "浙江省杭州市西湖区", "address", "文三路1号"));
        String[] gn = {"碳素路亚竿", "台钓浮漂套装"}, gp = {"199", "39.9"};
        for (int i = 0; i < 2; i++)
            goods.put(4101 + i, obj("productId", "" + (4101 + i), "storeId", 4001, "product_name", gn[i], "price", gp[i],
                    "list_img", file("g" + (4101 + i) + ".png", png(0x8E24AA + i * 0x2020)), "content", gn[i] + "，钓友推荐。"));
        orders.put("DY4201", obj("orderId", "DY4201", "memberId", "1002", "kind", "goods", "productId", "4101", "trueName", "李四", "tel", "13800000002",
                "area", "浙江省杭州市", "address", "西湖边1号", "list_img", "/files/g4101.png", "product_name", gn[0], "specs_name", "2.1米", "num", 1,
                "orders_total", 199, "freight", 10, "create_time", now(), "pay_method", 1, "company_name", ex[0], "leave_word", "", "is_use_coupon", 0,
                "use_coupon", "", "qcode_str", "DY4201", "refund_type", 1, "status", "paid"));
        rel(1002, "follow", 1001);
        rel(1003, "follow", 1001);
        rel(1001, "follow", 1002);
        rel(1002, "like", 3001);
        rel(1001, "black", 1004);
        row("notice", "0", "id", ++seq, "title", "系统通知", "content", "欢迎使用钓鱼直播，文明钓鱼，快乐分享。");
        row("comment", "1002", "commentId", "" + ++seq, "videoId", "3001", "content", "好大的鱼！");
        row("coupon", "1001", "name", "新人优惠券", "money", "10", "end_time", "2099-12-31");
        row("wallet", "1001", "title", "直播收益", "money", "+50");
    }

    private JsonObject member(int id, String tel, String pwd, String nick, String head) {
        JsonObject m = obj("memberId", "" + id, "tel", tel, "password", pwd, "nickName", nick, "image_head", head, "sign", "", "area", "", "birthday", "",
                "sex", 0, "type", 1, "password2", "", "member_type", 1, "experience_type", 1, "growth", "0", "wallet", "0", "expend_money", "0",
                "alipay", "", "trueName", "", "weixin", "", "openid_wx", "", "live", 0, "readNotice", 0, "lat", 0, "lng", 0, "city", "");
        members.put(id, m);
        return m;
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String h = "http://" + Objects.toString(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + port());
            if (path.startsWith("/files/")) {
                Http.file(ex, files.get(path.substring(7)), path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
            } else if (path.startsWith("/api.php/Detail/")) {
                String[] s = path.substring(16).split("/");
                String t = PAGES.get(s[0]), body = "<p>" + t + "的内容。</p>";
                if ("share".equals(s[0]) && s.length > 2) synchronized (this) {
                    JsonObject v = videos.get(num(s[2]));
                    if (v != null) {
                        t = str(v, "video_title");
                        body = "<video src=\"" + h + str(v, "video_path") + "\" controls></video><p>@" + nick(id(v)) + "</p>";
                    }
                }
                String page = "<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t + "</h3>" + body + "</body></html>";
                Http.page(ex, t, page);
            } else {
                JsonObject o;
                try {
                    if (!path.startsWith("/api.php/")) throw fail("接口不存在");
                    Map<String, String> q = params(ex);
                    synchronized (this) {
                        p = q;
                        host = h;
                        o = obj("code", 200, "data", api(path.substring(9)));
                    }
                } catch (Fail f) {
                    o = obj("code", f.code, "msg", f.getMessage());
                } catch (RuntimeException e) {
                    o = obj("code", 500, "msg", String.valueOf(e));
                }
                Http.json(ex, o.toString());
            }
        } finally {
            ex.close();
        }
    }

    /** Form or multipart fields with the JSON of "parameter" spread out; a file part as "@name" (bytes as Latin-1) and "@name#" (its file name). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = Http.params(ex, (q, f) -> { q.put("@" + f.name, f.value); q.put("@" + f.name + "#", f.filename); });
        String json = p.remove("parameter");
        if (json != null && !json.isBlank()) {
            JsonElement e = JsonParser.parseString(json);
            if (!e.isJsonObject()) throw fail("参数错误");
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
                if (!x.getValue().isJsonNull()) p.put(x.getKey(), x.getValue().isJsonPrimitive() ? x.getValue().getAsString() : x.getValue().toString());
        }
        return p;
    }

    // ---- API ----
    private JsonElement api(String action) {
        JsonArray ok = new JsonArray();
        switch (action) {
            case "Regist/login": {
                String tel = g("tel");
                check(tel.matches(TEL), "手机号格式不正确");
                check(g("password").matches(PWD), PWD_MSG);
                JsonObject m = byTel(tel);
                if (m == null) {   // the app has no sign-up call: an unknown number signs up with this password
                    m = member(++seq, tel, g("password"), "钓友" + tel.substring(7), "/files/avatar0.png");
                    notice(m, "注册成功", "欢迎加入钓鱼直播！");
                } else if (!g("password").equals(str(m, "password"))) throw new Fail(401, "密码错误");
                return login(m);
            }
            case "Regist/wechatLogin": {
                String openid = g("openid");
                check(!openid.isEmpty(), "微信授权失败");
                JsonObject m = members.values().stream().filter(x -> openid.equals(str(x, "openid_wx"))).findFirst().orElse(null);
                if (m == null) {
                    m = member(++seq, "", "", or(g("nickName"), "微信用户"), or(g("image_head"), "/files/avatar0.png"));
                    m.addProperty("openid_wx", openid);
                }
                return login(m);
            }
            case "Regist/bind": {
                JsonObject m = me(), o = byTel(g("tel"));
                check(g("tel").matches(TEL), "手机号格式不正确");
                check(o == null || o == m, "该手机号已被绑定");
                m.addProperty("tel", g("tel"));
                return login(m);
            }
            case "Regist/forget": {
                JsonObject m = byTel(g("tel"));
                check(m != null, "该手机号未注册");
                check(g("password").matches(PWD), PWD_MSG);
                m.addProperty("password", g("password"));
                return ok;
            }
            case "Regist/getsign": {
                String id = "weilian" + id(me());
                return obj("identifier", id, "sign", sha(id + "|diaoyu-im"));
            }
            case "User/pwdChange": {
                JsonObject m = me();
                check(g("password").equals(str(m, "password")), "原密码错误");
                check(g("new_password").matches(PWD), PWD_MSG);
                m.addProperty("password", g("new_password"));
                return ok;
            }
            case "Index/checkNew":
                return obj("banben_android", latestVersionCode, "url_android", host + "/files/diaoyu.apk", "is_qiang", 0,
                        "android_content", "新版本 " + latestVersionCode, "download_type", 0, "url", host + "/files/diaoyu.apk");
            case "User/about": return obj("index_message", indexMessage, "tui_price", tuiPrice);
            case "User/index": return my(me());
            case "User/change": {
                JsonObject m = me();
                for (String f : new String[]{"nickName", "sign", "area", "birthday", "spread_id", "alipay", "trueName", "openid_wx", "weixin"})
                    if (p.containsKey(f)) m.addProperty(f, g(f));
                if (p.containsKey("sex")) m.addProperty("sex", n("sex"));
                if (p.containsKey("weixin") && str(m, "openid_wx").isEmpty()) m.addProperty("openid_wx", "wx_" + g("weixin"));
                upload(m, "image_head", "head");
                return my(m);
            }
            case "User/refreshGps": {
                JsonObject m = me();
                m.addProperty("lat", dbl(g("lat")));
                m.addProperty("lng", dbl(g("lng")));
                m.addProperty("city", g("area"));
                return ok;
            }
            case "User/doChange": {   // type 11 exchanges the earnings into coins, otherwise (5) they are withdrawn
                JsonObject m = me();
                BigDecimal a = amount(), have = money(str(m, "expend_money"));
                check(a.compareTo(have) <= 0, "收益余额不足");
                m.addProperty("expend_money", plain(have.subtract(a)));
                if (n("type") == 11) {
                    m.addProperty("wallet", plain(money(str(m, "wallet")).add(a)));
                    row("wallet", id(m), "title", "收益兑换微币", "money", "+" + plain(a));
                } else {
                    row("withdraw", id(m), "money", plain(a), "expend_type", n("expend_type"), "status_text", "审核中");
                    row("wallet", id(m), "title", "收益提现", "money", "-" + plain(a));
                }
                return ok;
            }
            case "User/newsChange": {
                int me = num(id(me())), to = exist(g("focusId"));
                check(to != me, "不能关注自己");
                if (n("type") == 12) unrel(me, "follow", to);
                else if (!has(me, "follow", to)) rel(me, "follow", to);
                return ok;
            }
            case "User/fansList": case "User/focusList": case "User/friendList": case "User/blackList": {
                int me = exist(g("memberId"));
                boolean fans = action.equals("User/fansList"), friends = action.equals("User/friendList");
                String k = action.equals("User/blackList") ? "black" : "follow";
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject r : rel) {
                    int o = r.get(fans ? "a" : "b").getAsInt();
                    if (is(r, k) && r.get(fans ? "b" : "a").getAsInt() == me && (!friends || has(o, "follow", me)))
                        l.add(0, brief(o, "create_time", str(r, "t")));
                }
                return page(l);
            }
            case "User/blackDel":
                unrel(num(id(me())), "black", n("blackId"));
                return ok;
            case "User/teenager": {   // type 2 on, 1 off; password2 is set the first time and checked after
                JsonObject m = me();
                String pw = g("password2");
                check(!pw.isEmpty(), "请输入密码");
                check(str(m, "password2").isEmpty() || pw.equals(str(m, "password2")), "密码错误");
                m.addProperty("password2", pw);
                m.addProperty("type", n("type") == 2 ? 2 : 1);
                return ok;
            }
            case "User/feedback":
                check(!g("content").isBlank(), "请输入内容");
                row("feedback", id(me()), "content", g("content"), "tel", g("tel"));
                return ok;
            case "User/couponList": case "User/walletList": case "User/withdrawList": {
                String k = action.substring(5, action.length() - 4), id = id(me());
                return page(reversed(filter(rows, r -> is(r, k) && id.equals(id(r)))));
            }
            case "User/tuiList": return arr(packages.stream().map(x -> merge(x.deepCopy(), "price", tuiPrice)).collect(Collectors.toList()));
            case "User/upgrade": {   // every promotion costs tui_price, which the payment screen shows
                JsonObject m = me(), pk = packages.stream().filter(x -> str(x, "recordId").equals(g("recordId"))).findFirst().orElse(null);
                return pay(m, "tui", money(tuiPrice), pk == null ? "推广" : str(pk, "name"));
            }
            case "User/rechargePrice": {
                JsonArray a = new JsonArray();
                for (String pr : new String[]{"6", "30", "68", "128", "328", ""}) a.add(obj("price", pr, "is_select", false));
                return obj("list", a);
            }
            case "User/rechargePay": return pay(me(), "recharge", amount(), "微币充值");
            case "Pay/notify": {   // the payment service reports a paid order: a recharge adds coins, a promotion makes a promoted member
                JsonObject o = orders.get(g("out_trade_no"));
                check(o != null && "TRADE_SUCCESS".equals(g("trade_status")) && money(str(o, "orders_total")).compareTo(money(g("total_amount"))) == 0, "支付结果与订单不符");
                if ("unpaid".equals(str(o, "status"))) {
                    JsonObject m = members.get(num(id(o)));
                    o.addProperty("status", "paid");
                    if ("tui".equals(str(o, "kind"))) m.addProperty("member_type", 2);
                    else {
                        m.addProperty("wallet", plain(money(str(m, "wallet")).add(money(str(o, "orders_total")))));
                        row("wallet", id(m), "title", "充值", "money", "+" + plain(money(str(o, "orders_total"))));
                    }
                }
                return ok;
            }
            case "Message/unread": {
                JsonObject m = me();
                return obj("count4", notices(m).stream().filter(x -> i(x, "id") > i(m, "readNotice")).count());
            }
            case "Message/noticeList": {
                JsonObject m = me();
                List<JsonObject> l = notices(m);
                l.forEach(x -> m.addProperty("readNotice", Math.max(i(m, "readNotice"), i(x, "id"))));
                return page(reversed(l));
            }
            case "Message/commentList": case "Message/zanList": {   // what others did to the member's videos
                String me = id(me());
                List<JsonObject> l = new ArrayList<>();
                if (action.endsWith("commentList")) {
                    for (JsonObject c : rows)
                        if (is(c, "comment") && mine(str(c, "videoId"), id(c), me))
                            l.add(0, brief(num(id(c)), "content", str(c, "content"), "create_time", str(c, "create_time"), "videoId", str(c, "videoId")));
                } else for (JsonObject r : rel)
                    if (is(r, "like") && mine(str(r, "b"), str(r, "a"), me))
                        l.add(0, brief(i(r, "a"), "video_title", str(videos.get(i(r, "b")), "video_title"), "create_time", str(r, "t"), "videoId", str(r, "b")));
                return page(l);
            }
            case "Live/bannerList": return arr(banners);
            case "Live/roomList": {
                int s = n("styleId");
                String kw = g("keyword").trim();
                List<JsonObject> l = filter(new ArrayList<>(rooms.values()), r -> (s <= 0 || i(r, "styleId") == s)
                        && (kw.isEmpty() || str(r, "name").contains(kw) || nick(id(r)).contains(kw)));
                l.sort(Comparator.comparingInt(r -> -i(r, "status")));
                return obj("style", arr(styles), "list", page(l.stream().map(this::room).collect(Collectors.toList())));
            }
            case "Live/roomInfo": {
                JsonObject r = rooms.get(n("roomId"));
                check(r != null, "直播间不存在");
                check(!has(num(id(r)), "black", n("memberId")), "你已被主播拉黑，无法进入直播间");
                if (i(r, "status") == 1) r.addProperty("member_num", i(r, "member_num") + 1);
                return room(r);
            }
            case "Live/apply": {
                JsonObject m = me();
                check(!g("trueName").isBlank(), "请输入真实姓名");
                check(g("id_card").matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
                check(g("tel").matches(TEL), "手机号格式不正确");
                check(fans(m) >= liveFans, "粉丝数不足" + liveFans);
                m.addProperty("live", 2);   // no reviewer here: a complete application is approved
                notice(m, "开播申请", "您的开播申请已通过审核。");
                return ok;
            }
            case "Live/open": {
                JsonObject m = me(), r = rooms.values().stream().filter(x -> id(x).equals(id(m))).findFirst().orElse(null);
                check(i(m, "live") == 2, "请先申请开播");
                if (r == null) {
                    int rid = ++seq;
                    rooms.put(rid, r = obj("roomId", "" + rid, "memberId", id(m), "styleId", 1, "image_path", str(m, "image_head"), "member_num", 0, "play_url", "/files/live.mp4"));
                }
                r.addProperty("name", or(g("name"), str(m, "nickName") + "的直播间"));
                r.addProperty("status", 1);
                return room(r);
            }
            case "Video/videoList": {   // type 0 all, 1 nearest first, 2 followed authors, 3 the member's works, 4 reposts, 5 likes
                int me = n("memberId"), t = n("type");
                List<JsonObject> l = reversed(new ArrayList<>(videos.values()));
                if (t == 1) {
                    double la = dbl(g("lat")), ln = dbl(g("lng"));
                    l.sort(Comparator.comparingDouble(v -> Math.hypot(v.get("lat").getAsDouble() - la, v.get("lng").getAsDouble() - ln)));
                } else if (t == 2) l = filter(l, v -> has(me, "follow", num(id(v))));
                else if (t == 3) l = filter(l, v -> num(id(v)) == me);
                else if (t == 4 || t == 5) {
                    String k = t == 4 ? "repost" : "like";
                    l = reversed(rel.stream().filter(r -> is(r, k) && i(r, "a") == me).map(r -> videos.get(i(r, "b")))
                            .filter(Objects::nonNull).distinct().collect(Collectors.toList()));
                }
                return page(l.stream().map(v -> video(v, me)).collect(Collectors.toList()));
            }
            case "Video/videoOperate": {   // 1 like, 2 unlike, 4 repost, 5 play, 6 collect, 7 uncollect
                JsonObject v = video();
                int t = n("type"), vid = n("videoId");
                if (t == 5) v.addProperty("play", i(v, "play") + 1);
                else {
                    int me = num(id(me()));
                    if (t == 4) { rel(me, "repost", vid); v.addProperty("share_count", i(v, "share_count") + 1); }
                    else if (t == 2 || t == 7) unrel(me, t == 2 ? "like" : "collect", vid);
                    else if ((t == 1 || t == 6) && !has(me, t == 1 ? "like" : "collect", vid)) rel(me, t == 1 ? "like" : "collect", vid);
                }
                return ok;
            }
            case "Video/commentList": {
                JsonArray a = new JsonArray();
                for (JsonObject c : reversed(filter(rows, r -> is(r, "comment") && g("videoId").equals(str(r, "videoId")))))
                    a.add(brief(num(id(c)), "commentId", str(c, "commentId"), "content", str(c, "content"), "create_time", str(c, "create_time")));
                return obj("list", a);
            }
            case "Video/comment": {
                JsonObject m = me();
                video();
                check(!g("content").isBlank(), "请输入评论内容");
                String cid = "" + ++seq;
                row("comment", id(m), "commentId", cid, "videoId", g("videoId"), "content", g("content").trim());
                return obj("commentId", cid);
            }
            case "Video/publish": {
                int vid = ++seq;
                JsonObject m = me(), v = obj("videoId", "" + vid, "memberId", id(m), "productId", "", "share_count", 0, "play", 0,
                        "lat", m.get("lat"), "lng", m.get("lng"), "create_time", now(), "video_title", g("video_title").trim());
                check(!g("video_title").isBlank(), "请输入标题");
                check(upload(v, "video", "v"), "请上传视频");
                v.addProperty("video_img", file("v" + vid + ".png", png(0x546E7A)));
                videos.put(vid, v);
                return video(v, num(id(m)));
            }
            case "Video/getvideowater": return obj("video_path", host + str(video(), "video_path"));
            case "Video/report":
                row("report", id(me()), "videoId", str(video(), "videoId"), "reason", g("reason"), "content", g("content"));
                return ok;
            case "Store/storeList":
                return page(stores.values().stream().map(s -> obj("storeId", num(str(s, "storeId")), "store_name", str(s, "store_name"), "store_img", str(s, "store_img")))
                        .collect(Collectors.toList()));
            case "Store/storeInfo": {   // express is stored as the expressId and answered as the company name
                JsonObject s = store(me()), o = s.deepCopy();
                express.stream().filter(e -> str(e, "expressId").equals(str(s, "express"))).findFirst().ifPresent(e -> o.addProperty("express", str(e, "company_name")));
                return o;
            }
            case "Store/apply": {
                JsonObject m = me();
                check(stores.values().stream().noneMatch(s -> id(s).equals(id(m))), "您已开通店铺");
                check(!g("store_name").isBlank() && !g("trueName").isBlank(), "请填写店铺信息");
                check(g("tel").matches(TEL), "手机号格式不正确");
                int sid = ++seq;   // no reviewer here: the store opens at once
                stores.put(sid, obj("storeId", "" + sid, "memberId", id(m), "store_name", g("store_name"), "store_img", str(m, "image_head"), "wallet", "0",
                        "express", "", "send_area", "", "trueName", g("trueName"), "tel", g("tel"), "area", "", "address", ""));
                notice(m, "开店申请", "您的店铺已开通。");
                return ok;
            }
            case "Store/change": {
                JsonObject s = stores.get(n("storeId"));
                check(s != null, "店铺不存在");
                for (String f : new String[]{"store_name", "express", "area", "send_area", "tel", "address", "trueName"})
                    if (p.containsKey(f)) s.addProperty(f, g(f));
                upload(s, "store_img", "store");
                return obj("store_img", str(s, "store_img"));
            }
            case "Store/expressList": return arr(express);
            case "Store/withdraw": {
                JsonObject m = me(), s = stores.get(n("storeId"));
                check(s != null && id(s).equals(id(m)), "店铺不存在");
                BigDecimal a = amount(), have = money(str(s, "wallet"));
                check(a.compareTo(have) <= 0, "可提现余额不足");
                s.addProperty("wallet", plain(have.subtract(a)));
                row("withdraw", id(m), "money", plain(a), "expend_type", n("expend_type"), "status_text", "审核中");
                return ok;
            }
            case "Store/goodsList": return page(filter(new ArrayList<>(goods.values()), x -> i(x, "storeId") == n("storeId")));
            case "Store/goodsInfo": {
                JsonObject x = goods.get(n("productId"));
                check(x != null, "商品不存在");
                return x.deepCopy();
            }
            case "Order/orderInfo": return order().deepCopy();
            case "Order/refund": {
                JsonObject o = order();
                check(!g("reason").isBlank(), "请输入退款原因");
                o.addProperty("refund_reason", g("reason"));
                o.addProperty("status", "refunding");
                return ok;
            }
            case "Order/evaluate": {
                JsonObject o = order();
                check(n("star") >= 1 && n("star") <= 5, "评分为1-5");
                o.addProperty("star", n("star"));
                o.addProperty("evaluate", g("content"));
                return ok;
            }
            default: throw fail("接口不存在: " + action);
        }
    }

    // ---- for tests: what the app sent, and members and relations as the app's other users would make them ----
    /** A copy of a stored member, room or video (kind "member", "room", "video"), or null. */
    public synchronized JsonObject get(String kind, int id) {
        JsonObject o = (kind.equals("member") ? members : kind.equals("room") ? rooms : videos).get(id);
        return o == null ? null : o.deepCopy();
    }

    /** The kept rows of kind k (comment, report, feedback, ...), oldest first. */
    public synchronized List<JsonObject> kept(String k) { return filter(rows, r -> is(r, k)).stream().map(JsonObject::deepCopy).collect(Collectors.toList()); }

    public synchronized boolean related(int a, String k, int b) { return has(a, k, b); }

    /** a follows / likes / blacklists ... b, once. */
    public synchronized void relate(int a, String k, int b) { if (!has(a, k, b)) rel(a, k, b); }

    /** A new member (live state 0) with a phone of its own, password 123456 and the given fields set; its id. */
    public synchronized int addMember(String nick, Object... fields) {
        int id = ++seq;
        return num(id(merge(member(id, String.format("139%08d", id), "123456", nick, "/files/avatar0.png"), fields)));
    }

    /** A copy of a stored order, or of the member's store. */
    public synchronized JsonObject order(String id) { return orders.get(id).deepCopy(); }
    public synchronized JsonObject storeOf(int memberId) { return store(members.get(memberId)).deepCopy(); }

    /** A notice to one member, as the operators send it. */
    public synchronized void notice(int memberId, String title, String content) { notice(members.get(memberId), title, content); }

    private String g(String k) { return p.getOrDefault(k, ""); }
    private int n(String k) { return num(g(k)); }
    private static String or(String s, String def) { return s.isEmpty() ? def : s; }
    private static Fail fail(String msg) { return new Fail(400, msg); }
    private static void check(boolean ok, String msg) { if (!ok) throw fail(msg); }

    private JsonObject login(JsonObject m) { return obj("memberId", id(m), "tel", str(m, "tel")); }

    private JsonObject byTel(String tel) {
        return tel.isEmpty() ? null : members.values().stream().filter(m -> tel.equals(str(m, "tel"))).findFirst().orElse(null);
    }

    private JsonObject me() {
        if (g("memberId").isEmpty()) throw new Fail(401, "请先登录");
        return members.get(exist(g("memberId")));
    }

    private int exist(String id) {
        if (!members.containsKey(num(id))) throw new Fail(404, "用户不存在");
        return num(id);
    }

    private static String id(JsonObject m) { return str(m, "memberId"); }
    private static boolean is(JsonObject r, String k) { return k.equals(str(r, "k")); }
    private static int i(JsonObject o, String k) { return o.get(k).getAsInt(); }
    private String nick(String id) { return str(members.get(num(id)), "nickName"); }
    private int fans(JsonObject m) { return count("follow", 0, num(id(m))); }

    private JsonObject store(JsonObject m) {
        return stores.values().stream().filter(s -> id(s).equals(id(m))).findFirst().orElseThrow(() -> new Fail(404, "您还没有店铺"));
    }

    private JsonObject video() {
        JsonObject v = videos.get(n("videoId"));
        check(v != null, "视频不存在");
        return v;
    }

    private JsonObject order() {
        JsonObject o = orders.get(g("orderId"));
        check(o != null && id(o).equals(id(me())), "订单不存在");
        return o;
    }

    /** MyBean: the stored profile (no password) with counts, store and live state (is_kai 0 none, 2 approved, 4 too few fans). */
    private JsonObject my(JsonObject m) {
        JsonObject o = m.deepCopy();
        int id = num(id(m)), live = i(m, "live");
        for (String k : new String[]{"password", "live", "readNotice", "lat", "lng", "city"}) o.remove(k);
        List<Integer> mine = videos.values().stream().filter(v -> id(v).equals(id(m))).map(v -> num(str(v, "videoId"))).collect(Collectors.toList());
        JsonObject s = stores.values().stream().filter(x -> id(x).equals(id(m))).findFirst().orElse(null);
        return merge(o, "fensi", fans(m), "focus", "" + count("follow", id, 0), "video_count", mine.size(), "news_count", count("repost", id, 0),
                "good_count", "" + rel.stream().filter(r -> is(r, "like") && mine.contains(i(r, "b"))).count(),
                "goods", count("like", id, 0), "storeId", s == null ? 0 : num(str(s, "storeId")), "is_kai", live == 0 && fans(m) < liveFans ? 4 : live, "fen_num", liveFans);
    }

    private JsonObject brief(int id, String... kv) {
        JsonObject m = members.get(id), o = obj("memberId", "" + id, "nickName", str(m, "nickName"), "image_head", str(m, "image_head"), "sign", str(m, "sign"));
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** A room as LiveListBean.Lists and RoomInfoBean read it; play_url (absolute) only while live. */
    private JsonObject room(JsonObject r) {
        JsonObject o = merge(r.deepCopy(), "nickName", nick(id(r)), "image_head", str(members.get(num(id(r))), "image_head"),
                "play_url", i(r, "status") == 1 ? host + str(r, "play_url") : "");
        styles.stream().filter(s -> s.get("styleId").equals(r.get("styleId"))).findFirst().ifPresent(s -> o.addProperty("style_name", str(s, "style_name")));
        return o;
    }

    /** VideoList for a viewer: is_focus / is_collect / is_good 1 yes, 2 no. */
    private JsonObject video(JsonObject v, int viewer) {
        int vid = num(str(v, "videoId")), owner = num(id(v));
        return merge(v.deepCopy(), "nickName", nick(id(v)), "image_head", str(members.get(owner), "image_head"), "goods", count("like", 0, vid),
                "comment", rows.stream().filter(r -> is(r, "comment") && str(r, "videoId").equals(str(v, "videoId"))).count(),
                "is_focus", has(viewer, "follow", owner) ? 1 : 2, "is_collect", has(viewer, "collect", vid) ? 1 : 2, "is_good", has(viewer, "like", vid) ? 1 : 2);
    }

    /** Whether the video is the member's and the actor someone else. */
    private boolean mine(String videoId, String actor, String me) {
        JsonObject v = videos.get(num(videoId));
        return v != null && me.equals(id(v)) && !me.equals(actor);
    }

    private List<JsonObject> notices(JsonObject m) {
        return filter(rows, r -> is(r, "notice") && ("0".equals(id(r)) || id(m).equals(id(r))));
    }

    private void notice(JsonObject m, String title, String content) { row("notice", id(m), "id", ++seq, "title", title, "content", content); }

    private void row(String k, String memberId, Object... kv) { rows.add(merge(obj("k", k, "memberId", memberId, "create_time", now()), kv)); }

    /** Creates an unpaid order and answers how to pay it: an Alipay order string (pay_method 1) or the WeChat Pay fields (2). */
    private JsonObject pay(JsonObject m, String kind, BigDecimal amount, String subject) {
        int method = n("pay_method");
        check(method == 1 || method == 2, "请选择支付方式");
        String no = "DY" + ++seq, ts = "" + System.currentTimeMillis() / 1000;
        orders.put(no, obj("orderId", no, "memberId", id(m), "kind", kind, "orders_total", amount, "freight", 0, "pay_method", method,
                "product_name", subject, "num", 1, "create_time", now(), "status", "unpaid"));
        if (method == 1) {
            // Alipay's own app-pay order strings carry out_trade_no, total_amount and subject
            // inside a biz_content JSON. They give the timestamp as yyyy-MM-dd HH:mm:ss and sign
            // with RSA2 over the sorted fields. This string keeps those fields at top level, sends
            // epoch seconds and uses a SHA-256 hex digest of itself as the sign.
            String q = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + no + "&total_amount=" + plain(amount)
                    + "&subject=" + URLEncoder.encode(subject, U) + "&timestamp=" + ts + "&notify_url=" + host + "/api.php/Pay/notify";
            return obj("alipay", q + "&sign=" + sha(q));
        }
        // WeChat Pay issues prepayid itself and signs the fields with a keyed hash. Here prepayid,
        // noncestr and sign are only cut from SHA-256 hex digests of the order number, the
        // timestamp and each other.
        String prepay = "wx" + sha(no).substring(0, 28), nonce = sha(no + ts).substring(0, 32);
        return obj("alipay", "", "weixin", obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay, "packages", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", sha(prepay + nonce + ts).substring(0, 32).toUpperCase()));
    }

    /** Keeps the request's file part under /files/ and puts its path into o[field]; false without one. */
    private boolean upload(JsonObject o, String field, String prefix) {
        String data = p.get("@" + field), n = p.getOrDefault("@" + field + "#", "");
        if (data == null) return false;
        o.addProperty(field.equals("video") ? "video_path" : field, file(prefix + ++seq + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : ""), data.getBytes(L)));
        return true;
    }

    private String file(String name, byte[] b) {
        files.put(name, b);
        return "/files/" + name;
    }

    // ---- relations and helpers ----
    private void rel(int a, String k, int b) { rel.add(obj("k", k, "a", a, "b", b, "t", now())); }
    private void unrel(int a, String k, int b) { rel.removeIf(r -> is(r, k) && i(r, "a") == a && i(r, "b") == b); }
    private boolean has(int a, String k, int b) { return a > 0 && b > 0 && count(k, a, b) > 0; }

    /** Relations of kind k; 0 matches any a or b. */
    private int count(String k, int a, int b) {
        return (int) rel.stream().filter(r -> is(r, k) && (a == 0 || i(r, "a") == a) && (b == 0 || i(r, "b") == b)).count();
    }

    private JsonArray page(List<JsonObject> l) {
        int pg = Math.max(1, n("page")), size = p.containsKey("size") ? Math.max(1, n("size")) : 10;
        JsonArray a = new JsonArray();
        for (int i = (pg - 1) * size; i < Math.min(l.size(), pg * size); i++) a.add(l.get(i).deepCopy());
        return a;
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> f) { return l.stream().filter(f).collect(Collectors.toList()); }

    private static List<JsonObject> reversed(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    static JsonObject obj(Object... kv) { return merge(new JsonObject(), kv); }

    static JsonObject merge(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    private static String str(JsonObject o, String k) { return o == null || o.get(k) == null || o.get(k).isJsonNull() ? "" : o.get(k).getAsString(); }

    private static int num(String s) {
        try { return (int) Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    private static double dbl(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    private static BigDecimal money(String s) {
        try { return new BigDecimal(s.trim()); } catch (RuntimeException e) { return BigDecimal.ZERO; }
    }

    private BigDecimal amount() {
        BigDecimal a = money(g("amount"));
        check(a.signum() > 0, "金额不正确");
        return a;
    }

    private static String plain(BigDecimal d) { return d.stripTrailingZeros().toPlainString(); }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    private static String sha(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(U))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static byte[] png(int rgb) {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) im.setRGB(x, y, rgb & 0xFFFFFF);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try { ImageIO.write(im, "png", o); } catch (IOException e) { throw new UncheckedIOException(e); }
        return o.toByteArray();
    }

    /** A seeded clip: an MP4 file-type box only (no tracks). */
    private static byte[] mp4() { return new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'}; }
}
