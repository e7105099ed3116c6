/*
 * Finds five views of the signature screen and stores them in the activity's fields: the back
 * image, save text, edit box, count text and tv_pub_to_dynamic text. unbind sets all five back to
 * null. No listeners are attached here.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class SetSignatureActivity_ViewBinding implements Unbinder {
  private SetSignatureActivity target;

  @UiThread
  public SetSignatureActivity_ViewBinding(SetSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSignatureActivity_ViewBinding(SetSignatureActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view has the wrong type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.edit_signature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'edit_signature'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // The field name differs from the id: tv_pub_to_dynamic in the layout is stored as
    // tvPubToDynamic.
    target.tvPubToDynamic = Utils.findRequiredViewAsType(source, R.id.tv_pub_to_dynamic, "field 'tvPubToDynamic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSignatureActivity target = this.target;
    // Throws if unbind already ran, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_save = null;
    target.edit_signature = null;
    target.tv_count = null;
    target.tvPubToDynamic = null;
  }
}
