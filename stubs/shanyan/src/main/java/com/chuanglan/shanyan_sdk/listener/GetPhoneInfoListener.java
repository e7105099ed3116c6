// Stand-in for Shanyan's GetPhoneInfoListener (pre-fetching the carrier number).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
