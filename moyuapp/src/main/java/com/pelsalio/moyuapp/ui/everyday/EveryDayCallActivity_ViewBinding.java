/*
 * Connects an EveryDayCallActivity to its layout with Butter Knife. The constructor looks up the
 * title, avatar, note, cancel and wave views by id and stores them in the activity's fields. It
 * also sends clicks on the cancel text and the shrink icon to the activity's onClick. unbind
 * reverses all of this and may run only once.
 */
package com.pelsalio.moyuapp.ui.everyday;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;
import com.pelsalio.moyuapp.view.ExtendWaveView;

public class EveryDayCallActivity_ViewBinding implements Unbinder {
  private EveryDayCallActivity target;

  /**
   * The cancel and shrink views are kept here so unbind can remove their click listeners; the
   * shrink icon has no field in the activity.
   */
  private View tvCancelView;

  private View ivToSmallView;

  @UiThread
  public EveryDayCallActivity_ViewBinding(EveryDayCallActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayCallActivity_ViewBinding(final EveryDayCallActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // Drops repeated taps that arrive in quick succession, then forwards the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wave_view = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'wave_view'", ExtendWaveView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_small, "method 'onClick'");
    ivToSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Detaches the views from the activity so they no longer call into it after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    EveryDayCallActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvNote = null;
    target.mTvCancel = null;
    target.wave_view = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivToSmallView.setOnClickListener(null);
    ivToSmallView = null;
  }
}
