/*
 * Connects WelfareDialog's annotated fields and click handler to its inflated layout. The
 * constructor looks up the banner and three text views by id and casts them, then attaches
 * listeners to the close, voice, video and rule views, each forwarding to WelfareDialog.onClick.
 * The four click views are kept so unbind can detach them. unbind clears every field and listener
 * and may run only once.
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
import com.my.banner.BannerLayout;

public class WelfareDialog_ViewBinding implements Unbinder {
  private WelfareDialog target;

  private View closeView;

  private View callVoiceView;

  private View callVideoView;

  private View ruleView;

  @UiThread
  public WelfareDialog_ViewBinding(WelfareDialog target) {
    // Uses the dialog window's decor view as the search root, so the layout must already be set,
    // as WelfareDialog.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareDialog_ViewBinding(final WelfareDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or the view has another type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvCallVoice = Utils.findRequiredViewAsType(source, R.id.tv_call_voice, "field 'mTvCallVoice'", TextView.class);
    target.mTvCallVideo = Utils.findRequiredViewAsType(source, R.id.tv_call_video, "field 'mTvCallVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables after a previous
    // one, on top of the fast-click checks inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_call_voice, "method 'onClick'");
    callVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_call_video, "method 'onClick'");
    callVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onClick'");
    ruleView = view;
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
    WelfareDialog target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvNote = null;
    target.mTvCallVoice = null;
    target.mTvCallVideo = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    callVoiceView.setOnClickListener(null);
    callVoiceView = null;
    callVideoView.setOnClickListener(null);
    callVideoView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
