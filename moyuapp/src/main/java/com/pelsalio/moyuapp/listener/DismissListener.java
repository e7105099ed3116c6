package com.pelsalio.moyuapp.listener;

/** Told when a dialog has closed. */
public interface DismissListener {
    void onDismiss();
}
