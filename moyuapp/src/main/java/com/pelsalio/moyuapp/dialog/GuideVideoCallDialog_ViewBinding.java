/*
 * Binds the video-call guide dialog: a banner, a title and a note are stored as dialog fields, and
 * the call button and close icon are stored as fields and also wired to its onClick(View). Views
 * that take clicks are found once as plain views, then cast, so one lookup serves both the field
 * and the listener. unbind nulls the five dialog fields and then detaches both listeners; calling
 * it again throws.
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

import com.my.banner.BannerLayout;
import com.pelsalio.moyuapp.R;

public class GuideVideoCallDialog_ViewBinding implements Unbinder {
  private GuideVideoCallDialog target;

  private View viewTvToCall;

  private View viewIvDel;

  @UiThread
  public GuideVideoCallDialog_ViewBinding(GuideVideoCallDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideVideoCallDialog_ViewBinding(final GuideVideoCallDialog target, View source) {
    this.target = target;

    View view;
    // A typed lookup throws if the id is missing or if the view is not a BannerLayout, so the
    // layout and this class must change together.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_call, "field 'mTvToCall' and method 'onClick'");
    // castView checks the view found just above against TextView rather than searching again; the
    // description string names the field if the cast fails.
    target.mTvToCall = Utils.castView(view, R.id.tv_to_call, "field 'mTvToCall'", TextView.class);
    viewTvToCall = view;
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
    GuideVideoCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the dialog's view fields read null, so dialog code that runs after unbind must not
    // rely on them.
    this.target = null;

    target.mBanner = null;
    target.mTvTitle = null;
    target.mTvNote = null;
    target.mTvToCall = null;
    target.mIvDel = null;

    viewTvToCall.setOnClickListener(null);
    viewTvToCall = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
