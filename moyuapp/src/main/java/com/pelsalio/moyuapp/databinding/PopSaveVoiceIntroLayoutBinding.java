/*
 * Holds the three id-bearing views of pop_save_voice_intro_layout as public final fields, so
 * callers use them without findViewById. They are an EditText, an ImageView and a SuperTextView.
 * The subclass supplies each view, already cast, to the protected constructor, which is the only
 * place the fields are assigned. Static inflate and bind overloads locate the layout by
 * R.layout.pop_save_voice_intro_layout and fall back to DataBindingUtil's default component when
 * none is passed.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for pop_save_voice_intro_layout; the Impl fills the fields from the mapped views. */
public abstract class PopSaveVoiceIntroLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etvoicetag;

  @NonNull
  public final ImageView ivcancle;

  @NonNull
  public final SuperTextView stvsave;

  /**
   * Parameter order is alphabetical by field, with the EditText first. This differs from the
   * subclass's id table, where ivcancle takes slot 1 and etvoicetag takes slot 2.
   */
  protected PopSaveVoiceIntroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etvoicetag, ImageView ivcancle, SuperTextView stvsave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etvoicetag = etvoicetag;
    this.ivcancle = ivcancle;
    this.stvsave = stvsave;
  }

  @NonNull
  public static PopSaveVoiceIntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopSaveVoiceIntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Both component-free inflate overloads end here or in the two-argument inflate below, and
    // both go through ViewDataBinding.inflateInternal with the same layout id.
    return ViewDataBinding.<PopSaveVoiceIntroLayoutBinding>inflateInternal(inflater, R.layout.pop_save_voice_intro_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static PopSaveVoiceIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopSaveVoiceIntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<PopSaveVoiceIntroLayoutBinding>inflateInternal(inflater, R.layout.pop_save_voice_intro_layout, null, false, _bindingComponent);
  }

  public static PopSaveVoiceIntroLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSaveVoiceIntroLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (PopSaveVoiceIntroLayoutBinding)bind(_bindingComponent, view, R.layout.pop_save_voice_intro_layout);
  }
}
