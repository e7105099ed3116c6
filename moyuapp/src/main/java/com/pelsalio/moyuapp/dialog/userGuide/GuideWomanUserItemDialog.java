/*
 * Dialog describing a single guide task, drawn from the GuideNewBean given to the constructor:
 * icon, title, text and button label. The confirm button looks at the task's done flag. A value of
 * 1 sends a GUIDE_NEW_GET request with the jump type as task_type. On success it toasts the
 * returned tip and posts TaskRefreshEvent. Any other value posts a TaskActionEvent carrying the
 * jump type for subscribers to handle. In both cases the dialog closes at once, without waiting
 * for the request.
 */
package com.pelsalio.moyuapp.dialog.userGuide;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.guide.DialogGuideNewBean;
import com.pelsalio.moyuapp.bean.guide.GuideNewGetBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.BaseDialog;
import com.pelsalio.moyuapp.event.TaskActionEvent;
import com.pelsalio.moyuapp.event.TaskRefreshEvent;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

//女性新手引导任务说明弹窗
public class GuideWomanUserItemDialog extends BaseDialog {


    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * The task shown and acted on; it may be null, in which case the dialog shows layout defaults
     * and the confirm button does nothing.
     */
    private DialogGuideNewBean.GuideNewBean taskBean;

    public GuideWomanUserItemDialog(@NonNull Context context, DialogGuideNewBean.GuideNewBean taskBean) {
        super(context);
        this.taskBean = taskBean;
    }

    @Override
    protected void bindContent() {
        if (taskBean == null) {
            return;
        }
        ImageLoadeUtils.loadImage(mContext, taskBean.getIcon(), mIvTop);
        mTvTitle.setText("" + taskBean.getTitle());

        tvSure.setText("" + taskBean.getButton_text());
        tvNote.setText("" + taskBean.getText());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_woman_user_item;
    }


    @OnClick({R.id.iv_del, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:

                // A missing bean or empty jump type makes the confirm tap a no-op and leaves the
                // dialog open.
                if (taskBean == null || TextUtils.isEmpty(taskBean.getJump_type()))
                    return;
                // Only a done value of exactly 1 takes the claim path; 0 or any other value goes
                // to the action event.
                if (taskBean.getDone() == 1) {
                    completeTask(taskBean.getJump_type());
                } else {
                    EventBus.getDefault().post(new TaskActionEvent(taskBean.getJump_type()));
                }
                // This runs right after the request is queued, so the response usually arrives
                // after the dialog has closed. The callback therefore touches no views, only a
                // toast and the event bus.
                dismiss();
                break;
        }
    }

    /**
     * The request is tagged with this dialog instance, so OkGo can cancel it by that tag.
     */
    private void completeTask(String jumpType) {
        OkGo.<LzyResponse<GuideNewGetBean>>post(ApiUrls.GUIDE_NEW_GET)
                .params("task_type", jumpType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GuideNewGetBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GuideNewGetBean>> response) {
                        // The toast is shown only when the response carries a non-null tip.
                        if (response != null && response.body().data.getTip() != null) {
                            ToastUtil.showToast(response.body().data.getTip());
                        }

                        // The refresh event is posted on every successful response, whether or not
                        // a tip came back.
                        EventBus.getDefault().post(new TaskRefreshEvent());

                    }
                });
    }
}
