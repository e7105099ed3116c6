/*
 * Gives typed access to the views of fragment_home_yhwman_video_layout and to the binding of its
 * included layout. It also offers factory methods that either inflate that layout or attach to a
 * root that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those reach ViewDataBinding.inflateInternal or bind
 * with this layout's id. The class is abstract and its constructor protected, so instances come
 * only from a subclass that has already resolved every view.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Data-binding base for fragment_home_yhwman_video_layout; the Impl fills the fields from the mapped views. */
public abstract class FragmentHomeYhwmanVideoLayoutBinding extends ViewDataBinding {
  /**
   * This holds the binding of the included layout rather than a raw view, and its own fields reach
   * the views inside the include.
   */
  @NonNull
  public final IncludeWomanNotYhLayoutBinding includeWomanNotYhLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlbottomrview;

  @NonNull
  public final RecyclerView rvcommunitymhp;

  @NonNull
  public final TextView tvranknumtip;

  @NonNull
  public final TextView tvranktimetip;

  /**
   * The subclass passes views it has already found. setContainedBinding registers the include
   * binding as a child of this one, and the subclass relies on that child when it forwards rebinds
   * and the lifecycle owner.
   */
  protected FragmentHomeYhwmanVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeWomanNotYhLayoutBinding includeWomanNotYhLayout, SmartRefreshLayout refreshLayout, RelativeLayout rlbottomrview, RecyclerView rvcommunitymhp, TextView tvranknumtip, TextView tvranktimetip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeWomanNotYhLayout = includeWomanNotYhLayout;
    setContainedBinding(this.includeWomanNotYhLayout);
    this.refreshLayout = refreshLayout;
    this.rlbottomrview = rlbottomrview;
    this.rvcommunitymhp = rvcommunitymhp;
    this.tvranknumtip = tvranknumtip;
    this.tvranktimetip = tvranktimetip;
  }

  /**
   * With attachToRoot true the inflated views are added to root. With false, root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static FragmentHomeYhwmanVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeYhwmanVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentHomeYhwmanVideoLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_yhwman_video_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentHomeYhwmanVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeYhwmanVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentHomeYhwmanVideoLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_yhwman_video_layout, null, false, _bindingComponent);
  }

  /**
   * Meant for a view that is the root of fragment_home_yhwman_video_layout, because the overload
   * below casts the result to this type.
   */
  public static FragmentHomeYhwmanVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeYhwmanVideoLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (FragmentHomeYhwmanVideoLayoutBinding)bind(_bindingComponent, view, R.layout.fragment_home_yhwman_video_layout);
  }
}
