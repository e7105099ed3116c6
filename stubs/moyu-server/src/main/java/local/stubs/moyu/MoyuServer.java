// Stand-in for moyuapp's backend server: POST forms to /api/<group>/<action> with "Authorization: Bearer <token>", answering {ret, res_info, data} (ret 1 = success), plus /files/ (GET, and PUT as the media bucket) and /page/, kept in memory, on 127.0.0.1.
package local.stubs.moyu;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import local.stubs.http.Http;

/**
 * Serves every request through handle, which answers file uploads and downloads from an in-memory
 * byte map and the three fixed HTML pages directly; API calls get their query and form parameters
 * merged into one map. While holding the server's lock, handle places that map, the request's host
 * and its bearer token in shared fields and calls api, which routes the action either to the first
 * Area that lists it or to the built-in switch. Every user, token, follow, visit and call record
 * lives in plain collections that are read and changed only under that same lock, which the test
 * helpers as and visit also take. A Fail thrown anywhere becomes ret with its own code and
 * message, while any other runtime error becomes ret 0. Before the answer is sent, abs turns
 * server-relative /files/ and /page/ links into absolute ones using the stored host.
 */
public class MoyuServer {
    static final Charset U = StandardCharsets.UTF_8;
    public static final int OK = 1, FAIL = 0, KICKED = 99999, RELOGIN = 100020;
    static final Set<String> OPEN = Set.of("config/agreement", "config/app", "auth/phone_check", "auth/send_code", "auth/code_login",
            "auth/third_login", "auth/flash_login");
    static final Set<String> AUTHED = Set.of("user/complete_info", "user/info", "user/list", "user/host_list", "user/check_qsn", "index/entrance",
            "index/all_dialog", "index/pop_detail", "index/recommend_list", "index/man_accost_list", "index/banner_list", "index/me_function_list",
            "coin/my_info", "call/leak", "call/histories", "chat/friend_list", "moment/list", "moment/notify_num",
            "identity/info", "user/update_info");
    /** The API's other parts, each in a file of its own (all for a signed-in user). */
    final List<Area> areas = List.of(new ChatArea(), new MeArea(), new HomeArea(), new SocialArea(), new WalletArea(), new IdentityArea(), new CallArea());
    static final Map<String, String> PAGES = Map.of("agreement", "用户协议", "policy", "隐私政策", "rule", "平台规则");
    /** What /config/app reports: app_nav 0 = four main tabs (with moments); short_video 1 = no short-video tab in moments; dis_video_status 1 = the 特惠视频 home tab (reported as 2 to a woman who joined it). */
    public volatile int appNav = 0, shortVideo = 0, disVideoStatus = 0, showInviteCode = 1;
    public volatile long clearMsgMinutes = 5;
    /** Whether the home screen's recommend and accost lists offer online users of the other gender (the app pops a dialog for them on each start). */
    public volatile boolean popLists = false;
    /** Home dialogs /index/all_dialog returns as show_list ({type, show, trigger_num}); none by default. */
    public final List<JsonObject> dialogs = new CopyOnWriteArrayList<>();
    /** What /index/dialog_detail answers for a home dialog's pop_type, as {pop_type: detail}. */
    public final Map<String, JsonObject> dialogDetails = new ConcurrentHashMap<>();
    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool();
    final SecureRandom rnd = new SecureRandom();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Tokens replaced by a later login of the same user: using one means the account was signed in elsewhere. */
    final Set<String> replaced = new HashSet<>();
    final Map<String, String> codes = new HashMap<>();
    /** follows: {from, to}; calls: {caller, callee, call_type, call_time, status (1 answered, 0 missed), reported}. */
    final List<int[]> follows = new ArrayList<>();
    /** visits: {visitor, visited}, oldest first. */
    final List<int[]> visits = new ArrayList<>();
    final List<JsonObject> moments = new ArrayList<>(), banners = new ArrayList<>(), entrances = new ArrayList<>(), calls = new ArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    int seq = 10000;
    Map<String, String> p;
    String host, token;

