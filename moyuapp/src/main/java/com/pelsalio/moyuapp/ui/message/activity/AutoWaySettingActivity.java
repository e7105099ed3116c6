/*
 * Voice version of the greeting editor. It fills SayHelloEditActivity's hooks (title, setupList,
 * show, onAdd) and uses its rvList, add and delete. Adding runs through the record dialog, then an
 * OssUtils upload, then add with type "voice", the uploaded name and the duration.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.EditVoiceSHAdapter;
import com.pelsalio.moyuapp.bean.base.httpbean.SayHelloBean;
import com.pelsalio.moyuapp.dialog.PubVoiceDialog;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.SpUtilsTagKey;
import com.pelsalio.moyuapp.utils.ToastUtil;

/** Voice greetings: recorded with PubVoiceDialog, uploaded, then added; a row plays or deletes its voice. */
public class AutoWaySettingActivity extends SayHelloEditActivity {
    /**
     * Created in setupList. show relies on it already existing.
     */
    private EditVoiceSHAdapter adapter;

    @Override
    protected String title() {
        return "语音招呼";
    }

    @Override
    protected void setupList() {
        adapter = new EditVoiceSHAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            // The item is taken by position from the adapter's current data.
            SayHelloBean.MsgArrDTO item = adapter.getData().get(position);
            if (v.getId() == R.id.iv_delete_item) {
                delete(item.getId());
            } else if (v.getId() == R.id.rl_play_item_vocie && !TextUtils.isEmpty(item.getContent())) {
                // Content that already starts with http is played as it is. Otherwise it is
                // treated as a stored name and prefixed with getOssVoicePath.
                String url = item.getContent().startsWith("http") ? item.getContent() : SpUtilsTagKey.getOssVoicePath() + item.getContent();
                AudioUtil.getInstance().play(this, url);
            }
        });
    }

    @Override
    protected void show(SayHelloBean bean) {
        // A missing msg_voice passes null, which empties the list.
        adapter.setNewInstance(bean.getMsg_voice() == null ? null : bean.getMsg_voice().getMsg_arr());
    }

    @Override
    protected void onAdd() {
        new PubVoiceDialog(this, (seconds, path) -> {
            // An empty path or a duration of 0 or less does nothing, before any loading dialog
            // opens.
            if (TextUtils.isEmpty(path) || seconds <= 0) return;
            showLoadingDialog();
            OssUtils.putOneVideo(this, path, new OssUtils.LoadCallBack() {
                @Override
                public void onSuccess(String name) {
                    // The loading dialog opened above is not closed in this branch. Only the error
                    // branch closes it here.
                    add("voice", name, seconds);
                }

                @Override
                public void onError(String msg) {
                    closeLoadingDialog();
                    ToastUtil.showToast("上传失败");
                }
            });
        }).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any greeting still playing when the screen leaves the foreground.
        AudioUtil.getInstance().stop();
    }
}
