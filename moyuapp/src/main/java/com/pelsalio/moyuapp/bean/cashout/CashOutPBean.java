/*
 * Withdrawal form data: the target account, the available balance, the fee options in way, and
 * notes in agreement, which reuse COAgreementBean.
 */
package com.pelsalio.moyuapp.bean.cashout;

import java.util.List;

public class CashOutPBean {


    /**
     * way : [{"service_charge":"3","text":"手续费3%","value":2},{"service_charge":"9","text":"手续费9%","value":5}]
     * agreement : [{"text":"一次最少500元,最多5000元","title":"提现说明"},{"text":"无手续费","title":"结算的收益"},{"text":"一次最少500元,最多5000元","title":"提现限制"},{"title":"提现时间","text":"1-5个工作日"}]
     * account : 1232
     * account_name : 具体账户
     * have_access_balance : 2221
     */


    public String account;
    public String account_name;
    public String have_access_balance;
    public List<WayDTO> way;
    public List<COAgreementBean> agreement;

    /**
     * Not in the sample, so it stays 0 when the key is missing.
     */
    public int account_id;

    public static class WayDTO {
        /**
         * service_charge : 3
         * text : 手续费3%
         * value : 2
         */

        public String service_charge;
        public String text;
        /**
         * Option id, for example 2 for the 3% fee in the sample, while service_charge holds that
         * percentage as text.
         */
        public int value;
    }
}
