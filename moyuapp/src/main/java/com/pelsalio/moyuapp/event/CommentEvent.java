/*
 * An event carrying one comment entry from its constructor, read back through getBean. No setter
 * changes it.
 */
package com.pelsalio.moyuapp.event;

import com.pelsalio.moyuapp.bean.dynamic.CommentListBean;

public class CommentEvent {
    private CommentListBean.ListEntity bean;
    public CommentListBean.ListEntity getBean() { return bean; }
    public CommentEvent(CommentListBean.ListEntity bean) {
        this.bean = bean;
    }
}
