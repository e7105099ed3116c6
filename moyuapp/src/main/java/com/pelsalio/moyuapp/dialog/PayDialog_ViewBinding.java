/*
 * Connects PayDialog's annotated fields and click handler to views in its layout. The constructor
 * looks up four views and wires both buttons to PayDialog.onClick through debouncing listeners,
 * and unbind reverses each of these assignments. unbind works once; a second call throws because
 * target has already been cleared.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class PayDialog_ViewBinding implements Unbinder {
    private PayDialog target;

    private View closeView;
    private View payView;

    @UiThread
    public PayDialog_ViewBinding(PayDialog target) {
        // Uses the dialog window's decor view, so the dialog's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDialog_ViewBinding(final PayDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_pay_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tv_pay_value'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_rdia, "method 'onClick'");
        // Kept so unbind can detach the listener later.
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_pay, "method 'onClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDialog target = this.target;
        // Guards against a second unbind, since the target reference is the only record of binding
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.tv_pay_value = null;
        target.tv_hint = null;
        target.mRvPayType = null;

        closeView.setOnClickListener(null);
        closeView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
