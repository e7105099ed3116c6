/*
 * Creates the recorder on the first call; later calls return it and ignore their context.
 * synchronized keeps two threads from creating two recorders.
 */
package com.pelsalio.moyuapp.utils.mediaRecorderUtil;

import android.content.Context;

/** Holds the one voice recorder of the process. */
public class StateAudioObjUtils {
    private static MediaRecorderUtilsAmr recorderUtilsAmr;

    public static synchronized MediaRecorderUtilsAmr getRecorderUtilsAmr(Context context) {
        if (recorderUtilsAmr == null) recorderUtilsAmr = new MediaRecorderUtilsAmr(context);
        return recorderUtilsAmr;
    }
}
