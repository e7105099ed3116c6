// Part of moyuapp's server stand-in: calls (the call screens' peer card, answering and what a call costs, fast match and its
// poll strip, the daily call, evaluations, missed and finished call records), the welfare offer, and gifts (the gift panel,
// sending from the shop or the bag, the gift banner push). Kept in the server's memory like the rest.
package local.stubs.moyu;

import static local.stubs.moyu.MoyuServer.*;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

public class CallArea implements MoyuServer.Area {
    /**
     * Where the server's IM pushes go: (IM account, command JSON {msg_type, msg_obj}). Whoever joins this server to the IM sets it;
     * unset, nothing is pushed.
     */
    public static volatile BiConsumer<String, String> push;
    /** A host's price per minute when she set none: video, voice. */
    static final int VIDEO_PRICE = 60, VOICE_PRICE = 30;
    /** The gift shop: id, name, coins, icon, animation (empty: the icon zooms). */
    static final Object[][] GIFTS = {{1, "玫瑰", 10, "gift_rose.png", ""}, {2, "爱心", 20, "gift_heart.png", ""},
            {3, "跑车", 520, "gift_car.png", "gift_car.svga"}, {4, "城堡", 1314, "gift_castle.png", "gift_castle.svga"}};
    static final Object[][] COUNTS = {{1, "一心一意"}, {10, "十全十美"}, {66, "六六大顺"}, {99, "长长久久"}, {520, "我爱你"}};
    static final String[] TAGS = {"聊得开心", "声音好听", "颜值很高", "很有礼貌", "回复太慢", "画面不清晰"};
    /** gifts sent: {from, to, gift_id, num, send_from}; evaluations: {from, to, channel_id, call_type, level, tags, desc}. */
    final List<JsonObject> gifts = new ArrayList<>(), evaluations = new ArrayList<>();
    /** Whether the gift pictures and animations are in the server's files yet (put there on this part's first request). */
    boolean giftFilesPut;

    @Override
    public Set<String> actions() {
        return Set.of("call/user_info", "call/check_money", "call/fast_match", "call/fast_poll", "call/evaluate_info", "call/evaluate_submit",
                "call/refuse_invite", "call/coin_setting", "index/welfare", "index/call_receive", "index/welfare_call_check", "gift/pack",
                "gift/send",
                // call starts, wherever made (a card, the chat, a profile, a redial; from=5: the daily call's next host)
                "call/video", "call/voice", "call/coupon_has");
    }

    /** Sets what the user of this phone holds (coins, free call coupons), as the service's back office does. */
    public static void grant(MoyuServer s, String phone, int coins, int coupons) {
        synchronized (s) { merge(s.byPhone(phone), "_coins", coins, "_coupons", coupons); }
    }

    /** What the user of this phone holds now: "coins", "coupons" or "income". */
    public static int held(MoyuServer s, String phone, String what) {
        synchronized (s) { return i(s.byPhone(phone), "_" + what); }
    }

    /** The price per minute of a call (1 video, 0 voice) with the host of this phone. */
    public static int price(MoyuServer s, String phone, int type) {
        synchronized (s) { return price(s.byPhone(phone), type); }
    }

    /** What users told about their calls, oldest first (as the evaluate screen sends it). */
    public static List<JsonObject> evaluations(MoyuServer s) {
        synchronized (s) {
            for (MoyuServer.Area a : s.areas) if (a instanceof CallArea) return new ArrayList<>(((CallArea) a).evaluations);
            return new ArrayList<>();
        }
    }

