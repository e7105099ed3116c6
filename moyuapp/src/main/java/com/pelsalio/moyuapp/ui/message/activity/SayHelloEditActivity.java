/*
 * Runs the shared lifecycle of the greeting editors. init binds the common layout, lets the
 * subclass build its list, then shows the bean from the intent or fetches one. Subclasses call add
 * and delete, and their successes trigger reload, which replaces bean and calls show again.
 * File-based editors call pick, and onActivityResult copies the chosen content into the cache
 * before handing its path to onPicked.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.SayHelloBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shared frame of the four greeting editors (text, image, voice, video): the SayHelloBean passed as "sayHelloBean",
 * re-read from SAY_HELLO_SETTING after each change; adding (say_hello_add: type, content, duration), deleting
 * (say_hello_delete: id), and picking a local file to upload.
 */
public abstract class SayHelloEditActivity extends BaseActivity {
    static final String SAY_HELLO_ADD = ApiUrls.HOST + "/user/say_hello_add";
    static final String SAY_HELLO_DELETE = ApiUrls.HOST + "/user/say_hello_delete";
    /**
     * Request code that onActivityResult matches so it ignores results started by other screens.
     */
    private static final int PICK = 11;
    /**
     * Starts as the intent extra and is replaced by each successful reload.
     */
    protected SayHelloBean bean;
    protected RecyclerView rvList;
    protected EditText etContent;
    protected TextView tvAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_say_hello_edit;
    }

    @Override
    protected void init() {
        bean = (SayHelloBean) getIntent().getSerializableExtra("sayHelloBean");
        rvList = findViewById(R.id.rv_list);
        etContent = findViewById(R.id.et_content);
        tvAdd = findViewById(R.id.tv_add);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        tvAdd.setText("添加");
        tvAdd.setOnClickListener(v -> onAdd());
        // setupList must run before show, since subclasses create their adapter there.
        setupList();
        if (bean != null) show(bean); else reload();
    }

    protected abstract String title();

    protected abstract void setupList();

    protected abstract void show(SayHelloBean bean);

    protected abstract void onAdd();

    /** Called with a local copy of the file the user picked. */
    protected void onPicked(String path) {
    }

    protected void reload() {
        OkGo.<LzyResponse<SayHelloBean>>post(ApiUrls.SAY_HELLO_SETTING).tag(this)
                .execute(new JsonCallback<LzyResponse<SayHelloBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SayHelloBean>> response) {
                        // Skips the update when the activity is finishing or the body or data is
                        // empty, leaving the current list as it is.
                        if (isFinishing() || response.body() == null || response.body().data == null) return;
                        bean = response.body().data;
                        show(bean);
                    }
                });
    }

    protected void add(String type, String content, int duration) {
        OkGo.<LzyResponse<Object>>post(SAY_HELLO_ADD).tag(this).params("type", type).params("content", content)
                .params("duration", duration).execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        closeLoadingDialog();
                        ToastUtil.showToast("已提交审核");
                        reload();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        // The base callback keeps its default error handling; the dialog is closed
                        // here because the subclass opened it before uploading.
                        super.onError(response);
                        closeLoadingDialog();
                    }
                });
    }

    protected void delete(int id) {
        OkGo.<LzyResponse<Object>>post(SAY_HELLO_DELETE).tag(this).params("id", id)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // Deletes use no loading dialog; the list only changes once reload
                        // returns.
                        reload();
                    }
                });
    }

    protected void pick(String mime) {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which
        // copyToCache needs.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mime).addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, null), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // The copy runs right here, on the same thread as onActivityResult, before onPicked
        // receives a path.
        String path = copyToCache(this, data.getData());
        if (path == null) ToastUtil.showToast("文件读取失败");
        else onPicked(path);
    }

    /** Copies a picked content Uri into the cache dir; null when it cannot be read. */
    public static String copyToCache(android.content.Context ctx, Uri uri) {
        // Timestamp fallback name, used when the provider gives no usable display name.
        String name = "pick_" + System.currentTimeMillis();
        try (Cursor c = ctx.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                // Only the last path segment of the display name is kept, and empty, "." and ".."
                // are rejected, so the copy stays directly in the cache dir; "a/b/clip.mp4"
                // becomes "clip.mp4".
                String shown = new File(c.getString(0)).getName();
                if (!shown.isEmpty() && !shown.equals(".") && !shown.equals("..")) name = shown;
            }
        } catch (RuntimeException ignored) {
            // keep the made-up name
        }
        File out = new File(ctx.getCacheDir(), name);
        try (InputStream in = ctx.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            // An exception while opening, reading or writing yields null, as does a null stream
            // above; onActivityResult then shows a toast.
            return null;
        }
    }
}
