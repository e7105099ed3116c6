/*
 * Connects InvitationManActivity's four view fields and its click handler to the views in the
 * current layout. Both clickable views route into target.onClick, whose switch on the view id
 * decides what happens. The instance keeps the activity and the two clickable views until unbind
 * clears them.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class InvitationManActivity_ViewBinding implements Unbinder {
    private InvitationManActivity target;

    private View backView;
    private View sureView;

    @UiThread
    public InvitationManActivity_ViewBinding(InvitationManActivity target) {
        // With no explicit root, every lookup searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationManActivity_ViewBinding(final InvitationManActivity target, View source) {
        this.target = target;
        View view;

        // Each lookup throws if the id is absent or the view has another type, so a layout
        // mismatch fails at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
        target.mTvNote2 = Utils.findRequiredViewAsType(source, R.id.tv_note2, "field 'mTvNote2'", TextView.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationManActivity target = this.target;
        // A second unbind throws, since target is already null after the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvNote = null;
        target.mTvNote2 = null;
        target.edCode = null;

        // Clearing the listeners drops the anonymous classes, which hold the activity.
        backView.setOnClickListener(null);
        backView = null;

        sureView.setOnClickListener(null);
        sureView = null;
    }
}
