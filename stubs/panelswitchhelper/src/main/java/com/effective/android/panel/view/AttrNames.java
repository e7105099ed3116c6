// Stand-in for PanelSwitchHelper: reads a reference attribute by name, when the app declares that attr.
package com.effective.android.panel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class AttrNames {
    public static int reference(Context context, AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return 0;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int v = a.getResourceId(0, 0);
        a.recycle();
        return v;
    }
}
