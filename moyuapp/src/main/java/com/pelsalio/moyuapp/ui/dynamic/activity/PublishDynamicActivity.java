package com.pelsalio.moyuapp.ui.dynamic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.dynamic.adapter.PublishImageAdapter;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloEditActivity;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** Writes a moment: text and up to six pictures, uploaded one by one, then moment/publish (content, images "k1,k2"). */
public class PublishDynamicActivity extends BaseActivity {
    static final String PUBLISH_MOMENT = ApiUrls.HOST + "/moment/publish";
    private static final int PICK = 21;
    private EditText etContent;
    private PublishImageAdapter adapter;
    private boolean publishing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void init() {
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
        RecyclerView rv = findViewById(R.id.rv_images);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PublishImageAdapter(this, () -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, null), PICK);
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        String path = SayHelloEditActivity.copyToCache(this, data.getData());
        if (path != null && adapter.getDataSize() < 6) adapter.addEndItem(path);
    }

    private void publish() {
        String text = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text) && adapter.getDataSize() == 0) {
            ToastUtil.showToast("请输入内容或选择图片");
            return;
        }
        if (publishing) return;
        publishing = true;
        showLoadingDialog();
        upload(new ArrayList<>(adapter.getDatas()), new ArrayList<>(), text);
    }

    /** Uploads the paths in order, collecting object names, then posts the moment. */
    private void upload(List<String> paths, List<String> keys, String text) {
        if (keys.size() == paths.size()) {
            send(text, TextUtils.join(",", keys));
            return;
        }
        OssUtils.putOnePhoto(this, paths.get(keys.size()), new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                keys.add(name);
                upload(paths, keys, text);
            }

            @Override
            public void onError(String msg) {
                fail("图片上传失败");
            }
        });
    }

    private void send(String text, String images) {
        OkGo.<LzyResponse<Object>>post(PUBLISH_MOMENT).tag(this).params("content", text).params("images", images)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        closeLoadingDialog();
                        ToastUtil.showToast("发布成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                        fail(null);
                    }
                });
    }

    private void fail(String msg) {
        publishing = false;
        closeLoadingDialog();
        if (msg != null) ToastUtil.showToast(msg);
    }
}
