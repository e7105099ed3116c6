// Stand-in for FaceUnity's FaceBeautyControlView: one labelled slider per beauty setting, editing the bound FaceBeautyDataFactory.
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.faceunity.nama.data.FaceBeautyDataFactory;

public class FaceBeautyControlView extends LinearLayout {
    private Context activity;

    public FaceBeautyControlView(Context context) { this(context, null); }

    public FaceBeautyControlView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public FaceBeautyControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    public void setActivity(Context activity) { this.activity = activity; }

    public void bindDataFactory(FaceBeautyDataFactory factory) {
        removeAllViews();
        if (factory == null) return;
        for (FaceBeautyDataFactory.Param p : factory.getParams().values()) {
            TextView label = new TextView(getContext());
            label.setText(p.label);
            SeekBar bar = new SeekBar(getContext());
            bar.setMax(100);
            bar.setProgress((int) Math.round(p.value / p.max * 100));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                    if (fromUser) factory.updateParamIntensity(p.key, progress / 100.0 * p.max);
                }
                @Override public void onStartTrackingTouch(SeekBar s) { }
                @Override public void onStopTrackingTouch(SeekBar s) { }
            });
            addView(label);
            addView(bar);
        }
    }
}
