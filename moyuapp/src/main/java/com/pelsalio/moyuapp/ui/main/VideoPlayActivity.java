/*
 * Plays one video full-screen from a URL passed in the launching intent. toVideoActivity puts the
 * URL under the "url" extra, and init reads it back, closing the screen with a toast when it is
 * empty or starting playback when it is not. One OrientationUtils instance is shared by the
 * fullscreen button and onBackPressed to handle rotation. The lifecycle callbacks pause, resume
 * and finally release playback.
 */
package com.pelsalio.moyuapp.ui.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.FullGSYVideoPlayer;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.player)
    FullGSYVideoPlayer mPlayer;
    /**
     * Created in init only after a non-empty URL is found, so it stays null when the screen closes
     * early; onDestroy checks for that.
     */
    private OrientationUtils orientationUtils;

    public static void toVideoActivity(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);

        String url = getIntent().getStringExtra("url");
        Logger.d(" url =  " + url);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("播放地址为空");
            finish();
            return;
        }

        GSYVideoType.setShowType(0);
        mPlayer.setUp(url, true, "");
        mPlayer.setAutoFullWithSize(true);
        mPlayer.setShowFullAnimation(true);
        // Clicking the start button from code begins playback at once instead of waiting for the
        // user to tap it.
        mPlayer.getStartButton().performClick();

        // The player's own back button goes through onBackPressed, so it gets the same screen-type
        // handling as the system back key.
        mPlayer.getBackButton().setOnClickListener(view -> onBackPressed());

        orientationUtils = new OrientationUtils(this, mPlayer);
        mPlayer.getFullscreenButton().setOnClickListener(
                (view) -> orientationUtils.resolveByClick());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void onBackPressed() {
        // With screen type 0 the back press is turned into a fullscreen-button click, which calls
        // resolveByClick, and the activity stays open; any other screen type leaves the screen.
        if (orientationUtils.getScreenType() == 0) {
            mPlayer.getFullscreenButton().performClick();
            return;
        }
        // The callback is cleared before leaving, so player events stop reaching this finishing
        // activity.
        mPlayer.setVideoAllCallBack(null);
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        GSYVideoManager.releaseAllVideos();
        // The null check covers the early-return path in init, where no OrientationUtils was ever
        // created.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*视频恢复*/
        mPlayer.onVideoResume();
    }

}
