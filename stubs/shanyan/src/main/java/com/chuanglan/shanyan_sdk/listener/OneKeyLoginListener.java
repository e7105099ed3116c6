// Stand-in for Shanyan's OneKeyLoginListener: the one-key login outcome (1000 = token in result JSON).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
