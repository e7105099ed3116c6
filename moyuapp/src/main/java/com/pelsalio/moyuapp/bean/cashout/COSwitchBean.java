/*
 * Maps the JSON key "switch", a Java keyword, onto switchX.
 */
package com.pelsalio.moyuapp.bean.cashout;

import com.google.gson.annotations.SerializedName;

public class COSwitchBean {
    /**
     * switch : 1
     */

    @SerializedName("switch")
    public int switchX;
}
