/*
 * Shows the invite code of the guild passed in the "guildBean" extra, lets the user copy it or
 * enter a code, and applies to join the guild. guildCodeClick either opens GuildCodeDlg with this
 * activity as its AppGuildLister or copies the code. guildLister sends the entered code with the
 * guild id, then closes the dialog and this screen and opens MyGuildActivity with the same bean.
 */
package com.soldatec.penglive.mine.guild;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.PLiveApp;
import com.kd.current.bean.GuildBean;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityGuildCodeBinding;
import com.soldatec.penglive.dlg.GuildCodeDlg;
import com.soldatec.penglive.utlis.AppGuildLister;
import com.soldatec.penglive.utlis.AppInter;

public class GuildCodeActivity extends AppActivity<ActivityGuildCodeBinding> implements AppGuildLister {

    GuildCodeDlg guildCodeDlg;

    @Override
    protected void initView() {
        init(getString(R.string.guild_txt_list_apply_title));
        // The starting intent must carry a serializable "guildBean"; a missing bundle or bean
        // makes this method throw a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        guildBean = (GuildBean) bundle.getSerializable("guildBean");
        Helper.initWeb(vBind.webCode);
        vBind.webCode.loadUrl(PLiveApp.web("https://api.live.example/api/agreement/wap/joinguild"));
        vBind.tvGuildCode.setText(guildBean.invite_code);
    }

    public void guildCodeClick(View view) {
        int i = view.getId();
        // Any clicked view other than tv_code_write takes the copy branch.
        if (i == R.id.tv_code_write) {
//            填写公会邀请码
            guildCodeDlg = new GuildCodeDlg(this, this);
            guildCodeDlg.show();
        } else {
//            复制邀请码
            ClipboardManager mClipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text on screen, which initView set from guildBean.invite_code.
            ClipData clip = ClipData.newPlainText(null, vBind.tvGuildCode.getText().toString());
            mClipboardManager.setPrimaryClip(clip);  //将内容放入粘贴管理器
            ToastUtils.showShort(getString(R.string.user_txt_copy_hint));
        }

    }

    /**
     * 申请公会
     */
    @Override
    public void guildLister(String invite_code) {
        showProgress(true);
        // The entered invite_code and the guild id of the bean shown on this screen are sent
        // together; the callback handles only success.
        AppInter.applyGuild(this, "https://api.live.example/android/api/v1/guild/suggestContracts",
                new InterCallback<GuildBean>() {
                    @Override
                    public void onSucceed(String url, GuildBean bean) {
                        closeProgress();
                        // guildCodeDlg is only assigned in guildCodeClick, so this callback relies
                        // on the dialog having been opened there.
                        guildCodeDlg.dismiss();
                        manager.exit();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("guildBean", guildBean);
                        Helper.getHelp().Jump(GuildCodeActivity.this, MyGuildActivity.class, bundle);
                    }
                }, invite_code, guildBean.guild_id);
    }
}
