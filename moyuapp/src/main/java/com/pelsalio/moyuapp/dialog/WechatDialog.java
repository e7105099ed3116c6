/*
 * Shows a WeChat account taken from a WeChatLookBean and lets the user copy it to the system
 * clipboard. setupViews writes the account into tvWeChatText, and the copy button reads back that
 * same text view, so whatever is displayed is what gets copied. Tapping the delete icon closes the
 * dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

public class WechatDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.tv_wechat_text)
    TextView tvWeChatText;
    @BindView(R.id.ll_wx)
    LinearLayout mLlWx;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    private WeChatLookBean wechatInfo;
    public WechatDialog(@NonNull Context context, WeChatLookBean wechatInfo) {
        super(context, 1, ScreenUtils.getScreenWidth(context));
        this.wechatInfo = wechatInfo;
    }

    @Override
    protected void setupViews() {
        // With a null bean the text view keeps its layout default, and that text is what the copy
        // button would copy.
        if (wechatInfo == null) {
            return;
        }
        tvWeChatText.setText(wechatInfo.getWechat_account());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat_view;
    }

    @OnClick({R.id.iv_del, R.id.iv_wechat, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                break;
            case R.id.tv_copy:
                // Copy runs only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                copyToClipboard(tvWeChatText.getText().toString());
                break;
            case R.id.iv_del:
                dismiss();
                break;
        }
    }

    /**
     * 复制
     */
    private void copyToClipboard(String str) {
        // Empty text is not copied and no toast appears.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Uses the application context from MyApplication, so the clipboard lookup doesn't depend
        // on this dialog's context; the plain-text clip is given a null label.
        ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(null, str));
        ToastUtil.showToast("复制成功");
    }
}
