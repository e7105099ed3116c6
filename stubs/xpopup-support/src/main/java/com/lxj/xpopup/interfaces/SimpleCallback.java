// Stand-in for XPopup 1.x: a popup callback that does nothing unless overridden.
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {
    @Override public void onShow() { }

    @Override public void onDismiss() { }
}
