// Stand-in for TUIKit 4.x component.action.PopDialogAdapter: the menu entries as text rows.
package com.tencent.qcloud.tim.uikit.component.action;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class PopDialogAdapter extends BaseAdapter {
    private final List<PopMenuAction> data = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> list) { data.clear(); if (list != null) data.addAll(list); notifyDataSetChanged(); }

    @Override public int getCount() { return data.size(); }
    @Override public Object getItem(int i) { return data.get(i); }
    @Override public long getItemId(int i) { return i; }

    /**
     * Builds a plain TextView row, unlike TUIKit, which inflates its own item layout.
     */
    @Override public View getView(int i, View v, ViewGroup parent) {
        TextView t = v instanceof TextView ? (TextView) v : new TextView(parent.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        t.setPadding(pad * 2, pad, pad * 2, pad);
        t.setText(data.get(i).getActionName());
        return t;
    }
}
