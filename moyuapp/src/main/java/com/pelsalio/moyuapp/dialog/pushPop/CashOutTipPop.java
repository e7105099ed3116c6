/*
 * A centered popup that offers a withdrawal, built from a WithDrawCanBean whose title and two
 * descriptions fill its text. Its confirm button runs a WITHDRAW_CHECK post: success opens
 * WithDrawCashActivity, and a server error code picks one of three lazily created dialogs
 * (identity, account binding, mobile binding) or a toast. The popup observes the MessageEvent
 * singleton from onCreate until onDismiss, or until a pay-success event arrives, which also closes
 * it.
 */
package com.pelsalio.moyuapp.dialog.pushPop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.rongpush.WithDrawCanBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.databinding.CashOutTipPopLayoutBinding;
import com.pelsalio.moyuapp.dialog.BindAccountDialog;
import com.pelsalio.moyuapp.dialog.BindMobileDialog;
import com.pelsalio.moyuapp.dialog.IdentityAuthDialog;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.me.activity.WithDrawCashActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.Observable;
import java.util.Observer;

public class CashOutTipPop extends CenterPopupView implements Observer {

    /**
     * Each of the three dialog fields starts null, is built on the first matching error and is
     * then reused, so repeated errors show one instance instead of stacking new ones.
     */
    private Dialog bindAccountDialog;
    private Dialog identityDialog;
    private Dialog mobileDialog;
    private WithDrawCanBean bean;

    public CashOutTipPop(@NonNull Context context, WithDrawCanBean bean) {
        super(context);
        this.bean = bean;
    }


    /**
     * Creates the dialog on whatever activity is on top at the first call; later calls show the
     * same dialog again only if it is not already showing.
     */
    private void showBindAccountDialog() {
        if (bindAccountDialog == null) {
            Activity topActivity = ActivityUtils.getTopActivity();
            bindAccountDialog = new BindAccountDialog(topActivity);
            bindAccountDialog.show();
        } else if (!bindAccountDialog.isShowing()) {
            bindAccountDialog.show();
        }
    }

    private void showIdentityDialog() {
        if (identityDialog == null) {
            Activity topActivity = ActivityUtils.getTopActivity();
            identityDialog = new IdentityAuthDialog(topActivity);
            identityDialog.show();
        } else if (!identityDialog.isShowing()) {
            identityDialog.show();
        }
    }

    private void showMobileDialog() {
        if (mobileDialog == null) {
            Activity topActivity = ActivityUtils.getTopActivity();
            mobileDialog = new BindMobileDialog(topActivity);
            mobileDialog.show();
        } else if (!mobileDialog.isShowing()) {
            mobileDialog.show();
        }
    }

    private void withdrawCheck() {
        // The request carries no parameters and is tagged with this popup; its outcome is handled
        // only through the two callbacks below.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.WITHDRAW_CHECK).tag(this).execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                // Only a MyServerException carries a business code; any other failure falls to the
                // res_info branch, and if that text is empty nothing is shown.
                if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                    MyServerException exception = (MyServerException) response.getException();
                    if (exception != null) {
                        // Logs the HTTP status of the response, not the business code that is read
                        // on the next line.
                        Logger.d("  onError  code =" + response.code());
                        int code = exception.getCode();
                        // For example, code 400006 opens the identity dialog, 400007 the
                        // account-binding dialog, 100010 the mobile dialog, and any other code,
                        // such as 500, shows the exception's message as a toast.
                        switch (code) {
                            case 400005:
                            case 400006:
                                showIdentityDialog();
                                break;
                            case 400007:
                                showBindAccountDialog();
                                break;
                            case 100010:
                                showMobileDialog();
                                break;
                            default:
                                ToastUtil.showToast(exception.getMsg());
                                break;
                        }

                    }

                } else if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().res_info)) {
                    ToastUtil.showToast(response.body().res_info);
                }


            }

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                // Opens the withdraw screen without reading the response body.
                WithDrawCashActivity.toActivity();

            }


        });
    }

    private CashOutTipPopLayoutBinding mBinding;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registered before the views are bound. update removes it after a pay-success event, and
        // onDismiss removes it otherwise.
        MessageEvent.getInstance().addObserver(this);
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtitle.setText(bean.title);
        // A newline joins the two descriptions, so desc_1 "A" and desc_2 "B" show as A on one line
        // and B on the next; by string concatenation, a null field shows as the text null.
        mBinding.tvcontent.setText(bean.desc_1 + "\n" + bean.desc_2);
        mBinding.tvtoidentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The confirm tap asks WITHDRAW_CHECK first, which opens the withdraw screen or the prompt the
                // error code names; the popup stays open.
                withdrawCheck();


            }
        });

        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });


    }

    @Override
    public void update(Observable o, Object arg) {
        // Only an EventBean whose isPay_success is true closes the popup; other events and null
        // arguments are ignored.
        if (arg != null && arg instanceof EventBean) {
            if (((EventBean) arg).isPay_success()) {
                dismiss();
                // Deregisters at once; onDismiss deletes the observer again, which
                // java.util.Observable treats as a no-op once it is gone.
                MessageEvent.getInstance().deleteObserver(this);
            }
        }
    }


    public interface CashOutClickListener {

        /**
         * 取消接口
         */
        void onCancel();

        /**
         * 确认接口
         */
        void onSure();

    }

    @Override
    protected void onDismiss() {
        // Runs on every dismissal, including from the close icon and the pay-success path, so the
        // singleton keeps no reference to a dismissed popup.
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.cash_out_tip_pop_layout;
    }
}
