// Stand-in for Tencent IM SDK (old TIM API) com.tencent.imsdk.TIMManager: login and conversations of the in-memory IM.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import local.stubs.im.ImStandIn;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() { return INSTANCE; }

    /** Succeeds for any non-empty identifier with a non-empty user signature (code 6017 otherwise); replies on the main thread. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        boolean ok = identifier != null && !identifier.isEmpty() && userSig != null && !userSig.isEmpty();
        if (ok) ImStandIn.login(identifier);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb == null) return;
            if (ok) cb.onSuccess(); else cb.onError(6017, "invalid identifier or userSig");
        });
    }

    public void logout(TIMCallBack cb) {
        ImStandIn.logout();
        if (cb != null) new Handler(Looper.getMainLooper()).post(cb::onSuccess);
    }

    /** The logged-in identifier, or "" when logged out. */
    public String getLoginUser() { String u = ImStandIn.loginUser(); return u == null ? "" : u; }

    public List<TIMConversation> getConversationList() {
        List<TIMConversation> out = new ArrayList<>();
        for (ImStandIn.Conversation c : ImStandIn.conversations())
            out.add(new TIMConversation(c.group ? TIMConversationType.Group : TIMConversationType.C2C, c.id));
        return out;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) { return new TIMConversation(type, peer); }
}
