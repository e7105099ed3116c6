/*
 * Connects ManAccostDialog's fields and click handling to the views in its layout and releases
 * them again. The constructor looks up each id, which must exist, casts it into the matching
 * dialog field, and gives each clickable view a DebouncingOnClickListener that forwards to the
 * dialog's onClick. References to the clickable views are kept so unbind can remove their
 * listeners after clearing the dialog's fields; a second unbind throws IllegalStateException.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class ManAccostDialog_ViewBinding implements Unbinder {
    private ManAccostDialog target;

    private View viewIvDel;
    private View viewTvAccost;
    private View viewCheckbox;
    private View viewLlText;
    private View viewTvReplace;

    /**
     * Searches under the dialog window's decor view, so the content view must already be set when
     * this runs.
     */
    @UiThread
    public ManAccostDialog_ViewBinding(ManAccostDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManAccostDialog_ViewBinding(final ManAccostDialog target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and appears in the error if the id is
        // absent or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
        target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
        viewIvDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // rv_list and tv_text only fill a field, so they get no listener and no saved view
        // reference.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_accost, "field 'mTvAccost' and method 'onClick'");
        target.mTvAccost = Utils.castView(view, R.id.tv_accost, "field 'mTvAccost'", TextView.class);
        viewTvAccost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onClick'");
        target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        viewCheckbox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_text, "field 'llText' and method 'onClick'");
        target.llText = Utils.castView(view, R.id.ll_text, "field 'llText'", LinearLayout.class);
        viewLlText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tv_replace has no field in the dialog; its view is kept only so unbind can remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_replace, "method 'onClick'");
        viewTvReplace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        ManAccostDialog target = this.target;
        // target is cleared first, so a second call fails here instead of touching already-cleared
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDel = null;
        target.mRvList = null;
        target.mTvAccost = null;
        target.mCheckbox = null;
        target.tvText = null;
        target.llText = null;

        // Removing the listeners stops these views from reaching the dialog through target.onClick
        // after unbinding.
        viewIvDel.setOnClickListener(null);
        viewIvDel = null;
        viewTvAccost.setOnClickListener(null);
        viewTvAccost = null;
        viewCheckbox.setOnClickListener(null);
        viewCheckbox = null;
        viewLlText.setOnClickListener(null);
        viewLlText = null;
        viewTvReplace.setOnClickListener(null);
        viewTvReplace = null;

    }
}
