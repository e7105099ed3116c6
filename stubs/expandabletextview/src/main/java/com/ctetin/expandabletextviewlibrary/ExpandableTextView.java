// Stand-in for ExpandableTextView (com.ctetin): text cut to 4 lines with a "全文" link that expands it and a "收起" link that folds it.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int MAX_LINES = 4;
    private static final String EXPAND = "全文", FOLD = "收起";
    private CharSequence content = "";
    private boolean expanded;

    public ExpandableTextView(Context context) { super(context); }

    public ExpandableTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setContent(String text) {
        content = text == null ? "" : text;
        expanded = false;
        render();
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) post(this::render);
    }

    private int lines(CharSequence s, int width) {
        Layout l = StaticLayout.Builder.obtain(s, 0, s.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).build();
        return l.getLineCount();
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || lines(content, width) <= MAX_LINES) { setText(content); return; }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (expanded) sb.append(content).append(" ");
        else {
            Layout l = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), width).build();
            int end = l.getLineEnd(MAX_LINES - 1);
            while (end > 0 && lines(new SpannableStringBuilder(content, 0, end).append("... ").append(EXPAND), width) > MAX_LINES) end--;
            sb.append(content, 0, end).append("... ");
        }
        int start = sb.length();
        sb.append(expanded ? FOLD : EXPAND);
        sb.setSpan(new ClickableSpan() {
            @Override public void onClick(View widget) { expanded = !expanded; render(); }
            @Override public void updateDrawState(TextPaint ds) { ds.setColor(ds.linkColor); ds.setUnderlineText(false); }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(sb);
    }
}
