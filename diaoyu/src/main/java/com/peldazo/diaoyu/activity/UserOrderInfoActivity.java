/*
 * Shows the detail of one order. It reads "orderId" and "type" from the intent extras, asks
 * OrderInfoPresenter to load the order, and fills the bound views when the presenter calls back
 * model(). The type extra decides which action buttons show, and that happens before any data
 * arrives. The loaded bean is kept in the data field so the refund and evaluate clicks can pass
 * its order id and other fields on to the next screen. A click made before model() has run does
 * nothing more than close the dialog, because both click paths check data for null.
 */
package com.peldazo.diaoyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.OrderInfoBean;
import com.peldazo.diaoyu.presenter.OrderInfoPresenter;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;
import com.peldazo.diaoyu.view.base.EntityView;
import com.rey.material.widget.Button;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 个人中心订单详情
 **/
public class UserOrderInfoActivity extends ToolBarColorActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {


    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_product_name)
    TextView mTvProductName;
    @Bind(R.id.tv_specs)
    TextView mTvSpecs;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_fee)
    TextView mTvFee;
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;
    @Bind(R.id.tv_user_id)
    TextView mTvUserId;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_paymethod)
    TextView mTvPaymethod;
    @Bind(R.id.tv_express)
    TextView mTvExpress;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_xfq)
    TextView mTvXfq;
    @Bind(R.id.ll_xfq)
    LinearLayout mLLXfq;
    @Bind(R.id.btn_buy)
    Button mBtnBuy;
    @Bind(R.id.btn_look)
    Button mBtnLook;
    @Bind(R.id.btn_refund)
    Button mBtnRefund;
    @Bind(R.id.btn_evaluate)
    Button mBtnEvaluate;

    private OrderInfoBean data;
    private Bundle mBundle;
    private String mOrderId;
    private int mType;

    @Bind(R.id.iv_qr_code)
    ImageView mIvQRCode;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getExtras() must not be null here. A missing "type" reads as 0, which matches no case
        // below and leaves the refund and evaluate buttons as the layout sets them.
        mBundle = getIntent().getExtras();
        mOrderId = mBundle.getString("orderId");
        mType = mBundle.getInt("type");
        // This only starts the load. The views are filled later in model(), so the button setup
        // below always runs before any order data is shown.
        presenter.orderInfo(rootView, mOrderId);
        mBtnBuy.setVisibility(View.GONE);
        mBtnLook.setVisibility(View.GONE);
        // Case 1 relabels the refund button. Case 2 keeps the layout defaults. Case 3 swaps refund
        // for evaluate. Case 4 hides both, which leaves no action buttons at all, since buy and
        // look are already hidden above.
        switch (mType) {
            case 1:
                mBtnRefund.setText("退款");

                break;
            case 2:

                break;
            case 3:
                mBtnRefund.setVisibility(View.GONE);
                mBtnEvaluate.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBtnRefund.setVisibility(View.GONE);
                mBtnEvaluate.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_order_info;
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(getContext());
    }

    @Override
    public void model(OrderInfoBean data) {
        // The bean is stored in data so that onViewClicked can later read orderId, refund_type and
        // the product fields from it.
        OrderInfoBean bean = this.data = data;
        mTvName.setText("收货人：" + bean.trueName + " " + bean.tel);
        mTvAddress.setText("收货地址：" + bean.area + bean.address);
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.list_img), mIvPic, 1);
        mTvProductName.setText(bean.product_name);
        mTvSpecs.setText(bean.specs_name);
        mTvNum.setText("×" + bean.num);
        mTvPrice.setText("¥" + bean.orders_total);
        mTvFee.setText(bean.freight + "元");
        mTvOrderId.setText(bean.orderId);
        mTvUserId.setText(bean.memberId);
        mTvTime.setText(bean.create_time);
        // Only pay_method 1 gets the first label. Every other value, including an unknown code,
        // shows the second label.
        mTvPaymethod.setText(bean.pay_method == 1 ? "支付宝" : "微信");
        mTvExpress.setText(bean.company_name);
        mTvRemark.setText(bean.leave_word);

        mTvTotalPrice.setText("¥ " + (bean.freight + bean.orders_total));
        // An is_use_coupon of 0 hides the whole coupon row. Any other value shows the row with the
        // use_coupon text.
        if (bean.is_use_coupon == 0) {
            mLLXfq.setVisibility(View.GONE);
        } else {
            mLLXfq.setVisibility(View.VISIBLE);
            mTvXfq.setText(bean.use_coupon);
        }

        // 二维码
        if (!TextUtils.isEmpty(bean.qcode_str)) {
            mIvQRCode.setVisibility(View.VISIBLE);
            mIvQRCode.setImageBitmap(CodeUtils.createImage(bean.qcode_str, 260, 260, null));
        }

    }

    /**
     * Only evaluate and refund are wired to clicks; the buy and look buttons stay hidden and have
     * no handler.
     */
    @OnClick({R.id.btn_evaluate, R.id.btn_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refund:
                // A refund first asks for confirmation in a centred pop_cache layer. The layer can
                // be closed by tapping outside or pressing back, and onShowing re-titles it before
                // it appears.
                AnyLayer.with(getContext())
                        .contentView(R.layout.pop_cache)
                        .backgroundColorRes(R.color.dialog_bg)
                        .gravity(Gravity.CENTER)
                        .cancelableOnTouchOutside(true)
                        .cancelableOnClickKeyBack(true)
                        .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                            @Override
                            public void onShowing(AnyLayer layer) {
                                TextView textView = layer.getView(R.id.tv_title);
                                textView.setText("确定退款？");
                            }

                            @Override
                            public void onShown(AnyLayer layer) {

                            }
                        })
                        .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer layer, View view) {
                                layer.dismiss();
                            }
                        })
                        .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer layer, View view) {
                                // The layer is dismissed before the null check, so it closes even
                                // when the order has not loaded yet.
                                layer.dismiss();
                                if (data == null) return;
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", data.orderId);
                                // The next screen receives the order's own refund_type as its
                                // "type" extra, not the type this screen was opened with.
                                bundle.putInt("type", data.refund_type);
                                startActivity(ApplyRefundActivity.class, bundle);
                            }
                        })
                        .show();
                break;
            case R.id.btn_evaluate:
                if (data == null) break;
                // The extras bundle held in mBundle is reused. Clearing it drops orderId and type,
                // so EvaluateActivity receives only the four order fields put below.
                mBundle.clear();
                mBundle.putString("specs_name", data.specs_name);
                mBundle.putString("orderId", data.orderId);
                mBundle.putString("list_img", data.list_img);
                mBundle.putString("product_name", data.product_name);

                startActivity(EvaluateActivity.class, mBundle);

                break;
        }
    }
}