    @Override
    public JsonElement api(MoyuServer s, String action, JsonObject me) {
        if (!giftFilesPut) {
            for (Object[] g : GIFTS) {
                s.file((String) g[3], png(0xE91E63 + (int) g[0] * 0x203040));
                if (!((String) g[4]).isEmpty()) s.file((String) g[4], ("svga:" + g[1]).getBytes(U));
            }
            giftFilesPut = true;
        }
        switch (action) {
            case "call/user_info": {
                JsonObject u = other(s, s.g("chat_user_id"), me);
                JsonObject host = i(me, "gender") == 1 ? u : me;
                JsonArray pics = new JsonArray();
                s.moments.stream().filter(m -> i(m, "user_id") == id(u)).forEach(m -> m.getAsJsonArray("images").forEach(pics::add));
                String cost = "视频" + price(host, 1) + "金币/分钟，语音" + price(host, 0) + "金币/分钟";
                return obj("nick_name", str(u, "nick_name"), "avatar", str(u, "avatar"), "gender", i(u, "gender"), "age", num(str(u, "age"), 0),
                        "city", str(u, "city"), "self_intro", str(u, "self_intro"), "bg_video", "", "bg_image", "", "level", i(u, "level"),
                        "tags", u.get("_tags").deepCopy(), "moment_pics", pics, "coin_setting", payer(me, u) == null ? "本次通话免费" : cost,
                        "close_value", MeArea.chat(s).intimacy(id(me), id(u)), "max_close_value", 100,
                        "call_tip", arr("请文明通话，禁止涉黄涉政，违者封号", "通话按分钟计费，接通即计费，不足一分钟按一分钟计"));
            }
            case "call/check_money": {
                // The callee answers: call_type 0 video, 1 voice (as the call screens send it). The payer pays the first minute now.
                JsonObject caller = other(s, s.g("caller_user_id"), me);
                int type = "1".equals(s.g("call_type")) ? 0 : 1;
                JsonObject payer = payer(caller, me), host = payer == me ? caller : me;
                int price = price(host, type);
                if (payer != null && i(payer, "_free_call") != 1 && i(payer, "_coins") < price) {
                    if (payer == me) throw new Fail(SocialArea.NO_MONEY, "余额不足，请先充值后接听");
                    throw fail("对方余额不足，暂时无法接通");
                }
                JsonObject c = ChatArea.call(s, id(caller), id(me), type, 1);
                if (payer != null) {
                    if (i(payer, "_free_call") == 1) payer.addProperty("_free_call", 0);
                    else pay(payer, host, price);
                    c.addProperty("cost", price);
                    if (i(payer, "_coins") < price)
                        send(payer, "msg_lack_coin", obj("tip", "余额不足一分钟，请及时充值", "total_coin", i(payer, "_coins")));
                }
                return obj("jHConfig", obj("enable", false, "frequency", 0));
            }
            case "call/fast_match":
                return start(s, me, next(s, me, "1".equals(s.g("call_type")) ? 1 : 0), "1".equals(s.g("call_type")) ? 1 : 0);
            case "call/fast_poll": {
                // the poll strip: the avatars of those who are matching now
                JsonArray a = new JsonArray();
                s.users.values().stream().filter(u -> u != me && i(u, "_online") == 1 && i(u, "_fixed") == 1).forEach(u -> a.add(str(u, "avatar")));
                return obj("list", a);
            }
            case "call/evaluate_info": {
                JsonObject u = other(s, s.g("chat_user_id"), me);
                JsonArray tags = new JsonArray();
                for (int k = 0; k < TAGS.length; k++) tags.add(obj("tag_id", "" + (k + 1), "text", TAGS[k], "choice", false));
                return obj("avatar", str(u, "avatar"), "nick_name", str(u, "nick_name"), "comment_tag", tags);
            }
            case "call/evaluate_submit": {
                JsonObject u = other(s, s.g("chat_user_id"), me);
                int level = num(s.g("comment_level"), 0);
                check(level >= 1 && level <= 3, "请选择评价");
                String desc = s.g("comment_desc").trim(), tags = s.g("comment_tag").trim();
                check(desc.length() <= 30, "评价内容最多30字");
                for (String t : tags.isEmpty() ? new String[0] : tags.split(",")) check(num(t, 0) >= 1 && num(t, 0) <= TAGS.length, "评价标签不存在");
                evaluations.add(obj("from", id(me), "to", id(u), "channel_id", s.g("channel_id"), "call_type", num(s.g("call_type"), 0),
                        "level", level, "tags", tags, "desc", desc));
                return new JsonObject();
            }
            case "call/refuse_invite":
                other(s, s.g("refuse_user_id"), me);
                return new JsonObject();
            case "call/coin_setting": {
                JsonObject u = other(s, s.g("host_id"), me);
                return obj("coin_setting", "" + price(u, 0), "video_coin_setting", "" + price(u, 1));
            }
            case "index/welfare":
            case "index/call_receive": {
                JsonArray avatars = new JsonArray();
                hosts(s, me).forEach(u -> avatars.add(str(u, "avatar")));
                long left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
                return obj("text", "每日福利：随机连线一位在线的" + (i(me, "gender") == 1 ? "主播" : "用户"), "avatars", avatars, "remain_time", left);
            }
            case "index/welfare_call_check": {
                check(!hosts(s, me).isEmpty(), "暂时没有在线的主播，请稍后再试");
                int cheapest = hosts(s, me).stream().mapToInt(u -> price(u, 0)).min().orElse(VOICE_PRICE);
                if (i(me, "gender") == 1 && i(me, "_coins") < cheapest) throw new Fail(100007, "余额不足，请先充值");
                return new JsonObject();
            }
            case "gift/pack": {
                JsonArray list = new JsonArray(), bag = new JsonArray(), counts = new JsonArray();
                for (Object[] g : GIFTS) list.add(gift(g, 0));
                JsonObject mine = bag(me);
                for (Object[] g : GIFTS) if (i(mine, "" + g[0]) > 0) bag.add(gift(g, i(mine, "" + g[0])));
                for (Object[] n : COUNTS) counts.add(obj("num", n[0], "text", n[1]));
                return obj("gift_list", list, "bag_list", bag, "gift_num", counts);
            }
            case "gift/send": {
                JsonObject u = other(s, s.g("chat_user_id"), me);
                Object[] g = Arrays.stream(GIFTS).filter(x -> ("" + x[0]).equals(s.g("gift_id"))).findFirst().orElse(null);
                check(g != null, "礼物不存在");
                int n = num(s.g("gift_num"), 1), from = num(s.g("send_from"), 1);
                check(n >= 1, "请选择礼物数量");
                JsonObject mine = bag(me);
                // 7: a gift returned for one received in a call, 8: the call's free gift; else from the bag first, then bought.
                if (from != 7 && from != 8) {
                    if (i(mine, "" + g[0]) >= n) mine.addProperty("" + g[0], i(mine, "" + g[0]) - n);
                    else {
                        if (i(me, "_coins") < (int) g[2] * n) throw new Fail(SocialArea.NO_MONEY, "余额不足，请先充值");
                        pay(me, u, (int) g[2] * n);
                    }
                }
                gifts.add(obj("from", id(me), "to", id(u), "gift_id", g[0], "num", n, "send_from", from));
                send(u, "msg_send_gift_tip", obj("user_id", id(me), "nick_name", str(me, "nick_name"), "avatar", s.host + str(me, "avatar"),
                        "gift_id", g[0], "gift_name", g[1], "gift_icon", g[3], "gift_num", n, "image_host", s.host + "/files/"));
                return obj("total_coin", "" + i(me, "_coins"));
            }
            // ---- call starts ----
            case "call/video":
            case "call/voice": {
                int type = action.equals("call/voice") ? 0 : 1;
                JsonObject u = "5".equals(s.g("from")) && s.g("host_user_id").isEmpty() ? next(s, me, type) : other(s, s.g("host_user_id"), me);
                boolean coupon = ("1".equals(s.g("use_free")) || "1".equals(s.g("use_coupon"))) && i(me, "_coupons") > 0;
                if (coupon) merge(me, "_coupons", i(me, "_coupons") - 1, "_free_call", 1);
                return start(s, me, u, type);
            }
            case "call/coupon_has": return obj("free_call_coupon", i(me, "_coupons"));
            default: throw new IllegalStateException(action);
        }
    }

