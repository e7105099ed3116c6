// Stand-in for XPopup: the show/dismiss animations a popup can use.
package com.lxj.xpopup.enums;

public enum PopupAnimation { ScaleAlphaFromCenter, ScrollAlphaFromBottom, TranslateFromBottom }
