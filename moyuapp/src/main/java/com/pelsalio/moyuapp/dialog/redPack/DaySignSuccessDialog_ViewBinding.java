/*
 * Butterknife unbinder for DaySignSuccessDialog: it assigns the gift image, both note texts and
 * the invite button from the given root view to the dialog's fields. Clicks on the invite button
 * and the close icon go to DaySignSuccessDialog.onClick. unbind clears those fields and listeners
 * and may run only once.
 */
package com.pelsalio.moyuapp.dialog.redPack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class DaySignSuccessDialog_ViewBinding implements Unbinder {
    private DaySignSuccessDialog target;

    private View viewTvInvitate;
    private View viewIvDel;

    @UiThread
    public DaySignSuccessDialog_ViewBinding(DaySignSuccessDialog target) {
        // The dialog window's decor view is the lookup root, so the content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaySignSuccessDialog_ViewBinding(final DaySignSuccessDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if an id is missing, naming the field in the message.
        target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
        target.mTvNote2 = Utils.findRequiredViewAsType(source, R.id.tv_note2, "field 'mTvNote2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invitate, "field 'mTvInvitate' and method 'onClick'");
        target.mTvInvitate = Utils.castView(view, R.id.tv_invitate, "field 'mTvInvitate'", TextView.class);
        viewTvInvitate = view;
        // The debouncing listener ignores further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        viewIvDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DaySignSuccessDialog target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGift = null;
        target.mTvNote = null;
        target.mTvNote2 = null;
        target.mTvInvitate = null;
        // Listeners are removed so the views no longer reach the dialog.
        viewTvInvitate.setOnClickListener(null);
        viewTvInvitate = null;
        viewIvDel.setOnClickListener(null);
        viewIvDel = null;
    }
}
