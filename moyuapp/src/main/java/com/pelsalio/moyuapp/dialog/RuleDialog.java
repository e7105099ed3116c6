package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.bean.home.WelfareBean;

/** Rules of the welfare (free call) offer shown from WelfareDialog. */
public class RuleDialog extends HintDialog {
    public RuleDialog(Context context, WelfareBean bean) {
        super(context, "活动规则");
        String text = bean == null || bean.getText() == null ? "" : bean.getText() + "\n";
        setShowHint(text + "1. 福利仅限本人在有效期内使用，过期作废；\n2. 发起视频或语音通话时自动抵扣；\n3. 如有疑问请联系客服。");
    }
}
