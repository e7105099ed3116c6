/*
 * Gives LoadSir the loading-state layout, reusing the loading-progress dialog layout;
 * MyApplication registers it at start.
 */
package com.garnevik.wchat.mvvm.view.callback;

import com.kingja.loadsir.callback.Callback;
import com.pelsalio.moyuapp.common.R;

/** LoadSir state: the loading page. */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.dialog_loading_progress;
    }
}
