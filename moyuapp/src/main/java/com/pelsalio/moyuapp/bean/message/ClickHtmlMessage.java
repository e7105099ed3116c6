/*
 * Shows a chat message whose content is a ClickHtmlBean: the tip text in its ext info is shown as
 * HTML with clickable links, and tapping a link opens the in-app web view for that link. Each
 * instance either wraps a new bean in a private Rong message or wraps a Rong message that already
 * exists, and showMessage builds the view into the adapter's bubble.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickHtmlUtils;

import io.rong.imlib.model.Conversation;

public class ClickHtmlMessage extends Message {

    private ClickHtmlBean mMyCustomBean;

    /**
     * Builds a new private-conversation Rong message for conversationId, with the bean as its
     * content.
     */
    public ClickHtmlMessage(ClickHtmlBean mMyCustomBean, String conversationId) {
        this.mMyCustomBean = mMyCustomBean;
        message = io.rong.imlib.model.Message.obtain(conversationId, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }

    /**
     * Wraps a received Rong message; its content must be a ClickHtmlBean, or the cast throws.
     */
    public ClickHtmlMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        this.mMyCustomBean = (ClickHtmlBean) message.getContent();
    }

    @Override
    public String getSummary() {
        return "系统消息";
    }

    @Override
    public void save() {

    }

    /**
     * Inflates the tip layout with no parent; when the ext info is null or its tip is empty, the
     * TextView is returned as inflated, with no text set.
     */
    private View setLayoutView(Context context, ClickHtmlBean.ExtInfo bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_html_view, null);
        TextView textView = view.findViewById(R.id.tv_tip);
        if (bean == null || TextUtils.isEmpty(bean.getSys_tip())) {
            return view;
        }
        textView.setText(new ClickHtmlUtils().getClickableHtml(bean.getSys_tip(), new ClickHtmlUtils.OnHtmlClickListener() {
            @Override
            public void OnClick(@NonNull String viewId) {
                // Starts the web view from whichever activity is on top, passing the clicked id as
                // the "url" extra.
                Intent intent = new Intent(ActivityUtils.getTopActivity(), CommonWebViewActivity.class);
                intent.putExtra("url", viewId);
                ActivityUtils.startActivity(intent);
            }
        }));
        // Without LinkMovementMethod, the clickable spans in the text get no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    public ClickHtmlBean getCustomBean() {
        return mMyCustomBean;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        clearView(holder);
        // Returns early for revoked messages and for beans without ext info, adding no view to the
        // bubble.
        if (checkRevoke(holder)) {
            return;
        }
        ClickHtmlBean.ExtInfo info = mMyCustomBean.getExtInfo();
        if (info == null) {
            return;
        }
        View view = setLayoutView(context, info);
        view.setLayoutParams(new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        if (view != null)
            getBubbleView(holder, 5).addView(view);
    }
}
