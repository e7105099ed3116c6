/*
 * Binds a SendGiftSureDialog to its views: four required text and image views go into the dialog's
 * fields, and taps on cancel, sure and the delete icon all go to the dialog's one onClick(View).
 * The one-argument constructor searches the dialog window's decor view, so the content must be set
 * before binding or the required lookups fail. unbind() clears the fields and listeners once and
 * throws on a second call.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class SendGiftSureDialog_ViewBinding implements Unbinder {
  private SendGiftSureDialog target;

  /**
   * The three click views are held only so unbind() can remove their listeners.
   */
  private View viewTvCancel;

  private View viewTvSure;

  private View viewIvDel;

  @UiThread
  public SendGiftSureDialog_ViewBinding(SendGiftSureDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGiftSureDialog_ViewBinding(final SendGiftSureDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    // Debounced: a second tap arriving in quick succession is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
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
    SendGiftSureDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() hits the check above.
    this.target = null;

    target.ivGift = null;
    target.tvCoin = null;
    target.tvGiftName = null;
    target.tvContent = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
