// Stand-in for Android-PickerView 4.x view.OptionsPickerView: one wheel over a list of items.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private int selected;
    private NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        items = options != null ? options : new ArrayList<>();
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        if (wheel != null) fill();
    }

    public void setSelectOptions(int option1) {
        selected = option1;
        if (wheel != null && option1 >= 0 && option1 <= wheel.getMaxValue()) wheel.setValue(option1);
    }

    private void fill() {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    @Override protected void createWheels() {
        wheel = addWheel(0, 0, 0);
        fill();
    }

    @Override protected void onConfirm(View v) {
        if (items.isEmpty()) return;
        selected = wheel.getValue();
        if (listener != null) listener.onOptionsSelect(selected, 0, 0, v);
    }
}
