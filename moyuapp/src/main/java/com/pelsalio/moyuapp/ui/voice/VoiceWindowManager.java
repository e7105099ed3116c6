/*
 * Shows a floating window for a moment whose voice is playing, and removes it when playback stops
 * or the user taps it. The single `window` field is the only state: startPlayVoiceInWindow2
 * replaces it, dismiss clears it, and getIsShown reports whether it is set. Starting a window also
 * registers a listener through AudioUtil's setEventListenerTwo, and that listener's onStop calls
 * dismiss. The tap handler calls AudioUtil's stop before dismiss.
 */
package com.pelsalio.moyuapp.ui.voice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.view.floatWindow.BaseFloatView;

/** The floating window that keeps a moment's voice playing after its screen closes: avatar and name; a tap stops it. */
public class VoiceWindowManager {
    private static final VoiceWindowManager INSTANCE = new VoiceWindowManager();
    /**
     * Non-null exactly while a window is on screen; every path that hides the window goes through
     * dismiss, which resets this field.
     */
    private Window window;

    public static VoiceWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean getIsShown() {
        return window != null;
    }

    /** Shows (or refreshes) the window for the moment whose voice AudioUtil now plays; it closes when playback stops. */
    public void startPlayVoiceInWindow2(Context context, DynamicListBean.ListBean bean) {
        if (context == null || bean == null) return;
        // Clearing the previous window first keeps it from staying on screen after the field is
        // overwritten and nothing refers to it any more.
        dismiss();
        window = new Window(context, bean);
        window.show();
        // Registered after show, so an onStop from this playback finds the new window in the field
        // and removes it.
        AudioUtil.getInstance().setEventListenerTwo(new AudioUtil.EventListener() {
            @Override public void onStop() { dismiss(); }
            @Override public void onDuration(int duration) { }
            @Override public void haveWindowPermission(boolean have) { }
        });
    }

    /**
     * Safe to call twice: the second call sees a null window and only resets the field again.
     */
    public void dismiss() {
        if (window != null) window.dismiss();
        window = null;
    }

    private final class Window extends BaseFloatView {
        Window(Context ctx, DynamicListBean.ListBean bean) {
            super(ctx);
            // d is the screen density, so sizes are written in dp; at density 3, p = 18 px, the
            // right padding is 36 px and the avatar is 108 px square.
            float d = context.getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(context);
            root.setGravity(Gravity.CENTER_VERTICAL);
            int p = (int) (6 * d);
            root.setPadding(p, p, 2 * p, p);
            GradientDrawable bg = new GradientDrawable();
            // ARGB value: black with alpha 0xCC, so the content behind the window shows through
            // slightly.
            bg.setColor(0xCC000000);
            bg.setCornerRadius(24 * d);
            root.setBackground(bg);
            ImageView head = new ImageView(context);
            head.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(head, new LinearLayout.LayoutParams((int) (36 * d), (int) (36 * d)));
            ImageLoadeUtils.loadImage(bean.getAvatar(), head);
            TextView name = new TextView(context);
            name.setTextColor(Color.WHITE);
            name.setPadding(p, 0, 0, 0);
            // A null nickname leaves only the fixed suffix as the text.
            name.setText((bean.getNick_name() == null ? "" : bean.getNick_name()) + " 的语音 ■");
            root.addView(name);
            // Passes the built layout to the BaseFloatView field that holds its content.
            mContentView = root;
            // Stops the audio first; if that raises onStop, the dismiss call that follows finds
            // the field already null and does nothing more.
            setOnFloatClickListener(() -> {
                AudioUtil.getInstance().stop();
                VoiceWindowManager.this.dismiss();
            });
        }
    }
}
