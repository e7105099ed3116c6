/*
 * Gson maps the JSON key "switch", a Java keyword, onto the switchs field.
 */
package com.pelsalio.moyuapp.bean.me;

import com.google.gson.annotations.SerializedName;

public class CheckQsnBean {
    @SerializedName("switch")
    public int switchs;
}
