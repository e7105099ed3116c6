/*
 * Turns an HTML string into styled text whose links report their url to an app callback.
 * getClickableHtml parses the markup, copies it into a mutable builder, collects each URLSpan and
 * passes it to setLinkClickable. That method lays a ClickableSpan over the same range, which
 * forwards the link's url to the OnHtmlClickListener and draws the text without underline.
 */
package com.pelsalio.moyuapp.utils

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.orhanobut.logger.Logger

class ClickHtmlUtils {
    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan?,
        listener: OnHtmlClickListener
    ) {
        // Start, end and flags are read from the existing URLSpan, so the new span covers exactly
        // the link text; the URLSpan itself is not removed.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) { //具体点击响应事件回调 onClick
                val url = urlSpan?.url
                val isWeb = url?.contains("www")!!
                if (isWeb) {
                    Logger.d("setLinkClickable", "setLinkClickable")
                    listener?.OnClick(url)
                } else {
                    listener?.OnClick(url)
                }
            }
            /**
             * Makes the text without underline.
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }


    fun getClickableHtml(
        html: String?,
        onHtmlClickListener: OnHtmlClickListener
    ): CharSequence {
        //获取全文
        val spannedHtml = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        // Spans are gathered over the whole parsed length; HTML without links gives an empty
        // array, and the copied text comes back with no spans added.
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)

        urls.forEach {
            setLinkClickable(clickableHtmlBuilder, it, onHtmlClickListener)
        }
        return clickableHtmlBuilder
    }


    interface OnHtmlClickListener {
        fun OnClick(url: String)
    }

}
