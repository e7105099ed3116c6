// Part of moyuapp's server stand-in: the real-name and real-person (avatar) checks with the check service's report, manual ID review and WeChat review.
package local.stubs.moyu;

import static local.stubs.moyu.MoyuServer.*;

import com.google.gson.*;
import java.util.*;

public class IdentityArea implements MoyuServer.Area {
    /** biz_no -> {user, type 1 real name / 2 real-person avatar, key, passed, _real_name, _id_card}. */
    final Map<String, JsonObject> checks = new HashMap<>();

    @Override
    public Set<String> actions() {
        return Set.of("identity/token", "identity/notify", "identity/result", "identity/share", "identity/manual_verify", "identity/wechat");
    }

    /** The check service reports a passed check here (the address its token names). */
    @Override
    public boolean open(String action) { return action.equals("identity/notify"); }

    @Override
    public JsonElement api(MoyuServer s, String action, JsonObject me) {
        switch (action) {
            case "identity/token": {
                boolean head = "2".equals(s.g("vrfy_type"));
                String name = s.g("real_name").trim(), card = s.g("id_card").trim().toUpperCase();
                if (head) {
                    check(i(me, "real_avatar") != 1, "您已完成真人认证");
                    check(i(me, "avatar_status") == 0, "头像审核通过后才能认证");
                } else {
                    check(i(me, "real_person") != 1, "您已完成实名认证");
                    check(!name.isEmpty(), "请输入名字");
                    check(card.matches("\\d{17}[0-9X]"), "请输入正确的身份证号");
                    check(s.users.values().stream().noneMatch(u -> u != me && card.equals(str(u, "_id_card"))), "该身份证已被其他账号认证");
                }
                String biz = "RP" + System.currentTimeMillis() + checks.size(), key = Long.toHexString(s.rnd.nextLong());
                checks.put(biz, obj("user", id(me), "type", head ? 2 : 1, "key", key, "passed", 0, "_real_name", name, "_id_card", card));
                return obj("biz_no", biz, "verfy_token", s.host + "/api/identity/notify?biz_no=" + biz + "&key=" + key);
            }
            case "identity/notify": {
                JsonObject c = checks.get(s.g("biz_no"));
                check(c != null && str(c, "key").equals(s.g("key")), "认证不存在");
                if ("1".equals(s.g("result"))) c.addProperty("passed", 1);
                return obj("result", "success");
            }
            case "identity/result": {
                JsonObject c = checks.get(s.g("biz_no"));
                check(c != null && i(c, "user") == id(me), "认证不存在");
                check(i(c, "passed") == 1, "认证未通过，请重试");
                if (i(c, "type") == 2) me.addProperty("real_avatar", 1);
                else merge(me, "real_person", 1, "id_verifing", 0, "_real_name", str(c, "_real_name"), "_id_card", str(c, "_id_card"));
                return new JsonObject();
            }
            case "identity/share": {
                check(i(me, "real_avatar") == 1, "请先完成真人认证");
                int mid = s.moments.stream().mapToInt(m -> i(m, "moment_id")).max().orElse(500) + 1;
                JsonArray im = new JsonArray();
                im.add(str(me, "avatar"));
                s.moments.add(obj("moment_id", mid, "user_id", id(me), "moment_type", 1, "words", "我已通过真人认证", "images", im, "thumb_images", im,
                        "pub_time", WalletArea.now().substring(0, 16), "show_comment", 1, "status", 1, "is_top", 0, "comment_num", 0, "_likes", new JsonArray()));
                return obj("moment_id", mid);
            }
            case "identity/manual_verify": {
                String name = s.g("real_name").trim(), card = s.g("id_card").trim().toUpperCase();
                String[] pics = s.g("id_card_pics").split(",");
                check(!name.isEmpty(), "请输入姓名");
                check(card.matches("\\d{17}[0-9X]"), "请输入正确的身份证号");
                check(pics.length == 3 && Arrays.stream(pics).allMatch(k -> s.files.containsKey(k.trim())), "请上传身份证正反面和手持照片");
                check(i(me, "real_person") != 1, "您已完成实名认证");
                merge(me, "id_verifing", 1, "_review", obj("real_name", name, "id_card", card, "pics", s.g("id_card_pics")));
                return obj("result", 1);
            }
            case "identity/wechat":
                check(!s.g("wechat").trim().isEmpty(), "请输入微信号");
                merge(me, "_wechat_check", 2, "_wechat", s.g("wechat").trim());
                return new JsonObject();
            default: throw new IllegalStateException(action);
        }
    }
}
