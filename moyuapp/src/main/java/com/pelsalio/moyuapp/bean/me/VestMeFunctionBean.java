/*
 * Holds a single type string and returns it as empty instead of null.
 */
package com.pelsalio.moyuapp.bean.me;

public class VestMeFunctionBean {
    private String type;


    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
