/*
 * An event carrying one ReWardBean, set at construction and read through getReWardBean.
 */
package com.pelsalio.moyuapp.event;

import com.pelsalio.moyuapp.bean.gift.ReWardBean;

public class ReWardGiftEvent {
    private ReWardBean reWardBean;
    public ReWardBean getReWardBean() { return reWardBean; }
    public ReWardGiftEvent(ReWardBean reWardBean) {
        this.reWardBean = reWardBean;
    }
}
