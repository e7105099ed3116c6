/*
 * An event carrying one GiftNumBean, set in the constructor and read through getBean.
 */
package com.pelsalio.moyuapp.event;

import com.pelsalio.moyuapp.bean.gift.GiftNumBean;

public class GiftNumEvent {
    private GiftNumBean bean;
    public GiftNumBean getBean() { return bean; }
    public GiftNumEvent(GiftNumBean bean) {
        this.bean = bean;
    }
}
