/*
 * Wraps a list of HSvgaBean entries under list.
 */
package com.pelsalio.moyuapp.bean.gift;

import java.util.List;

public class GiftPageBean {
    private List<HSvgaBean> list;
    public List<HSvgaBean> getList() { return list; }
}
