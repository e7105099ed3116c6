/*
 * Wires a QuickTopicDialog to its views: the constructor looks up four required views inside the
 * given root, stores them in the dialog's fields and routes taps on the delete icon and the
 * greeting text to the dialog's single onClick(View). unbind() reverses this once, nulling the
 * fields and detaching both listeners, and throws if called again.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuickTopicDialog_ViewBinding implements Unbinder {
  private QuickTopicDialog target;

  /**
   * Kept only so unbind() can detach the click listener from this view.
   */
  private View viewIvDel;

  private View viewTvHi;

  @UiThread
  public QuickTopicDialog_ViewBinding(final QuickTopicDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, which must tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hi, "field 'mTvHi' and method 'onClick'");
    target.mTvHi = Utils.castView(view, R.id.tv_hi, "field 'mTvHi'", TextView.class);
    viewTvHi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickTopicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDel = null;
    target.mTvHi = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvHi.setOnClickListener(null);
    viewTvHi = null;
  }
}
