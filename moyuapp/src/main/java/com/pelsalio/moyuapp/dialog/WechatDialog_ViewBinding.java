/*
 * Binds WechatDialog's views. Six views are found under one root and written into the dialog's
 * fields. Three of them (the image, the copy text and the delete icon) forward taps to the
 * dialog's single onClick, which tells them apart by the view passed in. unbind clears the fields
 * and the listeners, and it can run only once.
 */
package com.pelsalio.moyuapp.dialog;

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

public class WechatDialog_ViewBinding implements Unbinder {
  private WechatDialog target;

  private View viewIvWechat;

  private View viewTvCopy;

  private View viewIvDel;

  @UiThread
  public WechatDialog_ViewBinding(WechatDialog target) {
    // The root is the dialog window's decor view, so the layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatDialog_ViewBinding(final WechatDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // This view is looked up once as a plain View and then cast, because it serves both as a field
    // and as a click source. castView fails with the given description if the layout's view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onClick'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    viewIvWechat = view;
    // The debouncing listener ignores a tap that arrives right after a handled one, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field lookups fail with the quoted description when the id is missing from the layout.
    target.tvWeChatText = Utils.findRequiredViewAsType(source, R.id.tv_wechat_text, "field 'tvWeChatText'", TextView.class);
    target.mLlWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'mLlWx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onClick'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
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
    WechatDialog target = this.target;
    // target also serves as the bound flag. Null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvWechat = null;
    target.tvWeChatText = null;
    target.mLlWx = null;
    target.mTvCopy = null;
    target.mIvDel = null;

    // The listeners are removed because each anonymous listener captures the dialog. Leaving them
    // in place would let the views keep the dialog reachable.
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