    /** What a caller gets: the callee as the call screens show them; a man must hold the first minute's coins. */
    static JsonObject start(MoyuServer s, JsonObject me, JsonObject u, int type) {
        check(i(u, type == 1 ? "video_permit" : "call_permit") == 1, "对方暂未开启" + (type == 1 ? "视频" : "语音") + "通话");
        JsonObject payer = payer(me, u);
        if (payer == me && i(me, "_free_call") != 1 && i(me, "_coins") < price(u, type)) throw new Fail(100007, "余额不足，请先充值");
        JsonObject info = obj("user_id", id(u), "im_account", str(u, "im_account"), "nick_name", str(u, "nick_name"), "avatar", str(u, "avatar"),
                "gender", i(u, "gender"), "age", num(str(u, "age"), 0), "self_intro", str(u, "self_intro"), "city", str(u, "city"),
                "coin_setting", payer == null ? 0 : price(payer == me ? u : me, type), "level", i(u, "level"), "online_status", i(u, "_online"),
                "followed", s.follows(id(me), id(u)) ? 1 : 0, "tags", u.get("_tags").deepCopy());
        return obj("permit", 1, "user_info", info, "support_face", 0, "coin_lack", 0, "tip", "", "jHConfig", obj("enable", false, "frequency", 0));
    }

