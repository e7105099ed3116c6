// Stand-in for TUIKit 4.x component.action.PopMenuAction: one entry of a long-press menu.
package com.tencent.qcloud.tim.uikit.component.action;

public class PopMenuAction {
    private String actionName;
    private PopActionClickListener actionClickListener;

    public String getActionName() { return actionName; }
    public void setActionName(String actionName) { this.actionName = actionName; }
    public PopActionClickListener getActionClickListener() { return actionClickListener; }
    public void setActionClickListener(PopActionClickListener l) { actionClickListener = l; }
}
