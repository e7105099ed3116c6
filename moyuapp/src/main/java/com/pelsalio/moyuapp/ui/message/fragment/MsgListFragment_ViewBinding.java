/*
 * Binds MsgListFragment's view fields and click targets to views found in the given root view. It
 * uses ButterKnife's helpers, which fail with a message naming the field or method when a required
 * view is missing. Three views forward clicks to target.onClick through debouncing listeners.
 * unbind reverses all of this and can run only once.
 */
package com.pelsalio.moyuapp.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.reward.RewardLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgListFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is cleared by unbind, and a null value marks the bindings as already
     * released.
     */
    private MsgListFragment target;

    /**
     * These three views are kept only so unbind can detach their click listeners.
     */
    private View viewOpenNotify;
    private View viewDiscountToPay;
    private View viewAccost;

    /**
     * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids
     * throws at bind time.
     */
    @UiThread
    public MsgListFragment_ViewBinding(MsgListFragment target, View source) {
        this.target = target;

        View view;
        // The quoted descriptions only label the error message for a missing view or a wrong type.
        target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
        // This view is both cast into the mLlOpenNotify field and wired for clicks, so its
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_open_notify, "field 'mLlOpenNotify' and method 'onClick'");
        target.mLlOpenNotify =  Utils.castView(view, R.id.ll_open_notify, "field 'mLlOpenNotify'", RelativeLayout.class);
        viewOpenNotify = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before it
        // re-enables itself, then passes the view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'mRewardLayout'", RewardLayout.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        target.tvDisCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDisCountTitle'", TextView.class);
        target.llOneAccost = Utils.findRequiredViewAsType(source, R.id.rl_one_accost, "field 'llOneAccost'", RelativeLayout.class);
        // The discount-pay and accost views are looked up only for their click listeners and are
        // not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.tv_discount_to_pay, "method 'onClick'");
        viewDiscountToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accost, "method 'onClick'");
        viewAccost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses overriding this must call super, as marked, so that fields and listeners are
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        MsgListFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.rv_message = null;
        target.mLlOpenNotify = null;
        target.refreshLayout = null;
        target.mRewardLayout = null;
        target.llDiscount = null;
        target.tvDisCountTitle = null;
        target.llOneAccost = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the fragment.
        viewOpenNotify.setOnClickListener(null);
        viewOpenNotify = null;
        viewDiscountToPay.setOnClickListener(null);
        viewDiscountToPay = null;
        viewAccost.setOnClickListener(null);
        viewAccost = null;
    }
}
