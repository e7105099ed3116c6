/*
 * A list of entries, each with title, created_at, coin and total_remain strings; because coin and
 * total_remain are text, any sum or sort needs parsing first.
 */
package com.pelsalio.moyuapp.bean.me;

import java.util.List;

public class MoneyDetailBean {
    private List<ListEntity> list;
    public List<ListEntity> getList() { return list; }

    public static class ListEntity {
        private String title;
        private String created_at;
        private String coin;
        private String total_remain;
        public String getTitle() { return title; }
        public String getCreated_at() { return created_at; }
        public String getCoin() { return coin; }
        public String getTotal_remain() { return total_remain; }
    }
}
