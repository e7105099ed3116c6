/*
 * Connects VerifyFragment's new-password and code fields, the get-code text and the OK button to
 * the layout; both clickable views call the same onViewClicked(View), which gets the clicked view
 * and must tell them apart, and unbind clears the three fields.
 */
package com.peldazo.diaoyu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;

public class VerifyFragment$$ViewBinder<T extends com.peldazo.diaoyu.fragment.VerifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.et_ver_code, "field 'mEtVerCode'");
    target.mEtVerCode = finder.castView(view, R.id.et_ver_code, "field 'mEtVerCode'");
    // tv_get_code is both stored as mTvGetCode and given a click listener, so this one lookup
    // serves the field and the method.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // on OK gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtNewPwd = null;
    target.mEtVerCode = null;
    target.mTvGetCode = null;
  }
}
