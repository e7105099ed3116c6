/*
 * A list of untyped Object entries, so callers must cast or inspect each item themselves.
 */
package com.pelsalio.moyuapp.bean.me;

import java.util.List;

public class BlackListBean {
    private List<Object> list;
    public List<Object> getList() { return list; }
}
