package com.soldatec.penglive.live.spectator;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.soldatec.livework.livebase.BaseRoomActivity;

/**
 * Base of the full-screen viewer: the room video runs under a transparent status bar; request errors and the
 * progress dialog are handled as in the other live screens.
 */
public abstract class BaseSpeLiveActivity extends BaseRoomActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }
}
