/*
 * Shows the result of a real-person identity check and lets the user either share a success or
 * replace their avatar after a failure. The status int arrives as an intent extra from toActivity,
 * and initView uses it to switch the layout between the success views and the error note.
 * Replacing the avatar runs as a chain: the picker result in onActivityResult, Luban compression,
 * the OSS upload in undateImage, then updateUserInfo, which saves the new avatar locally and
 * redraws the head. Tapping the head or the highlighted part of the error note both start that
 * chain.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.identity.ShareBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.IdentityShareEvent;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtilsTagKey;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.CirImageView;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IdentityHeadStatusActivity extends BaseActivity {

    /**
     * Intent extra key shared by toActivity and init; a missing extra falls back to 1, which
     * equals STATUS_SUCCESS.
     */
    private static String TYPE = "type";
    public static int STATUS_SUCCESS = 1;
    public static int STATUS_FAIL = 2;


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_success_icon)
    ImageView mIvSuccessIcon;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.tv_success_share)
    TextView mTvSuccessShare;
    @BindView(R.id.tv_success_tag)
    TextView mTvSuccessTag;
    @BindView(R.id.ll_error_note)
    LinearLayout llErrorNote;

    /**
     * Holds the status read in init; initView treats exactly STATUS_SUCCESS as success and every
     * other value, including unknown ones, as failure.
     */
    public int status = 1;
    @BindView(R.id.tv_error_note)
    TextView tvErrorNote;

    /**
     * Starts the screen with type as the status, normally STATUS_SUCCESS or STATUS_FAIL.
     */
    public static void toActivity(Context context, int type) {
        Intent intent = new Intent(context, IdentityHeadStatusActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_head_status;
    }

    @Override
    protected void init() {
        super.init();

        // Must run before initView, which reads status to choose which views to show.
        status = getIntent().getIntExtra(TYPE, 1);

        initView();
    }

    private void initView() {

        // The avatar is drawn in both outcomes; without cached user info the head keeps whatever
        // the layout shows.
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo != null) {
            ImageLoadeUtils.loadImage(Shareds.getInstance().getMyInfo().getAvatar(), mIvHead);
        }

        if (status == STATUS_SUCCESS) {
            mIvSuccessIcon.setVisibility(View.VISIBLE);
            mTvStatus.setText("真人认证成功");
            mTvSuccessShare.setVisibility(View.VISIBLE);
            mTvSuccessTag.setVisibility(View.VISIBLE);
            llErrorNote.setVisibility(View.GONE);
        } else {
            // Part of this note becomes clickable below, and the span offsets index into this
            // exact text.
            String errorNote = "确保当前头像为本人，否则认证将失败;\n" +
                    "头像请保持清晰，正脸无遮挡;\n" +
                    "如果当前头像非本人头像,点我更换头像后重试";

            SpannableStringBuilder spannableString = new SpannableStringBuilder(errorNote);
            // Offsets 46 to 53 are char indexes into errorNote, starting just after the comma in
            // the last line, so they cover 点我更换头像后; any edit to the text must recount them.
            spannableString.setSpan(new AvatarHintSpan(), 46, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvErrorNote.setText(spannableString);
            // Without LinkMovementMethod the TextView would draw the span but never deliver its
            // clicks.
            tvErrorNote.setMovementMethod(LinkMovementMethod.getInstance());

            llErrorNote.setVisibility(View.VISIBLE);
            mTvSuccessTag.setVisibility(View.GONE);
            mTvSuccessShare.setVisibility(View.GONE);
            mIvSuccessIcon.setVisibility(View.GONE);
            mTvStatus.setText("真人认证失败");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_success_share, R.id.iv_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                getImage();
                break;
            case R.id.tv_success_share:
                // Share proceeds only when ClickUtils.isFastClick returns true; otherwise the tap
                // is ignored and no request is sent.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Logger.d("  分享动态 -->> ");
                toShare();
                break;
        }
    }

    /**
     * Request code passed to the picker and matched in onActivityResult to route its result to
     * compression.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102;

    private void getImage() {
        // Opens a single-type picker with camera and images but no video; its result comes back
        // through onActivityResult under REQUEST_CODE_CHOOSE_IMAGE_MORE.
        ImagePicker.getInstance().setTitle("图片").showCamera(true).showImage(true).
                showVideo(false).
                setSingleType(true).
                setMaxCount(0).
                setShowOriginal(false).
                setImageLoader(new GlideLoader()).start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(" onActivityResult -->> ");
        // Only RESULT_OK is handled; a cancelled picker or a null intent does nothing.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) {
                    return;
                }
                // The picker returns chosen paths under the selectItems extra; an absent or empty
                // list is ignored.
                List<String> selectItems = data.getStringArrayListExtra("selectItems");
                if (selectItems != null && selectItems.size() != 0) {
                    switch (requestCode) {
                        case REQUEST_CODE_CHOOSE_IMAGE_MORE:
                            //多选图片返回
                            compressImages(selectItems);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 压缩图片
     *
     * @param selectImages
     */
    private void compressImages(List<String> selectImages) {
        // Each selected path gets its own compression job, and each successful one is uploaded
        // separately, so several picks would each update the avatar in turn, with the last to
        // finish winning.
        for (int i = 0; i < selectImages.size(); i++) {
            Luban.with(this)
                    .load(selectImages.get(i))
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Paths rejected here, empty ones or GIFs, skip compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            //压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            //压缩成功后调用，返回压缩后的图片文件
                            if (file != null && file.exists()) {
                                // Only an existing output file is uploaded; compression errors are
                                // just logged.
                                undateImage(file.getPath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            //当压缩过程出现问题时调用
                            Logger.d("info -->> ", "压缩出错" + e.getMessage());
                        }
                    }).launch();//启动压缩
        }
    }

    /**
     * Posts the share request with no cache; on success it shows a toast, notifies other screens
     * through an IdentityShareEvent and closes this one. Errors are only logged after the base
     * callback's handling.
     */
    private void toShare() {
        OkGo.<LzyResponse<ShareBean>>post(ApiUrls.IDENTITY_SHARE)//
                .cacheMode(CacheMode.NO_CACHE)//
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ShareBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<ShareBean>> response) {
                        super.onError(response);
                        Logger.d("  onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<ShareBean>> response) {
                        Logger.d("  onSuccess ");
                        ToastUtil.showToast("分享成功");
                        EventBus.getDefault().post(new IdentityShareEvent());
                        finish();

                    }
                });

    }


    /**
     * 上传
     *
     * @param path
     */
    private void undateImage(String path) {

        // The upload reports the stored object name, which is then sent to the server as the new
        // avatar.
        OssUtils.putOnePhoto(mContext, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                Logger.d(" 上传成功 onSuccess name = " + name);
                updateUserInfo(name);
            }

            @Override
            public void onError(String error) {
                Logger.d(" 上传失败 onError ");
            }
        });
    }

    /**
     * Saves the uploaded object name as the user's poster on the server, then updates the local
     * copy only after the server accepts it.
     */
    public void updateUserInfo(String poster) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)//
                .params("poster", poster)
                .cacheMode(CacheMode.NO_CACHE)//
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        Logger.d("updateUserInfo --->> ", "onError");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Logger.d("updateUserInfo --->> ", "onSuccess");
                        // The server takes only the object name, so the full avatar URL is rebuilt
                        // by prefixing the OSS photo path, e.g. the prefix followed by a.jpg.
                        String undateHead = SpUtilsTagKey.getOssPhotoPath() + poster;
                        Logger.d(" undateHead =  " + undateHead);
                        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
                        if (userInfoBean != null) {
                            userInfoBean.setAvatar(undateHead);
                            // Writes back the cached user info so later reads through Shareds see
                            // the new avatar.
                            Shareds.getInstance().setMyInfo(userInfoBean);
                        }
                        ImageLoadeUtils.loadImage(undateHead, mIvHead);
                    }
                });

    }


    /**
     * Clickable part of the failure note; tapping it opens the same picker as tapping the head.
     */
    public class AvatarHintSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            Logger.d(" onClick ");
            getImage();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Drawn in the accent color with the default link underline turned off.
            ds.setColor(Color.parseColor("#F55363"));
            ds.setUnderlineText(false);
        }
    }
}
