/*
 * Wires four views of the home fragment's layout to its onClick method and tears that wiring down
 * again. The constructor looks up each view by id, keeps a reference to it and installs a
 * debouncing listener that forwards the clicked view to target.onClick. unbind must be called at
 * most once, and after it runs neither the fragment nor the views are referenced.
 */
package com.pelsalio.moyuapp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewIvSort, viewIvSearch, viewIvClassify, viewClMtNote;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the binding in
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_sort, "method 'onClick'");
    viewIvSort = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_classify, "method 'onClick'");
    viewIvClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mt_note, "method 'onClick'");
    viewClMtNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here instead of dereferencing the views nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and then each listener removes the references from the views back to the
    // fragment, so the views cannot keep the fragment alive.
    target = null;

    viewIvSort.setOnClickListener(null);
    viewIvSort = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvClassify.setOnClickListener(null);
    viewIvClassify = null;
    viewClMtNote.setOnClickListener(null);
    viewClMtNote = null;
  }
}
