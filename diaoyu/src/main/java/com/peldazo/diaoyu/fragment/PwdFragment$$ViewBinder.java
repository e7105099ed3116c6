/*
 * Wires PwdFragment's two password fields and its confirm button to the layout: bind looks up each
 * view by id, stores the fields on the target and sends confirm clicks to onViewClicked, while
 * unbind clears the stored field references.
 */
package com.peldazo.diaoyu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;

public class PwdFragment$$ViewBinder<T extends com.peldazo.diaoyu.fragment.PwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when et_pwd is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtPwd = null;
    target.mEtNewPwd = null;
  }
}
