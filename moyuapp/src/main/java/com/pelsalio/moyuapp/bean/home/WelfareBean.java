/*
 * Text, a list of avatar strings and an integer remain_time; remain_time reads 0 when never set,
 * and avatars may be null.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class WelfareBean {
    private String text;
    private List<String> avatars;
    private int remain_time;
    public String getText() { return text; }
    public List<String> getAvatars() { return avatars; }
    public int getRemain_time() { return remain_time; }
}
