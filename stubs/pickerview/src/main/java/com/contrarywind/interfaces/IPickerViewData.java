// Stand-in for Android-PickerView's wheelview interfaces.IPickerViewData: an item that gives its own wheel label.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
