/*
 * Extends ConversationBean with a nick_name string.
 */
package com.pelsalio.moyuapp.bean.guide;

import com.pelsalio.moyuapp.bean.db.ConversationBean;

public class DialogVideoCallListBean extends ConversationBean {
    private String nick_name;
    public String getNick_name() { return nick_name; }
}
