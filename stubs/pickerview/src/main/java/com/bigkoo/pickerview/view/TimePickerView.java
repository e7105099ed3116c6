// Stand-in for Android-PickerView 4.x view.TimePickerView: year/month/day/hour/minute/second wheels as the type asks.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date, start, end;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date, Calendar start, Calendar end) {
        super(context);
        this.listener = listener;
        this.type = type != null && type.length == 6 ? type : new boolean[]{true, true, true, false, false, false};
        this.start = start;
        this.end = end;
        this.date = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        clamp(this.date);
    }

    private void clamp(Calendar c) {
        if (start != null && c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        if (end != null && c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
    }

    @Override protected void createWheels() {
        int y0 = start != null ? start.get(Calendar.YEAR) : 1900, y1 = end != null ? end.get(Calendar.YEAR) : 2100;
        // Only the year wheel follows start and end; the other wheels span full ranges and the
        // result is clamped on confirm, whereas the library narrows them at the range's edges.
        int[][] ranges = {{y0, y1}, {1, 12}, {1, date.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            int v = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            pickers[i] = addWheel(ranges[i][0], ranges[i][1], v);
            if (i < 2) pickers[i].setOnValueChangedListener((p, o, n) -> fixDays());
        }
    }

    private Calendar picked() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            int v = pickers[i] != null ? pickers[i].getValue() : date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (i == 2) v = Math.min(v, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(FIELDS[i], i == 1 ? v - 1 : v);
        }
        return c;
    }

    private void fixDays() {
        if (pickers[2] == null) return;
        int day = pickers[2].getValue();
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[0] != null) c.set(Calendar.YEAR, pickers[0].getValue());
        if (pickers[1] != null) c.set(Calendar.MONTH, pickers[1].getValue() - 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        pickers[2].setMaxValue(max);
        pickers[2].setValue(Math.min(day, max));
    }

    @Override protected void onConfirm(View v) {
        Calendar c = picked();
        clamp(c);
        date.setTimeInMillis(c.getTimeInMillis());
        if (listener != null) listener.onTimeSelect(c.getTime(), v);
    }
}
