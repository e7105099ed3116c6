/*
 * Exposes the two id'd text views of item_quick_voice_layout and creates bindings either by
 * inflating that layout or by attaching to a view already inflated from it. The overloads without
 * a component supply DataBindingUtil's default one and delegate to the deprecated overloads, which
 * pass R.layout.item_quick_voice_layout to the ViewDataBinding helpers. The concrete subclass
 * hands the views in through the protected constructor.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelsalio.moyuapp.R;

/** Data-binding base for item_quick_voice_layout; the Impl fills the fields from the mapped views. */
public abstract class ItemQuickVoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvvoicetag;

  /**
   * Both views arrive already cast from the subclass's mapped slots and are stored in final
   * fields.
   */
  protected ItemQuickVoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItemTitle, TextView tvvoicetag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemTitle = tvItemTitle;
    this.tvvoicetag = tvvoicetag;
  }

  @NonNull
  public static ItemQuickVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuickVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the view is added to root. Otherwise root, if given, only informs the
    // layout parameters and the view stays detached.
    return ViewDataBinding.<ItemQuickVoiceLayoutBinding>inflateInternal(inflater, R.layout.item_quick_voice_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemQuickVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuickVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemQuickVoiceLayoutBinding>inflateInternal(inflater, R.layout.item_quick_voice_layout, null, false, _bindingComponent);
  }

  public static ItemQuickVoiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuickVoiceLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the binding that ViewDataBinding resolves for this view and layout id.
    return (ItemQuickVoiceLayoutBinding)bind(_bindingComponent, view, R.layout.item_quick_voice_layout);
  }
}
