// Stand-in for PanelSwitchHelper: the content above the panels; attr edit_view names its input view (else its first EditText).
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.effective.android.panel.view.AttrNames;

public class RelativeContentContainer extends RelativeLayout {
    private final int editId;

    public RelativeContentContainer(Context context) { this(context, null); }

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        editId = AttrNames.reference(context, attrs, "edit_view");
    }

    public EditText getInputView() {
        View v = editId != 0 ? findViewById(editId) : null;
        return v instanceof EditText ? (EditText) v : firstEdit(this);
    }

    private static EditText firstEdit(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof EditText) return (EditText) c;
            if (c instanceof ViewGroup) { EditText e = firstEdit((ViewGroup) c); if (e != null) return e; }
        }
        return null;
    }
}
