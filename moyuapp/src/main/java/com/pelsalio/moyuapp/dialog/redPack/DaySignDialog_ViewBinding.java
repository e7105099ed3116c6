/*
 * Butterknife unbinder for DaySignDialog: the constructor looks up the grid, sign button, more
 * link, title and close icon in the given root view and assigns them to the dialog's fields. It
 * also routes clicks on the three buttons to DaySignDialog.onClick through debouncing listeners.
 * unbind reverses this by nulling the fields and listeners, and it may be called only once.
 */
package com.pelsalio.moyuapp.dialog.redPack;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class DaySignDialog_ViewBinding implements Unbinder {
    private DaySignDialog target;

    private View viewTvSign;
    private View viewTvMore;
    private View viewIvDel;

    @UiThread
    public DaySignDialog_ViewBinding(DaySignDialog target) {
        // Uses the dialog window's decor view as the root, so the dialog's content must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaySignDialog_ViewBinding(final DaySignDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout, so layout changes must
        // keep these ids.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onClick'");
        target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        viewTvSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvSignDays'", TextView.class);

        // The close icon has no field, so only the view is kept in order to clear its listener
        // later.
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
        DaySignDialog target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mTvSign = null;
        target.mTvMore = null;
        target.tvSignDays = null;

        // Removing the listeners stops the views from keeping a reference to the dialog through
        // target.
        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewIvDel.setOnClickListener(null);
        viewIvDel = null;
    }
}
