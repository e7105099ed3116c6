/*
 * Draws a mirrored bar wave: a fixed centre bar plus side bars whose heights come from the levels
 * list, measured in units of lineWidth. startPlay starts a background loop that pushes a random
 * height onto the front of levels, drops the last one, sleeps updateSpeed milliseconds and posts a
 * redraw. stopPlay ends that loop and restores the starting heights. updateLevels, onDraw,
 * startPlay and stopPlay are synchronized on the view, so drawing never sees the list halfway
 * through an update. The mode attribute picks the wide layout with three side bars per half, and
 * any other value picks the narrow one with two.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.PUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 类描述：可设定动画效果的音频波形图
 */
public class LineWaveVoiceView extends View {

    private static final int DEFAULT_UPDATE_SPEED = 200;
    private static final int DEFAULT_LINE_WIDTH = PUtil.dip2px(3);
    /**
     * Starting heights in lineWidth units, with the bar nearest the centre first; the array length
     * also sets how many bars each side draws.
     */
    private static final int[] NARROW_LEVELS = {3, 1};
    private static final int[] WIDE_LEVELS = {4, 2, 1};
    /**
     * waveMode values; any other value, including the default 0 read from attributes, falls
     * through to the narrow layout.
     */
    private static final int MODE_WIDE = 1, MODE_NARROW = 2;

    private int lineColor;
    private float amplitude;
    private float lineWidth;
    private int updateSpeed;
    private int waveMode;
    /**
     * The only loop allowed to run; replacing it makes an older WaveRunnable's while condition
     * fail, and volatile lets the worker thread see the swap.
     */
    private volatile Runnable waveRunnable;
    private Paint paint = new Paint();
    /**
     * Each startPlay that is not already playing submits a new loop to this pool. An older loop
     * ends once it sees that a newer one has replaced it.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    private RectF leftRect = new RectF();
    private RectF rightRect = new RectF();
    /**
     * Current heights, with index 0 nearest the centre; the size stays equal to the chosen level
     * array because each add is paired with removeLast and each reset refills from that array.
     */
    private LinkedList<Integer> levels = new LinkedList<>();
    /**
     * Read by the worker loop without the lock, hence volatile; stopPlay clearing it is what ends
     * the loop.
     */
    private volatile boolean playing = false;

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        initAttributes(attrs, context);

