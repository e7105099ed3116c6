/*
 * Adds the anchor's chat to the anchor room. After the parent setup, it builds the chat list,
 * posts a warning notice and the room rule from the intent, and routes the chat button to the
 * input dialog. The close button and the back key both open a confirmation dialog. Its callback
 * asks the server to end the live session and, on success, opens the close screen and finishes.
 */
package com.soldatec.penglive.live.im;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.net.AppErrorBean;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.TypeClick;
import com.meihu.beauty.utils.MhDataManager;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dlg.TipsDlg;
import com.soldatec.penglive.live.anchor.AnchorCloseLiveActivity;
import com.soldatec.penglive.live.anchor.LiveAnchorRoomActivity;
import com.soldatec.penglive.utlis.AppInter;

/**
 * 直播IM聊天
 */
public class LiveAnchorRoomIMActivity extends LiveAnchorRoomActivity {

    @Override
    protected void liveData() {
        super.liveData();

        // The intent extras must be present. A rule that is null or only whitespace is skipped, so
        // then only the warning is shown.
        IMRvList(vBind.liveAnchorRoomRvIm);
        //警告
        handleWarnMessage(getString(R.string.live_warn_message), 100070);
        //房间规则
        if (!StringUtils.isSpace(getIntent().getExtras().getString("live_room_rule"))) {
            handleWarnMessage(getIntent().getExtras().getString("live_room_rule"), 100071);
        }
    }

    @Override
    public void LiveAnchorClick(View v) {
        super.LiveAnchorClick(v);
        // The parent handler runs first for every click; only the chat and close views get extra
        // handling here.
        if (v.getId() == R.id.live_anchor_room_tv_im) {
            showInputMsgDialog();
        } else if (v.getId() == R.id.live_anchor_room_iv_close) {
            closeLiveHint();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the close confirmation instead of calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeLiveHint();
        }
        return false;
    }

    /**
     * 关闭直播提醒
     */
    public void closeLiveHint() {
        TipsDlg tipsDlg = new TipsDlg(this, new TypeClick() {
            @Override
            public void typeOnclick(int po) {
                // The position passed by the dialog is ignored, so any confirm leads to closing.
                setCloseLive();
            }
        });
        tipsDlg.show();
        // The dialog's close text is filled in after it is shown.
        tipsDlg.setCloseLiveData();
    }
    /**
     * 关闭直播
     */
    public void setCloseLive() {
        AppInter.sendLive(new InterCallback<LiveTypeBean>() {
                              @Override
                              public void onSucceed(String insUrl, LiveTypeBean levelBean) {
                                  AppErrorBean.userRealSave(31);
                                  Bundle bundle = new Bundle();
                                  // isPk is forwarded so the close screen receives it in the
                                  // bundle.
                                  bundle.putInt("isPk", isPk);
                                  Helper.getHelp().Jump(LiveAnchorRoomIMActivity.this, AnchorCloseLiveActivity.class,bundle);
                                  finish();
                              }
                          }
                , ""
                + 0, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This runs after the parent teardown, which has already closed the chat socket.
        MhDataManager.getInstance().keepBeauty();
    }
}
