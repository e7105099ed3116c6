/*
 * Drop-down list of text options below an anchor view. Picking an option records it, passes it to
 * the registered OnChoiceListener and closes the popup. The adapter is built once in the
 * constructor and each show replaces its items; a null or empty list, or a null anchor, makes show
 * do nothing.
 */
package com.pelsalio.moyuapp.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.YuanAutoMsgAdapter;
import com.pelsalio.moyuapp.view.popup.BasePopWindow;

import java.util.List;

public class YuanAutoMsgPopWindow extends BasePopWindow {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private OnChoiceListener listener;
    /**
     * Last chosen text; it stays null until a choice is made.
     */
    private String selectedItem;
    YuanAutoMsgAdapter adapter;

    public YuanAutoMsgPopWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_auto_msg, null);
        setBackgroundDrawable(mContext.getDrawable(R.drawable.shape_yuan_auto_msg_bg));
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setupAdapter();
    }

    /**
     * Called from the constructor after binding, because it needs rvContent.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new YuanAutoMsgAdapter(mContext);
            LinearLayoutManager layout = new LinearLayoutManager(mContext);
            rvContent.setLayoutManager(layout);
            rvContent.setAdapter(adapter);

            adapter.setOnItemClickListener(item -> {
                        selectedItem = item;
                        // The listener is optional; if none is set, a choice still closes the
                        // popup.
                        if (listener != null) listener.onChoice(item);
                        dismiss();
                    }
            );
        }
    }

    public OnChoiceListener getOnItemClickListener() {
        return listener;
    }

    public void setOnItemClickListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    public void show(List<String> texts, View view) {
        if (texts == null || texts.size() == 0) {
            return;
        }

        if (view == null) return;

        if (adapter != null) {
            adapter.updateItems(texts);
        }
        // Opens 20 px below the anchor's bottom edge, unlike the other popups, which open above
        // their anchor.
        showAsDropDown(view, 0, 20);
    }

    public interface OnChoiceListener {
        void onChoice(String text);
    }

}
