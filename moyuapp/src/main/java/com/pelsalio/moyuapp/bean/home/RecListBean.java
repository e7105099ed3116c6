/*
 * Wraps list entries, each with a user_id, nick_name, avatar and a select flag.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class RecListBean {
    private List<RecListBean.ListBean> list;
    public List<RecListBean.ListBean> getList() { return list; }

    public static class ListBean {
        /**
         * select is the only settable field, so selection state is kept on the item objects.
         */
        private boolean select;
        private int user_id;
        private String nick_name;
        private String avatar;
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
        public int getUser_id() { return user_id; }
        public String getNick_name() { return nick_name; }
        public String getAvatar() { return avatar; }
    }
}