    /** A part of the API: the actions it answers, and its answer for the signed-in user me (request parameters through g(...)). */
    interface Area {
        Set<String> actions();
        JsonElement api(MoyuServer s, String action, JsonObject me);
        /** Actions answered without a signed-in user (me is null): a payment or check service reporting back. */
        default boolean open(String action) { return false; }
    }

    static class Fail extends RuntimeException {
        final int code;
        /** What the answer carries as data beside the error (null: none). */
        JsonElement data;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(int code, String msg, JsonElement data) { this(code, msg); this.data = data; }
    }

    private MoyuServer(int port) throws IOException {
        http = Http.bind(port);
        seed();
        Http.serve(http, this::handle, pool);
    }

    public static MoyuServer start(int port) throws IOException { return new MoyuServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        MoyuServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18100);
        System.out.println("moyu server on http://127.0.0.1:" + s.port());
    }

    /** The login code last sent to phone (null when none is pending). */
    public synchronized String code(String phone) { return codes.get(phone); }

    /** For tests acting as another party: runs action as the user of this phone, with parameters given as name, value, .... */
    public synchronized JsonElement as(String phone, String action, String... kv) {
        JsonObject u = byPhone(phone);
        token = "as:" + id(u);
        tokens.put(token, id(u));
        p = new HashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) p.put(kv[k], kv[k + 1]);
        host = "http://127.0.0.1:" + port();
        return api(action);
    }

    /** Records that the user of visitorPhone viewed the profile of visitedPhone's user (the visitor list reads these). */
    public synchronized void visit(String visitorPhone, String visitedPhone) {
        visits.add(new int[]{id(byPhone(visitorPhone)), id(byPhone(visitedPhone))});
    }

    void seed() {
        file("avatar0.png", png(0xBDBDBD));
        file("avatar_m.png", png(0x42A5F5));
        file("avatar_f.png", png(0xF06292));
        String[] hn = {"小雨", "晴天", "糖糖", "可乐"}, hc = {"杭州市", "上海市", "杭州市", "北京市"};
        String[][] tg = {{"温柔", "爱笑", "猫奴"}, {"旅行", "美食"}, {"音乐", "唱歌"}, {"健身", "电影"}}, lt = {{"真诚", "浪漫"}, {"顾家", "专一"}, {"浪漫"}, {"成熟稳重"}};
        for (int i = 0; i < 4; i++) {
            JsonObject u = user("1380000000" + (i + 1), hn[i], 0, (1996 + i) + "-5-" + (i + 1), hc[i]);
            merge(u, "role", 1, "avatar", file("u" + id(u) + ".png", png(0xEC407A + i * 0x101820)), "real_avatar", 1, "level", i + 2,
                    "self_intro", "我是" + hn[i] + "，来聊聊天吧", "_online", i < 3 ? 1 : 0);
            JsonArray t = new JsonArray();
            for (String s : tg[i]) t.add(s);
            u.add("_tags", t);
            JsonArray l = new JsonArray();
            for (String s : lt[i]) l.add(s);
            u.add("_love_tags", l);
            merge(u, "coin_setting", "" + (30 + 10 * i), "video_coin_setting", "" + (60 + 20 * i), "chat_coin_setting", "5", "_yh", i == 2 ? 1 : 0,
                    "_yh_minutes", i == 2 ? 45 : 0);
        }
        merge(user("13800000005", "阿杰", 1, "1990-3-3", "杭州市"), "avatar", file("u10005.png", png(0x1E88E5)), "_coins", 100, "_online", 1);
        merge(user("13800000006", "大伟", 1, "1988-8-8", "上海市"), "avatar", file("u10006.png", png(0x3949AB)), "_coins", 20);
        follows.addAll(List.of(new int[]{10005, 10001}, new int[]{10001, 10005}, new int[]{10006, 10001}, new int[]{10006, 10002}));
        String[] words = {"今天天气真好，出去走走", "新学了一首歌", "周末去看海"};
        for (int i = 0; i < 3; i++) {
            JsonArray im = new JsonArray();
            im.add(file("m" + (501 + i) + ".png", png(0x26A69A + i * 0x0A1010)));
            moments.add(obj("moment_id", 501 + i, "user_id", 10001 + i, "moment_type", 1, "words", words[i], "images", im, "thumb_images", im,
                    "pub_time", LocalDateTime.now().minusHours(3 - i).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                    "show_comment", 1, "status", 1, "is_top", 0, "comment_num", 0, "_likes", new JsonArray()));
        }
        banners.add(obj("poster", file("banner1.png", png(0xFFB300)), "jump_type", 1, "user_id", 0, "jump_info", obj("link", "/page/rule", "title", "平台规则")));
        banners.add(obj("poster", file("banner2.png", png(0x8E24AA)), "jump_type", 2, "user_id", 10001, "jump_info", obj("link", "", "title", "")));
        String[][] en = {{"video_match", "视频速配", "真人在线秒接"}, {"voice_match", "语音速配", "听声音交朋友"}, {"daily_task", "每日任务", "完成领奖励"},
                {"invite", "邀请有礼", "邀请好友得奖励"}};
        for (String[] e : en) entrances.add(obj("type", e[0], "name", e[1], "sub_title", e[2]));
        dialogDetails.put("host_invite", obj("recharge_percent", "10%", "income_percent", "5%"));
    }

    JsonObject user(String phone, String nick, int gender, String birthday, String city) {
        int id = ++seq;
        JsonObject u = obj("user_id", id, "nick_name", nick, "gender", gender, "avatar", "/files/avatar0.png", "birthday", birthday, "age", age(birthday),
                "city", city, "self_intro", "", "role", 0, "user_profile_id", "" + id, "im_account", "moyu_" + id, "real_avatar", 0, "level", 1,
                "is_super_admin", 0, "avatar_status", 0, "nick_name_status", 1, "self_intro_status", 1, "call_permit", 1, "video_permit", 1,
                "coin_setting", "0", "chat_coin_setting", "0", "video_coin_setting", "0", "show_charm", 1, "show_location", 1, "show_gift", 1,
                "charm_value", "0", "_phone", phone, "_fixed", 1, "_online", 0, "_coins", 0, "_qsn", 0, "_notify", 0, "_inviter", 0);
        u.add("_tags", new JsonArray());
        u.add("_love_tags", new JsonArray());
        users.put(id, u);
        return u;
    }

    // ---- HTTP ----
    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String h = "http://" + Objects.toString(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + port());
            if (path.startsWith("/files/") && "PUT".equals(ex.getRequestMethod())) {
                files.put(path.substring(7), ex.getRequestBody().readAllBytes());
                Http.send(ex, 200, "text/plain", "ok".getBytes(U));
            } else if (path.startsWith("/files/")) {
                Http.file(ex, files.get(path.substring(7)), "image/png");
            } else if (path.startsWith("/page/")) {
                String t = PAGES.get(path.substring(6));
                String page = "<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t + "</h3><p>" + t + "的内容。</p></body></html>";
                Http.page(ex, t, page);
            } else {
                JsonObject o;
                try {
                    if (!path.startsWith("/api/")) throw fail("接口不存在");
                    Map<String, String> q = new HashMap<>();
                    Http.form(ex.getRequestURI().getRawQuery(), q);
                    Http.form(new String(ex.getRequestBody().readAllBytes(), U), q);
                    String a = Objects.toString(ex.getRequestHeaders().getFirst("Authorization"), "");
                    synchronized (this) {
                        p = q;
                        host = h;
                        token = a.startsWith("Bearer ") ? a.substring(7).trim() : "";
                        o = obj("ret", OK, "res_info", "success", "data", abs(api(path.substring(5))));
                    }
                } catch (Fail f) {
                    o = obj("ret", f.code, "res_info", f.getMessage());
                    if (f.data != null) o.add("data", abs(f.data));
                } catch (RuntimeException e) {
                    o = obj("ret", FAIL, "res_info", String.valueOf(e));
                }
                Http.json(ex, o.toString());
            }
        } finally {
            ex.close();
        }
    }

    /** Server-relative links (/files/..., /page/...) become absolute on this server. */
    JsonElement abs(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(abs(x.getValue()));
        else if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) a.set(i, abs(a.get(i))); }
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/files/") || s.startsWith("/page/")) return new JsonPrimitive(host + s);
        }
        return e;
    }

    // ---- API ----
    JsonElement api(String action) {
        Area area = areas.stream().filter(a -> a.actions().contains(action)).findFirst().orElse(null);
        if (!OPEN.contains(action) && !AUTHED.contains(action) && area == null) throw fail("接口不存在");
        JsonObject me = OPEN.contains(action) || area != null && area.open(action) ? null : me();
        if (area != null) return area.api(this, action, me);
        switch (action) {
            case "config/agreement":
                return obj("policy_info", obj("policy_url", obj("name", PAGES.get("policy"), "link_url", "/page/policy"),
                        "sys_rule_url", obj("name", PAGES.get("rule"), "link_url", "/page/rule"),
                        "agreement_url", obj("name", PAGES.get("agreement"), "link_url", "/page/agreement")));
            case "config/app":
                return obj("app_nav", appNav, "short_video", shortVideo, "dis_video_status", disVideoStatus != 0 && i(users.get(tokens.get(token)), "_yh") == 1 ? 2 : disVideoStatus, "clear_msg_minutes", clearMsgMinutes,
                        "asset_host", obj("image", "/files/", "video", "/files/", "voice", "/files/"), "private_link", "/page/policy",
                        "protocol_link", "/page/agreement", "auto_msg_show", 0, "show_hit", 1, "show_rank", 0);
            case "auth/phone_check":
                return obj("registered", byPhone(phone()) == null ? 0 : 1);
            case "auth/send_code": {
                String ph = phone(), c = String.format("%04d", rnd.nextInt(10000));
                codes.put(ph, c);
                return obj("phone", ph, "code", c);
            }
            case "auth/code_login": {
                String ph = phone(), c = g("captcha");
                check(!c.isEmpty(), "请输入验证码");
                check(c.equals(codes.get(ph)), "验证码错误");
                codes.remove(ph);
                JsonObject u = byPhone(ph);
                if (u == null) merge(u = user(ph, "用户" + ph.substring(7), 1, "", ""), "_fixed", 0);
                return login(u);
            }
            case "auth/flash_login": throw fail("一键登录不可用，请使用手机号登录");
            case "auth/third_login": throw fail("暂不支持第三方登录，请使用手机号登录");
            case "user/complete_info": {
                String b = g("birthday");
                int gender = num(g("gender"), -1), age;
                check(gender == 0 || gender == 1, "请选择性别");
                try { age = Integer.parseInt(age(b)); } catch (RuntimeException e) { throw fail("请选择生日"); }
                check(age >= 18, "未满18岁不能注册");
                String ic = g("invite_code").trim();
                JsonObject inviter = ic.isEmpty() ? null : users.values().stream().filter(u -> ic.equals(str(u, "user_profile_id"))).findFirst().orElse(null);
                check(ic.isEmpty() || inviter != null && inviter != me, "邀请码不存在");
                merge(me, "birthday", b, "age", "" + age, "gender", gender, "_fixed", 1, "_inviter", inviter == null ? 0 : id(inviter));
                if (str(me, "avatar").equals("/files/avatar0.png")) me.addProperty("avatar", gender == 1 ? "/files/avatar_m.png" : "/files/avatar_f.png");
                return bean(me, token);
            }
            case "user/info": return info(me);
            case "user/list": return obj("list", page(people(me, 1)));
            case "user/host_list": return obj("list", page(people(me, 0)));
            case "user/check_qsn": return obj("switch", i(me, "_qsn"));
            case "index/entrance": return obj("list", arr(entrances));
            case "index/all_dialog": return obj("show_list", arr(dialogs));
            case "index/pop_detail": return obj("apply_host", obj("show", 0), "cancel_info", "");
            case "index/recommend_list":
            case "index/man_accost_list": {
                JsonArray a = new JsonArray();
                if (popLists) users.values().stream().filter(u -> i(u, "gender") != i(me, "gender") && i(u, "_online") == 1 && i(u, "_fixed") == 1
                        && !follows(id(me), id(u))).limit(6).forEach(u -> a.add(obj("user_id", id(u), "nick_name", str(u, "nick_name"), "avatar", str(u, "avatar"), "select", true)));
                return obj("list", a);
            }
            case "index/banner_list": return obj("list", arr(banners));
            case "index/me_function_list": {
                JsonArray a = new JsonArray();
                for (String t : (i(me, "gender") == 0 ? "cost account identify invite task face help setting" : "account invite task help setting").split(" "))
                    a.add(obj("type", t));
                return obj("list", a);
            }
            case "coin/my_info": return obj("total_coin", "" + i(me, "_coins"));
            case "call/leak": {
                JsonArray a = new JsonArray();
                for (JsonObject c : calls)
                    if (i(c, "callee") == id(me) && i(c, "status") == 0 && i(c, "reported") == 0) {
                        c.addProperty("reported", 1);
                        JsonObject o = item(users.get(i(c, "caller")), me);
                        merge(o, "call_time", str(c, "call_time"), "call_type", i(c, "call_type"));
                        a.add(o);
                    }
                return obj("list", a);
            }
            case "call/histories": {
                List<JsonObject> l = new ArrayList<>();
                for (int k = calls.size() - 1; k >= 0; k--) {
                    JsonObject c = calls.get(k);
                    boolean out = i(c, "caller") == id(me);
                    if (!out && i(c, "callee") != id(me)) continue;
                    JsonObject o = item(users.get(i(c, out ? "callee" : "caller")), me);
                    merge(o, "call_time", str(c, "call_time"), "call_type", "" + i(c, "call_type"), "status", i(c, "status"),
                            "call_status", i(c, "status") == 1 ? "已接通" : out ? "未接通" : "未接听", "call_from", out ? "呼出" : "呼入", "channel_id", str(c, "channel_id"), "can_call", 1, "button_status", 1,
                            "comment_tags", c.has("comment_tags") ? c.get("comment_tags").deepCopy() : new JsonArray());
                    l.add(o);
                }
                return obj("list", page(l));
            }
            case "chat/friend_list": {
                List<JsonObject> l = users.values().stream().filter(u -> follows(id(me), id(u)) && follows(id(u), id(me)))
                        .map(u -> merge(item(u, me), "city", str(u, "city"), "level", i(u, "level"), "close_value", MeArea.chat(this).intimacy(id(me), id(u)), "max_close_value", 100,
                                "show_close", 1, "show_video", 1, "online_time", i(u, "_online") == 1 ? "在线" : "离线")).collect(Collectors.toList());
                return obj("list", page(l));
            }
            case "moment/list": {
                boolean fo = "follow".equals(g("type"));
                List<JsonObject> l = new ArrayList<>();
                for (int k = moments.size() - 1; k >= 0; k--) {
                    JsonObject m = moments.get(k);
                    if (fo && !follows(id(me), i(m, "user_id"))) continue;
                    JsonObject o = strip(m), u = users.get(i(m, "user_id"));
                    JsonArray likes = m.getAsJsonArray("_likes");
                    merge(o, "avatar", str(u, "avatar"), "nick_name", str(u, "nick_name"), "gender", i(u, "gender"), "age", num(str(u, "age"), 0),
                            "level", "" + i(u, "level"), "chat_type", 0, "is_followed", follows(id(me), id(u)) ? 1 : 0, "like_num", likes.size(),
                            "is_liked", likes.contains(new JsonPrimitive(id(me))) ? 1 : 0, "comment_list", new JsonArray(), "tags", u.get("_tags").deepCopy());
                    l.add(o);
                }
                return obj("list", page(l));
            }
            case "moment/notify_num": return obj("new_msg", i(me, "_notify"));
            case "identity/info":
                return obj("result", i(me, "real_person"), "phone", str(me, "_phone"), "isIdentityHead", i(me, "real_avatar"), "wechat_check", i(me, "_wechat_check"));
            case "user/update_info": {
                for (Map.Entry<String, String> e : p.entrySet()) {
                    String k = e.getKey(), v = e.getValue().trim();
                    check(!k.equals("nick_name") || !v.isEmpty(), "请输入昵称");
                    if (k.equals("skills")) {
                        JsonArray a = new JsonArray();
                        for (String sk : v.split(",")) if (!sk.isBlank()) a.add(obj("skill", sk.trim(), "selected", 1, "bg_color", "#FF8ABF"));
                        me.add("skills", a);
                    } else if (k.equals("poster")) {
                        check(!v.isEmpty(), "请选择头像");
                        merge(me, "avatar", "/files/" + v, "avatar_status", 1);
                    } else if (k.equals("birthday")) {
                        merge(me, "birthday", v, "age", age(v));
                    } else if (!k.startsWith("_") && !FIXED.contains(k)) me.addProperty(k, v);
                }
                if ("1".equals(g("sync_moment")) && !g("self_intro").isBlank())
                    moments.add(obj("moment_id", ++seq, "user_id", id(me), "moment_type", 1, "words", g("self_intro").trim(), "images", new JsonArray(),
                            "thumb_images", new JsonArray(), "pub_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                            "show_comment", 1, "status", 1, "is_top", 0, "comment_num", 0, "_likes", new JsonArray()));
                return new JsonObject();
            }
            default: throw new IllegalStateException(action);
        }
    }

    JsonObject me() {
        Integer id = tokens.get(token);
        if (id == null) throw replaced.contains(token) ? new Fail(KICKED, "您的账号已在其他设备登录") : new Fail(RELOGIN, "登录已失效，请重新登录");
        return users.get(id);
    }

    JsonObject login(JsonObject u) {
        tokens.entrySet().removeIf(e -> e.getValue() == id(u) && replaced.add(e.getKey()));
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), id(u));
        u.addProperty("_online", 1);
        return bean(u, t.toString());
    }

    JsonObject bean(JsonObject u, String t) {
        int fix = i(u, "_fixed") == 1 ? 0 : 1;
        return obj("token", t, "user_info", info(u), "im_info", obj("im_account", str(u, "im_account"), "im_token", "rc:" + str(u, "im_account")),
                "fix_profile", fix, "show_invitecode", fix == 1 && showInviteCode == 1 ? 1 : 0);
    }

    JsonObject info(JsonObject u) {
        int id = id(u);
        long fo = follows.stream().filter(f -> f[0] == id).count(), fa = follows.stream().filter(f -> f[1] == id).count();
        long fr = follows.stream().filter(f -> f[0] == id && follows(f[1], id)).count();
        return merge(strip(u), "follow_num", "" + fo, "fans_num", "" + fa, "friend_num", "" + fr,
                "visit_num", "" + visits.stream().filter(v -> v[1] == id).map(v -> v[0]).distinct().count(),
                "invite_link", "/page/agreement?invite_code=" + str(u, "user_profile_id"));
    }

    /** Profile fields the user can't set through user/update_info (besides the stand-in's own "_" fields). */
    static final Set<String> FIXED = Set.of("user_id", "user_profile_id", "im_account", "gender", "role", "level", "charm_value", "is_super_admin",
            "real_avatar", "real_person", "avatar_status", "call_permit", "video_permit", "coin_setting", "chat_coin_setting", "video_coin_setting",
            "show_charm", "show_location", "show_gift", "sync_moment");

    /** A user as a list row, as seen by me. */
    JsonObject item(JsonObject u, JsonObject me) {
        return obj("user_id", id(u), "avatar", str(u, "avatar"), "nick_name", str(u, "nick_name"), "gender", i(u, "gender"), "age", str(u, "age"),
                "is_followed", follows(id(me), id(u)) ? 1 : 0, "online_status", i(u, "_online"), "tags", u.get("_tags").deepCopy(),
                "self_intro", str(u, "self_intro"), "chat_type", 0, "im_account", str(u, "im_account"));
    }

    /**
     * The home feed of gender g (1 = men for a woman's list, 0 = hosts): rec = online first, new = newest first, nearby = my city first;
     * the search filters online (1 = online only), city (a city name) and age ("18-25") narrow it.
     */
    List<JsonObject> people(JsonObject me, int gender) {
        String onlyOnline = g("online"), inCity = g("city"), ages = g("age");
        Predicate<JsonObject> f = u -> u != me && i(u, "gender") == gender && i(u, "_fixed") == 1 && (gender == 1 || i(u, "role") == 1)
                && (!"1".equals(onlyOnline) || i(u, "_online") == 1) && (inCity.isEmpty() || inCity.equals(str(u, "city")))
                && (!ages.matches("\\d+-\\d+") || num(str(u, "age"), 0) >= num(ages.split("-")[0], 0) && num(str(u, "age"), 0) <= num(ages.split("-")[1], 0));
        List<JsonObject> l = users.values().stream().filter(f).collect(Collectors.toList());
        String type = g("type"), city = str(me, "city");
        if ("new".equals(type)) Collections.reverse(l);
        else if ("nearby".equals(type)) l.sort(Comparator.comparing(u -> city.isEmpty() || !city.equals(str(u, "city"))));
        else l.sort(Comparator.comparing(u -> -i(u, "_online")));
        return l.stream().map(u -> item(u, me)).collect(Collectors.toList());
    }

    boolean follows(int a, int b) { return follows.stream().anyMatch(f -> f[0] == a && f[1] == b); }

    JsonObject byPhone(String ph) { return users.values().stream().filter(u -> ph.equals(str(u, "_phone"))).findFirst().orElse(null); }

    String phone() {
        String ph = g("phone").trim();
        check(ph.matches("1\\d{10}"), "请输入正确的手机号");
        return ph;
    }

    JsonArray page(List<JsonObject> l) {
        int pg = Math.max(1, num(g("page"), 1));
        JsonArray a = new JsonArray();
        for (int k = (pg - 1) * 20; k < Math.min(l.size(), pg * 20); k++) a.add(l.get(k));
        return a;
    }

    // ---- helpers ----
    String g(String k) { return Objects.toString(p.get(k), ""); }

    static void check(boolean ok, String msg) { if (!ok) throw fail(msg); }

    static Fail fail(String msg) { return new Fail(FAIL, msg); }

    String file(String name, byte[] b) {
        files.put(name, b);
        return "/files/" + name;
    }

    /** Whole years since a "y-M-d" birthday, as the app shows it. */
    static String age(String birthday) {
        if (birthday.isEmpty()) return "";
        LocalDate b = LocalDate.parse(birthday.trim(), DateTimeFormatter.ofPattern("y-M-d"));
        return "" + Period.between(b, LocalDate.now()).getYears();
    }

    static JsonObject strip(JsonObject o) {
        JsonObject c = new JsonObject();
        o.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> c.add(e.getKey(), e.getValue().deepCopy()));
        return c;
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    static JsonObject obj(Object... kv) { return merge(new JsonObject(), kv); }

    static JsonObject merge(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add((String) kv[k], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[k], (Boolean) v);
            else o.addProperty((String) kv[k], (String) v);
        }
        return o;
    }

    static int id(JsonObject u) { return i(u, "user_id"); }

    static int i(JsonObject o, String k) { return o == null || o.get(k) == null ? 0 : o.get(k).getAsInt(); }

    static String str(JsonObject o, String k) { return o == null || o.get(k) == null || o.get(k).isJsonNull() ? "" : o.get(k).getAsString(); }

    static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return def; }
    }

    static byte[] png(int rgb) {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) im.setRGB(x, y, rgb & 0xFFFFFF);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try { ImageIO.write(im, "png", o); } catch (IOException e) { throw new UncheckedIOException(e); }
        return o.toByteArray();
    }
}
