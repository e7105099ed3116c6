// Stand-in for Android-PickerView 4.x view.OptionsPickerView: one wheel over a list of items.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private List<List<T>> subItems;
    private int selected;
    private NumberPicker wheel, subWheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        items = options != null ? options : new ArrayList<>();
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        if (wheel != null) fill();
    }

    /** Two linked wheels: the second shows the sub-list of the first wheel's item. */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        subItems = options2;
        setPicker(options1);
    }

    public void setSelectOptions(int option1) {
        selected = option1;
        if (wheel != null && option1 >= 0 && option1 <= wheel.getMaxValue()) wheel.setValue(option1);
    }

    private void fill() {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = label(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        if (subWheel != null) fillSub();
    }

    private void fillSub() {
        List<T> sub = wheel.getValue() < subItems.size() ? subItems.get(wheel.getValue()) : new ArrayList<>();
        String[] labels = new String[Math.max(1, sub.size())];
        labels[0] = "";
        for (int i = 0; i < sub.size(); i++) labels[i] = label(sub.get(i));
        subWheel.setDisplayedValues(null);
        subWheel.setMinValue(0);
        subWheel.setMaxValue(labels.length - 1);
        subWheel.setDisplayedValues(labels);
    }

    private static String label(Object o) { return o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o); }

    @Override protected void createWheels() {
        wheel = addWheel(0, 0, 0);
        if (subItems != null) {
            subWheel = addWheel(0, 0, 0);
            wheel.setOnValueChangedListener((p, old, now) -> fillSub());
        }
        fill();
    }

    @Override protected void onConfirm(View v) {
        if (items.isEmpty()) return;
        selected = wheel.getValue();
        // The third index is always 0 here because no third wheel exists, whereas the library
        // reports its third wheel when setPicker gets three lists.
        if (listener != null) listener.onOptionsSelect(selected, subWheel != null ? subWheel.getValue() : 0, 0, v);
    }
}
