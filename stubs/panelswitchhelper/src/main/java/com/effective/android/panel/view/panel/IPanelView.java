// Stand-in for PanelSwitchHelper: a panel that a trigger view opens in place of the keyboard.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    /** The id of the view whose click opens this panel. */
    int getBindingTriggerViewId();
}
