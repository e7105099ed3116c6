/*
 * Shows the account-cancellation notice and, on OK, posts a cancellation request with option 1
 * instead of the usual sure-listener path. The static result is reset each time a NoteDialog is
 * built and set only when the server answers, so a reader must check it after dismiss and before
 * another NoteDialog is made. A failed request keeps the dialog open and lets the user press OK
 * again.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.me.CancelBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.ToastUtil;

/**
 * Account-cancellation notice: confirming applies for cancellation (option 1). The outcome is left in the static
 * result (1 = applied) for the opener's dismiss listener; the dialog closes when the answer comes back.
 */
public class NoteDialog extends ConfirmDialog {
    /**
     * Static, so every instance shares it; a newer dialog resets an older one's outcome.
     */
    public static int result;

    public NoteDialog(Context context) {
        super(context, "注销须知");
        // Reset to 0 so that closing the dialog without a successful answer reads as not applied.
        result = 0;
        setShowHint("注销后账号将无法登录，账号内的资产、消息记录等将被清空且无法恢复，确定申请注销吗？");
        setOkText("确认注销");
        // setOnClickListener replaces any earlier click listener on the OK view, so pressing OK
        // sends the request instead of going through setOnSureListener.
        tvOk.setOnClickListener(v -> apply());
    }

    private void apply() {
        // Disabled while the request runs, so repeated taps cannot send duplicate cancellation
        // requests.
        tvOk.setEnabled(false);
        // Tagging the request with the dialog lets OkGo cancel it by this tag; no cache, so every
        // press goes to the server.
        OkGo.<LzyResponse<CancelBean>>post(ApiUrls.CANCEL_APPLY).cacheMode(CacheMode.NO_CACHE).params("option", 1).tag(this)
                .execute(new JsonCallback<LzyResponse<CancelBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                        // A missing body or data counts as failure: result stays 0 and the failure
                        // toast shows. For example, data.getResult() of 1 gives the success toast,
                        // and 2 gives the failure toast with result 2.
                        CancelBean data = response.body() == null ? null : response.body().data;
                        result = data == null ? 0 : data.getResult();
                        ToastUtil.showToast(result == 1 ? "提交成功~" : "提交失败,请重试~");
                        // The dialog closes after any server answer, success or not, so dismiss
                        // listeners must read result rather than assume success.
                        dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CancelBean>> response) {
                        super.onError(response);
                        // On error the dialog stays open and OK is enabled again, so the user can
                        // retry.
                        tvOk.setEnabled(true);
                    }
                });
    }
}
