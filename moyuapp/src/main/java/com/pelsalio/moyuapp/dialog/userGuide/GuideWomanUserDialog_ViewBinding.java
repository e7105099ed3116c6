/*
 * Binds GuideWomanUserDialog. The top background image and the recycler list go into the dialog's
 * fields, and taps on the delete icon call the dialog's no-argument onClick. unbind clears the
 * fields and the listener and may run only once.
 */
package com.pelsalio.moyuapp.dialog.userGuide;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class GuideWomanUserDialog_ViewBinding implements Unbinder {
  private GuideWomanUserDialog target;

  private View viewIvDel;

  @UiThread
  public GuideWomanUserDialog_ViewBinding(GuideWomanUserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideWomanUserDialog_ViewBinding(final GuideWomanUserDialog target, View source) {
    this.target = target;

    View view;
    target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", ImageView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the dialog's onClick here takes no argument.
        // Only this one view routes to it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideWomanUserDialog target = this.target;
    // Throws IllegalStateException if called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopBg = null;
    target.mRvList = null;

    // Clearing the listener drops the dialog reference captured inside it.
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
