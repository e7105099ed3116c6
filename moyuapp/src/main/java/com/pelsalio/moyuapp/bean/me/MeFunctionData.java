/*
 * Wraps a list of VestMeFunctionBean items; the list stays null until it is set.
 */
package com.pelsalio.moyuapp.bean.me;

import java.util.List;

public class MeFunctionData {


    List<VestMeFunctionBean> list;

    public List<VestMeFunctionBean> getList() {
        return list;
    }

    public void setList(List<VestMeFunctionBean> list) {
        this.list = list;
    }
}
