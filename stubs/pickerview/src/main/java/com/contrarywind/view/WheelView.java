// Stand-in for Android-PickerView's wheelview view.WheelView: callers only name its divider styles (the pickers here use NumberPicker wheels).
package com.contrarywind.view;

public class WheelView {
    public enum DividerType { FILL, WRAP }
}
