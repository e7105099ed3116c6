package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Year / month / day wheels (years 1950 up to this year); every change reports {year, month, day}. */
public class DatePickerView extends LinearLayout {
    public interface OnSelectedListener {
        void onDateSelected(int[] date);

        void onCancel();
    }

    static final int FIRST_YEAR = 1950;
    private final NumberPicker year, month, day;
    private OnSelectedListener listener;

    public DatePickerView(Context context) { this(context, null); }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        year = wheel(FIRST_YEAR, Calendar.getInstance().get(Calendar.YEAR));
        month = wheel(1, 12);
        day = wheel(1, 31);
        updateDays();
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        p.setOnValueChangedListener((picker, o, n) -> {
            if (picker != day) updateDays();
            if (listener != null) listener.onDateSelected(getDate());
        });
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int[] getDate() { return new int[]{year.getValue(), month.getValue(), day.getValue()}; }

    public void setSelectYear(int y) { year.setValue(y); updateDays(); }

    public void setSelectMonth(int m) { month.setValue(m); updateDays(); }

    public void setSelectDay(int d) { day.setValue(d); }

    public void setSelectedListener(OnSelectedListener l) { listener = l; }
}
