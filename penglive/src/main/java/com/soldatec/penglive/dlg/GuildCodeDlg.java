/*
 * Shows a centered dialog for entering an invite code. The close view and cancel only dismiss it.
 * Confirm checks the input and passes it to the AppGuildLister but leaves the dialog open, so the
 * listener side decides when to close it.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.PLiveApp;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgGuildCodeBinding;
import com.soldatec.penglive.utlis.AppGuildLister;

public class GuildCodeDlg extends BaseDlg<DlgGuildCodeBinding> {
    
    AppGuildLister appGuildLister;

    public GuildCodeDlg(@NonNull Context context, AppGuildLister appGuildLister) {
        super(context, R.style.bottom_dialog2);
        this.appGuildLister = appGuildLister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);
        
        vBind.dlgTvCodeCancel.setOnClickListener(this::guildCodeClick);
        vBind.dlgTvCodeSure.setOnClickListener(this::guildCodeClick);
        vBind.guildLyDlgClose.setOnClickListener(this::guildCodeClick);
    }

    public void guildCodeClick(View view) {
        int id = view.getId();
        if (id == R.id.guild_ly_dlg_close) {
            dismiss();
        } else if (id == R.id.dlg_tv_code_cancel) {
            // 关闭
            dismiss();
        } else if (id == R.id.dlg_tv_code_sure) {
            // isSpace treats null, empty and whitespace-only text as blank, so input of only
            // spaces is rejected with a toast and never reaches the listener.
            if (StringUtils.isSpace(vBind.guildEtCode.getInputContent())) {
                ToastUtils.showShort("请输入邀请码!");
                return;
            }

            // The text is passed as entered, without trimming; " ab " reaches the listener with
            // both spaces.
            appGuildLister.guildLister(vBind.guildEtCode.getInputContent());

        }
    }
}
