package com.pelsalio.moyuapp.listener;

/** Result of hanging up all calls. */
public interface CallCallback {
    void onSuccess();

    void onError();
}
