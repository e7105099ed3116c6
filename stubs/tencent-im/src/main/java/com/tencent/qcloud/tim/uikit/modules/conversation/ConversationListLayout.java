// Stand-in for TUIKit 4.x modules.conversation.ConversationListLayout: the rows of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a ListView in a FrameLayout, unlike the kit's ConversationListLayout, which is itself a
 * RecyclerView, so getListView hands out the inner ListView.
 */
public class ConversationListLayout extends FrameLayout {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo info);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ConversationInfo info);
    }

    private final ListView list;
    private final List<ConversationInfo> data = new ArrayList<>();
    private OnItemClickListener click;
    private OnItemLongClickListener longClick;
    private int topTextSize = 16, bottomTextSize = 13;
    private boolean noUnreadDot;

    public ConversationListLayout(Context context) { this(context, null); }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        list.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return data.size(); }
            @Override public Object getItem(int i) { return data.get(i); }
            @Override public long getItemId(int i) { return i; }
            @Override public View getView(int i, View v, ViewGroup parent) { return row(i, v); }
        });
        list.setOnItemClickListener((p, v, pos, id) -> { if (click != null) click.onItemClick(v, pos, data.get(pos)); });
        list.setOnItemLongClickListener((p, v, pos, id) -> {
            if (longClick == null) return false;
            longClick.onItemLongClick(v, pos, data.get(pos));
            return true;
        });
    }

    public void setOnItemClickListener(OnItemClickListener l) { click = l; }
    public void setOnItemLongClickListener(OnItemLongClickListener l) { longClick = l; }
    /** Text size (sp) of the title line. */
    public void setItemTopTextSize(int sp) { topTextSize = sp; refresh(); }
    /** Text size (sp) of the last-message line. */
    public void setItemBottomTextSize(int sp) { bottomTextSize = sp; refresh(); }
    /** true hides the unread counts. */
    public void disableItemUnreadDot(boolean disable) { noUnreadDot = disable; refresh(); }

    public ListView getListView() { return list; }

    public ConversationInfo getItem(int position) { return data.get(position); }

    public int getCount() { return data.size(); }

    void setData(List<ConversationInfo> items) { data.clear(); data.addAll(items); refresh(); }

    private void refresh() { ((BaseAdapter) list.getAdapter()).notifyDataSetChanged(); }

    private View row(int i, View v) {
        LinearLayout row = v instanceof LinearLayout ? (LinearLayout) v : new LinearLayout(getContext());
        if (row.getChildCount() == 0) {
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            row.addView(new TextView(getContext()));
            row.addView(new TextView(getContext()));
        }
        ConversationInfo c = data.get(i);
        TextView top = (TextView) row.getChildAt(0), bottom = (TextView) row.getChildAt(1);
        top.setTextSize(topTextSize);
        // The unread count is appended to the title as "(n)", capped at "99+", rather than shown
        // in a separate badge view as the kit does.
        top.setText(c.getTitle() + (!noUnreadDot && c.getUnRead() > 0 ? "  (" + (c.getUnRead() > 99 ? "99+" : c.getUnRead()) + ")" : ""));
        bottom.setTextSize(bottomTextSize);
        bottom.setText(c.getLastMessageText());
        row.setBackgroundColor(c.isTop() ? Color.parseColor("#F2F2F2") : Color.TRANSPARENT);
        return row;
    }
}
