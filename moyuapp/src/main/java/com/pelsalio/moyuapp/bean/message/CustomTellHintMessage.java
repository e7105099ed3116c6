/*
 * Adapts a Rong IM message holding a CustomTellHintBean into a chat row that inflates a call-state
 * layout. It shows a voice icon on one side and the hint text, then adds the layout into the
 * bubble.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

/** Chat entry for a voice-call status hint; the text comes from the bean's ext_info. */
public class CustomTellHintMessage extends Message {
    private final CustomTellHintBean mMyCustomBean;

    public CustomTellHintMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // The cast throws ClassCastException if the content is not a CustomTellHintBean.
        mMyCustomBean = (CustomTellHintBean) message.getContent();
    }

    @Override
    public void save() {
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        // Clears the custom view, the default view and the custom text view first, so content from
        // a reused holder does not linger.
        clearCustomView(viewHolder);
        clearView(viewHolder);
        clearCustomTextView(viewHolder);
        // Inflates with a null parent, so the new view stays detached until it is added to the
        // bubble below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_state, null);
        ImageView left = view.findViewById(R.id.iv_logo_lelf);
        ImageView right = view.findViewById(R.id.iv_logo_right);
        TextView title = view.findViewById(R.id.tv_title);
        // Only one icon is visible: the right one for the user's own messages and the left one for
        // others.
        left.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        right.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        left.setImageResource(R.mipmap.chat_voice);
        right.setImageResource(R.mipmap.chat_voice);
        // White text for the user's own messages and dark grey for others.
        title.setTextColor(Color.parseColor(isSelf() ? "#ffffff" : "#222222"));
        // When the bean or ext_info is missing, the method returns before adding the view or
        // calling showStatus, leaving the bubble without this layout.
        if (mMyCustomBean == null || mMyCustomBean.getExt_info() == null) return;
        // Empty content keeps the layout's default title text.
        if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getContent()))
            title.setText(mMyCustomBean.getExt_info().getContent());
        // Adds the view to the bubble at index 0.
        getBubbleView(viewHolder, 0).addView(view);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        return "[语音通话]";
    }
}
