// Stand-in for moyuapp's backend, its social part: sign-in and task rewards, the newcomer guide, moments (publish, detail,
// likes, comments, notifications, delete, report), greetings and gift accosts, the WeChat-contact unlock and user search;
// kept in the server's users and moments.
package local.stubs.moyu;

import static local.stubs.moyu.MoyuServer.*;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

public class SocialArea implements MoyuServer.Area {
    /** The sign-in reward of day n of a 7-day round is 10 × n coins. */
    static final int SIGN_DAYS = 7;
    /** Free accosts and free quick-greeting rounds a day; then an accost costs a gift, a greeting GREET_COIN a person. */
    static final int FREE_ACCOSTS = 3, GIFT_COIN = 10, GREET_COIN = 5;
    /** The WeChat id of a person costs WECHAT_COIN, once, and needs at least WECHAT_CLOSE of intimacy (°C). */
    static final int WECHAT_COIN = 30, WECHAT_CLOSE = 5;
    static final int NO_MONEY = 100009, CLOSE_LOW = 400014, ACCOST_GIFT = 400015;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final Set<String> ACTIONS = Set.of("task/red_pack_sign_info", "task/red_pack_sign", "task/red_pack_list", "task/reward",
            "task/guide_get", "index/dialog_detail", "moment/user_list", "moment/detail", "moment/publish", "moment/like", "moment/like_list",
            "moment/comment", "moment/comment_list", "moment/comment_like", "moment/comment_delete", "moment/delete", "moment/report",
            "moment/notify_list", "chat/accost", "chat/accost_gift_preview", "chat/man_quick", "chat/greet_words",
            "user/wechat_look", "user/search_items", "user/search_by_id");
    static final String[] GREETS = {"你好呀，可以认识一下吗？", "看了你的资料，感觉很有缘", "在忙什么呢？一起聊聊天吧", "今天过得开心吗？"};
    /** Daily tasks: id, name, count needed, unit, reward, the app's action. */
    static final String[][] DAILY = {{"daily_moment", "发布一条动态", "1", "条", "20", "moment"}, {"daily_comment", "评论一条动态", "1", "条", "10", "moment"},
            {"daily_greet", "主动打招呼", "3", "次", "10", "say_hi"}};
    /** Newcomer tasks: type, title, what to do, reward. */
    static final String[][] GUIDE = {{"profile", "完善资料", "上传头像，填写生日和城市", "30"}, {"moment", "发布动态", "发布第一条动态", "20"},
            {"real_avatar", "真人认证", "完成真人头像认证", "50"}, {"real_person", "实名认证", "完成实名认证", "50"}};

    @Override
    public Set<String> actions() { return ACTIONS; }

