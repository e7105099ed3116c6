/*
 * Binds the fast match screen's avatars, names, title, heart image and avatar list to the
 * activity. Clicks on the partner avatar, the shrink text, the note text and the end text go to
 * its onClick. A view that is both a field and a click target is found once and then cast. The
 * four clickable views are kept so unbind can detach their listeners after it clears all ten
 * fields, and a second unbind throws.
 */
package com.pelsalio.moyuapp.ui.fastMatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class FastMatchActivity_ViewBinding implements Unbinder {
  private FastMatchActivity target;

  /**
   * Held only for unbind, which removes each listener and nulls the reference.
   */
  private View viewIvToHead;

  private View viewTvToSmall;

  private View viewTvNote;

  private View viewTvEnd;

  @UiThread
  public FastMatchActivity_ViewBinding(FastMatchActivity target) {
    // Without a root, lookups run against the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastMatchActivity_ViewBinding(final FastMatchActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'mIvHeart'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_poll, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both uses, so a missing view is reported as needed by the field and by
    // the click method.
    view = Utils.findRequiredView(source, R.id.iv_to_head, "field 'mIvToHead' and method 'onClick'");
    target.mIvToHead = Utils.castView(view, R.id.iv_to_head, "field 'mIvToHead'", CirImageView.class);
    viewIvToHead = view;
    // Debounced clicks from all four views go to the one onClick, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mIvYourHead is a field only; no listener is set on it.
    target.mIvYourHead = Utils.findRequiredViewAsType(source, R.id.iv_your_head, "field 'mIvYourHead'", CirImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_small, "field 'mTvToSmall' and method 'onClick'");
    target.mTvToSmall = Utils.castView(view, R.id.tv_to_small, "field 'mTvToSmall'", TextView.class);
    viewTvToSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvToName = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'mTvToName'", TextView.class);
    target.mTvYourName = Utils.findRequiredViewAsType(source, R.id.tv_your_name, "field 'mTvYourName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'mTvNote' and method 'onClick'");
    target.mTvNote = Utils.castView(view, R.id.tv_note, "field 'mTvNote'", TextView.class);
    viewTvNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'mTvEnd' and method 'onClick'");
    target.mTvEnd = Utils.castView(view, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    viewTvEnd = view;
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
    FastMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of running on cleared fields.
    this.target = null;

    target.mIvHeart = null;
    target.mRecyclerView = null;
    target.mIvToHead = null;
    target.mIvYourHead = null;
    target.mTvToSmall = null;
    target.mTvTitle = null;
    target.mTvToName = null;
    target.mTvYourName = null;
    target.mTvNote = null;
    target.mTvEnd = null;

    // Listeners are removed so the views stop holding the activity through them.
    viewIvToHead.setOnClickListener(null);
    viewIvToHead = null;
    viewTvToSmall.setOnClickListener(null);
    viewTvToSmall = null;
    viewTvNote.setOnClickListener(null);
    viewTvNote = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
  }
}
