/*
 * Lets the user compose a moment from text plus pictures, a single video, or one recorded voice
 * clip, and publishes it. Checks in the add-tile callback, onActivityResult and recordVoice keep
 * the media kinds apart. Publishing is a chain. upload sends each picked file to OSS in turn,
 * recursing from each success callback, then uploads the voice if there is one, and only then send
 * posts the form with the collected object names. The publishing flag and the loading dialog span
 * the whole chain, and fail resets both on any upload or post error.
 */
package com.pelsalio.moyuapp.ui.dynamic.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.utils.MediaFileUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.PubVoiceDialog;
import com.pelsalio.moyuapp.ui.dynamic.adapter.PublishImageAdapter;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloEditActivity;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a moment: text with up to six pictures, or one video, or a voice of up to 15 s. The media are uploaded one by
 * one, then moment/publish (content, images "k1,k2" | video + video_width/height/duration | voice + voice_duration).
 */
public class PublishDynamicActivity extends BaseActivity {
    static final String PUBLISH_MOMENT = ApiUrls.HOST + "/moment/publish";
    static final String ONE_KIND = "图片、视频和语音只能选择一种";
    /**
     * Request code that ties the chooser's result back to onActivityResult.
     */
    private static final int PICK = 21;
    private EditText etContent;
    private PublishImageAdapter adapter;
    private View llVoice;
    private TextView tvVoiceLen;
    /**
     * Local path of the recorded voice. null means no voice, which the add tile, publish and
     * upload all test.
     */
    private String voicePath;
    /**
     * Seconds reported by the record dialog; they are sent as voice_duration.
     */
    private int voiceSeconds;
    /**
     * Set on the first valid publish tap and cleared only by fail, so repeat taps during the
     * upload chain are ignored. On success the activity finishes instead.
     */
    private boolean publishing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void init() {
        etContent = findViewById(R.id.et_content);
        llVoice = findViewById(R.id.ll_voice);
        tvVoiceLen = findViewById(R.id.tv_voice_len);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
        findViewById(R.id.tv_voice).setOnClickListener(v -> recordVoice());
        findViewById(R.id.iv_voice_del).setOnClickListener(v -> setVoice(null, 0));
        RecyclerView rv = findViewById(R.id.rv_images);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Add-tile callback. It refuses while a voice is set or a video already fills the grid,
        // and otherwise opens a chooser limited to image and video MIME types.
        adapter = new PublishImageAdapter(this, () -> {
            if (voicePath != null || isVideo()) {
                ToastUtil.showToast(voicePath != null ? ONE_KIND : "只能发布一个视频");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            startActivityForResult(Intent.createChooser(intent, "选择图片或视频"), PICK);
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled chooser, and a result carrying no URI.
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        String mime = getContentResolver().getType(uri);
        // The content resolver's MIME type decides the kind. When there is none, the extension of
        // the URI's last path segment is used.
        boolean video = mime != null ? mime.startsWith("video/") : MediaFileUtil.isVideoFileType(uri.getLastPathSegment());
        // A video may only go into an empty grid. Pictures can't follow a video because the add
        // tile refuses first.
        if (video && adapter.getDataSize() > 0) {
            ToastUtil.showToast("视频不能和图片一起发布");
            return;
        }
        // copyToCache gives a local file path for the URI, or null when it fails.
        String path = SayHelloEditActivity.copyToCache(this, uri);
        if (path == null) {
            ToastUtil.showToast("文件读取失败");
            return;
        }
        // the copy keeps the kind in its name, which the grid and the upload read
        if (!new File(path).getName().contains(".")) {
            File named = new File(path + (video ? ".mp4" : ".jpg"));
            // If the rename fails, the unsuffixed path is kept.
            if (new File(path).renameTo(named)) path = named.getPath();
        }
        // Caps the grid at six items; a seventh pick is copied but then dropped without a message.
        if (adapter.getDataSize() < 6) adapter.addEndItem(path);
    }

    private boolean isVideo() {
        // A video only ever sits alone in the grid, so exactly one item that is a video file means
        // video mode.
        return adapter.getDataSize() == 1 && MediaFileUtil.isVideoFileType(adapter.getDatas().get(0));
    }

    private void recordVoice() {
        // Any picture or video already picked blocks voice recording.
        if (adapter.getDataSize() > 0) {
            ToastUtil.showToast(ONE_KIND);
            return;
        }
        PermissionUtils.checkSoundPermission(this, granted -> {
            // The dialog reports seconds and a path; setVoice stores them and swaps the grid for
            // the voice row.
            if (granted) new PubVoiceDialog(this, (seconds, path) -> setVoice(path, seconds)).show();
            else ToastUtil.showToast("请允许录音权限");
        });
    }

    /**
     * A null path clears the voice: the voice row hides and the grid shows again. The seconds
     * still go into the label, so 0 gives "0s".
     */
    private void setVoice(String path, int seconds) {
        voicePath = path;
        voiceSeconds = seconds;
        llVoice.setVisibility(path == null ? View.GONE : View.VISIBLE);
        tvVoiceLen.setText(seconds + "s");
        findViewById(R.id.rv_images).setVisibility(path == null ? View.VISIBLE : View.GONE);
    }

    private void publish() {
        String text = etContent.getText().toString().trim();
        // At least one of text, media or voice is needed. The text is trimmed, so spaces alone
        // don't count.
        if (TextUtils.isEmpty(text) && adapter.getDataSize() == 0 && voicePath == null) {
            ToastUtil.showToast("请输入内容或选择图片");
            return;
        }
        if (publishing) return;
        publishing = true;
        showLoadingDialog();
        // Copies the grid paths so the indices can't shift under the chain. keys starts empty and
        // gains one name per upload.
        upload(new ArrayList<>(adapter.getDatas()), new ArrayList<>(), text);
    }

    /** Uploads the pictures (or the video) in order, then the voice, collecting object names, then posts the moment. */
    private void upload(List<String> paths, List<String> keys, String text) {
        // keys.size() is both the count of finished uploads and the index of the next file. With
        // three pictures, calls run for 0, 1 and 2, and the fourth call, at size 3, moves on to
        // the voice or the post.
        if (keys.size() == paths.size()) {
            // With no files at all, this branch is reached at once with empty keys.
            if (voicePath == null) send(text, keys, null);
            else OssUtils.putOneVoice(this, voicePath, callback(name -> send(text, keys, name), "语音上传失败"));
            return;
        }
        String path = paths.get(keys.size());
        // Each success appends its object name and recurses, so uploads run strictly one after
        // another in grid order.
        OssUtils.LoadCallBack next = callback(name -> {
            keys.add(name);
            upload(paths, keys, text);
        }, "上传失败");
        // The file's extension chooses the OSS video or photo upload.
        if (MediaFileUtil.isVideoFileType(path)) OssUtils.putOneVideo(this, path, next);
        else OssUtils.putOnePhoto(this, path, next);
    }

    /**
     * Wraps a success action and an error toast into one upload callback, so every step of the
     * chain fails the same way, through fail.
     */
    private OssUtils.LoadCallBack callback(java.util.function.Consumer<String> done, String error) {
        return new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                done.accept(name);
            }

            @Override
            public void onError(String msg) {
                fail(error);
            }
        };
    }

    private void send(String text, List<String> keys, String voice) {
        com.lzy.okgo.request.PostRequest<LzyResponse<Object>> post = OkGo.<LzyResponse<Object>>post(PUBLISH_MOMENT).tag(this).params("content", text);
        // isVideo reads the live adapter, not the copied path list. In video mode the one key is
        // sent as video, with width, height and duration read from the local file.
        if (isVideo()) {
            int[] size = videoSize(adapter.getDatas().get(0));
            post.params("video", keys.get(0)).params("video_width", size[0]).params("video_height", size[1]).params("video_duration", size[2]);
        } else {
            // Otherwise the keys are joined with commas in upload order, for example k1,k2,k3.
            // With no media this is an empty string.
            post.params("images", TextUtils.join(",", keys));
        }
        // voice_duration is the seconds reported by the record dialog, not a value measured from
        // the file.
        if (voice != null) post.params("voice", voice).params("voice_duration", voiceSeconds);
        post.execute(new JsonCallback<LzyResponse<Object>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                // publishing stays true, because the activity finishes right after.
                closeLoadingDialog();
                ToastUtil.showToast("发布成功");
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<Object>> response) {
                super.onError(response);
                // JsonCallback's own error handling runs first. fail(null) then resets the flag
                // and the dialog without adding a toast.
                fail(null);
            }
        });
    }

    /** Width, height and seconds of a video (0 when they can't be read). */
    private static int[] videoSize(String path) {
        // Slots are width, height and duration in whole seconds.
        int[] size = new int[3];
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            int[] keys = {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_DURATION};
            for (int k = 0; k < 3; k++) {
                String v = r.extractMetadata(keys[k]);
                // Duration is read in milliseconds and divided by 1000 with truncation, so "15800"
                // gives 15. Width and height are used as read, and a missing key stays 0.
                size[k] = v == null ? 0 : Integer.parseInt(v) / (k == 2 ? 1000 : 1);
            }
        } catch (RuntimeException e) {
            // unreadable: the server takes its defaults
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
        // If setDataSource or parsing throws, the slots not yet filled stay 0.
        return size;
    }

    /**
     * Ends a failed publish. It re-enables publishing so the user can retry and hides the dialog;
     * a null msg shows nothing.
     */
    private void fail(String msg) {
        publishing = false;
        closeLoadingDialog();
        if (msg != null) ToastUtil.showToast(msg);
    }
}
