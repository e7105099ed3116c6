// Stand-in for moyuapp's backend, the parts behind the home tab, 特惠视频, moments, the Me tab and the profile pages:
// starting a chat or a call from a card, the discount-video list and ranking, short
// videos, the avatar and profile edits, profile pages. Kept in the server's memory like the rest.
package local.stubs.moyu;

import static local.stubs.moyu.MoyuServer.*;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Collectors;

class HomeArea implements MoyuServer.Area {
    /** 特惠视频: a joined host's video price is this share of her own. */
    static final double YH_DISCOUNT = 0.5;
    /** Social profile fields as the edit page sends them, and their labels on a profile page. */
    static final Map<String, String> SOCIAL = new LinkedHashMap<>();
    static {
        SOCIAL.put("height", "身高");
        SOCIAL.put("weight", "体重");
        SOCIAL.put("job", "职业");
        SOCIAL.put("income", "收入");
        SOCIAL.put("marriage", "婚姻");
        SOCIAL.put("want", "诉求");
    }
    /** What user/tag_options offers per type (a tag's id is its place + 1); the edit page shows the chosen count against TAGS_TOTAL. */
    static final Map<String, String[]> TAG_OPTIONS = Map.of("tags", new String[]{"温柔", "爱笑", "猫奴", "旅行", "美食", "音乐", "唱歌", "健身", "电影",
            "阳光", "幽默", "文艺"}, "love_tags", new String[]{"真诚", "浪漫", "顾家", "专一", "成熟稳重", "细心体贴", "有上进心", "孝顺"});
    static final int TAGS_TOTAL = 6;
    /** The profile questions (id = place + 1), each answered through user/update_extra. */
    static final String[] QUESTIONS = {"你理想的周末是怎样的？", "你最喜欢的一道菜是什么？", "你希望另一半是什么样的人？"};
    /** Short videos: {video_url, video_cover, introduce}. */
    final List<JsonObject> shortVideos = new ArrayList<>();

    @Override
    public Set<String> actions() {
        return Set.of("chat/start", "call/phone_start", "call/start_video", "yh/user_list", "yh/rank_info", "yh/add_play",
                "yh/out_play", "moment/short_video_list", "identity/check", "user/update_avatar", "user/detail", "user/detail_extra",
                "user/other_info", "user/update_extra", "user/social_info", "user/edit_social", "user/tag_options", "user/gift_wall");
    }

