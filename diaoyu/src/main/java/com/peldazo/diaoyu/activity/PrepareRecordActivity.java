/*
 * Publishes a short video. The pick button offers the file pickers together with the camera app,
 * and onActivityResult copies the chosen content into a cache file. The publish button then
 * uploads that file with a title. The copy is held in mVideo, which both the publish check and the
 * upload rely on.
 */
package com.peldazo.diaoyu.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Publishing a short video: shoot one with the camera app or pick one, give it a title, upload it.
 */
public class PrepareRecordActivity extends ToolBarColorActivity<BasePresenter> {
    /**
     * Request code that ties the chooser's result back to onActivityResult.
     */
    private static final int REQUEST_VIDEO = 1;
    /**
     * Local copy of the chosen video: null until a copy succeeds, and replaced by each later
     * successful pick.
     */
    private File mVideo;
    private TextView mTvFile;

    @Override
    protected int provideContentViewId() {
        return R.layout.screen_record;
    }

    @Override
    protected String provideTitle() {
        return "发布视频";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        mTvFile = findViewById(R.id.tv_record_file);
        findViewById(R.id.bt_record_pick).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
            Intent chooser = Intent.createChooser(pick, "选择视频");
            // EXTRA_INITIAL_INTENTS adds camera capture as an extra entry in the chooser, so one
            // button serves both shooting and picking.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_VIDEO_CAPTURE)});
            startActivityForResult(chooser, REQUEST_VIDEO);
        });
        EditText title = findViewById(R.id.et_record_title);
        findViewById(R.id.bt_record_publish).setOnClickListener(v -> {
            // Both checks run before any request is made: with no file or a blank title, nothing
            // is sent.
            if (mVideo == null) {
                toast("请先拍摄或选择视频");
                return;
            }
            String text = title.getText().toString().trim();
            if (text.isEmpty()) {
                toast("请输入标题");
                return;
            }
            HashMap<String, Object> map = ScreenApi.me();
            map.put("video_title", text);
            // The file goes as the multipart part "video" next to the encrypted parameters; the
            // screen closes only on a code-200 answer.
            ScreenApi.upload(this, "Video/publish", map, "video", mVideo, data -> {
                toast("发布成功");
                finish();
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before use, because a cancelled chooser may deliver no intent at all.
        Uri uri = data == null ? null : data.getData();
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || uri == null) return;
        // The timestamped name keeps each copy apart from earlier ones, and the content is copied
        // byte for byte whatever its real format.
        File file = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        // The content Uri is copied into a real File, which the upload needs; try-with-resources
        // closes both streams even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException | RuntimeException e) {
            toast("读取视频失败");
            return;
        }
        mVideo = file;
        // Integer division shows whole kilobytes: a file of 1,500,000 bytes reads as 1464 KB.
        mTvFile.setText("已选择视频（" + file.length() / 1024 + " KB）");
    }
}
