// Stand-in for PanelSwitchHelper: returns true to stop a trigger view's click from switching panels.
package com.effective.android.panel.interfaces;

public interface TriggerViewClickInterceptor {
    boolean intercept(int triggerId);
}