    /** The users me may be matched with now: online, profile done, of the other gender (hosts for a man). */
    static List<JsonObject> hosts(MoyuServer s, JsonObject me) {
        return s.users.values().stream().filter(u -> u != me && i(u, "gender") != i(me, "gender") && i(u, "_online") == 1 && i(u, "_fixed") == 1
                && (i(me, "gender") == 0 || i(u, "role") == 1)).collect(Collectors.toList());
    }

    /** The next of them for a match or a daily call (each request goes on to the next, so a refusal dials someone else). */
    static JsonObject next(MoyuServer s, JsonObject me, int type) {
        List<JsonObject> l = hosts(s, me).stream().filter(u -> i(u, type == 1 ? "video_permit" : "call_permit") == 1).collect(Collectors.toList());
        check(!l.isEmpty(), "暂时没有在线的" + (i(me, "gender") == 1 ? "主播" : "用户") + "，请稍后再试");
        int k = i(me, "_match");
        me.addProperty("_match", k + 1);
        return l.get(k % l.size());
    }

    /** Of a call between a and b, the man pays (none when both or neither are men). */
    static JsonObject payer(JsonObject a, JsonObject b) {
        return i(a, "gender") == i(b, "gender") ? null : i(a, "gender") == 1 ? a : b;
    }

    /** The host's price per minute for a video (1) or voice (0) call. */
    static int price(JsonObject host, int type) {
        int p = num(str(host, type == 1 ? "video_coin_setting" : "coin_setting"), 0);
        return p > 0 ? p : type == 1 ? VIDEO_PRICE : VOICE_PRICE;
    }

    static void pay(JsonObject payer, JsonObject to, int coins) {
        payer.addProperty("_coins", i(payer, "_coins") - coins);
        to.addProperty("_income", i(to, "_income") + coins);
    }

    /** The gifts a user has received, a row per gift with its counts summed: {icon, name, num}. */
    static JsonArray received(MoyuServer s, int user) {
        Map<Object, Integer> n = new LinkedHashMap<>();
        for (MoyuServer.Area a : s.areas)
            if (a instanceof CallArea) for (JsonObject g : ((CallArea) a).gifts) if (i(g, "to") == user) n.merge(i(g, "gift_id"), i(g, "num"), Integer::sum);
        JsonArray l = new JsonArray();
        for (Object[] g : GIFTS) if (n.containsKey(g[0])) l.add(obj("icon", "/files/" + g[3], "name", g[1], "num", "" + n.get(g[0])));
        return l;
    }

    /** The user's bag: gift id → count (two roses to start with). */
    static JsonObject bag(JsonObject u) {
        if (!u.has("_bag")) u.add("_bag", obj("1", 2));
        return u.getAsJsonObject("_bag");
    }

    static JsonObject gift(Object[] g, int num) {
        return obj("id", g[0], "name", g[1], "coin", g[2], "icon", g[3], "show_image", g[4], "image_host", "/files/", "num", num);
    }

    static JsonObject other(MoyuServer s, String key, JsonObject me) {
        JsonObject u = s.users.get(num(key, -1));
        if (u == null) u = s.users.values().stream().filter(x -> key.equals(str(x, "im_account"))).findFirst().orElse(null);
        check(u != null && u != me, "用户不存在");
        return u;
    }

    static void send(JsonObject to, String type, JsonObject o) {
        BiConsumer<String, String> p = push;
        if (p != null) p.accept(str(to, "im_account"), obj("msg_type", type, "msg_obj", o).toString());
    }

    static JsonArray arr(String... items) {
        JsonArray a = new JsonArray();
        for (String x : items) a.add(x);
        return a;
    }
}
