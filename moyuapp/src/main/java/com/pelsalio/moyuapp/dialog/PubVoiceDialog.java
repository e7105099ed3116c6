/*
 * Shows a bottom-anchored dialog that records a short voice clip, plays it back, and then either
 * discards it or passes its length and file path to a VoiceSubmitListener. The CircleButtonView
 * status callbacks drive the recorder and the shared MediaPlayerUtils player. The recorder and the
 * player call back into this dialog, and each of those callbacks that touches views posts its
 * change through cbv.post. The recorder callbacks fill allTime and mVoicePath, which playback and
 * submit then read. The dialog registers itself with both in the constructor and again in onStart,
 * and clears both registrations when it is dismissed.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.pelsalio.moyuapp.utils.mediaRecorderUtil.MediaRecorderUtilsAmr;
import com.pelsalio.moyuapp.utils.mediaRecorderUtil.StateAudioObjUtils;
import com.pelsalio.moyuapp.view.CircleButtonView;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;

import java.io.File;

public class PubVoiceDialog extends AlertDialog implements MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa, MediaPlayerUtils.OnMediaPlayerUtilsInterfa {
    private CircleButtonView cbv;
    private LineWaveVoiceView lvv;
    private ImageView iv_del_big;
    private ImageView iv_sub;
    private TextView tv_test;
    private TextView tv_time_bottom;

    private String mVoicePath;
    /**
     * Base file name handed to the recorder's init, together with the directory built from
     * FILEVOICE.
     */
    private final String FILENAME = "moyuvoice";
    /**
     * Subdirectory that getPath places under external storage or under the app cache directory.
     */
    private static final String FILEVOICE = "moyu/voice";
    private View view;
    /**
     * Holds the last value from onMediaRecorderTime, so after recording stops it is the clip
     * length used for the playback countdown and for submit.
     */
    private int allTime;

    private MediaRecorderUtilsAmr mMediaRecorderUtils;
    private VoiceSubmitListener pubVoiceSub;

    /**
     * Inflates the layout once and keeps the view, which init later sets as the content view; the
     * click and status listeners are wired here, before the dialog is shown.
     */
    public PubVoiceDialog(Context context, VoiceSubmitListener pubVoiceSub) {
        super(context, R.style.CustomDialogStyle2);
        this.pubVoiceSub = pubVoiceSub;
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_pub_voice, null);
        this.cbv = this.view.findViewById(R.id.cbv);
        this.tv_time_bottom = this.view.findViewById(R.id.tv_time_bottom);
        this.iv_del_big = this.view.findViewById(R.id.iv_del_big);
        this.iv_sub = this.view.findViewById(R.id.iv_sub);
        this.tv_test = this.view.findViewById(R.id.tv_test);
        this.lvv = this.view.findViewById(R.id.lvv);
        this.iv_del_big.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Deleting asks for confirmation first; on OK the views return to their idle
                // state, the player is stopped and emptied, and the dialog closes without calling
                // the submit listener.
                ConfirmDialog confirmDialog = new ConfirmDialog(context, "确认删除录音？");
                confirmDialog.setOkText("确定");
                confirmDialog.setCancelText("手滑了");
                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                    public void onClickOk() {
                        PubVoiceDialog.this.lvv.stopPlay();
                        PubVoiceDialog.this.lvv.setVisibility(View.GONE);
                        PubVoiceDialog.this.iv_del_big.setVisibility(View.GONE);
                        PubVoiceDialog.this.iv_sub.setVisibility(View.GONE);
                        PubVoiceDialog.this.tv_test.setText("点击录音");
                        PubVoiceDialog.this.tv_time_bottom.setText("0s");
                        PubVoiceDialog.this.cbv.setCurState(0);
                        MediaPlayerUtils.getMediaPlayerUtils().stop();
                        MediaPlayerUtils.getMediaPlayerUtils().empty();
                        // The dismiss triggers the listener set in onCreate, which also pauses the
                        // recorder and detaches both callbacks.
                        PubVoiceDialog.this.superDismiss();
                    }
                });
                confirmDialog.show();
            }
        });
        this.iv_sub.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PubVoiceDialog.this.lvv.stopPlay();
                PubVoiceDialog.this.lvv.setVisibility(View.GONE);
                PubVoiceDialog.this.iv_del_big.setVisibility(View.GONE);
                PubVoiceDialog.this.iv_sub.setVisibility(View.GONE);
                PubVoiceDialog.this.tv_test.setText("点击录音");
                PubVoiceDialog.this.tv_time_bottom.setText("0s");
                PubVoiceDialog.this.cbv.setCurState(0);
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                MediaPlayerUtils.getMediaPlayerUtils().empty();
                // mVoicePath is only set by onMediaRecorderOK, so it stays null until the recorder
                // has reported a saved file.
                PubVoiceDialog.this.pubVoiceSub.sub(PubVoiceDialog.this.allTime, PubVoiceDialog.this.mVoicePath);
                PubVoiceDialog.this.dismiss();
            }
        });
        // The recorder comes from StateAudioObjUtils and is set up with the target directory and
        // file name; init returns the recorder, which allows the chained listener registration.
        this.mMediaRecorderUtils = StateAudioObjUtils.getRecorderUtilsAmr(context).init(getPath(context, FILEVOICE), FILENAME).setOnMediaRecorderDisposeInterfa(this);
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(this);
        this.cbv.setOnStatusChangeListener(new CircleButtonView.OnStatusChangeListener() {
            public void onStart() {
                PubVoiceDialog.this.tv_time_bottom.setVisibility(View.VISIBLE);
                PubVoiceDialog.this.tv_time_bottom.setText("0s");
                PubVoiceDialog.this.tv_test.setVisibility(View.INVISIBLE);
                // A length limit of 15 is passed to the recorder before every start, and the timer
                // label counts up from 0s.
                PubVoiceDialog.this.mMediaRecorderUtils.setTimeLength(15);
                PubVoiceDialog.this.mMediaRecorderUtils.startRecord(context);
            }

            public void onStop() {

                // pauseRecord reports whether there was a recording to stop; if so, the review
                // controls appear and the clip is saved, and if not, the button returns to state
                // 0.
                if (PubVoiceDialog.this.mMediaRecorderUtils.pauseRecord()) {
                    PubVoiceDialog.this.lvv.setVisibility(View.VISIBLE);
                    PubVoiceDialog.this.iv_del_big.setVisibility(View.VISIBLE);
                    PubVoiceDialog.this.iv_sub.setVisibility(View.VISIBLE);
                    PubVoiceDialog.this.tv_test.setVisibility(View.VISIBLE);
                    PubVoiceDialog.this.tv_test.setText("点击试听");
                    PubVoiceDialog.this.tv_time_bottom.setVisibility(View.INVISIBLE);
                    // The saved file's path arrives later through onMediaRecorderOK.
                    PubVoiceDialog.this.mMediaRecorderUtils.saveRecord();
                    return;
                }
                PubVoiceDialog.this.cbv.setCurState(0);
                PubVoiceDialog.this.tv_time_bottom.setVisibility(View.INVISIBLE);
            }

            public void onFinish() {
            }

            // The clip stored in mVoicePath starts playing, and the timer label restarts at 0s so
            // onMediaPlayerTime can count it down.
            public void onStartPlay() {
                MediaPlayerUtils.getMediaPlayerUtils().play(context, PubVoiceDialog.this.mVoicePath);
                PubVoiceDialog.this.tv_time_bottom.setVisibility(View.VISIBLE);
                PubVoiceDialog.this.tv_test.setVisibility(View.INVISIBLE);
                PubVoiceDialog.this.tv_time_bottom.setText("0s");
                PubVoiceDialog.this.lvv.startPlay();
            }

            public void onStopPlay() {
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                PubVoiceDialog.this.lvv.stopPlay();
            }

            public void onProgress(int cruTime) {
            }
        });
    }

    /**
     * Called on every recorder tick, so allTime always holds the latest elapsed value; cbv is
     * checked before posting so no update is posted without a view.
     */
    public void onMediaRecorderTime(final int time) {
        this.allTime = time;
        if (this.cbv != null) {
            this.cbv.post(new Runnable() {
                public void run() {
                    if (PubVoiceDialog.this.tv_time_bottom != null) {
                        PubVoiceDialog.this.tv_time_bottom.setText(time + "s");
                    }
                }
            });
        }

    }

    /**
     * Passes recorder progress to the circle button so it redraws its progress ring.
     */
    public void onMediaRecorder100Time(final int progress) {
        this.cbv.post(new Runnable() {
            public void run() {
                PubVoiceDialog.this.cbv.doInvalidate(progress);
            }
        });
    }

    /**
     * Stores the saved path and sets the button to state 2, the same state it returns to when
     * playback ends.
     */
    public void onMediaRecorderOK(File file) {
        this.mVoicePath = file.getPath();
        this.cbv.post(new Runnable() {
            public void run() {
                PubVoiceDialog.this.cbv.setCurState(2);
                PubVoiceDialog.this.lvv.setVisibility(View.VISIBLE);
            }
        });
    }

    public void onMediaRecorderError() {

    }

    /**
     * Runs the same steps as the successful branch of onStop: it shows the review controls,
     * pauses, saves, and shows the recorder's toast text; the higher flag is not read.
     */
    public void onMediaRecorderLengthTime(boolean higher) {
        this.cbv.post(new Runnable() {
            public void run() {
                PubVoiceDialog.this.iv_del_big.setVisibility(View.VISIBLE);
                PubVoiceDialog.this.iv_sub.setVisibility(View.VISIBLE);
                PubVoiceDialog.this.tv_test.setVisibility(View.VISIBLE);
                PubVoiceDialog.this.tv_test.setText("点击试听");
                PubVoiceDialog.this.tv_time_bottom.setVisibility(View.INVISIBLE);
                PubVoiceDialog.this.mMediaRecorderUtils.pauseRecord();
                PubVoiceDialog.this.mMediaRecorderUtils.saveRecord();
                ToastUtil.showToast(PubVoiceDialog.this.mMediaRecorderUtils.getToastText());
            }
        });
    }

    public void onMediaPlayerOk() {
        this.cbv.post(new Runnable() {
            public void run() {
                PubVoiceDialog.this.lvv.stopPlay();
                PubVoiceDialog.this.cbv.setCurState(2);
            }
        });
    }

    /**
     * Shows the time left: with allTime 12 and time 5 the label reads "7s".
     */
    public void onMediaPlayerTime(final int time) {
        this.cbv.post(new Runnable() {
            public void run() {
                PubVoiceDialog.this.tv_time_bottom.setText((PubVoiceDialog.this.allTime - time) + "s");
            }
        });
    }

    public void onMediaPlayerError() {

    }

    /**
     * "mounted" matches Environment.MEDIA_MOUNTED; without mounted external storage the directory
     * goes under the app cache, e.g. cacheDir + "/moyu/voice".
     */
    private String getPath(Context context, String dirName) {
        return Environment.getExternalStorageState().equals("mounted") ? Environment.getExternalStorageDirectory() + "/" + dirName : context.getCacheDir() + "/" + dirName;
    }

    /**
     * Spans the full screen width; gravity 80 is Gravity.BOTTOM, so the dialog sits at the bottom
     * edge.
     */
    private void init() {
        setContentView(this.view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.gravity = 80;
        dialogWindow.setAttributes(lp);
    }

    private void superDismiss() {
        dismiss();
    }

    /**
     * Receives the recorded length from allTime and the file path when the user submits.
     */
    public interface VoiceSubmitListener {
        void sub(int allTime, String str);
    }

    /**
     * The dismiss listener detaches this dialog from the recorder and from the shared player
     * singleton so that neither calls back into a closed dialog.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                PubVoiceDialog.this.resetVoice();
                PubVoiceDialog.this.mMediaRecorderUtils.setOnMediaRecorderDisposeInterfa(null);
                MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(null);
            }
        });
    }

    /**
     * Registers again on every show, because dismissing cleared both listeners and the player
     * instance is shared with other users.
     */
    protected void onStart() {
        super.onStart();
        this.mMediaRecorderUtils.setOnMediaRecorderDisposeInterfa(this);
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(this);
    }

    /**
     * Pauses any recording in progress, then stops the player and releases its content.
     */
    public void resetVoice() {
        this.mMediaRecorderUtils.pauseRecord();
        MediaPlayerUtils.getMediaPlayerUtils().stop();
        MediaPlayerUtils.getMediaPlayerUtils().empty();
    }
}
