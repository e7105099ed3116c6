/*
 * Adapts a Rong IM message whose content is a CustomSystemBean into a chat row that shows the
 * bean's ext_info content as plain text.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;

import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

/** Chat entry for a system tip: a centred static text line. */
public class CustomSystemMessage extends Message {
    private final CustomSystemBean mMyCustomBean;

    public CustomSystemMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // The cast assumes the content is a CustomSystemBean and throws ClassCastException for any
        // other type.
        mMyCustomBean = (CustomSystemBean) message.getContent();
    }

    @Override
    public void save() {
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        String text = mMyCustomBean == null || mMyCustomBean.getExt_info() == null ? "" : mMyCustomBean.getExt_info().getContent();
        getTvCustomView(viewHolder).setText(text == null ? "" : text);
    }

    @Override
    public String getSummary() {
        return "[系统消息]";
    }
}
