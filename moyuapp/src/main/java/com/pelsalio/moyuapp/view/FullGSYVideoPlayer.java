/*
 * Extends the library's standard video player only to change the start button and logging on state
 * changes; every constructor and init simply forward to the base class. setStateAndUi lets the
 * base class update the UI first, then shows the start button in the normal, completed, paused,
 * buffering and error states and hides it while playing.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.orhanobut.logger.Logger;

public class FullGSYVideoPlayer extends StandardGSYVideoPlayer {
    public FullGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    public FullGSYVideoPlayer(Context context) {
        super(context);
    }

    public FullGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The base class runs before the switch. A value of mCurrentState with no case here leaves
     * the start button as the base class set it.
     */
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);

        // Branches on mCurrentState as it stands after the base call rather than on the state
        // argument, so the button follows whatever state the base class stored.
        switch (mCurrentState) {
            case 0: // normal
                mNeedShowWifiTip = false;
                getStartButton().setVisibility(View.VISIBLE);
                break;
            // Preparing only logs, so the start button keeps the visibility the base class gave
            // it.
            case 1: // preparing
                Logger.d("  播放loading -->>");
                break;
            case 2: // playing
                Logger.d("  播放ing -->>");
                getStartButton().setVisibility(View.GONE);
                break;
            case 6: // completed
                Logger.d("  播放完成 -->>");
                getStartButton().setVisibility(View.VISIBLE);
                break;
            case 5: // paused
                Logger.d("  播放暂停 -->>");
                getStartButton().setVisibility(View.VISIBLE);
                break;
            case 3: // buffering
                Logger.d("  缓冲 -->>");
                getStartButton().setVisibility(View.VISIBLE);
                break;
            case 7: // error
                Logger.d("  播放错误 -->>");
                getStartButton().setVisibility(View.VISIBLE);
                break;
        }
    }
}
