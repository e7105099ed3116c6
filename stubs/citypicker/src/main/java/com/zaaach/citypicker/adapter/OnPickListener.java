// Stand-in for CityPicker 2.x adapter.OnPickListener, in this app's modified form (adds onSelectSex).
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);
    void onSelectSex(String sex);
    void onLocate();
    void onCancel();
}
