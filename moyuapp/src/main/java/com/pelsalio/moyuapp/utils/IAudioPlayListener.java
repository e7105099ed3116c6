/*
 * Callbacks for one clip's playback; each receives the Uri of the clip concerned.
 */
package com.pelsalio.moyuapp.utils;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);

    void onPause(Uri uri);
}
