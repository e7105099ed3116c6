package com.pelsalio.moyuapp.dialog;

/** "Cancel" on the forget-password prompt of SecurityLimitClosePop: closes the prompt and lets the pop ask again. */
public class CancelClickListener implements ConfirmDialog.OnCancelListener {
    private final SecurityLimitClosePop pop;
    private final ConfirmDialog dialog;

    public CancelClickListener(SecurityLimitClosePop pop, ConfirmDialog dialog) {
        this.pop = pop;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        pop.isRequest = false;
        dialog.dismiss();
    }
}
