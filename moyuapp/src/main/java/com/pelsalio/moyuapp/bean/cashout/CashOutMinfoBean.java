/*
 * Summary of a cash-out view: balances, member count, an earnings breakdown list and share data.
 * Money values stay strings such as "360.00", so parse them before any arithmetic.
 */
package com.pelsalio.moyuapp.bean.cashout;

import java.util.List;

public class CashOutMinfoBean {
    /**
     * guild_name :
     * audit_access_balance : 0.00
     * have_access_balance : 360.00
     * total_balance : 1057440.40
     * member_num : 414
     * earnings_date : 12月
     * total_earnings : 3015.00
     * earnings_list : [{"text":"旗下经纪人身份认证","value":"15.00"},{"text":"旗下女经纪瓜分0.1%总收益的","value":"3000.60"}]
     * tips : 银行卡提现
     * is_have_account : 0
     */


    public String guild_name;
    public String audit_access_balance;
    public String have_access_balance;
    public String total_balance;
    public int member_num;
    public String earnings_date;
    public String total_earnings;
    public String tips;
    /**
     * An int flag, 0 in the sample.
     */
    public int is_have_account;
    /**
     * share_url and share_text are not in the sample and stay null when absent.
     */
    public String share_url;
    public String share_text;

    public List<EarningsListDTO> earnings_list;

    public static class EarningsListDTO {
        /**
         * text : 旗下经纪人身份认证
         * value : 15.00
         */

        public String text;
        public String value;
    }
}
