package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player whose state handling runs the base class first and then only changes the start button's
 * visibility.
 */
public class FullGSYVideoPlayer extends StandardGSYVideoPlayer {
    public FullGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void l(Context context) {
        super.l(context);
    }

    public FullGSYVideoPlayer(Context context) {
        super(context);
    }

    public FullGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The base class runs before the switch. A value of j with no case here leaves the start
     * button as the base class set it.
     */
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);

        switch (j) {
            case 0: // normal
                h1 = false;
                getStartButton().setVisibility(View.VISIBLE);
                break;
            case 1: // preparing
                g.p.b.a.d("  播放loading -->>");
                break;
            case 2: // playing
                g.p.b.a.d("  播放ing -->>");
                getStartButton().setVisibility(View.GONE);
                break;
            case 6: // completed
                g.p.b.a.d("  播放完成 -->>");
                getStartButton().setVisibility(View.VISIBLE);
                break;
            case 5: // paused
                g.p.b.a.d("  播放暂停 -->>");
                getStartButton().setVisibility(View.VISIBLE);
                break;
            case 3: // buffering
                g.p.b.a.d("  缓冲 -->>");
                getStartButton().setVisibility(View.VISIBLE);
                break;
            case 7: // error
                g.p.b.a.d("  播放错误 -->>");
                getStartButton().setVisibility(View.VISIBLE);
                break;
        }
    }
}
