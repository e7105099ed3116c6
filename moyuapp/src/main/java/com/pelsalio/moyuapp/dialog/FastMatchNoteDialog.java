/*
 * Explains the fast-match call before it starts and, on confirm, posts call_type to
 * ApiUrls.requestCallUrl. A success stores the returned CallBean in the FastMatchManager singleton
 * and opens FastMatchActivity. A MyServerException is turned into a follow-up dialog chosen by its
 * code, including a fresh FastMatchNoteDialog carrying the server's tip, or into a toast of its
 * message. Because the dialog is dismissed right after the request is queued, the callbacks work
 * only from mContext and never touch this dialog's views.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchActivity;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchManager;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.orhanobut.logger.Logger;

public class FastMatchNoteDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mtvSure;
    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * 0 selects the voice titles; any other value selects the video titles. It is sent unchanged
     * as call_type.
     */
    private int callType;
    private String note;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_match_note;
    }

    public FastMatchNoteDialog(@NonNull Context context, int callType, String note) {
        super(context);
        this.callType=callType;
        this.note =note;
    }

    @Override
    protected void initViews() {
        if (callType == 0) {
            mTvTitle.setText("语音速配说明");
        } else {
            mTvTitle.setText("视频速配说明");
        }

        // A null or empty note leaves the layout's own text in tvNote.
        if (!TextUtils.isEmpty(note)){
            tvNote.setText(note);
        }

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (!ClickUtils.isFastClick()) return;
                // requestCall only queues the request, so dismiss runs before any response
                // arrives.
                requestCall();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void requestCall(){
        // The try covers only building and queuing the request; the callbacks run later, outside
        // it.
        try {
            Logger.d(" nextCall = " + callType);
            // Tagged with this dialog instance, so OkGo's tag-based cancel with this object would
            // stop it.
            OkGo.<LzyResponse<CallBean>>post(ApiUrls.requestCallUrl)
                    .params("call_type", callType)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            super.onError(response);
                            Logger.d(" onError -->> ");
                            // A missing exception, or one that is not a MyServerException, gets
                            // only the base JsonCallback handling from super.onError.
                            if (response == null || response.getException() == null) return;

                            if (!(response.getException() instanceof MyServerException))
                                return;

                            MyServerException serverException = (MyServerException) response.getException();
                            if (serverException == null) return;

                            Logger.d(" ErrorCode = " + serverException.getCode());
                            // Skips the follow-up dialogs when the host activity is finishing or destroyed.
                            if (mContext instanceof Activity) {
                                Activity activity = (Activity) mContext;
                                if (activity.isDestroyed() || activity.isFinishing()) {
                                    return;
                                }
                            }
                            // Each error code opens the dialog that explains what is missing
                            switch (serverException.getCode()) {
                                // Code 400016 opens FastMatchLevelDialog, which only has a sure
                                // button.
                                case 400016:
                                    new FastMatchLevelDialog(mContext,callType).show();
                                    break;
                                case 400015:
                                    // Defaults to an empty string and is replaced by
                                    // CallBean.getTip() only when the exception's data is a
                                    // CallBean. A null or empty tip leaves the new dialog's layout
                                    // text in place.
                                    String note = "";
                                    if (serverException.getData() != null && serverException.getData() instanceof CallBean) {
                                        CallBean callBean = (CallBean) serverException.getData();
                                        if (callBean != null) {
                                            note = callBean.getTip();
                                        }
                                    }
                                    // Re-opens this same dialog type with the server's tip, so
                                    // confirming it again sends a new request.
                                    new FastMatchNoteDialog(mContext,callType,note).show();
                                    break;
                                // Code 100010 leads to FastMatchPhoneDialog, which opens
                                // BindPhoneActivity; code 400006 leads to FastMatchCardDialog,
                                // which opens IdentityCardActivity.
                                case 100010:
                                    new FastMatchPhoneDialog(mContext,callType).show();
                                    break;
                                case 400006:
                                    new FastMatchCardDialog(mContext,callType).show();
                                    break;
                                default:
                                    // Any other server code only shows the server message as a
                                    // toast.
                                    ToastUtil.showToast(serverException.getMsg());
                                    break;
                            }

                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            Logger.d(" onSuccess -->> ");
                            // No follow-up screen is opened when there is no context or the
                            // hosting activity is finishing or destroyed.
                            if (mContext == null) return;
                            if (mContext instanceof Activity) {
                                Activity activity = (Activity) mContext;
                                if (activity.isDestroyed() || activity.isFinishing()) {
                                    return;
                                }
                            }

                            // The CallBean is stored before FastMatchActivity is opened. When
                            // response is null, the activity is still opened with nothing stored.
                            if (response != null)
                                FastMatchManager.getInstance().setCallBean(response.body().data);
                            FastMatchActivity.toActivity(callType, false);
                        }
                    });
        } catch (Exception e) {
            // Failures while building or queuing the request are only logged; the user sees no
            // toast or dialog.
            Logger.d("  Exception = " + e.toString());
        }
    }

}