    @Override
    public JsonElement api(MoyuServer s, String action, JsonObject me) {
        switch (action) {
            case "chat/start": {
                JsonObject u = other(s, "chat_user_id", me);
                return obj("im_account", str(u, "im_account"), "auto_msgs", MeArea.chat(s).autoMsgs(id(me), id(u)));
            }
            case "call/phone_start": {
                JsonObject u = s.users.values().stream().filter(x -> i(x, "gender") != i(me, "gender") && i(x, "_online") == 1 && i(x, "_fixed") == 1)
                        .findFirst().orElseThrow(() -> fail("暂时没有在线的用户，请稍后再试"));
                return call(s, u, me);
            }
            case "call/start_video": {
                // from=5 without a host: the daily call's next host
                JsonObject u = "5".equals(s.g("from")) && s.g("host_user_id").isEmpty() ? CallArea.next(s, me, 1) : other(s, "host_user_id", me);
                int price = i(u, "video_coin_setting");
                if ("10".equals(s.g("from")) && i(u, "_yh") == 1) price = yhPrice(u);
                boolean coupon = "1".equals(s.g("use_coupon")) && i(me, "_coupons") > 0;
                // Men pay by the minute: a call starts only when the balance covers its first minute.
                if (i(me, "gender") == 1 && !coupon && i(me, "_coins") < price)
                    throw new MoyuServer.Fail(SocialArea.NO_MONEY, "余额不足，请先充值");
                return call(s, u, me);
            }
            case "yh/user_list": {
                List<JsonObject> l = s.users.values().stream().filter(u -> i(u, "_yh") == 1 && u != me).map(u -> merge(s.item(u, me), "age", i(u, "age"),
                        "video_coin_setting", i(u, "video_coin_setting"), "video_discount_coin", yhPrice(u), "city", str(u, "city"),
                        "level", i(u, "level"), "role", i(u, "role"), "real_avatar", i(u, "real_avatar"), "coin_setting", i(u, "coin_setting"),
                        "chat_coin_setting", i(u, "chat_coin_setting"), "is_hot", false)).collect(Collectors.toList());
                return obj("list", s.page(l));
            }
            case "yh/rank_info": return rank(s, me);
            case "yh/add_play":
                check(i(me, "gender") == 0, "仅限女用户参与");
                if (i(me, "real_avatar") != 1) throw new MoyuServer.Fail(400011, "完成真人认证后才能参与特惠视频");
                if (i(me, "video_coin_setting") <= 0) throw new MoyuServer.Fail(400029, "请先在收费设置里设置视频通话价格");
                me.addProperty("_yh", 1);
                return obj("result", 1);
            case "yh/out_play":
                me.addProperty("_yh", 0);
                return obj("result", 1);
            case "moment/short_video_list": {
                if (shortVideos.isEmpty()) {
                    String[] intro = {"海边日落", "周末做饭", "街舞练习"};
                    for (int k = 0; k < intro.length; k++)
                        shortVideos.add(obj("video_url", s.file("sv" + (k + 1) + ".mp4", new byte[16]), "video_cover",
                                s.file("sv" + (k + 1) + ".png", png(0x5C6BC0 + k * 0x102000)), "introduce", intro[k], "text_content", intro[k]));
                }
                return obj("list", s.page(shortVideos), "page", num(s.g("page"), 1), "total", shortVideos.size());
            }
            case "identity/check":
                if (i(me, "real_avatar") != 1) throw new MoyuServer.Fail(400005, "请先完成真人认证");
                return obj("tip", "");
            case "user/update_avatar":
                check(!s.g("poster").isEmpty(), "请选择头像");
                me.addProperty("avatar", "/files/" + s.g("poster"));
                return obj("tip", "");
            case "user/social_info": {
                JsonObject o = new JsonObject();
                for (String k : SOCIAL.keySet()) o.addProperty(k, str(social(me), k));
                return o;
            }
            case "user/edit_social": {
                String k = SOCIAL.keySet().stream().filter(s.p::containsKey).findFirst().orElseThrow(() -> fail("没有要修改的资料"));
                check(!s.g(k).trim().isEmpty(), "请选择" + SOCIAL.get(k));
                social(me).addProperty(k, s.g(k).trim());
                return new JsonObject();
            }
            case "user/update_extra": {
                if (s.p.containsKey("poster")) {
                    JsonArray a = new JsonArray();
                    for (String n : s.g("poster").split(",")) if (!n.trim().isEmpty()) a.add(n.trim());
                    me.add("_posters", a);
                }
                if (s.p.containsKey("poster_video"))
                    merge(me, "_poster_video", s.g("poster_video"), "_poster_video_duration", num(s.g("poster_video_duration"), 0));
                for (String type : TAG_OPTIONS.keySet())
                    if (s.p.containsKey(type)) {
                        JsonArray a = new JsonArray();
                        for (String n : s.g(type).split(",")) if (num(n, 0) >= 1 && num(n, 0) <= TAG_OPTIONS.get(type).length) a.add(TAG_OPTIONS.get(type)[num(n, 0) - 1]);
                        me.add("_" + type, a);
                    }
                if (s.p.containsKey("question_id")) {
                    int q = num(s.g("question_id"), 0);
                    check(q >= 1 && q <= QUESTIONS.length, "问题不存在");
                    answers(me).addProperty("" + q, s.g("answer").trim());
                }
                return obj("tip", "");
            }
            case "user/tag_options": {
                String[] o = TAG_OPTIONS.get(s.g("type"));
                check(o != null, "标签类型不存在");
                JsonArray a = new JsonArray();
                for (int k = 0; k < o.length; k++) a.add(obj("id", k + 1, "name", o[k]));
                return obj("list", a, "total", TAGS_TOTAL);
            }
            case "user/other_info": {
                JsonObject u = byId(s, num(s.g("profile_user_id"), id(me)));
                JsonArray poster = new JsonArray();
                if (!str(u, "_poster_video").isEmpty())
                    poster.add(obj("type", 2, "name", str(u, "_poster_video"), "link", "/files/" + str(u, "_poster_video")));
                for (JsonElement n : posters(u)) poster.add(obj("type", 1, "name", n.getAsString(), "link", "/files/" + n.getAsString()));
                JsonArray questions = new JsonArray();
                for (int k = 0; k < QUESTIONS.length; k++) questions.add(obj("id", k + 1, "question", QUESTIONS[k], "answer", str(answers(u), "" + (k + 1))));
                return obj("poster", poster, "tags", ids(u, "tags"), "tags_total", TAGS_TOTAL, "love_tags", ids(u, "love_tags"), "love_tags_total", TAGS_TOTAL,
                        "question", questions, "question_total", QUESTIONS.length);
            }
            case "user/detail": {
                JsonObject u = byId(s, num(s.g("profile_user_id"), 0));
                JsonArray big = new JsonArray(), social = new JsonArray();
                big.add(str(u, "avatar"));
                for (JsonElement n : posters(u)) big.add("/files/" + n.getAsString());
                for (Map.Entry<String, String> e : SOCIAL.entrySet())
                    if (!str(social(u), e.getKey()).isEmpty()) social.add(obj("type", e.getValue(), "value", str(social(u), e.getKey())));
                boolean complete = !str(u, "self_intro").isEmpty() && !str(u, "city").isEmpty() && social.size() > 0;
                return obj("can_chat", u == me || i(u, "gender") != i(me, "gender") ? 1 : 0, "is_liked", s.follows(id(me), id(u)) ? 1 : 0,
                        "profile_complete", complete ? 1 : 0, "functions", new JsonArray(), "social_profile", social, "level", i(u, "level"),
                        "gender", i(u, "gender"), "nick_name", str(u, "nick_name"), "online_status", i(u, "_online"),
                        "coin_setting", i(u, "coin_setting"), "video_coin_setting", i(u, "video_coin_setting"), "chat_coin_setting", i(u, "chat_coin_setting"),
                        "video_link", str(u, "_poster_video").isEmpty() ? "" : "/files/" + str(u, "_poster_video"), "big_poster", big);
            }
            case "user/detail_extra": {
                JsonObject u = byId(s, num(s.g("profile_user_id"), 0));
                JsonArray pics = new JsonArray();
                for (int k = s.moments.size() - 1; k >= 0; k--)
                    if (i(s.moments.get(k), "user_id") == id(u)) for (JsonElement t : s.moments.get(k).getAsJsonArray("thumb_images")) pics.add(t);
                return obj("gift_info", obj("list", CallArea.received(s, id(u))), "love_tag_info", obj("list", u.get("_love_tags").deepCopy()),
                        "moment_info", obj("list", pics), "text_intro", str(u, "self_intro"));
            }
            case "user/gift_wall": return obj("list", CallArea.received(s, id(byId(s, num(s.g("profile_user_id"), 0)))));
            default: throw new IllegalStateException(action);
        }
    }

