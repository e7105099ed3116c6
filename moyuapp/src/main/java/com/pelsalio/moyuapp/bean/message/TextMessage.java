/*
 * Draws a text chat message into a chat list row and gives its one-line summary. showMessage
 * clears the row, stops at a recalled message, inflates the text layout and colours it by sender.
 * It then marks free messages from others and rebuilds the text with emoji images before turning
 * http links into in-app web view links. The text comes from the wrapped IM message, whose content
 * is cast to the library's text type, so any other content type fails there.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.vanniktech.emoji.EmojiManager;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class TextMessage extends Message {

    /**
     * Attached to the text only when it is set before showMessage runs; null leaves the text
     * without a long-click handler.
     */
    private View.OnLongClickListener onLongClickListener;

    public View.OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public TextMessage(io.rong.imlib.model.Message message) {
        super();
        this.message = message;
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        clearView(holder);

        // When checkRevoke returns true, nothing else is drawn for this message.
        if (checkRevoke(holder)) return;

        View view = LayoutInflater.from(context).inflate(R.layout.item_message_text, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setPadding(PUtil.dip2px(8), PUtil.dip2px(6), PUtil.dip2px(8), PUtil.dip2px(6));
        // Bubble text wraps at 65% of the screen width; for example, a 1080 px screen gives a 702
        // px limit.
        tv_content.setMaxWidth((int) (PUtil.getScreenW(context) * 0.65));
        if (isSelf()) {
            tv_content.setLinkTextColor(Color.WHITE);
        } else {
            tv_content.setLinkTextColor(Color.BLACK);
        }
        showFreeView(view, isSelf());
        tv_content.setClickable(true);
        tv_content.setTextColor(Color.parseColor(isSelf() ? "#FFFFFF" : "#212121"));
        tv_content.setText(((io.rong.message.TextMessage) message.getContent()).getContent());

        if (onLongClickListener != null)
            tv_content.setOnLongClickListener(onLongClickListener);
        // parse rebuilds the text from a plain string, which drops any spans, so it has to run
        // before interceptHyperLink or the web view links would be lost.
        parse(context, tv_content);
        interceptHyperLink(tv_content);
        getBubbleView(holder, 0).addView(view);
        showStatus(holder);
    }

    /**
     * Shows the free-message marker only on messages from others, and only when the own profile is
     * missing or has gender 0.
     */
    public void showFreeView(View msgView, boolean isSelf) {
        if (msgView == null) {
            return;
        }

        if (isSelf) {
            return;
        }

        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
            return;
        }

        TextView tv_is_free_msg = msgView.findViewById(R.id.tv_is_free_msg);

        if (tv_is_free_msg == null) {
            Logger.d(" showFreeView null ");
            return;
        }

        // A null or empty expansion map leaves the marker's visibility as the layout set it;
        // otherwise the marker shows only when MSG_EXTRA_FREE is "1".
        if (message != null && message.getExpansion() != null) {
            Map<String, String> expansion = message.getExpansion();

            if (!expansion.isEmpty()) {
                String is_free = expansion.get("MSG_EXTRA_FREE");

                if (!TextUtils.isEmpty(is_free) && is_free.equals("1")) {
                    tv_is_free_msg.setVisibility(View.VISIBLE);
                } else {
                    tv_is_free_msg.setVisibility(View.GONE);
                }
            }
        }

        // Own messages returned earlier, so this always deselects the marker.
        tv_is_free_msg.setSelected(isSelf);
    }

    /**
     * A tap opens CommonWebViewActivity with the link in the "url" extra.
     */
    public class CustomUrlSpan extends ClickableSpan {
        private Context context;
        private String url;

        public CustomUrlSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    private static int getNumLength(int num) {
        String numStr = String.valueOf(num);
        return numStr.length();
    }

    /**
     * The movement method is set first so spans react to taps, even when the text has no spans or
     * no URLSpans and the method returns early.
     */
    private void interceptHyperLink(TextView view) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = view.getText();
        if (!(text instanceof Spannable)) {
            return;
        }
        int end = text.length();
        Spannable spanUrl = (Spannable) view.getText();
        URLSpan[] urlSpans = spanUrl.getSpans(0, end, URLSpan.class);
        if (urlSpans.length == 0) {
            return;
        }

        // The copy keeps the original spans and has the same characters, so each URLSpan's start
        // and end offsets are valid for the new span.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        for (URLSpan uri : urlSpans) {
            String url = uri.getURL();
            // only plain http links open in the in-app web view
            if ( url.indexOf("http://") == 0){
                CustomUrlSpan customUrlSpan = new CustomUrlSpan(view.getContext(),url);
                spannable.setSpan(customUrlSpan, spanUrl.getSpanStart(uri),spanUrl.getSpanEnd(uri),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            }
        view.setText(spannable);
    }


    /**
     * Replaces emoji in the trimmed text with images 20 dp in size and passes the line height from
     * the text paint; for example, an ascent of -30 and a descent of 8 give 38.
     */
    private void parse(Context context, TextView tv_chat_item_message) {
        //内容解析
        String content = tv_chat_item_message.getText().toString().trim();
        SpannableStringBuilder sb1 = new SpannableStringBuilder(content);

        //得到TextPaint对象
        TextPaint textPaint = tv_chat_item_message.getPaint();
        //获取Paint.FontMetrics对象
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        //通过FontMetrics获取行高
        float f = metrics.descent - metrics.ascent;
        int size = PUtil.dip2px(20);
        EmojiManager.getInstance().replaceWithImages(context, sb1, size, f);
        tv_chat_item_message.setText(sb1);
    }

    private List<ImageSpan> sortByIndex(final Editable editInput, ImageSpan[] spans) {
        List<ImageSpan> list = new ArrayList<>();
        for (ImageSpan span : spans) {
            list.add(span);
        }
        Collections.sort(list, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan o1, ImageSpan o2) {
                return editInput.getSpanStart(o1) - editInput.getSpanStart(o2);
            }
        });
        return list;
    }

    /**
     * A recalled message gets a fixed recall line, worded by who recalled it; any other content is
     * cast to text content and its text is returned.
     */
    @Override
    public String getSummary() {
        if (message.getContent() instanceof io.rong.message.RecallNotificationMessage)
            return isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息";
        return ((io.rong.message.TextMessage) message.getContent()).getContent();
    }
}