    @Override
    public JsonElement api(MoyuServer s, String action, JsonObject me) {
        if (!s.files.containsKey("coin.png")) {
            s.file("gift_rose.png", png(0xE53935));
            s.file("coin.png", png(0xFFC107));
        }
        switch (action) {
            // ---- sign-in and tasks ----
            case "task/red_pack_sign_info": {
                int days = signDays(me);
                JsonArray l = new JsonArray();
                for (int d = 1; d <= SIGN_DAYS; d++)
                    l.add(obj("day", d, "icon", "/files/coin.png", "name", 10 * d + "金币", "num", 10 * d, "signined", d <= days ? 1 : 0));
                return obj("signin_days", days, "signin_today", signedToday(me) ? 1 : 0, "signin_list", l);
            }
            case "task/red_pack_sign": {
                check(!signedToday(me), "今日已签到");
                int day = signDays(me) + 1, coin = 10 * day;
                merge(task(me), "sign_date", today(), "sign_days", day);
                coins(me, coin);
                return obj("result", 1, "reward_icon", "/files/coin.png", "reward_tip", "签到成功，获得" + coin + "金币",
                        "extra_tip", "已连续签到" + day + "天，连续签到" + SIGN_DAYS + "天奖励更多");
            }
            case "task/red_pack_list": {
                JsonArray daily = new JsonArray(), newly = new JsonArray();
                for (String[] t : DAILY) {
                    int done = Math.min(done(s, me, t[0]), Integer.parseInt(t[2])), st = dailyState(s, me, t);
                    daily.add(obj("id", t[0], "icon", "/files/coin.png", "name", t[1], "reward_desc", "奖励" + t[4] + "金币", "task_done", done,
                            "task_total", Integer.parseInt(t[2]), "task_unit", t[3], "buttong_status", st,
                            "buttong_text", st == 2 ? "已领取" : st == 1 ? "领取" : "去完成", "action", t[5]));
                }
                for (String[] t : GUIDE) {
                    boolean ok = guideDone(s, me, t[0]);
                    newly.add(obj("icon", "/files/coin.png", "name", t[1], "reward_desc", t[2] + "，奖励" + t[3] + "金币", "buttong_status", ok ? 1 : 0,
                            "buttong_text", ok ? "已完成" : "去完成", "action", t[0]));
                }
                return obj("daily_task", daily, "newly_task", newly);
            }
            case "task/reward": {
                String[] t = Arrays.stream(DAILY).filter(d -> d[0].equals(s.g("task_id"))).findFirst().orElseThrow(() -> fail("任务不存在"));
                int st = dailyState(s, me, t);
                check(st != 2, "奖励已领取");
                check(st == 1, "任务未完成");
                claimed(me).addProperty(t[0], today());
                coins(me, Integer.parseInt(t[4]));
                return obj("coin", t[4]);
            }
            case "task/guide_get": {
                String[] t = Arrays.stream(GUIDE).filter(d -> d[0].equals(s.g("task_type"))).findFirst().orElseThrow(() -> fail("任务不存在"));
                check(!claimed(me).has("guide_" + t[0]), "奖励已领取");
                check(guideDone(s, me, t[0]), "任务未完成");
                claimed(me).addProperty("guide_" + t[0], today());
                coins(me, Integer.parseInt(t[3]));
                return obj("tip", "领取成功，获得" + t[3] + "金币");
            }
            case "index/dialog_detail": {
                String type = s.g("pop_type");
                if ("host_new".equals(type) && i(me, "gender") == 0) {
                    JsonArray l = new JsonArray();
                    for (String[] t : GUIDE) {
                        if (claimed(me).has("guide_" + t[0])) continue;
                        boolean ok = guideDone(s, me, t[0]);
                        l.add(obj("icon", "/files/coin.png", "title", t[1], "text", t[2] + "，可获得" + t[3] + "金币", "button_text", ok ? "领取奖励" : "去完成",
                                "jump_type", t[0], "done", ok ? 1 : 0));
                    }
                    return obj("host_new", obj("task_list", l));
                }
                if ("user_avatar".equals(type) && defaultAvatar(me))
                    return obj("user_avatar", obj("text", "上传一张本人照片做头像，更容易被关注哦", "button_text", "去上传", "avatar", str(me, "avatar")));
                JsonObject d = s.dialogDetails.get(type);
                return obj(type, d == null ? JsonNull.INSTANCE : d.deepCopy());
            }
            // ---- moments ----
            case "moment/user_list": {
                int uid = num(s.g("profile_user_id"), 0);
                List<JsonObject> l = new ArrayList<>();
                for (int k = s.moments.size() - 1; k >= 0; k--)
                    if (i(s.moments.get(k), "user_id") == uid) l.add(item(s, s.moments.get(k), me));
                return obj("list", s.page(l));
            }
            case "moment/detail": return item(s, moment(s, s.g("moment_id")), me);
            case "moment/publish": {
                String words = s.g("content").trim(), video = s.g("video"), voice = s.g("voice");
                List<String> im = Arrays.stream(s.g("images").split(",")).filter(k -> !k.isEmpty()).collect(Collectors.toList());
                check(!words.isEmpty() || !im.isEmpty() || !video.isEmpty() || !voice.isEmpty(), "请输入内容或选择图片");
                check(im.size() <= 6, "最多只能发布6张图片");
                check((im.isEmpty() ? 0 : 1) + (video.isEmpty() ? 0 : 1) + (voice.isEmpty() ? 0 : 1) <= 1, "图片、视频和语音只能选择一种");
                JsonArray links = new JsonArray();
                im.forEach(k -> links.add("/files/" + k));
                JsonObject m = obj("moment_id", ++s.seq, "user_id", id(me), "moment_type", video.isEmpty() ? voice.isEmpty() ? 1 : 3 : 2, "words", words,
                        "images", links, "thumb_images", links.deepCopy(), "pub_time", LocalDateTime.now().format(TIME), "show_comment", 1, "status", 1,
                        "is_top", 0, "comment_num", 0, "_likes", new JsonArray(), "_comments", new JsonArray());
                if (!video.isEmpty())
                    m.add("video", obj("link", "/files/" + video, "width", num(s.g("video_width"), 720), "height", num(s.g("video_height"), 1280),
                            "duration", num(s.g("video_duration"), 0)));
                if (!voice.isEmpty()) m.add("voice", obj("link", "/files/" + voice, "duration", num(s.g("voice_duration"), 0)));
                s.moments.add(m);
                return obj("moment_id", i(m, "moment_id"));
            }
            case "moment/like": {
                JsonObject m = moment(s, s.g("moment_id"));
                JsonArray likes = m.getAsJsonArray("_likes");
                JsonPrimitive mine = new JsonPrimitive(id(me));
                if (num(s.g("option"), 1) == 0) likes.remove(mine);
                else if (!likes.contains(mine)) {
                    likes.add(mine);
                    note(s, i(m, "user_id"), me, m, "赞了你的动态");
                }
                return obj("like_num", likes.size());
            }
            case "moment/like_list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : moment(s, s.g("moment_id")).getAsJsonArray("_likes")) {
                    JsonObject u = s.users.get(e.getAsInt());
                    l.add(0, obj("user_id", id(u), "nick_name", str(u, "nick_name"), "avatar", str(u, "avatar")));
                }
                return obj("list", s.page(l));
            }
            case "moment/comment": {
                JsonObject m = moment(s, s.g("moment_id"));
                String text = s.g("content").trim();
                check(!text.isEmpty(), "请输入评论内容");
                JsonObject to = comment(m, num(s.g("comment_id"), 0));
                JsonObject c = obj("comment_id", ++s.seq, "user_id", id(me), "content", text, "comment_time", LocalDateTime.now().format(TIME),
                        "reply_to", to == null ? 0 : i(to, "user_id"), "_likes", new JsonArray());
                comments(m).add(c);
                m.addProperty("comment_num", comments(m).size());
                note(s, i(m, "user_id"), me, m, "评论了你的动态：" + text);
                if (to != null && i(to, "user_id") != i(m, "user_id")) note(s, i(to, "user_id"), me, m, "回复了你的评论：" + text);
                return obj("comment_id", i(c, "comment_id"));
            }
            case "moment/comment_list": {
                JsonObject m = moment(s, s.g("moment_id"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : comments(m)) {
                    JsonObject c = e.getAsJsonObject(), u = s.users.get(i(c, "user_id"));
                    JsonArray likes = c.getAsJsonArray("_likes");
                    JsonObject o = obj("comment_id", i(c, "comment_id"), "user_id", id(u), "nickname", str(u, "nick_name"), "gender", i(u, "gender"),
                            "avatar", str(u, "avatar"), "content", str(c, "content"), "comment_time", str(c, "comment_time"),
                            "like_num", likes.size(), "is_liked", likes.contains(new JsonPrimitive(id(me))) ? 1 : 0);
                    if (i(c, "reply_to") != 0) o.add("commented_user", obj("nickname", str(s.users.get(i(c, "reply_to")), "nick_name")));
                    l.add(0, o);
                }
                return obj("list", s.page(l));
            }
            case "moment/comment_like": {
                JsonObject c = comment(moment(s, s.g("moment_id")), num(s.g("comment_id"), 0));
                check(c != null, "评论不存在");
                JsonArray likes = c.getAsJsonArray("_likes");
                JsonPrimitive mine = new JsonPrimitive(id(me));
                if (num(s.g("option"), 1) == 0) likes.remove(mine);
                else if (!likes.contains(mine)) likes.add(mine);
                return obj("like_num", likes.size());
            }
            case "moment/comment_delete": {
                int cid = num(s.g("comment_id"), 0);
                for (JsonObject m : s.moments) {
                    JsonObject c = comment(m, cid);
                    if (c == null) continue;
                    check(i(c, "user_id") == id(me) || i(m, "user_id") == id(me), "只能删除自己的评论");
                    comments(m).remove(c);
                    m.addProperty("comment_num", comments(m).size());
                    return new JsonObject();
                }
                throw fail("评论不存在");
            }
            case "moment/delete": {
                JsonObject m = moment(s, s.g("moment_id"));
                check(i(m, "user_id") == id(me), "只能删除自己的动态");
                s.moments.remove(m);
                return new JsonObject();
            }
            case "moment/report": {
                JsonObject m = moment(s, s.g("report_moment_id"));
                check(!s.g("reason").isEmpty(), "请选择举报原因");
                if (!m.has("_reports")) m.add("_reports", new JsonArray());
                m.getAsJsonArray("_reports").add(obj("user_id", id(me), "reason", s.g("reason"), "time", LocalDateTime.now().format(TIME)));
                return new JsonObject();
            }
            case "moment/notify_list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : notes(me)) {
                    JsonObject n = e.getAsJsonObject(), u = s.users.get(i(n, "from"));
                    JsonObject m = s.moments.stream().filter(x -> i(x, "moment_id") == i(n, "moment_id")).findFirst().orElse(null);
                    JsonObject o = obj("avatar", str(u, "avatar"), "nick_name", str(u, "nick_name"), "content", str(n, "content"),
                            "msg_time", str(n, "time"), "moment_id", i(n, "moment_id"));
                    if (m != null) merge(o, "moment_info", preview(m), "show_comment", i(m, "show_comment"));
                    l.add(0, o);
                }
                me.addProperty("_notify", 0);
                return obj("list", s.page(l));
            }
            // ---- greetings and accosts ----
            case "chat/greet_words": {
                JsonArray a = new JsonArray();
                for (String g : GREETS) a.add(g);
                return obj("list", a);
            }
            case "chat/accost_gift_preview":
            case "chat/accost": {
                JsonObject to = s.users.get(num(s.g("chat_user_id"), 0));
                check(to != null && to != me, "用户不存在");
                check(i(to, "gender") != i(me, "gender"), "只能和异性打招呼哦");
                JsonObject gift = obj("gift_icon", "/files/gift_rose.png", "gift_coin", "" + GIFT_COIN, "gift_show_image", "/files/gift_rose.png");
                boolean free = day(me, "accost") < FREE_ACCOSTS;
                if (!free && i(me, "_coins") < GIFT_COIN) throw new Fail(NO_MONEY, "金币不足，充值后继续搭讪");
                if (action.endsWith("preview")) return gift;
                if (!free && id(to) != i(task(me), "accost_confirm")) {
                    task(me).addProperty("accost_confirm", id(to));
                    throw new Fail(ACCOST_GIFT, "今日免费搭讪次数已用完，搭讪需赠送礼物", gift);
                }
                if (!free) coins(me, -GIFT_COIN);
                task(me).addProperty("accost_confirm", 0);
                count(me, "accost", 1);
                greeted(s, me, List.of(to));
                return gift;
            }
            case "chat/man_quick": {
                List<JsonObject> to = Arrays.stream(s.g("chat_userids").split(",")).map(x -> s.users.get(num(x, 0)))
                        .filter(u -> u != null && u != me).collect(Collectors.toList());
                check(!to.isEmpty(), "至少要选择一位网友");
                String words = s.g("greet_words").trim();
                JsonArray msgs = new JsonArray();
                msgs.add(obj("msg_type", "text", "content", words.isEmpty() ? GREETS[0] : words, "duration", 0));
                if (day(me, "quick") >= 1) {
                    int cost = GREET_COIN * to.size();
                    if (i(me, "_coins") < cost) throw new Fail(NO_MONEY, "今日免费次数已用完，为保障交友体验需完成任务或充值获得金币继续畅聊");
                    coins(me, -cost);
                }
                count(me, "quick", 1);
                greeted(s, me, to);
                JsonArray ims = new JsonArray();
                to.forEach(u -> ims.add(str(u, "im_account")));
                return obj("list", ims, "auto_msgs", msgs);
            }
            // ---- WeChat contact ----
            case "user/wechat_look": {
                JsonObject to = s.users.get(num(s.g("profile_user_id"), 0));
                check(to != null, "用户不存在");
                check(!str(to, "wechat").isEmpty(), "对方暂未公开微信号");
                int close = (int) MeArea.chat(s).intimacy(id(me), id(to));
                boolean bought = task(me).has("wechat_" + id(to));
                if (close < WECHAT_CLOSE && !bought)
                    throw new Fail(CLOSE_LOW, "亲密值达到" + WECHAT_CLOSE + "°C才能查看对方微信，多聊聊天吧", obj("close_value", "" + close));
                if (num(s.g("confirm"), 0) != 2) return obj("cost_coin", bought ? "0" : "" + WECHAT_COIN, "close_value", "" + close);
                if (!bought) {
                    if (i(me, "_coins") < WECHAT_COIN) throw new Fail(NO_MONEY, "金币不足，请先充值");
                    coins(me, -WECHAT_COIN);
                    task(me).addProperty("wechat_" + id(to), today());
                }
                return obj("wechat_account", str(to, "wechat"), "close_value", "" + close, "cost_coin", "0");
            }
            // ---- search, accounts ----
            case "user/search_items": {
                // value is what the home list's request sends (the core's list filters), name what the option shows
                JsonArray a = new JsonArray(), online = new JsonArray(), cities = new JsonArray();
                online.add(obj("name", "不限", "value", "0", "selected", 1));
                online.add(obj("name", "在线", "value", "1", "selected", 0));
                cities.add(obj("name", "不限", "value", "", "selected", 1));
                s.users.values().stream().map(u -> str(u, "city")).filter(c -> !c.isEmpty()).distinct().sorted()
                        .forEach(c -> cities.add(obj("name", c, "value", c, "selected", 0)));
                a.add(obj("type", "online", "name", "在线状态", "option", online));
                a.add(obj("type", "city", "name", "城市", "option", cities));
                return a;
            }
            case "user/search_by_id": {
                String pid = s.g("profile_id").trim();
                check(!pid.isEmpty(), "请输入用户ID");
                JsonObject u = s.users.values().stream().filter(x -> pid.equals(str(x, "user_profile_id")) && i(x, "_fixed") == 1).findFirst().orElse(null);
                check(u != null, "用户不存在");
                return obj("user_id", id(u));
            }
            default: throw new IllegalStateException(action);
        }
    }

    // ---- for tests acting as the other party ----

    /** A signed-up person with a finished profile (gender 1 man, 0 woman host), with further fields kv; returns the user id. */
    public static int person(MoyuServer s, String phone, String nick, int gender, Object... kv) {
        synchronized (s) {
            JsonObject u = s.user(phone, nick, gender, "1995-6-6", "杭州市");
            merge(u, "avatar", s.file("u" + id(u) + ".png", png(gender == 1 ? 0x1565C0 : 0xD81B60)), "role", gender == 0 ? 1 : 0, "_online", 1);
            merge(u, kv);
            return id(u);
        }
    }

    /** The answer of this part's action for the person of this phone, parameters kv (as the app would send them). */
    public static String act(MoyuServer s, String phone, String action, String... kv) {
        synchronized (s) {
            Map<String, String> p = new HashMap<>();
            for (int k = 0; k < kv.length; k += 2) p.put(kv[k], kv[k + 1]);
            s.p = p;
            s.host = "http://127.0.0.1:" + s.port();
            try {
                return obj("ret", OK, "data", s.abs(new SocialArea().api(s, action, s.byPhone(phone)))).toString();
            } catch (Fail f) {
                return obj("ret", f.code, "res_info", f.getMessage()).toString();
            }
        }
    }

    /** A user's field as the server keeps it (a number or text; "" when missing). */
    public static String field(MoyuServer s, int userId, String key) {
        synchronized (s) { return str(s.users.get(userId), key); }
    }

    // ---- state ----

    static String today() { return LocalDate.now().toString(); }

    /** This part's record of a user: sign-in, counts of the day, claimed rewards, unlocked contacts. */
    static JsonObject task(JsonObject u) {
        if (!u.has("_task")) u.add("_task", obj("sign_date", "", "sign_days", 0, "claimed", new JsonObject()));
        return u.getAsJsonObject("_task");
    }

    static JsonObject claimed(JsonObject u) { return task(u).getAsJsonObject("claimed"); }

    static boolean signedToday(JsonObject u) { return today().equals(str(task(u), "sign_date")); }

    /** Days signed in a row in the current round (a round ends after SIGN_DAYS; a missed day starts again). */
    static int signDays(JsonObject u) {
        String last = str(task(u), "sign_date");
        int d = i(task(u), "sign_days");
        if (last.equals(today())) return d;
        return last.equals(LocalDate.now().minusDays(1).toString()) ? d % SIGN_DAYS : 0;
    }

    /** A count of today (accost, quick, greet), starting again each day. */
    static int day(JsonObject u, String key) {
        return today().equals(str(task(u), key + "_date")) ? i(task(u), key) : 0;
    }

    static void count(JsonObject u, String key, int n) {
        merge(task(u), key, day(u, key) + n, key + "_date", today());
    }

    static void coins(JsonObject u, int n) { u.addProperty("_coins", i(u, "_coins") + n); }

    /** Greeting people counts for the daily task and warms my intimacy with each: 5 °C for one person (an accost), 1 for a round of many. */
    static void greeted(MoyuServer s, JsonObject me, List<JsonObject> to) {
        count(me, "greet", to.size());
        for (JsonObject u : to) MeArea.chat(s).warm(id(me), id(u), to.size() == 1 ? 5 : 1);
    }

    /** What a daily task has counted today. */
    static int done(MoyuServer s, JsonObject me, String task) {
        switch (task) {
            case "daily_moment": return (int) s.moments.stream().filter(m -> i(m, "user_id") == id(me) && str(m, "pub_time").startsWith(today())).count();
            case "daily_comment": return (int) s.moments.stream().flatMap(m -> stream(comments(m)))
                    .filter(c -> i(c, "user_id") == id(me) && str(c, "comment_time").startsWith(today())).count();
            default: return day(me, "greet");
        }
    }

    /** 0 to do, 1 done and not claimed, 2 claimed today. */
    static int dailyState(MoyuServer s, JsonObject me, String[] t) {
        if (today().equals(str(claimed(me), t[0]))) return 2;
        return done(s, me, t[0]) >= Integer.parseInt(t[2]) ? 1 : 0;
    }

    static boolean defaultAvatar(JsonObject u) {
        return Set.of("/files/avatar0.png", "/files/avatar_m.png", "/files/avatar_f.png").contains(str(u, "avatar"));
    }

    static boolean guideDone(MoyuServer s, JsonObject me, String type) {
        switch (type) {
            case "profile": return !defaultAvatar(me) && !str(me, "birthday").isEmpty() && !str(me, "city").isEmpty();
            case "moment": return s.moments.stream().anyMatch(m -> i(m, "user_id") == id(me));
            case "real_avatar": return i(me, "real_avatar") == 1;
            default: return i(me, "real_person") == 1;
        }
    }

    static JsonObject moment(MoyuServer s, String id) {
        int mid = num(id, 0);
        return s.moments.stream().filter(m -> i(m, "moment_id") == mid).findFirst().orElseThrow(() -> fail("动态不存在或已删除"));
    }

    static JsonArray comments(JsonObject m) {
        if (!m.has("_comments")) m.add("_comments", new JsonArray());
        return m.getAsJsonArray("_comments");
    }

    static JsonObject comment(JsonObject m, int cid) {
        return stream(comments(m)).filter(c -> i(c, "comment_id") == cid).findFirst().orElse(null);
    }

    static java.util.stream.Stream<JsonObject> stream(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l.stream();
    }

    static JsonArray notes(JsonObject u) {
        if (!u.has("_notes")) u.add("_notes", new JsonArray());
        return u.getAsJsonArray("_notes");
    }

    /** Tells the owner (unless it is me) what I did to the moment: a notification and one more on the moments tab's count. */
    static void note(MoyuServer s, int owner, JsonObject me, JsonObject m, String content) {
        JsonObject u = s.users.get(owner);
        if (u == null || u == me) return;
        notes(u).add(obj("from", id(me), "content", content, "time", LocalDateTime.now().format(TIME), "moment_id", i(m, "moment_id")));
        u.addProperty("_notify", i(u, "_notify") + 1);
    }

    /** What a notification shows of the moment: its kind and its words, first picture, video or voice length. */
    static JsonObject preview(JsonObject m) {
        JsonArray im = m.getAsJsonArray("images");
        if (m.has("video")) return obj("type", "video", "content", im.size() > 0 ? im.get(0).getAsString() : "");
        if (m.has("voice")) return obj("type", "voice", "content", i(m.getAsJsonObject("voice"), "duration") + "s");
        if (im.size() > 0) return obj("type", "images", "content", im.get(0).getAsString());
        return obj("type", "text", "content", str(m, "words"));
    }

    /** A moment as the lists and the detail show it to me. */
    static JsonObject item(MoyuServer s, JsonObject m, JsonObject me) {
        JsonObject o = strip(m), u = s.users.get(i(m, "user_id"));
        JsonArray likes = m.getAsJsonArray("_likes");
        return merge(o, "avatar", str(u, "avatar"), "nick_name", str(u, "nick_name"), "gender", i(u, "gender"), "age", num(str(u, "age"), 0),
                "level", "" + i(u, "level"), "chat_type", 0, "is_followed", s.follows(id(me), id(u)) ? 1 : 0, "like_num", likes.size(),
                "is_liked", likes.contains(new JsonPrimitive(id(me))) ? 1 : 0, "comment_num", comments(m).size(), "comment_list", new JsonArray(),
                "tags", u.get("_tags").deepCopy());
    }
}
