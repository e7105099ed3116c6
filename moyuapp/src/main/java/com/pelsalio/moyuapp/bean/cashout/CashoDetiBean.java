/*
 * One page of withdrawal history: paging counters plus a list of records whose amounts and times
 * arrive as display-ready strings, such as "￥200.00".
 */
package com.pelsalio.moyuapp.bean.cashout;

import java.util.List;

public class CashoDetiBean {


    /**
     * list : [{"created_at":"12-14 16:36:32","withdraw_account":"**无**相","withdraw_type":"银行卡","withdraw_rmb_string":"￥200.00","status":"0","sub_status":3,"yzh_detail":"提现审核中","withdraw_real_name":""},{"created_at":"12-14 07:40:23","withdraw_account":"**无**相","withdraw_type":"银行卡","withdraw_rmb_string":"￥100.00","status":"0","sub_status":3,"yzh_detail":"提现审核中","withdraw_real_name":""}]
     * total_page : 1
     * page : 1
     * total : 2
     */

    public int total_page;
    public int page;
    public int total;
    public List<ListDTO> list;

    public static class ListDTO {
        /**
         * created_at : 12-14 16:36:32
         * withdraw_account : **无**相
         * withdraw_type : 银行卡
         * withdraw_rmb_string : ￥200.00
         * status : 0
         * sub_status : 3
         * yzh_detail : 提现审核中
         * withdraw_real_name :
         */

        public String created_at;
        public String withdraw_account;
        public String withdraw_type;
        public String withdraw_rmb_string;
        /**
         * status is a String ("0"), while sub_status is an int (3), so compare each with a value
         * of the matching type.
         */
        public String status;
        public int sub_status;
        public String yzh_detail;
        public String withdraw_real_name;
    }
}
