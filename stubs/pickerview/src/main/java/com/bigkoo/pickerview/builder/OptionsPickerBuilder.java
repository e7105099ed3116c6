// Stand-in for Android-PickerView 4.x builder.OptionsPickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) { this.context = context; this.listener = listener; }

    private int submitColor, bgColor = 0xFFFFFFFF;

    public OptionsPickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
    public OptionsPickerBuilder setBgColor(int color) { bgColor = color; return this; }
    // Looks of the library's own wheel that the plain pickers here don't draw: accepted, without effect.
    public OptionsPickerBuilder isDialog(boolean dialog) { return this; }
    public OptionsPickerBuilder setBackgroundId(int color) { return this; }
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { return this; }
    public OptionsPickerBuilder isCenterLabel(boolean center) { return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float m) { return this; }

    private int cancelColor, textSize, select;
    private Boolean cyclic;

    public OptionsPickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public OptionsPickerBuilder setContentTextSize(int sp) { textSize = sp; return this; }
    /**
     * Takes only the first wheel's index, while the library's builder also has two- and
     * three-index overloads of setSelectOptions.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) { select = option1; return this; }
    /** Only the first wheel's flag decides; the wheels here wrap all alike. */
    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) { cyclic = c1; return this; }
    /**
     * Like the setters above, these have no effect here, whereas the library applies them to its
     * wheels.
     */
    public OptionsPickerBuilder setItemVisibleCount(int count) { return this; }
    public OptionsPickerBuilder setDividerType(WheelView.DividerType type) { return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { return this; }
    public OptionsPickerBuilder setSubCalSize(int sp) { return this; }
    public OptionsPickerBuilder setTextXOffset(int x1, int x2, int x3) { return this; }

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> v = new OptionsPickerView<>(context, listener);
        v.setColors(submitColor, bgColor);
        v.setLooks(cancelColor, textSize, cyclic);
        v.setSelectOptions(select);
        return v;
    }
}
