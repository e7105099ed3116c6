/*
 * Plays one video whose URL comes from the launching intent's "video" extra, using a player view
 * with a standard controller. The player follows the activity lifecycle: it starts in initView,
 * pauses and resumes with the activity, is released on destroy, and gets the back key first.
 */
package com.soldatec.penglive.square;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityVideoPlayBinding;

import xyz.doikki.videocontroller.StandardVideoController;

public class VideoPlayActivity extends AppActivity<ActivityVideoPlayBinding> {
    @Override
    protected void initView() {
        init(null);
        ImmersionBar.with(this).
                statusBarDarkFont(false,0.1f).
                init();

        //状态栏黑色背景
        ivToolBack.setImageResource(R.drawable.app_left_back_white);
        ryBar.setBackgroundColor(ContextCompat.getColor(this,R.color.black));

        //创建视频管理器控件
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("",false);
        vBind.videoPlayer.setVideoController(controller);

        //设置视频地址
        vBind.videoPlayer.setUrl(getIntent().getExtras().getString("video"));
        vBind.videoPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback while the screen is hidden, and onResume picks it up again.
        vBind.videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vBind.videoPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player on destroy frees it once the screen is gone.
        vBind.videoPlayer.release();
    }

    @Override
    public void onBackPressed() {
        // The activity only closes when the player reports it did not consume the back press.
        if (!vBind.videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
