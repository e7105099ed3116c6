/*
 * Binds the order detail screen's views to fields, 22 in all: name, address, product, prices, ids,
 * time, payment, express, remark, the xfq text and row, a QR image and four buttons. Clicks are
 * attached only to the refund and evaluate buttons, and both reach one onViewClicked(View), which
 * must tell them apart by the view it gets. unbind clears all 22 fields and leaves the listeners
 * in place.
 */
package com.peldazo.diaoyu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;

public class UserOrderInfoActivity$$ViewBinder<T extends com.peldazo.diaoyu.activity.UserOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the id up in the source and throws with the quoted field name if it is
    // absent. It then casts the view to the field's declared type, throwing if the view is of
    // another class.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvSpecs = finder.castView(view, R.id.tv_specs, "field 'mTvSpecs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.tv_order_id, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'mTvUserId'");
    target.mTvUserId = finder.castView(view, R.id.tv_user_id, "field 'mTvUserId'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_paymethod, "field 'mTvPaymethod'");
    target.mTvPaymethod = finder.castView(view, R.id.tv_paymethod, "field 'mTvPaymethod'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'mTvExpress'");
    target.mTvExpress = finder.castView(view, R.id.tv_express, "field 'mTvExpress'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_xfq, "field 'mTvXfq'");
    target.mTvXfq = finder.castView(view, R.id.tv_xfq, "field 'mTvXfq'");
    // The ll_xfq view is kept as mLLXfq, separate from its text mTvXfq.
    view = finder.findRequiredView(source, R.id.ll_xfq, "field 'mLLXfq'");
    target.mLLXfq = finder.castView(view, R.id.ll_xfq, "field 'mLLXfq'");
    // mBtnBuy and mBtnLook get no listener here, so any click handling for them has to come from
    // the activity itself.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy'");
    target.mBtnBuy = finder.castView(view, R.id.btn_buy, "field 'mBtnBuy'");
    view = finder.findRequiredView(source, R.id.btn_look, "field 'mBtnLook'");
    target.mBtnLook = finder.castView(view, R.id.btn_look, "field 'mBtnLook'");
    // The refund and evaluate buttons are both fields and click targets, so the same view object
    // is cast and then given a listener.
    view = finder.findRequiredView(source, R.id.btn_refund, "field 'mBtnRefund' and method 'onViewClicked'");
    target.mBtnRefund = finder.castView(view, R.id.btn_refund, "field 'mBtnRefund'");
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap on refund runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'onViewClicked'");
    target.mBtnEvaluate = finder.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'");
    // Shares the refund handler; for example, the handler can compare p0.getId() with
    // R.id.btn_evaluate to pick this branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the buttons but independent of them; the order only decides which missing id is
    // reported first.
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQRCode'");
    target.mIvQRCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQRCode'");
  }

  /**
   * Nulls the fields in bind order so the activity drops its view references; the two listeners
   * are not removed.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvAddress = null;
    target.mIvPic = null;
    target.mTvProductName = null;
    target.mTvSpecs = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.mTvFee = null;
    target.mTvOrderId = null;
    target.mTvUserId = null;
    target.mTvTime = null;
    target.mTvPaymethod = null;
    target.mTvExpress = null;
    target.mTvRemark = null;
    target.mTvTotalPrice = null;
    target.mTvXfq = null;
    target.mLLXfq = null;
    target.mBtnBuy = null;
    target.mBtnLook = null;
    target.mBtnRefund = null;
    target.mBtnEvaluate = null;
    target.mIvQRCode = null;
  }
}
