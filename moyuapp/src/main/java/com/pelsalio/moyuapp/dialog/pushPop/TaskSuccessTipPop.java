/*
 * Centered popup announcing a finished daily task: onCreate fills its title and text from the
 * DailyTaskFinishBean given to the constructor. Its claim button dismisses the popup, posts that
 * bean's task_id to the reward endpoint and, only after the request succeeds, opens a
 * GetMoneySuccessTipPop built from the same bean. The close button only dismisses, so no reward
 * request is sent that way.
 */
package com.pelsalio.moyuapp.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.rongpush.DailyTaskFinishBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.TaskSuccessTipPopLayoutBinding;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class TaskSuccessTipPop extends CenterPopupView {

    public TaskSuccessTipPop(@NonNull Context context, DailyTaskFinishBean dailyTaskFinishBean) {
        super(context);
        this.dailyTaskFinishBean = dailyTaskFinishBean;
    }

    private TaskSuccessTipPopLayoutBinding mBinding;

    private DailyTaskFinishBean dailyTaskFinishBean;

    private GetMoneySuccessTipPop getMoneySuccessTipPop;

    /**
     * Runs after this popup has already been dismissed, so the new popup is attached to
     * ActivityUtils.getTopActivity() instead of this view's context; with drag, outside touch and
     * back press all disabled, none of those closes it.
     */
    private void showGetMoneySuccessTipPop(DailyTaskFinishBean bean) {
        getMoneySuccessTipPop = (GetMoneySuccessTipPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)//点击外部不可以隐藏
                .dismissOnBackPressed(false)//返回键无效果
                .asCustom(new GetMoneySuccessTipPop(ActivityUtils.getTopActivity(), bean));
        getMoneySuccessTipPop.show();
    }


    /**
     * Caching is off so every call reaches the server, and tag(this) makes the request cancellable
     * through OkGo with this popup as the tag.
     */
    public void getReward(String id){
        OkGo.<LzyResponse>post(ApiUrls.TASK_REWARD)
                .cacheMode(CacheMode.NO_CACHE)
                .params("task_id", id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // The response body is not checked; any success callback shows the
                        // follow-up popup with the stored bean.
                        showGetMoneySuccessTipPop(dailyTaskFinishBean);
                    }
                });
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.tvtitle.setText(dailyTaskFinishBean.title);
        mBinding.tvcontent.setText(dailyTaskFinishBean.sub_title);

        mBinding.tvtoidentity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is handled only when ClickUtils.isFastClick() returns true; otherwise
                // it is ignored.
                if (!ClickUtils.isFastClick())
                    return;
                // Dismissing first means the reward result never appears in this popup, only in
                // the follow-up one.
                dismiss();
                getReward(dailyTaskFinishBean.task_id);
            }
        });

        mBinding.ivclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.task_success_tip_pop_layout;
    }

    @Override
    protected void onDismiss() {
    }

    public interface ConfirmListener {
        void onSure();

        void onCancel();
    }
}
