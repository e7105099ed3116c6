/*
 * Wraps task_list, whose GuideNewBean entries each carry an icon, a title, a text, a button_text,
 * a jump_type string and a done int.
 */
package com.pelsalio.moyuapp.bean.guide;

import java.util.List;

public class DialogGuideNewBean {
    private List<DialogGuideNewBean.GuideNewBean> task_list;
    public List<DialogGuideNewBean.GuideNewBean> getTask_list() { return task_list; }

    public static class GuideNewBean {
        private String icon;
        private String title;
        private String button_text;
        private String text;
        private String jump_type;
        /**
         * done is an int, not a boolean.
         */
        private int done;
        public String getIcon() { return icon; }
        public String getTitle() { return title; }
        public String getButton_text() { return button_text; }
        public String getText() { return text; }
        public String getJump_type() { return jump_type; }
        public int getDone() { return done; }
    }
}
