/*
 * Connects AuchorInviteDialog's fields to the views in its window, or in a given root view, and
 * sends clicks on four views to the dialog's onClick. Each lookup is required and fails if the id
 * is absent or the view has the wrong class. Each click listener is a DebouncingOnClickListener.
 * References to the clicked views are kept so that unbind can detach their listeners. After unbind
 * has cleared the fields and listeners, a second unbind throws.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class AuchorInviteDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind uses null here to detect that it has already
   * run.
   */
  private AuchorInviteDialog target;

  /**
   * These four view references exist only so unbind can remove their click listeners.
   */
  private View viewToInvite;

  private View viewInvitateDetail;

  private View viewNote;

  private View viewDel;

  @UiThread
  public AuchorInviteDialog_ViewBinding(AuchorInviteDialog target) {
    // Searches from the dialog window's decor view, so the window must already exist when this is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuchorInviteDialog_ViewBinding(final AuchorInviteDialog target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the view is missing or has
    // another class.
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    target.mIvOneBg = Utils.findRequiredViewAsType(source, R.id.iv_one_bg, "field 'mIvOneBg'", ImageView.class);
    target.mTvOnePer = Utils.findRequiredViewAsType(source, R.id.tv_one_per, "field 'mTvOnePer'", TextView.class);
    target.mTvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'mTvOneTitle'", TextView.class);
    target.mTvOneContent = Utils.findRequiredViewAsType(source, R.id.tv_one_content, "field 'mTvOneContent'", TextView.class);
    target.mIvTwoBg = Utils.findRequiredViewAsType(source, R.id.iv_two_bg, "field 'mIvTwoBg'", ImageView.class);
    target.mTvTwoPer = Utils.findRequiredViewAsType(source, R.id.tv_two_per, "field 'mTvTwoPer'", TextView.class);
    target.mTvTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_title, "field 'mTvTwoTitle'", TextView.class);
    target.mTvTwoContent = Utils.findRequiredViewAsType(source, R.id.tv_two_content, "field 'mTvTwoContent'", TextView.class);
    // Each clickable view goes through the same steps: find it, cast it into the field, remember
    // it, attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_to_invite, "field 'mTvToInvite' and method 'onClick'");
    target.mTvToInvite = Utils.castView(view, R.id.tv_to_invite, "field 'mTvToInvite'", TextView.class);
    viewToInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitate_detail, "field 'mTvInvitateDetail' and method 'onClick'");
    target.mTvInvitateDetail = Utils.castView(view, R.id.tv_invitate_detail, "field 'mTvInvitateDetail'", TextView.class);
    viewInvitateDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_note, "field 'mCbNote' and method 'onClick'");
    target.mCbNote = Utils.castView(view, R.id.cb_note, "field 'mCbNote'", CheckBox.class);
    viewNote = view;
    // The checkbox also gets a click listener, so every toggle of cb_note reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mClMain'", ConstraintLayout.class);
    // iv_del has no field. Only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuchorInviteDialog target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that any later call hits the check above.
    this.target = null;

    target.mIvTop = null;
    target.mIvOneBg = null;
    target.mTvOnePer = null;
    target.mTvOneTitle = null;
    target.mTvOneContent = null;
    target.mIvTwoBg = null;
    target.mTvTwoPer = null;
    target.mTvTwoTitle = null;
    target.mTvTwoContent = null;
    target.mTvToInvite = null;
    target.mTvInvitateDetail = null;
    target.mCbNote = null;
    target.mClMain = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // dialog.
    viewToInvite.setOnClickListener(null);
    viewToInvite = null;
    viewInvitateDetail.setOnClickListener(null);
    viewInvitateDetail = null;
    viewNote.setOnClickListener(null);
    viewNote = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
