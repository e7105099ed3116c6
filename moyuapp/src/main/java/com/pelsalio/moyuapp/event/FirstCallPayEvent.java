/*
 * An event carrying one ConversationBean, given to the constructor and returned by getBean.
 */
package com.pelsalio.moyuapp.event;

import com.pelsalio.moyuapp.bean.db.ConversationBean;

public class FirstCallPayEvent {
    private ConversationBean bean;
    public ConversationBean getBean() { return bean; }
    public FirstCallPayEvent(ConversationBean bean) {
        this.bean = bean;
    }
}
