/*
 * Looks up the fragment's RecyclerView by rv_list in the given root view and assigns it to
 * mRvList. unbind clears that field and the stored fragment, and a second unbind throws
 * IllegalStateException.
 */
package com.pelsalio.moyuapp.ui.message.topic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class QuickTopVoiceFragment_ViewBinding implements Unbinder {
  private QuickTopVoiceFragment fragment;

  @UiThread
  public QuickTopVoiceFragment_ViewBinding(QuickTopVoiceFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field \'mRvList\'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickTopVoiceFragment fragment = this.fragment;
    // The stored fragment is set to null just below, so any later call fails this check.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.mRvList = null;
  }
}
