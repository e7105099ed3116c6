/*
 * Binds a VideoBackGiftDialog to its gift image, gift name, coin and content views and sends
 * debounced taps on the delete icon and the send button to the dialog's onClick(View). Lookups
 * happen once in the constructor and throw if a view is missing or of the wrong type; unbind()
 * nulls the fields, detaches both listeners and throws if repeated.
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

public class VideoBackGiftDialog_ViewBinding implements Unbinder {
  private VideoBackGiftDialog target;

  /**
   * Stored only so unbind() can detach the listeners from these views.
   */
  private View viewIvDel;

  private View viewTvSend;

  @UiThread
  public VideoBackGiftDialog_ViewBinding(VideoBackGiftDialog target) {
    // Binds against the dialog window's decor view; the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBackGiftDialog_ViewBinding(final VideoBackGiftDialog target, View source) {
    this.target = target;

    View view;
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftCoin = Utils.findRequiredViewAsType(source, R.id.tv_gift_coin, "field 'tvGiftCoin'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the delete icon; the dialog tells the two apart by the view.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBackGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvGiftCoin = null;
    target.tvContent = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
