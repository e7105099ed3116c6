// Stand-in for Alibaba Cloud Real-person Verification's RPResult.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS(1), AUDIT_FAIL(2), AUDIT_NOT(-1), AUDIT_EXCEPTION(0);
    public final int code;
    RPResult(int code) { this.code = code; }
}
