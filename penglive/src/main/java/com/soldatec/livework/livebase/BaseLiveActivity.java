package com.soldatec.livework.livebase;

import com.kd.current.PLiveApp;

/**
 * Base of the screens that publish through the RTC engine.
 */
public class BaseLiveActivity extends BaseRoomActivity {
    /** Switches the engine's capture between the front and the back camera. */
    public void switchCamera() {
        PLiveApp.getpLiveApp().rtcEngine().switchCamera();
    }
}
