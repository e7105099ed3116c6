/*
 * Copies two string entries out of a result map into read-only fields when it is constructed.
 */
package com.pelsalio.moyuapp.bean.me;

import java.util.Map;

public class ZhiFuBaoPayResult {
    private String result;
    private String resultStatus;
    public String getResult() { return result; }
    public String getResultStatus() { return resultStatus; }
    /** Reads an Alipay SDK result map (keys resultStatus, result). */
    public ZhiFuBaoPayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing.
        if (rawResult == null) return;
        // A missing key also yields null, because Map.get returns null for absent keys.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }
}
