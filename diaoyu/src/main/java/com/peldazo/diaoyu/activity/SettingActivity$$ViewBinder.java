/*
 * Connects a SettingActivity to its layout. It looks up eleven views by resource id, stores four
 * of them in the activity's fields, and sends clicks on all eleven to the activity's single
 * onViewClicked method. bind must run before the activity reads those fields, and unbind clears
 * them again.
 */
package com.peldazo.diaoyu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.widget.MyItemView;

/**
 * The binder writes the target's fields directly, so those fields must be visible from this
 * package. The type parameter lets any SettingActivity subclass be bound.
 */
public class SettingActivity$$ViewBinder<T extends com.peldazo.diaoyu.activity.SettingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed long enough to
        // store it and attach its listener.
        View view;
        // findRequiredView fails when the id is absent from the source. The description string
        // names the field and method that needed it, for the error message.
        view = finder.findRequiredView(source, R.id.mit_version, "field 'mMitVersion' and method 'onViewClicked'");
        // castView converts the found view to the field's declared type.
        target.mMitVersion = finder.castView(view, R.id.mit_version, "field 'mMitVersion'");
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double
        // tap reaches the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every view shares this one handler and passes itself in, so onViewClicked has to
                // branch on the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.mit_clear, "field 'mMitClear' and method 'onViewClicked'");
        target.mMitClear = finder.castView(view, R.id.mit_clear, "field 'mMitClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.mit_tel, "field 'mMitTel' and method 'onViewClicked'");
        target.mMitTel = finder.castView(view, R.id.mit_tel, "field 'mMitTel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.miv_teenager, "field 'mMitTeenager' and method 'onViewClicked'");
        target.mMitTeenager = finder.castView(view, R.id.miv_teenager, "field 'mMitTeenager'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here on, views only get a click listener. No field keeps them, which is why unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.mit_pwd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.miv_about_us, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.miv_yinsi_protocol, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.miv_user_protocol, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.miv_advice, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.miv_blacklist, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * unbind only nulls the four stored fields. The click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        // After unbind, activity code that reads these fields sees null.
        target.mMitVersion = null;
        target.mMitClear = null;
        target.mMitTel = null;
        target.mMitTeenager = null;
    }
}
