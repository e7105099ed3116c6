// Stand-in for the SandPay cashier's OrderInfo: the order (pay_info JSON) the cashier hands back for the chosen channel.
package com.pay.paytypelibrary.base;

import org.json.JSONObject;

import java.util.Iterator;

public class OrderInfo {
    private final JSONObject json;

    OrderInfo(JSONObject json) { this.json = json; }

    public String getTokenId() { return json.optString("tokenId", json.optString("token_id")); }
    public String getWxAppId() { return json.optString("wxAppId", json.optString("wx_app_id")); }
    public String getGhOriId() { return json.optString("ghOriId", json.optString("gh_ori_id")); }
    public String getPathUrl() { return json.optString("pathUrl", json.optString("path_url")); }
    public String getMiniProgramType() { return json.optString("miniProgramType", json.optString("mini_program_type", "0")); }

    /** The order as "k=v&k=v" in the JSON's key order (what an app-payment SDK takes as its order string). */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String k = it.next();
            if (b.length() > 0) b.append('&');
            b.append(k).append('=').append(json.opt(k));
        }
        return b.toString();
    }
}
