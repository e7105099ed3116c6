/*
 * Exposes eight views of video_invitation_pop_layout as final fields, and offers inflate and bind
 * factories that end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.video_invitation_pop_layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). VideoInvitationPopLayoutBindingImpl supplies the views
 * through the protected constructor, after which no field changes.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public abstract class VideoInvitationPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclosepop;

  @NonNull
  public final RoundedImageView rivavatar;

  /**
   * A RelativeLayout here, unlike the SuperTextView field of the same name in
   * VideoInvitationPayPopLayoutBinding, so a cast written for one binding fails on the other.
   */
  @NonNull
  public final RelativeLayout stvstartlimit;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvbuttontip;

  @NonNull
  public final TextView tvjlitips;

  @NonNull
  public final TextView tvtimetips;

  /**
   * Views arrive in field order; the root LinearLayout is not among them and is kept by the
   * subclass.
   */
  protected VideoInvitationPopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivclosepop, RoundedImageView rivavatar,
      RelativeLayout stvstartlimit, TextView subTitle, TextView title, TextView tvbuttontip,
      TextView tvjlitips, TextView tvtimetips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclosepop = ivclosepop;
    this.rivavatar = rivavatar;
    this.stvstartlimit = stvstartlimit;
    this.subTitle = subTitle;
    this.title = title;
    this.tvbuttontip = tvbuttontip;
    this.tvjlitips = tvjlitips;
    this.tvtimetips = tvtimetips;
  }

  @NonNull
  public static VideoInvitationPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component through to inflateInternal instead of the default component.
   */
  @NonNull
  @Deprecated
  public static VideoInvitationPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoInvitationPopLayoutBinding>inflateInternal(inflater, R.layout.video_invitation_pop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoInvitationPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoInvitationPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<VideoInvitationPopLayoutBinding>inflateInternal(inflater, R.layout.video_invitation_pop_layout, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from video_invitation_pop_layout, and the result is
   * cast to this class.
   */
  public static VideoInvitationPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoInvitationPopLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VideoInvitationPopLayoutBinding)bind(component, view, R.layout.video_invitation_pop_layout);
  }
}
