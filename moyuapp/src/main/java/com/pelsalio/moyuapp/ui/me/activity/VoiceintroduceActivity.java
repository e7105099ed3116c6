/*
 * Records a voice clip in a dialog, uploads it through OssUtils, then saves the uploaded name and
 * the duration to the profile with a POST. Control runs from the record button to upload and then
 * to save. The loading dialog opens in upload and is closed by whichever callback ends the chain.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.PubVoiceDialog;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

/** Records the voice introduction (PubVoiceDialog), uploads it and saves it as the profile's voice (UPDATE_USER_INFO voice, voice_duration). */
public class VoiceintroduceActivity extends BaseActivity {
    /**
     * Status line, rewritten only after the profile save succeeds.
     */
    private TextView tvState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_introduce;
    }

    @Override
    protected void init() {
        tvState = findViewById(R.id.tv_state);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // upload is handed to the dialog as its callback and receives the recorded seconds and the
        // local file path.
        findViewById(R.id.tv_record).setOnClickListener(v -> new PubVoiceDialog(this, this::upload).show());
    }

    private void upload(int seconds, String path) {
        // A null path or a duration of 0 or less ends here, before the loading dialog opens, so
        // nothing needs closing. Example: a 0-second recording is dropped silently.
        if (path == null || seconds <= 0) return;
        showLoadingDialog();
        OssUtils.putOneVideo(this, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                // The loading dialog stays open here, and save closes it when the profile request
                // finishes.
                save(name, seconds);
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                ToastUtil.showToast("上传失败");
            }
        });
    }

    /**
     * key is the name OssUtils returned for the upload and is sent as voice. seconds is sent as
     * voice_duration.
     */
    private void save(String key, int seconds) {
        OkGo.<LzyResponse<Object>>post(ApiUrls.UPDATE_USER_INFO).tag(this)
                .params("voice", key).params("voice_duration", seconds)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        closeLoadingDialog();
                        ToastUtil.showToast("保存成功");
                        // Example: a 7-second clip shows 语音介绍已保存（7s）.
                        tvState.setText("语音介绍已保存（" + seconds + "s）");
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        // The default JsonCallback error handling runs first, then the loading
                        // dialog is closed.
                        super.onError(response);
                        closeLoadingDialog();
                    }
                });
    }
}
