/*
 * Binds an UnReadMsgDialog to its message-count, head, name and sex views and routes taps on the
 * delete icon and the go button to its onClick(View). The constructor fills the dialog's fields;
 * unbind() nulls them and removes both listeners, and may be called only once.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class UnReadMsgDialog_ViewBinding implements Unbinder {
  private UnReadMsgDialog target;

  private View viewIvDel;

  private View viewTvGo;

  @UiThread
  public UnReadMsgDialog_ViewBinding(UnReadMsgDialog target) {
    // Looks up views under the dialog window's decor view, so content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnReadMsgDialog_ViewBinding(final UnReadMsgDialog target, View source) {
    this.target = target;

    View view;
    target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'mTvMessageCount'", TextView.class);
    // Fails unless iv_head is a CirImageView or a subclass of it.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    // Debounced, so quick repeat taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
    viewTvGo = view;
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
    UnReadMsgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    target.mTvMessageCount = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvSex = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
  }
}
