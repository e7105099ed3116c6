// Stand-in for Alibaba Cloud Real-person Verification's RPEventListener.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);

    public void onStart() {
    }
}
