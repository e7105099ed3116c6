// Stand-in for moyuapp's backend, the "me" part: settings, account links, skills, fans/follows/visitors, black list, prices,
// youth mode, help, version check, account cancellation and invitations (for MoyuServer, in its state).
package local.stubs.moyu;

import static local.stubs.moyu.MoyuServer.*;

import com.google.gson.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

public class MeArea implements MoyuServer.Area {
    static final String[] SKILLS = {"唱歌", "跳舞", "游戏", "聊天", "摄影", "旅行", "美食", "健身"};
    /** Price options per coin_type ("" voice call, 1 video call, 2 message): {coin, charm needed}. */
    static final Map<String, int[][]> PRICES = Map.of("", new int[][]{{10, 0}, {20, 0}, {30, 100}, {50, 500}, {80, 1000}},
            "1", new int[][]{{20, 0}, {40, 0}, {60, 100}, {100, 500}, {150, 1000}}, "2", new int[][]{{0, 0}, {2, 0}, {5, 100}, {10, 300}});
    static final Map<String, String> PRICE_FIELD = Map.of("", "coin_setting", "1", "video_coin_setting", "2", "chat_coin_setting");
    static final String[][] FAQ = {{"如何修改昵称和签名？", "在「我的」点击头像进入编辑资料，选择昵称或个性签名修改后保存。"},
            {"如何设置通话价格？", "女性用户在「设置 - 收费设置」中选择价格，魅力值达到要求后可设置更高的价格。"},
            {"什么是青少年模式？", "开启后将无法进行充值、通话等操作，需输入4位密码才能关闭。"},
            {"如何注销账号？", "在「设置 - 账号与安全 - 注销账号」中申请，申请后7天内可撤销。"}};

    @Override
    public Set<String> actions() {
        return Set.of("auth/logout", "auth/bind_other_info", "auth/bind_other_account", "auth/unbind_account", "user/skill_list",
                "user/fans_list", "user/follow_list", "user/visit_list", "user/black_list", "user/coin_set_detail", "user/coin_set",
                "user/call_permit", "user/video_permit", "user/setting_show", "user/young_password", "user/young_close", "user/young_forget",
                "index/help_center", "config/version", "user/cancel_info", "user/cancel", "user/invite_bind_info", "user/invite_bind",
                "user/invite_list");
    }

