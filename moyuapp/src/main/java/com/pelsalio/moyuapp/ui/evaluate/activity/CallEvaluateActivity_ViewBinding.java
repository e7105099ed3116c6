/*
 * Binds the evaluation screen's views to the activity's fields and routes clicks on submit, back
 * and the three rating buttons to the activity's onClick. The constructor finds each view by id
 * and fails with an exception if one is missing or has another type. It keeps the clickable views
 * so that unbind can detach their listeners. unbind clears every field and listener and may run
 * only once.
 */
package com.pelsalio.moyuapp.ui.evaluate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class CallEvaluateActivity_ViewBinding implements Unbinder {
  private CallEvaluateActivity target;

  /**
   * Views kept only so unbind can remove the click listeners set on them; unbind also nulls these
   * references.
   */
  private View viewTvSubmit;

  private View viewIvBack;

  private View viewRbGood;

  private View viewRbBad;

  private View viewRbNormal;

  @UiThread
  public CallEvaluateActivity_ViewBinding(CallEvaluateActivity target) {
    // With no root given, views are looked up under the window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallEvaluateActivity_ViewBinding(final CallEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CirImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Submit is both a field and a click target: it is found once, cast to TextView for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Clicks are debounced before they reach onClick, which tells the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    // Back is a click target only, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good, "method 'onClick'");
    viewRbGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bad, "method 'onClick'");
    viewRbBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_normal, "method 'onClick'");
    viewRbNormal = view;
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
    CallEvaluateActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;
    target.rg = null;
    target.rvList = null;
    target.tvSubmit = null;
    target.edContent = null;
    target.tvTextSize = null;

    // Listeners are removed as well as fields, so the views stop holding the activity through
    // them.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRbGood.setOnClickListener(null);
    viewRbGood = null;
    viewRbBad.setOnClickListener(null);
    viewRbBad = null;
    viewRbNormal.setOnClickListener(null);
    viewRbNormal = null;
  }
}
