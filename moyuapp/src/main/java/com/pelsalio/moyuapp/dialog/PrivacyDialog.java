/*
 * Builds the login consent dialog, whose message holds two tappable links, one to the user
 * agreement and one to the privacy policy. Link URLs come from the agreement data saved in
 * SpUtils; a built-in fallback is used when that data, a section, or a URL is missing or empty.
 * Tapping a link opens CommonWebViewActivity with a title and a URL. The OK and cancel buttons are
 * labelled 同意 and 不同意, and setOnItemClickListener sends them to one listener.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.SpUtils;

/** Login-page consent: links to the user agreement and privacy policy; "同意" / "不同意" go to the listener. */
public class PrivacyDialog extends ConfirmDialog {
    public interface OnItemClickListener {
        void onClickOk();

        void onClickCancel();
    }

    public PrivacyDialog(Context context) {
        super(context, "用户协议与隐私政策");
        // Every step of the chain is null-checked, so a first launch with no saved agreement data
        // still gets both links via the fallbacks.
        AgreementBean bean = SpUtils.INSTANCE.getAgreementBean();
        AgreementBean.PolicyInfoDTO info = bean == null ? null : bean.policy_info;
        SpannableStringBuilder sb = new SpannableStringBuilder("请阅读并同意");
        link(sb, "《用户协议》", info != null && info.agreement_url != null ? info.agreement_url.link_url : null,
                "用户协议", "http://www.app-site.example/sdk/agreement.html");
        sb.append("和");
        link(sb, "《隐私政策》", info != null && info.policy_url != null ? info.policy_url.link_url : null,
                "隐私政策", "http://www.app-site.example/sdk/1101.html");
        sb.append("后再登录");
        tvMsg.setText(sb);
        // LinkMovementMethod is what passes taps on the text to the ClickableSpans; without it the
        // links draw but do nothing.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        setOkText("同意");
        setCancelText("不同意");
    }

    private void link(SpannableStringBuilder sb, String label, String url, String title, String fallback) {
        // The span starts at the current end of the text. For example, after 请阅读并同意 (6 chars),
        // 《用户协议》 covers 6 to 12 and, after 和, 《隐私政策》 covers 13 to 19.
        int start = sb.length();
        sb.append(label);
        // A null or empty URL uses the fallback, so every link always has somewhere to go.
        String target = url == null || url.isEmpty() ? fallback : url;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as 和 or 后再登录, out of the link.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, CommonWebViewActivity.class).putExtra("title", title).putExtra("url", target));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the accent pink with no underline, replacing the default link
                // look.
                ds.setColor(Color.parseColor("#FF4C75"));
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        setOnSureListener(l == null ? null : l::onClickOk);
        // Passing null clears both handlers. The cast picks the ConfirmDialog listener type for
        // the method reference, so 不同意 reaches onClickCancel.
        setOnCancelListener(l == null ? null : (ConfirmDialog.OnCancelListener) l::onClickCancel);
    }
}
