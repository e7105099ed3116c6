// Stand-in for TUIKit 4.x base.IMEventListener: session events of the IM.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
    /** This login was ended because the account logged in elsewhere. */
    public void onForceOffline() {}
    public void onUserSigExpired() {}
}
