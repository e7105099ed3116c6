// Stand-in for PanelSwitchHelper: a panel page; attrs panel_trigger (the opening view's id) and panel_layout (content to inflate).
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.effective.android.panel.view.AttrNames;

public class PanelView extends FrameLayout implements IPanelView {
    private final int triggerId, layoutId;

    public PanelView(Context context) { this(context, null); }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerId = AttrNames.reference(context, attrs, "panel_trigger");
        layoutId = AttrNames.reference(context, attrs, "panel_layout");
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        if (layoutId != 0) LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    @Override public int getBindingTriggerViewId() { return triggerId; }
}
