package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.bean.message.MaleOnline;

/** Notice to a host that a male user came online (IM command msg_online_tip). */
public class OnlineDialog extends ConfirmDialog {
    public OnlineDialog(Context context, MaleOnline maleOnline) {
        super(context, "温馨提示");
        setShowHint("有男用户上线啦，快去消息列表和他打个招呼吧~");
        showLeftButton(false);
        setOkText("我知道了");
    }
}
