// Stand-in for XPopup: the options an XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true, dismissOnBackPressed = true, isClickThrough, enableDrag = true, isDestroyOnDismiss;
    public PopupAnimation animation;
}
