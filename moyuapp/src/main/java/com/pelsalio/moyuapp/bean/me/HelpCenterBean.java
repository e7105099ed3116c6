/*
 * A list of question and answer string pairs held in nested ListBean entries; the outer list is
 * null when never filled.
 */
package com.pelsalio.moyuapp.bean.me;

import java.util.List;

public class HelpCenterBean {
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String question;
        private String answer;
        public String getQuestion() { return question; }
        public String getAnswer() { return answer; }
    }
}
