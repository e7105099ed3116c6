/*
 * Binds the missed-call dialog: the caller's avatar, gender, nickname and recent-time texts, plus
 * call and chat buttons and a close icon. Four views (avatar, call, chat, close) send debounced
 * clicks to the dialog's onClick(View), so a tap on the avatar is handled like the buttons and
 * told apart by view. Six views are stored as dialog fields; the close icon is kept only in this
 * binding, for detaching. unbind nulls the six fields, then removes all four listeners, and must
 * not be called twice.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class MissCallDialog_ViewBinding implements Unbinder {
  private MissCallDialog target;

  private View viewIvHead;

  private View viewFlCall;

  private View viewFlChat;

  private View viewIvDel;

  @UiThread
  public MissCallDialog_ViewBinding(MissCallDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's layout must be inflated
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissCallDialog_ViewBinding(final MissCallDialog target, View source) {
    this.target = target;

    View view;
    // The avatar must be a CirImageView; castView throws with this field name if the layout uses
    // another view type.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CirImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three texts are display-only and need no entry in this binding.
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvRecentTime = Utils.findRequiredViewAsType(source, R.id.tv_recent_time, "field 'tvRecentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_call, "field 'flCall' and method 'onClick'");
    target.flCall = Utils.castView(view, R.id.fl_call, "field 'flCall'", FrameLayout.class);
    viewFlCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_chat, "field 'flChat' and method 'onClick'");
    target.flChat = Utils.castView(view, R.id.fl_chat, "field 'flChat'", FrameLayout.class);
    viewFlChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no dialog field, only a click handler, so the dialog cannot reach this
    // view directly.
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
    MissCallDialog target = this.target;
    // Once this passes, target is nulled so that any later unbind call fails here rather than
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.mTvSex = null;
    target.tvNickName = null;
    target.tvRecentTime = null;
    target.flCall = null;
    target.flChat = null;

    // Detaching each listener drops the view's reference to the dialog; the binding's own
    // references are nulled right after.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewFlCall.setOnClickListener(null);
    viewFlCall = null;
    viewFlChat.setOnClickListener(null);
    viewFlChat = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
