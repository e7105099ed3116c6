// Stand-in for the Meihu beauty SDK's panel: one slider per beauty setting, written to MhDataManager.
package com.meihu.beauty.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meihu.beauty.utils.MhDataManager;

public class MeiHuBeautyControl extends LinearLayout {
    /**
     * Only three sliders here; the SDK's panel also offers filters, stickers and other effects.
     */
    private static final String[] LABELS = {"美白", "磨皮", "红润"};

    public MeiHuBeautyControl(Context context) { this(context, null); }

    public MeiHuBeautyControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        MhDataManager data = MhDataManager.getInstance();
        for (int i = 0; i < LABELS.length; i++) {
            final int type = i;
            data.setValue(type, data.getKeptValue(type));
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            SeekBar bar = new SeekBar(context);
            bar.setMax(100);
            bar.setProgress(data.getValue(type));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { data.setValue(type, progress); }
                @Override public void onStartTrackingTouch(SeekBar s) { }
                @Override public void onStopTrackingTouch(SeekBar s) { }
            });
            addView(label);
            addView(bar);
        }
    }
}
