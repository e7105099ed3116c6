/*
 * Exposes four views of video_invitation_pay_pop_layout as final fields, and provides inflate and
 * bind factories that end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.video_invitation_pay_pop_layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). VideoInvitationPayPopLayoutBindingImpl sets the fields
 * once through the protected constructor.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public abstract class VideoInvitationPayPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclosepop;

  /**
   * Typed as SuperTextView here, while the field of the same name in
   * VideoInvitationPopLayoutBinding is a RelativeLayout, so code handling both pops must not
   * assume one type for it.
   */
  @NonNull
  public final SuperTextView stvstartlimit;

  @NonNull
  public final TextView tvsubtitle;

  @NonNull
  public final TextView tvtitle;

  /**
   * Parameters follow field order. The root LinearLayout is not among them; the subclass keeps it
   * in its own private field.
   */
  protected VideoInvitationPayPopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivclosepop, SuperTextView stvstartlimit, TextView tvsubtitle,
      TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclosepop = ivclosepop;
    this.stvstartlimit = stvstartlimit;
    this.tvsubtitle = tvsubtitle;
    this.tvtitle = tvtitle;
  }

  /**
   * root supplies layout params, and the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static VideoInvitationPayPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoInvitationPayPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoInvitationPayPopLayoutBinding>inflateInternal(inflater, R.layout.video_invitation_pay_pop_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller adds the returned root view itself.
   */
  @NonNull
  public static VideoInvitationPayPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoInvitationPayPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoInvitationPayPopLayoutBinding>inflateInternal(inflater, R.layout.video_invitation_pay_pop_layout, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from video_invitation_pay_pop_layout, and the result
   * is cast to this type.
   */
  public static VideoInvitationPayPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoInvitationPayPopLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VideoInvitationPayPopLayoutBinding)bind(component, view, R.layout.video_invitation_pay_pop_layout);
  }
}
