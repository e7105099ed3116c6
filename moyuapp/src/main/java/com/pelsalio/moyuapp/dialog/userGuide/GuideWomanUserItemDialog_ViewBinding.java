/*
 * Binds GuideWomanUserItemDialog. The top image, the title and the note are stored in the dialog.
 * The sure text is stored and made clickable, and the delete icon only forwards taps. Both taps
 * reach the dialog's onClick with the tapped view. unbind clears all of it, once.
 */
package com.pelsalio.moyuapp.dialog.userGuide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class GuideWomanUserItemDialog_ViewBinding implements Unbinder {
  private GuideWomanUserItemDialog target;

  private View viewTvSure;

  private View viewIvDel;

  @UiThread
  public GuideWomanUserItemDialog_ViewBinding(GuideWomanUserItemDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideWomanUserItemDialog_ViewBinding(final GuideWomanUserItemDialog target, View source) {
    this.target = target;

    View view;
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // Found as a View first, so the same object can be cast into tvSure and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // There is no field for this icon. viewIvDel exists only so unbind can detach its listener.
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
    GuideWomanUserItemDialog target = this.target;
    // A null target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTop = null;
    target.mTvTitle = null;
    target.tvNote = null;
    target.tvSure = null;

    // Each listener holds the dialog, so both are detached before the view references are dropped.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