    @Override
    public JsonElement api(MoyuServer s, String action, JsonObject me) {
        int id = id(me);
        switch (action) {
            case "auth/logout":
                s.tokens.remove(s.token);
                return new JsonObject();
            case "auth/bind_other_info": {
                JsonArray a = new JsonArray();
                for (String t : new String[]{"wechat", "qq"}) a.add(obj("type", t, "status", bound(me).contains(new JsonPrimitive(t)) ? 1 : 0));
                return obj("list", a);
            }
            case "auth/bind_other_account":
                check(!s.g("openid").isEmpty(), "授权失败");
                bound(me).remove(new JsonPrimitive(s.g("provider")));
                bound(me).add(s.g("provider"));
                return new JsonObject();
            case "auth/unbind_account":
                check(bound(me).remove(new JsonPrimitive(s.g("provider"))), "未绑定该账号");
                return new JsonObject();
            case "user/skill_list": {
                Set<String> mine = new HashSet<>();
                if (me.get("skills") != null) me.getAsJsonArray("skills").forEach(e -> mine.add(str(e.getAsJsonObject(), "skill")));
                JsonArray a = new JsonArray();
                for (String sk : SKILLS) a.add(obj("skill", sk, "selected", mine.contains(sk) ? 1 : 0, "bg_color", "#FF8ABF"));
                return obj("list", a);
            }
            case "user/fans_list":
                return rows(s, me, s.follows.stream().filter(f -> f[1] == id).map(f -> f[0]));
            case "user/follow_list":
                return rows(s, me, s.follows.stream().filter(f -> f[0] == id).map(f -> f[1]));
            case "user/black_list":
                return rows(s, me, chat(s).blocks.stream().filter(b -> b[0] == id).map(b -> b[1]));
            case "user/visit_list": {
                List<Integer> l = s.visits.stream().filter(v -> v[1] == id).map(v -> v[0]).collect(Collectors.toList());
                Collections.reverse(l);
                return rows(s, me, l.stream().distinct());
            }
            case "user/coin_set_detail": {
                String type = s.g("coin_type");
                JsonArray a = new JsonArray();
                for (int[] o : prices(type))
                    a.add(obj("coin", "" + o[0], "level_limit", o[1], "text", (o[0] == 0 ? "免费" : o[0] + (type.equals("2") ? "金币/条" : "金币/分钟"))
                            + (o[1] > 0 ? "（魅力值" + o[1] + "）" : "")));
                return obj("setting_link", "/page/rule", "list", a);
            }
            case "user/coin_set": {
                String type = s.g("coin_type");
                int[] o = Arrays.stream(prices(type)).filter(x -> ("" + x[0]).equals(s.g("my_coin_set"))).findFirst().orElse(null);
                check(o != null, "不支持该价格");
                check(num(str(me, "charm_value"), 0) >= o[1], "魅力值不足，魅力值" + o[1] + "以上可设置该金额");
                me.addProperty(PRICE_FIELD.get(type), "" + o[0]);
                return new JsonObject();
            }
            case "user/call_permit":
            case "user/video_permit":
                me.addProperty(action.equals("user/call_permit") ? "call_permit" : "video_permit", "1".equals(s.g("op")) ? 1 : 0);
                return new JsonObject();
            case "user/setting_show": {
                String t = s.g("show_type");
                check(t.equals("gift") || t.equals("charm") || t.equals("location"), "设置项不存在");
                me.addProperty("show_" + t, "1".equals(s.g("op")) ? 1 : 0);
                return new JsonObject();
            }
            case "user/young_password":
                check(s.g("password").matches("\\d{4}"), "请输入4位数字密码");
                merge(me, "_qsn", 1, "_qsn_pwd", s.g("password"));
                return new JsonObject();
            case "user/young_close":
                check(i(me, "_qsn") == 1, "未开启青少年模式");
                check(s.g("password").equals(str(me, "_qsn_pwd")), "密码错误");
                me.addProperty("_qsn", 0);
                return new JsonObject();
            case "user/young_forget":
                me.addProperty("_qsn", 0);
                return new JsonObject();
            case "index/help_center": {
                JsonArray a = new JsonArray();
                for (String[] q : FAQ) a.add(obj("question", q[0], "answer", q[1]));
                return obj("list", a);
            }
            case "config/version":
                return obj("version_code", 1, "version_name", "1.0.0", "content", "", "download_url", "", "force", 0);
            case "user/cancel_info": {
                JsonArray t = new JsonArray();
                t.add("注销后账号将无法登录，资料、消息记录将被清空且无法恢复");
                t.add("账号内的金币、收益等资产将一并清空");
                t.add("申请后7天内可撤销，期满后注销生效");
                boolean applied = !str(me, "_cancel_at").isEmpty();
                return obj("detail_text", t, "btn_text", applied ? "撤销注销申请" : "申请注销", "user_status", applied ? -1 : 0,
                        "dealine", applied ? "注销将于" + str(me, "_cancel_at") + "生效" : "");
            }
            case "user/cancel":
                me.addProperty("_cancel_at", "1".equals(s.g("option"))
                        ? LocalDateTime.now().plusDays(7).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) : "");
                return obj("result", 1);
            case "user/invite_bind_info": {
                JsonObject inviter = s.users.get(i(me, "_inviter"));
                return obj("invite_code", inviter == null ? "" : str(inviter, "user_profile_id"), "expired", 0,
                        "expired_text", "绑定邀请人后不可更改，请确认邀请人ID", "rules", "填写邀请人的ID完成绑定，邀请人可获得你充值和收益的奖励");
            }
            case "user/invite_bind": {
                String code = s.g("invite_code").trim();
                check(!code.isEmpty(), "请填写邀请人ID");
                check(i(me, "_inviter") == 0, "已绑定邀请人");
                JsonObject inviter = s.users.values().stream().filter(u -> code.equals(str(u, "user_profile_id"))).findFirst().orElse(null);
                check(inviter != null, "邀请人不存在");
                check(inviter != me, "不能绑定自己");
                me.addProperty("_inviter", id(inviter));
                return new JsonObject();
            }
            case "user/invite_list": {
                JsonArray a = new JsonArray();
                s.users.values().stream().filter(u -> i(u, "_inviter") == id).forEach(u -> a.add(obj("nick_name", str(u, "nick_name"), "reward", "0金币")));
                return obj("list", a);
            }
            default: throw new IllegalStateException(action);
        }
    }

    /** The chat part keeps who blocked whom (user/black_add, user/black_remove). */
    static ChatArea chat(MoyuServer s) {
        return (ChatArea) s.areas.stream().filter(a -> a instanceof ChatArea).findFirst().orElseThrow();
    }

    static JsonArray bound(JsonObject me) {
        if (me.get("_bound") == null) me.add("_bound", new JsonArray());
        return me.getAsJsonArray("_bound");
    }

    static int[][] prices(String type) {
        int[][] o = PRICES.get(type);
        check(o != null, "收费类型不存在");
        return o;
    }

    /** A page of users (by id) as list rows seen by me. */
    static JsonObject rows(MoyuServer s, JsonObject me, java.util.stream.Stream<Integer> ids) {
        return obj("list", s.page(ids.map(s.users::get).map(u -> s.item(u, me)).collect(Collectors.toList())));
    }
}
