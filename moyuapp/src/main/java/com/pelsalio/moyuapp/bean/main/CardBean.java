/*
 * The list is a public field with no getter, so callers read it directly; each ListDTO carries id,
 * name, avatar, age text and intro.
 */
package com.pelsalio.moyuapp.bean.main;

import java.util.List;

/** One page of CARD_LIST: the users shown as swipe cards. */
public class CardBean {
    /**
     * Null until assigned, so check it before iterating.
     */
    public List<ListDTO> list;

    /**
     * One card; age is a string and user_id an int, both read-only.
     */
    public static class ListDTO {
        private int user_id;
        private String nick_name;
        private String avatar;
        private String age;
        private String self_intro;
        public int getUser_id() { return user_id; }
        public String getNick_name() { return nick_name; }
        public String getAvatar() { return avatar; }
        public String getAge() { return age; }
        public String getSelf_intro() { return self_intro; }
    }
}
