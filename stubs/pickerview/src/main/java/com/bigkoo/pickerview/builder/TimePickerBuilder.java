// Stand-in for Android-PickerView 4.x builder.TimePickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type;
    private Calendar date, start, end;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) { this.context = context; this.listener = listener; }

    /** Which of year, month, day, hours, minutes, seconds are shown. */
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }
    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) { start = startDate; end = endDate; return this; }

    private int submitColor, cancelColor, textSize;

    public TimePickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
    public TimePickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public TimePickerBuilder setContentTextSize(int sp) { textSize = sp; return this; }
    // Looks of the library's own wheel that the plain pickers here don't draw: accepted, without effect.
    public TimePickerBuilder setItemVisibleCount(int count) { return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float m) { return this; }
    public TimePickerBuilder setDividerType(WheelView.DividerType type) { return this; }
    public TimePickerBuilder setTextColorCenter(int color) { return this; }
    public TimePickerBuilder setTextColorOut(int color) { return this; }
    public TimePickerBuilder setTitleBgColor(int color) { return this; }
    public TimePickerBuilder setSubCalSize(int sp) { return this; }
    public TimePickerBuilder setGravity(int gravity) { return this; }
    public TimePickerBuilder setTextXOffset(int y, int mo, int d, int h, int mi, int s) { return this; }

    public TimePickerView build() {
        TimePickerView v = new TimePickerView(context, listener, type, date, start, end);
        if (submitColor != 0) v.setColors(submitColor, 0xFFFFFFFF);
        // Passing null leaves wrapping to NumberPicker's own default here, while the library's
        // time wheels wrap only when asked through isCyclic.
        v.setLooks(cancelColor, textSize, null);
        return v;
    }
}
