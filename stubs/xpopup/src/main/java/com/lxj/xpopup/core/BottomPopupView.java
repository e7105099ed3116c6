// Stand-in for XPopup: a popup whose layout sits at the bottom of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
        container.getLayoutParams().width = LayoutParams.MATCH_PARENT;
    }

    @Override protected int containerGravity() { return Gravity.BOTTOM; }
}
