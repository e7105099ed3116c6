/*
 * Connects the say-hello settings screen's views to a SayHelloSettingActivity. The constructor
 * finds four SuperTextView fields and two TextView fields in the source view. It also gives five
 * views a click listener that calls the activity's onClick(View). unbind undoes this: it nulls the
 * activity's fields, removes each listener and drops this object's own view references. The
 * activity reference is set to null first, so a second unbind throws IllegalStateException instead
 * of running again.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public class SayHelloSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private SayHelloSettingActivity target;

  /**
   * Kept only so unbind can remove the listener; this view is not stored in any field of the
   * activity.
   */
  private View viewIvBack;

  private View viewRrlText;

  private View viewRrlPic;

  private View viewRrlVoice;

  private View viewRrlVideo;

  @UiThread
  public SayHelloSettingActivity_ViewBinding(SayHelloSettingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SayHelloSettingActivity_ViewBinding(final SayHelloSettingActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws if the id is missing from the source view or the
    // view has another type, so a layout change shows up here at bind time.
    target.stv_hello_text = Utils.findRequiredViewAsType(source, R.id.stv_hello_text, "field 'stv_hello_text'", SuperTextView.class);
    target.stv_hello_picture = Utils.findRequiredViewAsType(source, R.id.stv_hello_picture, "field 'stv_hello_picture'", SuperTextView.class);
    target.stv_hello_voice = Utils.findRequiredViewAsType(source, R.id.stv_hello_voice, "field 'stv_hello_voice'", SuperTextView.class);
    target.stv_hello_video = Utils.findRequiredViewAsType(source, R.id.stv_hello_video, "field 'stv_hello_video'", SuperTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // Butterknife's DebouncingOnClickListener drops further clicks that come in before the current
    // click has been handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrl_text, "method 'onClick'");
    viewRrlText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrl_pic, "method 'onClick'");
    viewRrlPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrl_voice, "method 'onClick'");
    viewRrlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrl_video, "method 'onClick'");
    viewRrlVideo = view;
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
    SayHelloSettingActivity target = this.target;
    // This check must come before this.target is nulled, so that a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stv_hello_text = null;
    target.stv_hello_picture = null;
    target.stv_hello_voice = null;
    target.stv_hello_video = null;
    target.tv_title = null;
    target.tv_sub_title = null;

    // Each listener is an anonymous class that holds the activity, so removing it stops the view
    // from keeping the activity alive.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRrlText.setOnClickListener(null);
    viewRrlText = null;
    viewRrlPic.setOnClickListener(null);
    viewRrlPic = null;
    viewRrlVoice.setOnClickListener(null);
    viewRrlVoice = null;
    viewRrlVideo.setOnClickListener(null);
    viewRrlVideo = null;
  }
}
