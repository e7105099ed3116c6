// Part of moyuapp's server stand-in: coins, top-up orders and their payment reports, the spending cap check, VIP plans, the discount offer, the money detail, income withdrawal and the cash-out centre (accounts, applications, records).
package local.stubs.moyu;

import static local.stubs.moyu.MoyuServer.*;

import com.google.gson.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class WalletArea implements MoyuServer.Area {
    /** Coins per yuan; a top-up within a day may reach CAP yuan before the app warns (its recharge limit pop). */
    static final int RATE = 10, CAP = 500;
    /** subject_id, coins, yuan, extra. */
    static final Object[][] SUBJECTS = {{1, 60, 6, ""}, {2, 300, 30, "送30金币"}, {3, 680, 68, "送80金币"}, {4, 1280, 128, ""},
            {5, 3280, 328, "送300金币"}, {6, 6480, 648, "送1000金币"}};
    /** The discount offer (GET_DISCOUNT_DATA and the new-user first top-up): coins for the new or the old price. */
    static final String OFFER_COIN = "680", OFFER_NEW = "48", OFFER_OLD = "68";
    static final int FEE_PERCENT = 6;

    /** out_trade_no -> {user, coin, rmb, channel, status 0 unpaid / 1 paid, time}. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Per user: money records (newest last), withdrawal accounts, withdrawals. */
    final Map<Integer, List<JsonObject>> records = new HashMap<>(), accounts = new HashMap<>(), withdrawals = new HashMap<>();
    int next = 1;

    @Override
    public Set<String> actions() {
        return Set.of("coin/subjects", "coin/order_create", "pay/notify", "pay/result", "pay/limit_check", "coin/money_detail",
                "index/vip_config", "index/discount_data", "withdraw/info", "withdraw/apply", "cashout/check", "cashout/main_info",
                "cashout/page_info", "cashout/apply", "cashout/records", "cashout/account_list", "cashout/account_add", "cashout/account_delete");
    }

    @Override
    public boolean open(String action) { return action.equals("pay/notify"); }

    @Override
    public JsonElement api(MoyuServer s, String action, JsonObject me) {
        switch (action) {
            case "coin/subjects": {
                JsonArray list = new JsonArray();
                for (Object[] x : SUBJECTS)
                    list.add(obj("subject_id", x[0], "coin", x[1], "rmb", x[2], "extra", x[3], "subject_name", x[1] + "金币", "isSelect", 0));
                JsonArray ch = new JsonArray();
                ch.add(obj("name", "支付宝支付", "channel", "alipay", "selected", 1));
                ch.add(obj("name", "微信支付", "channel", "wechat", "selected", 0));
                return obj("list", list, "pay_channel", ch, "protocol", "/page/agreement", "tip", "充值金币可用于视频、语音通话和送礼，1元=" + RATE + "金币");
            }
            case "pay/limit_check": {
                double amount = dbl(s.g("amount"));
                return obj("is_limit", "1".equals(s.g("type")) && today(me, "充值") + amount > CAP ? 1 : 0, "cap", CAP);
            }
            case "coin/order_create": {
                int coin = num(s.g("recharge_coin"), 0);
                double rmb = dbl(s.g("pay_money"));
                String channel = s.g("pay_channel");
                check(channel.equals("alipay") || channel.equals("wechat"), "请选择支付方式");
                check(offered(s.g("subject_id"), s.g("from"), coin, rmb), "充值套餐不存在");
                String no = "MY" + System.currentTimeMillis() + (next++);
                orders.put(no, obj("user", id(me), "coin", coin, "rmb", money(rmb), "channel", channel, "status", 0, "time", now()));
                String notify = s.host + "/api/pay/notify";
                if (channel.equals("alipay"))
                    return obj("payFrom", 0, "alipayInfo", "app_id=moyu&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + money(rmb)
                            + "&subject=" + coin + "coins&notify_url=" + notify);
                return obj("payFrom", 0, "wechatInfo", obj("appid", "moyu", "partnerid", "moyu-merchant", "prepayid", "wx" + no, "packageX", "Sign=WXPay",
                        "noncestr", Long.toHexString(s.rnd.nextLong()), "timestamp", "" + System.currentTimeMillis() / 1000, "sign", no));
            }
            case "pay/notify": {
                JsonObject o = orders.get(s.g("out_trade_no"));
                check(o != null && "TRADE_SUCCESS".equals(s.g("trade_status")) && money(dbl(s.g("total_amount"))).equals(str(o, "rmb")), "订单不存在");
                if (i(o, "status") == 0) {
                    o.addProperty("status", 1);
                    JsonObject u = s.users.get(i(o, "user"));
                    int coins = i(u, "_coins") + i(o, "coin");
                    u.addProperty("_coins", coins);
                    record(i(o, "user"), "充值", "+" + i(o, "coin") + "金币", coins + "金币", str(o, "rmb"));
                }
                return obj("result", "success");
            }
            case "pay/result": {
                JsonObject o = orders.get(s.g("out_trade_no"));
                check(o != null && i(o, "user") == id(me), "订单不存在");
                boolean paid = i(o, "status") == 1;
                return obj("status", paid ? 1 : 0, "pay_money", str(o, "rmb"), "status_desc", paid ? "支付成功" : "订单未支付");
            }
            case "coin/money_detail": {
                List<JsonObject> l = new ArrayList<>(records.getOrDefault(id(me), List.of()));
                Collections.reverse(l);
                l.replaceAll(MoyuServer::strip);
                return obj("list", s.page(l));
            }
            case "index/vip_config": {
                JsonArray plans = new JsonArray(), rights = new JsonArray();
                String[][] p = {{"1", "1个月", "30"}, {"2", "3个月", "78"}, {"3", "12个月", "268"}};
                for (String[] x : p) plans.add(obj("id", x[0], "title", x[1], "price", x[2]));
                String[] r = {"专属标识", "免费通话", "优先推荐", "查看访客"};
                for (int k = 0; k < r.length; k++)
                    rights.add(obj("id", "" + (k + 1), "title", r[k], "icon", s.file("vip" + k + ".png", png(0xFFB300 - k * 0x101000))));
                return obj("list", plans, "rights", rights);
            }
            case "index/discount_data":
                return obj("discount", "7", "new_price", OFFER_NEW, "old_price", OFFER_OLD, "coin_text", OFFER_COIN, "button_text", "立即抢购",
                        "button2_text", "原价购买", "remain_time", 3600);
            case "withdraw/info": {
                JsonObject a = account(me, "");
                JsonArray list = new JsonArray();
                int[] rmb = {10, 50, 100, 200, 500, 1000};
                for (int k = 0; k < rmb.length; k++)
                    list.add(obj("id", "" + (k + 1), "rmb", "" + rmb[k], "cost_coin", "" + rmb[k] * RATE, "is_new", k == 0 ? 1 : 0));
                return obj("fee_percent", FEE_PERCENT / 100.0, "fee_tip", "提现手续费" + FEE_PERCENT + "%", "income_coin", i(me, "_income"),
                        "withdraw_limit", 10, "withdraw_unit", 10, "rules", "每" + RATE + "收益金币可提现1元，每日可提现一次，1-3个工作日到账",
                        "account", a == null ? "" : str(a, "account"), "real_name", a == null ? "" : str(a, "real_name_string"),
                        "account_type", a == null || str(a, "type").equals("2") ? 0 : 1, "withdraw_list", list);
            }
            case "cashout/check":
                ready(me, null, true);
                return obj("result", 1);
            case "withdraw/apply": {
                JsonObject a = ready(me, null, true);
                withdraw(me, a, dbl(s.g("withdraw_rmb")), str(a, "type").equals("2") ? "支付宝" : "银行卡");
                return obj("tip", "提现申请已提交，预计1-3个工作日到账");
            }
            case "cashout/apply": {
                JsonObject a = ready(me, s.g("account_id"), false);
                withdraw(me, a, dbl(s.g("withdraw_rmb")), "2".equals(s.g("withdraw_account_type")) ? "支付宝" : "银行卡");
                return obj("msg", "提现申请已提交");
            }
            case "cashout/main_info": {
                JsonArray e = new JsonArray();
                e.add(obj("text", "可提现(元)", "value", money(i(me, "_income") / (double) RATE)));
                e.add(obj("text", "审核中(元)", "value", money(pending(me))));
                e.add(obj("text", "已提现(元)", "value", money(drawn(me) - pending(me))));
                e.add(obj("text", "收益金币", "value", "" + i(me, "_income")));
                return obj("guild_name", str(me, "nick_name") + "的收益", "total_balance", money(i(me, "_income") / (double) RATE + pending(me)),
                        "have_access_balance", money(i(me, "_income") / (double) RATE), "audit_access_balance", money(pending(me)),
                        "member_num", s.users.values().stream().filter(u -> i(u, "_inviter") == id(me)).count(),
                        "earnings_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")), "total_earnings", money(i(me, "_income") / (double) RATE),
                        "tips", "提现1-3个工作日到账，手续费按所选方式收取", "is_have_account", accounts.getOrDefault(id(me), List.of()).isEmpty() ? 0 : 1,
                        "share_url", "/page/agreement?invite_code=" + str(me, "user_profile_id"), "share_text", "邀请好友注册，一起赚收益", "earnings_list", e);
            }
            case "cashout/page_info": {
                JsonObject a = account(me, "");
                JsonArray way = new JsonArray(), agreement = new JsonArray();
                way.add(obj("text", "银行卡提现", "value", 1, "service_charge", "1.0"));
                way.add(obj("text", "支付宝提现", "value", 2, "service_charge", "0.6"));
                agreement.add(obj("title", "我已阅读并同意", "text", "《共享经济合作伙伴协议》", "url", "/page/agreement"));
                return obj("account", a == null ? "" : str(a, "account"), "account_name", a == null ? "请先添加提现账户" : str(a, "account_name"),
                        "account_id", a == null ? 0 : i(a, "account_id"), "have_access_balance", money(i(me, "_income") / (double) RATE), "way", way, "agreement", agreement);
            }
            case "cashout/records": {
                List<JsonObject> l = new ArrayList<>(withdrawals.getOrDefault(id(me), List.of()));
                Collections.reverse(l);
                l.replaceAll(MoyuServer::strip);
                return obj("list", s.page(l), "page", Math.max(1, num(s.g("page"), 1)), "total", l.size(), "total_page", (l.size() + 19) / 20);
            }
            case "cashout/account_list": {
                JsonArray l = new JsonArray();
                accounts.getOrDefault(id(me), List.of()).forEach(a -> l.add(strip(a)));
                return obj("list", l);
            }
            case "cashout/account_add": {
                String type = s.g("type"), name = s.g("name").trim(), card = s.g("id_card").trim(), no = (type.equals("1") ? s.g("bank_card") : s.g("alipay")).trim();
                check(type.equals("1") || type.equals("2"), "请选择账户类型");
                check(!name.isEmpty(), "请输入身份证上的真实姓名");
                check(card.matches("\\d{17}[0-9Xx]"), "请输入正确的身份证号");
                check(type.equals("1") ? no.matches("\\d{12,19}") : no.length() >= 5, type.equals("1") ? "请输入正确的银行卡号" : "请输入正确的支付宝账号");
                JsonObject a = obj("account_id", next++, "type", type, "account_name", type.equals("1") ? "银行卡" : "支付宝", "account", no,
                        "account_string", no.length() > 7 ? no.substring(0, 3) + "****" + no.substring(no.length() - 4) : no,
                        "real_name_string", name.charAt(0) + "*".repeat(name.length() - 1), "_real_name", name, "_id_card", card.toUpperCase());
                accounts.computeIfAbsent(id(me), k -> new ArrayList<>()).add(a);
                return obj("msg", "添加成功");
            }
            case "cashout/account_delete":
                check(accounts.getOrDefault(id(me), new ArrayList<>()).removeIf(a -> str(a, "account_id").equals(s.g("account_id"))), "账户不存在");
                return obj("msg", "删除成功");
            default: throw new IllegalStateException(action);
        }
    }

    /** Whether the price list (or, for from 7, the discount offer) sells coin coins for rmb yuan. */
    static boolean offered(String subjectId, String from, int coin, double rmb) {
        if ("7".equals(from)) return String.valueOf(coin).equals(OFFER_COIN) && (rmb == dbl(OFFER_NEW) || rmb == dbl(OFFER_OLD));
        for (Object[] x : SUBJECTS) if (String.valueOf(x[0]).equals(subjectId)) return (int) x[1] == coin && (int) x[2] == rmb;
        return false;
    }

    /** The user's withdrawal account by id (the first one when id is empty), null when none. */
    JsonObject account(JsonObject me, String accountId) {
        return accounts.getOrDefault(id(me), List.of()).stream().filter(a -> accountId == null || accountId.isEmpty() || str(a, "account_id").equals(accountId))
                .findFirst().orElse(null);
    }

    /**
     * A withdrawal needs a bound phone (100010) and an account (400007), the older flow also a real-name check passed (400005;
     * the cash-out centre's accounts carry the holder's name and ID); answers that account.
     */
    JsonObject ready(JsonObject me, String accountId, boolean realName) {
        if (realName && i(me, "real_person") != 1) throw new Fail(400005, "提现前请先完成实名认证");
        if (str(me, "_phone").isEmpty()) throw new Fail(100010, "请先绑定手机号");
        JsonObject a = account(me, accountId);
        if (a == null) throw new Fail(400007, "请先绑定提现账户");
        return a;
    }

    void withdraw(JsonObject me, JsonObject account, double rmb, String way) {
        check(rmb >= 1, "请输入提现金额");
        int cost = (int) Math.round(rmb * RATE);
        check(cost <= i(me, "_income"), "提现金额超过可提现额度");
        me.addProperty("_income", i(me, "_income") - cost);
        withdrawals.computeIfAbsent(id(me), k -> new ArrayList<>()).add(obj("created_at", now(), "withdraw_account", str(account, "account_string"),
                "withdraw_type", way, "withdraw_rmb_string", money(rmb) + "元", "status", "审核中", "sub_status", 0, "yzh_detail", "",
                "withdraw_real_name", str(account, "real_name_string"), "_rmb", rmb));
        record(id(me), "提现", "-" + cost + "金币", i(me, "_income") + "金币", money(rmb));
    }

    double pending(JsonObject me) {
        return withdrawals.getOrDefault(id(me), List.of()).stream().filter(w -> i(w, "sub_status") == 0).mapToDouble(w -> w.get("_rmb").getAsDouble()).sum();
    }

    double drawn(JsonObject me) {
        return withdrawals.getOrDefault(id(me), List.of()).stream().mapToDouble(w -> w.get("_rmb").getAsDouble()).sum();
    }

    /** Yuan of this user's records of this kind made today. */
    double today(JsonObject me, String title) {
        String day = now().substring(0, 10);
        return records.getOrDefault(id(me), List.of()).stream().filter(r -> str(r, "title").equals(title) && str(r, "created_at").startsWith(day))
                .mapToDouble(r -> dbl(str(r, "_rmb"))).sum();
    }

    void record(int user, String title, String coin, String remain, String rmb) {
        records.computeIfAbsent(user, k -> new ArrayList<>()).add(obj("title", title, "created_at", now(), "coin", coin, "total_remain", remain, "_rmb", rmb));
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String money(double d) { return d == Math.rint(d) ? "" + (long) d : String.format(Locale.US, "%.2f", d); }

    static double dbl(String v) {
        try { return Double.parseDouble(v.trim()); } catch (RuntimeException e) { return 0; }
    }

    /** A signed-up user of this phone for a test of its own (MainActivity after login), with these income coins; answers its id. */
    public static int user(MoyuServer s, String phone, String nick, int gender, int income) {
        synchronized (s) {
            JsonObject u = s.byPhone(phone);
            if (u == null) u = s.user(phone, nick, gender, gender == 0 ? "1995-6-6" : "1990-6-6", "杭州市");
            u.addProperty("_income", income);
            return id(u);
        }
    }

    /** A copy of the stored user of this phone, the stand-in's own fields (_coins, _income...) included. */
    public static JsonObject stored(MoyuServer s, String phone) {
        synchronized (s) {
            return s.byPhone(phone).deepCopy();
        }
    }
}
