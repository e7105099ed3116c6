/*
 * Declares the data-binding holder for fragment_msg_new: four public view fields and static
 * factories, while a concrete subclass supplies the binding cycle. The non-deprecated inflate
 * overloads and the one-argument bind fill in DataBindingUtil's default component and forward to
 * the deprecated variants. Those pass this layout's id to ViewDataBinding's inflateInternal or
 * bind, which create the concrete instance for the layout.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelsalio.moyuapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMsgNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMsgMore;

  @NonNull
  public final LinearLayout llrview;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The four views
   * are stored as final fields before any binding work runs.
   */
  protected FragmentMsgNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMsgMore, LinearLayout llrview, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgMore = ivMsgMore;
    this.llrview = llrview;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is forwarded to the library unchanged, which
    // then handles attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and picks the matching binding class for it; the
    // explicit type argument fixes the return type.
    return ViewDataBinding.<FragmentMsgNewBinding>inflateInternal(inflater, R.layout.fragment_msg_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMsgNewBinding>inflateInternal(inflater, R.layout.fragment_msg_new, null, false, component);
  }

  public static FragmentMsgNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_msg_new, since the library
    // chooses the binding class by the layout id given here.
    return (FragmentMsgNewBinding)bind(component, view, R.layout.fragment_msg_new);
  }
}
