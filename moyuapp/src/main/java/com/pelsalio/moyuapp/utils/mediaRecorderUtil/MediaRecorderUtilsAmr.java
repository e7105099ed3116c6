/*
 * startRecord ends any earlier recording, opens a MediaRecorder on the microphone and starts a 100
 * ms tick on the main thread. pauseRecord stops it and decides whether the file is kept, and
 * saveRecord then delivers the kept file once. The recorder, file and toast text are fields shared
 * by these calls, so the expected order is start, pause, save.
 */
package com.pelsalio.moyuapp.utils.mediaRecorderUtil;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records AMR-NB voice into dir/fileName.amr with a length limit. Ticks report whole seconds
 * (onMediaRecorderTime) and the share of the limit used, 0..100 (onMediaRecorder100Time); at the
 * limit the recorder reports onMediaRecorderLengthTime(true) and the caller pauses and saves.
 */
public class MediaRecorderUtilsAmr {
    /** Recordings shorter than this are dropped by pauseRecord. */
    private static final long MIN_LENGTH_MS = 1000;
    /**
     * The progress callback fires ten times a second, while the seconds callback fires only when
     * the whole second changes.
     */
    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String dir;
    private String fileName;
    private OnMediaRecorderDisposeInterfa listener;
    private int timeLength = 60;
    private MediaRecorder recorder;
    private File file;
    private File recorded;
    private long startedAt;
    private int lastSecond;
    private String toastText = "";

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            long elapsed = SystemClock.elapsedRealtime() - startedAt;
            int second = (int) (elapsed / 1000);
            if (second != lastSecond) {
                lastSecond = second;
                if (listener != null) listener.onMediaRecorderTime(second);
            }
            // Progress is elapsed time over the limit, capped at 100: 15000 ms of a 60 s limit
            // gives 15000*100/60000 = 25.
            if (listener != null) listener.onMediaRecorder100Time((int) Math.min(100, elapsed * 100 / (timeLength * 1000L)));
            // At the limit the tick stops rescheduling, but the recorder keeps running until the
            // caller calls pauseRecord.
            if (elapsed >= timeLength * 1000L) {
                toastText = "最多只能录制" + timeLength + "秒";
                if (listener != null) listener.onMediaRecorderLengthTime(true);
                return;
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    MediaRecorderUtilsAmr(Context context) {
        // Keeps the application context when there is one, so the recorder does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public MediaRecorderUtilsAmr init(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
        return this;
    }

    public MediaRecorderUtilsAmr setOnMediaRecorderDisposeInterfa(OnMediaRecorderDisposeInterfa listener) {
        this.listener = listener;
        return this;
    }

    /** Limit in seconds. */
    public void setTimeLength(int seconds) {
        // Values below 1 become 1, which keeps the progress division away from zero.
        timeLength = Math.max(1, seconds);
    }

    public void startRecord(Context context) {
        // A recording still running is stopped and is not kept, since recorded is cleared next.
        stopRecorder();
        recorded = null;
        File folder = new File(dir != null ? dir : this.context.getCacheDir().getPath());
        // When the folder cannot be created, recording falls back to the app cache directory; a
        // null dir uses that directory directly.
        if (!folder.exists() && !folder.mkdirs() && !folder.isDirectory()) {
            folder = this.context.getCacheDir();
        }
        file = new File(folder, (fileName != null ? fileName : "voice") + ".amr");
        if (file.exists()) file.delete();
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            r.setOutputFile(file.getPath());
            r.prepare();
            r.start();
        } catch (Exception | LinkageError e) {
            r.release();
            file = null;
            toastText = "录音失败，请检查麦克风权限";
            if (listener != null) listener.onMediaRecorderError();
            return;
        }
        recorder = r;
        startedAt = SystemClock.elapsedRealtime();
        // lastSecond starts at 0 and second 0 is reported here, so the tick's first seconds
        // callback is for second 1.
        lastSecond = 0;
        toastText = "";
        if (listener != null) listener.onMediaRecorderTime(0);
        handler.postDelayed(tick, TICK_MS);
    }

    /**
     * Ends the running recording. True when it is kept (at least MIN_LENGTH_MS long), false when
     * nothing was recording or it was too short (the file is then deleted).
     */
    public boolean pauseRecord() {
        if (recorder == null) return false;
        long elapsed = SystemClock.elapsedRealtime() - startedAt;
        // Elapsed time is taken before stopping. A stop() that throws, as MediaRecorder does when
        // it received no data, also counts as a failure; 800 ms gives false and deletes the file.
        boolean ok = stopRecorder() && elapsed >= MIN_LENGTH_MS;
        if (ok) {
            recorded = file;
        } else {
            if (file != null) file.delete();
            recorded = null;
            toastText = "录音时间太短";
        }
        file = null;
        return ok;
    }

    /** Hands the recording kept by pauseRecord to onMediaRecorderOK, or reports an error. */
    public void saveRecord() {
        File f = recorded;
        // Cleared before delivery, so a second call reports an error; with no listener the
        // recording is still forgotten.
        recorded = null;
        if (listener == null) return;
        if (f != null && f.exists()) listener.onMediaRecorderOK(f);
        else listener.onMediaRecorderError();
    }

    public String getToastText() {
        return toastText;
    }

    private boolean stopRecorder() {
        handler.removeCallbacks(tick);
        MediaRecorder r = recorder;
        recorder = null;
        // False when nothing was recording or when stop() threw; a recorder that existed is
        // released in both cases.
        if (r == null) return false;
        boolean ok = true;
        try {
            r.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        r.release();
        return ok;
    }

    public interface OnMediaRecorderDisposeInterfa {
        void onMediaRecorderTime(int time);

        void onMediaRecorder100Time(int progress);

        void onMediaRecorderOK(File file);

        void onMediaRecorderError();

        void onMediaRecorderLengthTime(boolean higher);
    }
}
