/*
 * Question-and-answer pairs held in a list; getList returns the stored list itself.
 */
package com.pelsalio.moyuapp.bean.message;

import java.util.List;

public class HelpBean {
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String answer;
        private String question;
        public String getAnswer() { return answer; }
        public String getQuestion() { return question; }
    }
}
