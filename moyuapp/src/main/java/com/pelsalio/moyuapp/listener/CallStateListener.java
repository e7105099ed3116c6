package com.pelsalio.moyuapp.listener;

/** Answer of CallManager.checkCallState: whether a call is running now. */
public interface CallStateListener {
    void onState(boolean isInCall);
}
