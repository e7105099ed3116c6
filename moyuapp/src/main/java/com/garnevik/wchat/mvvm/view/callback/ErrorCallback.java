package com.garnevik.wchat.mvvm.view.callback;

import com.kingja.loadsir.callback.Callback;
import com.pelsalio.moyuapp.common.R;

/** LoadSir state: the network-error page (tap to reload). */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.common_layout_empty;
    }
}