    /** The other user a request names under key (not me). */
    static JsonObject other(MoyuServer s, String key, JsonObject me) {
        JsonObject u = byId(s, num(s.g(key), 0));
        check(u != me, "不能对自己操作");
        return u;
    }

    static JsonObject byId(MoyuServer s, int id) {
        JsonObject u = s.users.get(id);
        check(u != null, "用户不存在");
        return u;
    }

    static int yhPrice(JsonObject u) {
        return (int) Math.round(i(u, "video_coin_setting") * YH_DISCOUNT);
    }

    static JsonObject social(JsonObject u) {
        if (!u.has("_social")) u.add("_social", new JsonObject());
        return u.getAsJsonObject("_social");
    }

    /** The ids of the user's stored tags of this type (tags, love_tags) among the options. */
    static JsonArray ids(JsonObject u, String type) {
        JsonArray a = new JsonArray();
        u.getAsJsonArray("_" + type).forEach(t -> a.add(Arrays.asList(TAG_OPTIONS.get(type)).indexOf(t.getAsString()) + 1));
        return a;
    }

    /** The user's answers: question id → answer. */
    static JsonObject answers(JsonObject u) {
        if (!u.has("_answers")) u.add("_answers", new JsonObject());
        return u.getAsJsonObject("_answers");
    }

    static JsonArray posters(JsonObject u) {
        return u.has("_posters") ? u.getAsJsonArray("_posters") : new JsonArray();
    }

    /** What a call's caller gets: the callee as the call screens show them. */
    static JsonObject call(MoyuServer s, JsonObject u, JsonObject me) {
        JsonObject info = obj("user_id", id(u), "im_account", str(u, "im_account"), "nick_name", str(u, "nick_name"), "avatar", str(u, "avatar"),
                "gender", i(u, "gender"), "age", num(str(u, "age"), 0), "self_intro", str(u, "self_intro"), "city", str(u, "city"),
                "coin_setting", i(u, "video_coin_setting"), "level", i(u, "level"), "followed", s.follows(id(me), id(u)) ? 1 : 0);
        return obj("permit", 1, "user_info", info, "support_face", 0, "coin_lack", 0, "tip", "");
    }

    /** The joined hosts by call minutes (_yh_minutes), and where I stand. */
    static JsonObject rank(MoyuServer s, JsonObject me) {
        List<JsonObject> l = s.users.values().stream().filter(u -> i(u, "_yh") == 1)
                .sorted(Comparator.comparing((JsonObject u) -> -i(u, "_yh_minutes")).thenComparing(MoyuServer::id)).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (int k = 0; k < l.size(); k++)
            list.add(obj("ranking", k + 1, "nick_name", str(l.get(k), "nick_name"), "avatar", str(l.get(k), "avatar"), "call_time", i(l.get(k), "_yh_minutes")));
        int mine = l.indexOf(me);
        return obj("reward_desc", "每周按特惠视频接通时长排名，前三名获得额外收益奖励", "list", list,
                "rule", obj("title", "特惠视频", "desc", "以优惠价格接听视频通话，获得更多曝光",
                        "content", "1. 参与后你的视频通话价格按" + (int) (YH_DISCOUNT * 10) + "折展示给男用户\n2. 接通时长计入每周排行\n3. 可随时退出"),
                "myRank", obj("ranking", mine < 0 ? "未上榜" : "第" + (mine + 1) + "名", "msg", "本周已接通" + i(me, "_yh_minutes") + "分钟"));
    }
}
