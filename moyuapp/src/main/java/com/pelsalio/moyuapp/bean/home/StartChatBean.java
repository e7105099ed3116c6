/*
 * Carries an IM account string and a list of ChatAutoBean entries; the annotation lets Gson read
 * the JSON key auto_msgs into the field autoMsgs, while im_account is read under its own name.
 */
package com.pelsalio.moyuapp.bean.home;

import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StartChatBean {
    private String im_account;
    @SerializedName("auto_msgs")
    private List<ChatAutoBean> autoMsgs;
    public String getIm_account() { return im_account; }
    public List<ChatAutoBean> getAutoMsgs() { return autoMsgs; }
}
