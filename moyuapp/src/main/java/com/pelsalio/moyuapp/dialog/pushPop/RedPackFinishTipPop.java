/*
 * A centered popup that shows the wait texts and coin amount of an ImproveInfoSuccessBean and lets
 * the user claim the reward. Confirm dismisses it and posts task_type to TASK_REWARD_GET through
 * toGet; only a successful response opens a RedPackGetSuccessTipPop built from the same bean. The
 * close icon dismisses without any request, so no follow-up popup appears.
 */
package com.pelsalio.moyuapp.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.guide.GuideNewGetBean;
import com.pelsalio.moyuapp.bean.rongpush.ImproveInfoSuccessBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.RedPackFinishTipPopLayoutBinding;
import com.pelsalio.moyuapp.utils.ClickUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

public class RedPackFinishTipPop extends CenterPopupView {

    private ImproveInfoSuccessBean bean;

    public RedPackFinishTipPop(@NonNull Context context, ImproveInfoSuccessBean bean) {
        super(context);
        this.bean = bean;
    }

    private RedPackFinishTipPopLayoutBinding mBinding;

    /**
     * Builds the follow-up popup on the current top activity, because this popup has already been
     * asked to dismiss by the time the response arrives.
     */
    private void showRedPackGetSuccessTipPop(ImproveInfoSuccessBean bean) {
        final XPopup.Builder builder = new XPopup.Builder(ActivityUtils.getTopActivity());
        RedPackGetSuccessTipPop redPackGetSuccessTipPop = new RedPackGetSuccessTipPop(ActivityUtils.getTopActivity(), bean);
        // Touches outside neither close the follow-up nor reach the views below, it cannot be
        // dragged, and it scales and fades in from the center.
        builder
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(redPackGetSuccessTipPop)
                .show();
    }

    /**
     * The response body is ignored, and this class has no failure handler, so a failed claim shows
     * nothing here.
     */
    private void toGet(String task_name) {
        OkGo.<LzyResponse<GuideNewGetBean>>post(ApiUrls.TASK_REWARD_GET).
                params("task_type", task_name).
                tag(this).
                execute(new JsonCallback<LzyResponse<GuideNewGetBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GuideNewGetBean>> response) {

                        // Passes the field bean, so the follow-up reads title, coin, desc_1 and
                        // desc_2 from the object this popup was created with.
                        showRedPackGetSuccessTipPop(bean);

                    }
                });

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.tvtitle.setText(bean.waitTitle);

        // Segments are waitDesc_1 at 16dp, the coin at 32dp bold with no break on either side,
        // waitDesc_2 at 16dp, then a newline and waitDesc_3, all in color_FDDEB5; waitDesc_1 "A",
        // coin 20, waitDesc_2 "B" and waitDesc_3 "C" read A20B, then C.
        mBinding.tvcontent.setText(new SpanUtils()
                .append(bean.waitDesc_1)
                .setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append("" + bean.coin)
                .setFontSize(32, true).setBold().setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append(bean.waitDesc_2)
                .setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append("\n"+bean.waitDesc_3)
                .setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .create());

        mBinding.tvtoidentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Dismiss comes first, so the popup closes whether or not the claim request later
                // succeeds.
                dismiss();
                toGet(bean.task_type);
            }
        });

        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }

    public interface RedPackFinishClickListener {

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
    protected int getImplLayoutId() {
        return R.layout.red_pack_finish_tip_pop_layout;
    }
}
