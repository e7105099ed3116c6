/*
 * Connects the head-status page's layout views to fields of IdentityHeadStatusActivity. Clicks on
 * the head image, the share text and the back button all go to the activity's single onClick. The
 * constructor does every lookup at once. unbind undoes them by nulling the fields and detaching
 * the three listeners, and it may run only once.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class IdentityHeadStatusActivity_ViewBinding implements Unbinder {
  private IdentityHeadStatusActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners; the back view
   * has no matching field in the activity.
   */
  private View viewIvHead;

  private View viewTvSuccessShare;

  private View viewIvBack;

  @UiThread
  public IdentityHeadStatusActivity_ViewBinding(IdentityHeadStatusActivity target) {
    // With only an activity given, the ids are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityHeadStatusActivity_ViewBinding(final IdentityHeadStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvSuccessIcon = Utils.findRequiredViewAsType(source, R.id.iv_success_icon, "field 'mIvSuccessIcon'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    viewIvHead = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success_share, "field 'mTvSuccessShare' and method 'onClick'");
    target.mTvSuccessShare = Utils.castView(view, R.id.tv_success_share, "field 'mTvSuccessShare'", TextView.class);
    viewTvSuccessShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSuccessTag = Utils.findRequiredViewAsType(source, R.id.tv_success_tag, "field 'mTvSuccessTag'", TextView.class);
    target.llErrorNote = Utils.findRequiredViewAsType(source, R.id.ll_error_note, "field 'llErrorNote'", LinearLayout.class);
    target.tvErrorNote = Utils.findRequiredViewAsType(source, R.id.tv_error_note, "field 'tvErrorNote'", TextView.class);
    // Back is bound only for its click, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    IdentityHeadStatusActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvSuccessIcon = null;
    target.mTvStatus = null;
    target.mIvHead = null;
    target.mTvSuccessShare = null;
    target.mTvSuccessTag = null;
    target.llErrorNote = null;
    target.tvErrorNote = null;

    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvSuccessShare.setOnClickListener(null);
    viewTvSuccessShare = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
