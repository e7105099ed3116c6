// Stand-in for PanelSwitchHelper: told of a click on the input view or a trigger view, before the switch.
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnViewClickListener {
    void onClickBefore(View view);
}
