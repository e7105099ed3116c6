/*
 * Fills the five view fields of a comment row holder (avatar, name, like count, text, time) from
 * the row view. Each lookup fails at once if its id is missing or of another type. unbind nulls
 * them all and works only once.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class DynamicCommentAdpater$CommentItemHolder_ViewBinding implements Unbinder {
  private DynamicCommentAdpater.CommentItemHolder target;

  @UiThread
  public DynamicCommentAdpater$CommentItemHolder_ViewBinding(DynamicCommentAdpater.CommentItemHolder target,
      View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentAdpater.CommentItemHolder target = this.target;
    // A holder's binding can be cleared only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields throws NullPointerException.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_zan = null;
    target.tv_content = null;
    target.tv_time = null;
  }
}
