/*
 * Holds a close-value summary for one user: close_value and off_close_value, the current and next
 * level, a rule text, the user's ConversationBean and a list of DetailDTO entries. The top-level
 * values are all Strings, while DetailDTO.close_value is a double, so comparing a summary value
 * with an entry needs a parse first. The fields are declared after their accessors, and field
 * order in Java has no effect on behaviour.
 */
package com.pelsalio.moyuapp.bean.base;

import com.pelsalio.moyuapp.bean.db.ConversationBean;

import java.util.List;

public class HeartDetailBean {
    private String close_value;

    public String getClose_value() {
        return close_value;
    }

    /**
     * Returns the stored list itself, or null when no detail was set; entries keep whatever order
     * the setter received.
     */
    public List<DetailDTO> getDetail() {
        return detail;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_next() {
        return level_next;
    }

    public String getOff_close_value() {
        return off_close_value;
    }

    public String getRule() {
        return rule;
    }

    public ConversationBean getUser_info() {
        return user_info;
    }

    public void setClose_value(String close_value) {
        this.close_value = close_value;
    }

    public void setDetail(List<DetailDTO> detail) {
        this.detail = detail;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_next(String level_next) {
        this.level_next = level_next;
    }

    public void setOff_close_value(String off_close_value) {
        this.off_close_value = off_close_value;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setUser_info(ConversationBean user_info) {
        this.user_info = user_info;
    }

    private List<DetailDTO> detail;
    private String level;
    private String level_next;
    private String off_close_value;
    private String rule;
    private ConversationBean user_info;

    /**
     * One entry of the detail list: a numeric close_value alongside a level name and
     * unlock_content text, all plain fields with no checks.
     */
    public static class DetailDTO {
        private double close_value;

        public double getClose_value() {
            return close_value;
        }

        public String getLevel() {
            return level;
        }

        public String getUnlock_content() {
            return unlock_content;
        }

        public void setClose_value(double close_value) {
            this.close_value = close_value;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setUnlock_content(String unlock_content) {
            this.unlock_content = unlock_content;
        }

        private String level;
        private String unlock_content;
    }
}
