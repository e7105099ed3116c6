// Stand-in for PanelSwitchHelper: a vertical layout of a content container that takes the free height and a PanelContainer below it.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;

public class PanelSwitchLayout extends LinearLayout {
    public PanelSwitchLayout(Context context) { this(context, null); }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            if (c instanceof RelativeContentContainer) { lp.height = 0; lp.weight = 1; }
            else if (c instanceof PanelContainer) { lp.weight = 0; ((PanelContainer) c).show(null, 0); }
        }
    }

    public RelativeContentContainer getContentContainer() { return find(RelativeContentContainer.class); }

    public PanelContainer getPanelContainer() { return find(PanelContainer.class); }

    private <T> T find(Class<T> cls) {
        for (int i = 0; i < getChildCount(); i++) if (cls.isInstance(getChildAt(i))) return cls.cast(getChildAt(i));
        return null;
    }
}
