/*
 * Edits video greetings. The add button opens a video picker, and the base class copies the chosen
 * file into the cache. onPicked uploads that copy with OssUtils, then registers the returned name
 * as a "video" greeting with duration 0. Rows reuse the text greeting adapter, and deleting one
 * posts its id and reloads.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.EditTextSHAdapter;
import com.pelsalio.moyuapp.bean.base.httpbean.SayHelloBean;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

/** Video greetings: a picked video is uploaded and added; rows show their review state and can be deleted. */
public class EditVideoSHActivity extends SayHelloEditActivity {
    private EditTextSHAdapter adapter;

    @Override
    protected String title() {
        return "视频招呼";
    }

    @Override
    protected void setupList() {
        adapter = new EditTextSHAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.iv_delete_item) delete(adapter.getData().get(position).getId());
        });
    }

    @Override
    protected void show(SayHelloBean bean) {
        adapter.setNewInstance(bean.getMsg_video() == null ? null : bean.getMsg_video().getMsg_arr());
    }

    @Override
    protected void onAdd() {
        pick("video/*");
    }

    @Override
    protected void onPicked(String path) {
        // The dialog stays open through both the upload and the add request; add closes it on
        // either outcome, and the upload error branch below closes it itself.
        showLoadingDialog();
        OssUtils.putOneVideo(this, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                add("video", name, 0);
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                ToastUtil.showToast("上传失败");
            }
        });
    }
}
