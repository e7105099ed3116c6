// Stand-in for PanelSwitchHelper: holds the PanelViews; shows at most one, at the keyboard's height.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context) { this(context, null); }

    public PanelContainer(Context context, AttributeSet attrs) { super(context, attrs); }

    public List<IPanelView> getPanels() {
        List<IPanelView> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) instanceof IPanelView) list.add((IPanelView) getChildAt(i));
        return list;
    }

    /** Shows the given panel (null: none) with the given height. */
    public void show(IPanelView panel, int height) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.setVisibility(c == panel ? VISIBLE : GONE);
        }
        if (panel == null) { setVisibility(GONE); return; }
        getLayoutParams().height = height;
        setVisibility(VISIBLE);
        requestLayout();
    }
}
