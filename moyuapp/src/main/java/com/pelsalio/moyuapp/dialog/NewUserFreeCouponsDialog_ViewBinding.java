/*
 * Binds the new-user coupon dialog: a close icon, four coupon texts (minute, title, unit, note)
 * and a claim button become dialog fields. The close icon and the claim button also send debounced
 * clicks to its onClick(View). The dialog fills the texts through these fields, so it should do so
 * only between construction and unbind.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class NewUserFreeCouponsDialog_ViewBinding implements Unbinder {
  private NewUserFreeCouponsDialog target;

  private View viewIvDel;

  private View viewTvToGet;

  @UiThread
  public NewUserFreeCouponsDialog_ViewBinding(NewUserFreeCouponsDialog target) {
    // The one-argument form roots every lookup at the window's decor view, which holds the
    // dialog's content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserFreeCouponsDialog_ViewBinding(final NewUserFreeCouponsDialog target, View source) {
    this.target = target;

    View view;
    // The close icon is looked up once and reused both for the typed field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four texts take no clicks, so only the dialog keeps them.
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
    target.mTvCouponUnit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_unit, "field 'mTvCouponUnit'", TextView.class);
    target.mTvCouponNote = Utils.findRequiredViewAsType(source, R.id.tv_coupon_note, "field 'mTvCouponNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_get, "field 'mTvToGet' and method 'onClick'");
    target.mTvToGet = Utils.castView(view, R.id.tv_to_get, "field 'mTvToGet'", TextView.class);
    viewTvToGet = view;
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
    NewUserFreeCouponsDialog target = this.target;
    // A second unbind throws here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDel = null;
    target.mTvMinute = null;
    target.mTvCouponTitle = null;
    target.mTvCouponUnit = null;
    target.mTvCouponNote = null;
    target.mTvToGet = null;

    // Only the two clickable views have listeners to detach; the texts just lose their dialog
    // fields above.
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvToGet.setOnClickListener(null);
    viewTvToGet = null;
  }
}
