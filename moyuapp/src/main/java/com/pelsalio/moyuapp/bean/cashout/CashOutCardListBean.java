/*
 * Holds a list of saved withdrawal accounts, each a ListDTO whose fields mirror the keys in the
 * sample above.
 */
package com.pelsalio.moyuapp.bean.cashout;

import java.util.List;

public class CashOutCardListBean {
    /**
     * Null when the key is missing, so check before iterating.
     */
    public List<ListDTO> list;

    public static class ListDTO {
        /**
         * account_id : 2
         * account_name :
         * real_name_string :
         * account_string : 123
         * account : 123
         */

        public int account_id;
        public String account_name;
        public String real_name_string;
        public String account_string;
        public String account;
    }
}
