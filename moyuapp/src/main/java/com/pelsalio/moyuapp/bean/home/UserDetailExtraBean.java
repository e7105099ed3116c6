/*
 * Groups optional sections for a user's detail data: a gift list, a tag list, a moment list, intro
 * text and two pop-up payloads. Each list sits inside its own nested holder, so a missing section
 * reads back as a null holder rather than an empty list. Callers must check each outer getter for
 * null before asking it for its list, since there are no defaults here.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class UserDetailExtraBean {
    private GiftInfoDTO gift_info;
    private TagInfoDTO love_tag_info;
    private MomentInfoDTO moment_info;
    private String text_intro;
    private PopBean pop_recharge;
    private ProfileBean pop_fixprofile;
    public GiftInfoDTO getGift_info() { return gift_info; }
    public TagInfoDTO getLove_tag_info() { return love_tag_info; }
    public MomentInfoDTO getMoment_info() { return moment_info; }
    public String getText_intro() { return text_intro; }
    public PopBean getPop_recharge() { return pop_recharge; }
    public ProfileBean getPop_fixprofile() { return pop_fixprofile; }

    /**
     * Holder for the gift rows; it is the only section with a setter, so callers can replace the
     * gift list after parsing.
     */
    public static class GiftInfoDTO {
        private List<UserDetailGiftBean> list;
        public List<UserDetailGiftBean> getList() { return list; }
        public void setList(List<UserDetailGiftBean> list) { this.list = list; }
    }

    public static class MomentInfoDTO {
        private List<String> list;
        public List<String> getList() { return list; }
    }

    /**
     * Pop-up payload with text and an integer show flag, which reads 0 when never set.
     */
    public static class PopBean {
        private String text;
        private int show;
        public String getText() { return text; }
        public int getShow() { return show; }
    }

    public static class ProfileBean {
        private String text;
        public String getText() { return text; }
    }

    /**
     * Tag section that mirrors MomentInfoDTO: a single list of strings, null until filled.
     */
    public static class TagInfoDTO {
        private List<String> list;
        public List<String> getList() { return list; }
    }
}
