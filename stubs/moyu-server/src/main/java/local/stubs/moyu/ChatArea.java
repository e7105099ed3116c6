// Stand-in for moyuapp's backend, chat part: a chat's state (blocks, locks, card, intimacy), topics, greetings settings,
// follow, block, report, quick greetings, the intimacy detail, call details (the call starts are CallArea's).
package local.stubs.moyu;

import com.google.gson.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class ChatArea implements MoyuServer.Area {
    static final Set<String> ACTIONS = Set.of("chat/info", "chat/topic", "chat/im_users", "chat/quick", "chat/heart_detail", "user/follow",
            "user/black_add", "user/black_remove", "user/report", "user/say_hello_setting", "user/say_hello_add", "user/say_hello_delete",
            "call/history_detail", "index/gift_button_state");
    /** Intimacy needed (°C) for each chat function; below it the function is locked. */
    static final Map<String, Double> LOCKS = new LinkedHashMap<>(Map.of("image", 0.0, "video", 0.0, "voice_call", 1.0, "video_call", 0.0));
    static final String[] TOPICS = {"你平时喜欢做什么呀？", "今天过得怎么样？", "周末一般怎么安排？"};
    static final String[] SYS_WORDS = {"你好呀，很高兴认识你", "在吗？想和你聊聊天", "看了你的资料，感觉很投缘"};
    /** blocks: {owner, blocked}; reports: {from, to, reason, content}; quick: {from, to, content}; intimacy: "a-b" (a &lt; b) → °C. */
    final List<int[]> blocks = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>(), quick = new ArrayList<>(), hello = new ArrayList<>();
    final Map<String, Double> intimacy = new HashMap<>();
    /** Pairs "a-b" (a &lt; b) that started a chat (chat/start). */
    final Set<String> started = new HashSet<>();
    int helloSeq = 0;

    @Override
    public Set<String> actions() { return ACTIONS; }

    /** Records a finished (status 1) or missed (0) call from caller to callee (user ids), as the call service does. */
    public static JsonObject call(MoyuServer s, int caller, int callee, int type, int status, String... commentTags) {
        synchronized (s) {
            JsonObject c = MoyuServer.obj("caller", caller, "callee", callee, "call_type", type, "status", status, "reported", 0,
                    "channel_id", "ch" + (++s.seq), "call_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                    "duration", status == 1 ? 65 : 0, "comment_tags", arr(commentTags));
            s.calls.add(c);
            return c;
        }
    }

    @Override
    public JsonElement api(MoyuServer s, String action, JsonObject me) {
        int my = MoyuServer.id(me);
        switch (action) {
            case "chat/info": {
                JsonObject u = peer(s, s.g("chat_user_id"));
                int other = MoyuServer.id(u);
                double c = intimacy(my, other);
                JsonArray fn = new JsonArray();
                LOCKS.forEach((type, need) -> fn.add(MoyuServer.obj("type", type, "show", 1, "locked", c < need ? 1 : 0,
                        "lock_close_value", need, "tip", "亲密度达到" + need + "°C解锁")));
                JsonObject card = MoyuServer.obj("user_id", other, "nick_name", MoyuServer.str(u, "nick_name"), "avatar", MoyuServer.str(u, "avatar"),
                        "age", MoyuServer.num(MoyuServer.str(u, "age"), 0), "city", MoyuServer.str(u, "city"), "gender", MoyuServer.i(u, "gender"),
                        "self_intro", MoyuServer.str(u, "self_intro"), "real_name", MoyuServer.i(u, "real_avatar"), "real_avatar", MoyuServer.i(u, "real_avatar"),
                        "followed", s.follows(my, other) ? 1 : 0, "tags", u.get("_tags").deepCopy(), "love_tags", u.get("_love_tags").deepCopy(),
                        "posters", arr(MoyuServer.str(u, "avatar")), "level_info", "Lv" + MoyuServer.i(u, "level"),
                        "show_wechat", MoyuServer.str(u, "wechat").isEmpty() ? 0 : 1);
                return MoyuServer.obj("chat_user_id", other, "self_user_id", my, "can_call", MoyuServer.i(u, "call_permit"),
                        "can_video", MoyuServer.i(u, "video_permit"), "is_blocking", blocked(my, other) ? 1 : 0, "is_blocked", blocked(other, my) ? 1 : 0,
                        "close_value", c, "max_close_value", 100, "show_card", 1, "profile_card_show", 1, "profile_card", card,
                        "user_info", user(s, u, me), "msg_limit", 0, "msg_limit_tip", "", "pic_limit", 0, "pic_limit_tip", "", "tip_code", "",
                        "chat_msg_num", 0, "msg_num", 0, "top_tip", MoyuServer.obj("text", "rules"), "functions", fn);
            }
            case "chat/topic": {
                JsonArray set = new JsonArray(), voice = new JsonArray();
                for (JsonObject h : hello)
                    if (MoyuServer.i(h, "user_id") == my && MoyuServer.i(h, "status") == 1) {
                        if ("text".equals(MoyuServer.str(h, "type"))) set.add(MoyuServer.str(h, "content"));
                        else if ("voice".equals(MoyuServer.str(h, "type"))) voice.add(strip(h));
                    }
                return MoyuServer.obj("set_list", set, "auto_list", arr(TOPICS), "sys_list", arr(SYS_WORDS), "voice_list", voice);
            }
            case "chat/im_users": {
                JsonArray a = new JsonArray();
                for (String im : s.g("im_accounts").split(","))
                    s.users.values().stream().filter(u -> im.equals(MoyuServer.str(u, "im_account"))).findFirst().ifPresent(u -> a.add(user(s, u, me)));
                return MoyuServer.obj("list", a);
            }
            case "chat/quick": {
                String content = s.g("content").trim();
                if (content.isEmpty()) return greet(s, my);
                MoyuServer.check(!content.isEmpty(), "请输入打招呼内容");
                int n = 0;
                for (String id : s.g("chat_userids").split(","))
                    if (s.users.containsKey(MoyuServer.num(id, -1))) {
                        quick.add(MoyuServer.obj("from", my, "to", MoyuServer.num(id, -1), "content", content));
                        n++;
                    }
                MoyuServer.check(n > 0, "请选择打招呼的人");
                return MoyuServer.obj("num", n);
            }
            case "chat/heart_detail": {
                JsonObject u = peer(s, s.g("profile_user_id"));
                double c = intimacy(my, MoyuServer.id(u));
                String[][] levels = {{"初识", "0", "文字聊天"}, {"相识", "1", "语音通话"}, {"熟悉", "5", "查看微信"}, {"知己", "20", "专属标识"}};
                int at = 0;
                for (int k = 0; k < levels.length; k++) if (c >= Double.parseDouble(levels[k][1])) at = k;
                JsonArray d = new JsonArray();
                for (String[] l : levels) d.add(MoyuServer.obj("level", l[0], "close_value", Double.parseDouble(l[1]), "unlock_content", l[2]));
                String next = at + 1 < levels.length ? levels[at + 1][0] : levels[at][0];
                double off = at + 1 < levels.length ? Double.parseDouble(levels[at + 1][1]) - c : 0;
                return MoyuServer.obj("close_value", c + "°C", "level", levels[at][0], "level_next", next, "off_close_value", off + "°C",
                        "rule", "互发消息、通话和送礼都会增加亲密度", "user_info", user(s, u, me), "detail", d);
            }
            case "user/follow": {
                int other = MoyuServer.id(peer(s, s.g("profile_user_id")));
                MoyuServer.check(other != my, "不能关注自己");
                s.follows.removeIf(f -> f[0] == my && f[1] == other);
                if (MoyuServer.num(s.g("op"), 1) == 1) s.follows.add(new int[]{my, other});
                return MoyuServer.obj("followed", s.follows(my, other) ? 1 : 0);
            }
            case "user/black_add":
            case "user/black_remove": {
                int other = MoyuServer.id(peer(s, s.g("black_user_id")));
                blocks.removeIf(b -> b[0] == my && b[1] == other);
                if (action.endsWith("add")) blocks.add(new int[]{my, other});
                return MoyuServer.obj("is_blocking", blocked(my, other) ? 1 : 0);
            }
            case "user/report": {
                int other = MoyuServer.id(peer(s, s.g("report_user_id")));
                MoyuServer.check(!s.g("reason").isEmpty(), "请选择举报原因");
                reports.add(MoyuServer.obj("from", my, "to", other, "reason", s.g("reason"), "content", s.g("content")));
                return MoyuServer.obj("num", reports.size());
            }
            case "user/say_hello_setting": {
                JsonObject o = MoyuServer.obj("intro_title", "设置打招呼内容", "intro_desc", "设置后，系统会用你的内容向新朋友打招呼，审核通过后生效");
                for (String t : new String[]{"text", "image", "voice", "video"}) {
                    JsonArray a = new JsonArray();
                    for (JsonObject h : hello) if (MoyuServer.i(h, "user_id") == my && t.equals(MoyuServer.str(h, "type"))) a.add(strip(h));
                    o.add("msg_" + t, MoyuServer.obj("status", 1, "msg_num", a.size(), "msg_arr", a));
                }
                return o;
            }
            case "user/say_hello_add": {
                String type = s.g("type"), content = s.g("content").trim();
                MoyuServer.check(Set.of("text", "image", "voice", "video").contains(type), "类型错误");
                MoyuServer.check(!content.isEmpty(), "请输入打招呼内容");
                long n = hello.stream().filter(h -> MoyuServer.i(h, "user_id") == my && type.equals(MoyuServer.str(h, "type"))).count();
                MoyuServer.check(n < 5, "最多设置5条");
                JsonObject h = MoyuServer.obj("id", ++helloSeq, "user_id", my, "type", type, "content", content,
                        "duration", MoyuServer.num(s.g("duration"), 0), "status", 1, "voice_tag", type.equals("voice") ? "语音招呼" : "");
                hello.add(h);
                return strip(h);
            }
            case "user/say_hello_delete": {
                int id = MoyuServer.num(s.g("id"), -1);
                MoyuServer.check(hello.removeIf(h -> MoyuServer.i(h, "id") == id && MoyuServer.i(h, "user_id") == my), "内容不存在");
                return new JsonObject();
            }
            case "call/history_detail": {
                JsonObject c = s.calls.stream().filter(x -> s.g("channel_id").equals(MoyuServer.str(x, "channel_id"))
                        && (MoyuServer.i(x, "caller") == my || MoyuServer.i(x, "callee") == my)).findFirst().orElse(null);
                MoyuServer.check(c != null, "通话记录不存在");
                boolean out = MoyuServer.i(c, "caller") == my;
                JsonObject o = s.users.get(MoyuServer.i(c, out ? "callee" : "caller"));
                int sec = MoyuServer.i(c, "duration");
                String[][] rows = {{"对方", MoyuServer.str(o, "nick_name")}, {"类型", MoyuServer.i(c, "call_type") == 1 ? "视频通话" : "语音通话"},
                        {"方向", out ? "呼出" : "呼入"}, {"时间", MoyuServer.str(c, "call_time")},
                        {"时长", MoyuServer.i(c, "status") == 1 ? String.format("%02d:%02d", sec / 60, sec % 60) : "未接通"}};
                JsonArray a = new JsonArray();
                for (String[] r : rows) a.add(MoyuServer.obj("name", r[0], "value", r[1]));
                return MoyuServer.obj("list", a);
            }
            case "index/gift_button_state": return MoyuServer.obj("gift_kg", 0);
            default: throw new IllegalStateException(action);
        }
    }

    /** A user named by id or by IM account. */
    static JsonObject peer(MoyuServer s, String key) {
        JsonObject u = s.users.get(MoyuServer.num(key, -1));
        if (u == null) u = s.users.values().stream().filter(x -> key.equals(MoyuServer.str(x, "im_account"))).findFirst().orElse(null);
        MoyuServer.check(u != null, "用户不存在");
        return u;
    }

    /** The peer as the app caches it (ConversationBean). */
    static JsonObject user(MoyuServer s, JsonObject u, JsonObject me) {
        return MoyuServer.obj("im_account", MoyuServer.str(u, "im_account"), "nick_name", MoyuServer.str(u, "nick_name"), "avatar", MoyuServer.str(u, "avatar"),
                "gender", MoyuServer.i(u, "gender"), "age", MoyuServer.num(MoyuServer.str(u, "age"), 0), "user_id", MoyuServer.id(u),
                "self_intro", MoyuServer.str(u, "self_intro"), "city", MoyuServer.str(u, "city"), "level", MoyuServer.i(u, "level"),
                "followed", s.follows(MoyuServer.id(me), MoyuServer.id(u)) ? 1 : 0, "tags", u.get("_tags").deepCopy());
    }

    /** My own approved greetings (say_hello), as messages the app sends for me. */
    JsonArray greetings(int my) {
        JsonArray msgs = new JsonArray();
        for (JsonObject h : hello)
            if (MoyuServer.i(h, "user_id") == my && MoyuServer.i(h, "status") == 1)
                msgs.add(MoyuServer.obj("msg_type", MoyuServer.str(h, "type"), "content", MoyuServer.str(h, "content"), "duration", MoyuServer.i(h, "duration")));
        return msgs;
    }

    /** What chat/start has the app send: my greetings when the two have not chatted before (no chat started, no greeting between them). */
    JsonArray autoMsgs(int my, int other) {
        boolean first = started.add(pair(my, other)) && quick.stream().noneMatch(q ->
                MoyuServer.i(q, "from") == my && MoyuServer.i(q, "to") == other || MoyuServer.i(q, "from") == other && MoyuServer.i(q, "to") == my);
        return first ? greetings(my) : new JsonArray();
    }

    /** The luck match's greeting (no content): my own greetings (say_hello) go to each chosen one; none set yet → 3000003. */
    JsonObject greet(MoyuServer s, int my) {
        JsonArray msgs = greetings(my), ims = new JsonArray();
        if (msgs.size() == 0) throw new MoyuServer.Fail(3000003, "请先设置打招呼内容");
        for (String id : s.g("chat_userids").split(",")) {
            JsonObject u = s.users.get(MoyuServer.num(id, -1));
            if (u == null || MoyuServer.id(u) == my) continue;
            ims.add(MoyuServer.str(u, "im_account"));
            quick.add(MoyuServer.obj("from", my, "to", MoyuServer.id(u), "content", msgs.get(0).getAsJsonObject().get("content").getAsString()));
        }
        MoyuServer.check(ims.size() > 0, "请选择打招呼的人");
        return MoyuServer.obj("list", ims, "auto_msgs", msgs);
    }

    /** The key of the pair a, b in intimacy and started: "a-b" with a &lt; b. */
    static String pair(int a, int b) { return Math.min(a, b) + "-" + Math.max(a, b); }

    double intimacy(int a, int b) { return intimacy.getOrDefault(pair(a, b), 0.0); }

    /** Raises the intimacy of a and b by n °C (every part keeps it here). */
    void warm(int a, int b, double n) { intimacy.merge(pair(a, b), n, Double::sum); }

    boolean blocked(int owner, int other) { return blocks.stream().anyMatch(b -> b[0] == owner && b[1] == other); }

    static JsonArray arr(String... items) {
        JsonArray a = new JsonArray();
        for (String x : items) a.add(x);
        return a;
    }

    static JsonObject strip(JsonObject o) { return MoyuServer.strip(o); }
}
