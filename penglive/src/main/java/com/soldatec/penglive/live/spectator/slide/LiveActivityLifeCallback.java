package com.soldatec.penglive.live.spectator.slide;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * The host activity's lifecycle, passed on to a room view that is not an activity itself.
 */
public interface LiveActivityLifeCallback {
    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int result, Intent data);
}