        if (waveMode == MODE_WIDE)
            fillLevels(levels, WIDE_LEVELS);
        else
            fillLevels(levels, NARROW_LEVELS);
        waveRunnable = new WaveRunnable();
    }

    /**
     * 获取自定义属性
     * @param attrs
     * @param context
     */
    private void initAttributes(AttributeSet attrs, Context context) {

        // Attributes are read by index into the LineWaveVoiceView styleable: 0 mode, 1 update
        // speed, 2 colour, 3 line width, each with the default shown.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView);
        lineColor = ta.getColor(2, Color.parseColor("#F55363"));
        lineWidth = ta.getDimension(3, DEFAULT_LINE_WIDTH);
        updateSpeed = ta.getInteger(1, DEFAULT_UPDATE_SPEED);
        waveMode = ta.getInteger(0, 0);
        ta.recycle();
    }

    /**
     * 设置波形高度
     */
    private synchronized void updateLevels() {
        // nextInt(5) gives 0 to 4, so amplitude is 1 to 5 and the new height is 2 to 6 lineWidths;
        // e.g. 2 gives amplitude 3 and height 4.
        amplitude = new Random().nextInt(5) + 1;
        int num = Math.round(amplitude * 1.0f) + 1;
        // Inserting at the front makes heights travel outward from the centre bar on each update,
        // and removing the last keeps the size fixed.
        levels.add(0, num);
        levels.removeLast();
    }

    private void fillLevels(List<Integer> levels, int[] arr) {
        levels.clear();
        for (int i : arr) levels.add(i);
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return playing;
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (levels == null || levels.size() == 0) return;
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;

        paint.setStrokeWidth(0);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // The centre bar is one lineWidth wide and six lineWidths tall, centred on the view.
        leftRect.left = cx - lineWidth / 2;
        leftRect.top = cy - lineWidth * 6 / 2;
        leftRect.right = cx + lineWidth / 2;
        leftRect.bottom = cy + lineWidth * 6 / 2;
        // 画中间的矩形
        canvas.drawRoundRect(leftRect, 6, 6, paint);

        if (waveMode == MODE_WIDE) {

            // 画两边的矩形
            for (int i = 0; i < WIDE_LEVELS.length; i++) {
                // Right bar i spans 1.5+2i to 2.5+2i lineWidths from the centre, leaving a
                // one-lineWidth gap between bars; e.g. i=1 covers 3.5 to 4.5, and the left bar
                // mirrors it.
                rightRect.left = cx + (i * 2 + 1.5f) * lineWidth;
                if(levels.get(i)!=null)
                {
                // The bar is levels[i] lineWidths tall, centred on cy; e.g. level 4 with a 9px
                // lineWidth runs from cy-18 to cy+18.
                rightRect.top = cy - lineWidth * levels.get(i) / 2;
                rightRect.bottom = cy + lineWidth * levels.get(i) / 2;
                }
                rightRect.right = cx + (i * 2 + 2.5f) * lineWidth;

                leftRect.left = cx - (i * 2 + 2.5f) * lineWidth;
                if(levels.get(i)!=null)
                {
                leftRect.top = cy - levels.get(i) * lineWidth / 2;
                leftRect.bottom = cy + levels.get(i) * lineWidth / 2;
                }
                leftRect.right = cx - (i * 2 + 1.5f) * lineWidth;

                canvas.drawRoundRect(rightRect, 6, 6, paint);
                canvas.drawRoundRect(leftRect, 6, 6, paint);
            }
        } else {

            // The same geometry with two bars per side, reading levels indexes 0 and 1.
            for (int i = 0; i < NARROW_LEVELS.length; i++) {
                if(levels.get(i)!=null)
                {
                rightRect.top = cy - lineWidth * levels.get(i) / 2;
                rightRect.bottom = cy + lineWidth * levels.get(i) / 2;
                }
                rightRect.left = cx + (i * 2 + 1.5f) * lineWidth;
                rightRect.right = cx + (i * 2 + 2.5f) * lineWidth;

                leftRect.left = cx - (i * 2 + 2.5f) * lineWidth;
                leftRect.right = cx - (i * 2 + 1.5f) * lineWidth;
                if(levels.get(i)!=null)
                {
                leftRect.top = cy - levels.get(i) * lineWidth / 2;
                leftRect.bottom = cy + levels.get(i) * lineWidth / 2;
                }

                canvas.drawRoundRect(rightRect, 6, 6, paint);
                canvas.drawRoundRect(leftRect, 6, 6, paint);
            }
        }
    }

    /**
     * 设置矩形颜色
     */
    public void setUpdateLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    /**
     * 设置波形刷新频率，越小越快。默认 {@link #DEFAULT_UPDATE_SPEED}
     */
    public void setUpdateSpeed(int speedMillis) {
        // The worker reads this field before each sleep rather than caching it.
        this.updateSpeed = speedMillis;
    }

    /**
     * 开始绘制
     */
    public synchronized void startPlay() {
        // Ignored while already playing; otherwise a fresh WaveRunnable is created, so an older
        // loop that is still sleeping fails its identity check instead of resuming.
        if (playing) return;
        playing = true;
        waveRunnable = new WaveRunnable();
        executor.execute(waveRunnable);
    }

    /**
     * 停止绘制
     */
    public synchronized void stopPlay() {
        // The loop stops after its current sleep; postInvalidate is used because it can be called
        // from any thread.
        playing = false;
        levels.clear();
        if (waveMode == MODE_WIDE)
            fillLevels(levels, WIDE_LEVELS);
        else
            fillLevels(levels, NARROW_LEVELS);
        this.postInvalidate();
    }


    private class WaveRunnable implements Runnable {
        @Override
        public void run() {

            // Each pass updates the levels, sleeps, then posts a redraw from this worker thread.
            while (playing && waveRunnable == this) {

                updateLevels();
                try {
                    Thread.sleep(updateSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LineWaveVoiceView.this.postInvalidate();
            }
        }
    }

}
