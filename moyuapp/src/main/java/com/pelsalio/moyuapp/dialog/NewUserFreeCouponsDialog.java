/*
 * Shows a new-user coupon dialog filled from a DialogNewCallDetailBean and lets the user claim the
 * coupon with one server request. bindData writes the minutes, note and title; the claim button,
 * gated by ClickUtils.isFastClick, posts to GET_CALL_COUPON and closes on a reply with data, while
 * the delete icon closes directly. Every dismiss also notifies the optional closeListener.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.guide.DialogNewCallDetailBean;
import com.pelsalio.moyuapp.bean.home.GetCallCouponBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.listener.DismissListener;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

public class NewUserFreeCouponsDialog extends BaseDialog {

    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_coupon_title)
    TextView mTvCouponTitle;
    @BindView(R.id.tv_coupon_unit)
    TextView mTvCouponUnit;
    @BindView(R.id.tv_coupon_note)
    TextView mTvCouponNote;
    @BindView(R.id.tv_to_get)
    TextView mTvToGet;
    private DialogNewCallDetailBean couponDetail;
    private DismissListener closeListener;

    /**
     * Passes 0 and the full screen width to BaseDialog. couponDetail may be null, in which case
     * bindData leaves the layout's own texts.
     */
    public NewUserFreeCouponsDialog(@NonNull Context context, DialogNewCallDetailBean couponDetail) {
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
        this.couponDetail = couponDetail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_userfree_coupons;
    }


    @Override
    protected void bindData() {
        if (couponDetail == null) {
            return;
        }
        // Concatenating with "" turns each value, including the numeric minutes, into text for
        // setText.
        mTvMinute.setText(couponDetail.getMinutes() + "");
        mTvCouponNote.setText(couponDetail.getText() + "");
        mTvCouponTitle.setText(couponDetail.getTitle() + "");
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (closeListener != null) {
            closeListener.onDismiss();
        }
    }

    /**
     * When the success reply has no data, or the context or views are gone, it returns without a
     * toast and the dialog stays open. onError only adds a log after the default handling.
     */
    private void receiveCoupon() {
        OkGo.<LzyResponse<GetCallCouponBean>>post(ApiUrls.GET_CALL_COUPON)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GetCallCouponBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GetCallCouponBean>> response) {
                        Logger.d( " onSuccess -->> ");
                        if (response == null||response.body().data==null|| mContext==null||mTvCouponNote==null) {
                            return;
                        }
                        ToastUtil.showToast("领取成功");
                        dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<GetCallCouponBean>> response) {
                        super.onError(response);
                        Logger.d( " onError -->> ");
                    }
                });

    }

    public DismissListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @OnClick({R.id.iv_del, R.id.tv_to_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_to_get:
                // The claim goes ahead only when ClickUtils.isFastClick returns true; otherwise
                // the tap is ignored.
                if (!ClickUtils.isFastClick()) return;
                receiveCoupon();
                break;
        }
    }
}
