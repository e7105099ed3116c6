/*
 * Wraps host_list, a list of DialogVideoCallListBean entries.
 */
package com.pelsalio.moyuapp.bean.guide;

import java.util.List;

public class DialogVideoCallDetailBean {
    private List<DialogVideoCallListBean> host_list;
    public List<DialogVideoCallListBean> getHost_list() { return host_list; }
}
