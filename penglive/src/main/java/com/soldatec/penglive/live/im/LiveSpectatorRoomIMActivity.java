/*
 * Adds chat and gift sending to the viewer's room. After the parent setup, it builds the chat
 * list, shows the anchor's avatar and name from the intent, and creates the GiftManager that plays
 * gift animations. The chosen gift arrives as an EventBus event, and its quantity comes through
 * typeOnclick. The send button posts that selection to the server and plays the animation on
 * success, while a second event plays gifts on the same channel.
 */
package com.soldatec.penglive.live.im;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.live.gift.GiftManager;
import com.soldatec.penglive.live.spectator.LiveSpectatorRoomActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播IM聊天
 */
public class LiveSpectatorRoomIMActivity extends LiveSpectatorRoomActivity {


    @Override
    protected void liveData() {
        super.liveData();

        IMRvList(vBind.liveRoomRvIm);

        Helper.getHelp().headCircleGlide(this, getIntent().getExtras().getString("anchorAvatar"), vBind.liveRoomIvUser);
        vBind.liveRoomTvName.setText(getIntent().getExtras().getString("anchorName"));

        //创建击礼物动画
        giftManager = new GiftManager(vBind.liveRoomSvg);

    }

    /**
     * These fields hold the selection state. onMoonEvent and typeOnclick fill them, and the send
     * button reads them; they stay null until a gift is chosen.
     */
    GiftManager giftManager;
    String send_gift_id = null;
    String send_quantity = null;
    String send_gift_svg = null;

    @Override
    public void liveRoomClick(View v) {
        super.liveRoomClick(v);
        if (v.getId() == R.id.live_spe_room_tv_im) {
            showInputMsgDialog();
        } else if (v.getId() == R.id.gift_dlg_tv_send) {
            // isSpace treats null as blank, so pressing send before any gift event shows a hint
            // and stops.
            if (StringUtils.isSpace(send_gift_id)){
                ToastUtils.showShort(getString(R.string.live_txt_select_gift_hint));
                return;
            }
            GiftInter.sendUserGift((insUrl, levelBean) -> {
                //播放礼物svg
                if (!StringUtils.isSpace(send_gift_svg)){
                    giftManager.setGiftData(send_gift_id);
                }
            }, this, getIntent().getExtras().getString("broadcaster_id")
                    , send_gift_id, send_quantity, SharedUtil.read("channel_id", null));
        }
    }

    @Override
    public void typeOnclick(int po) {
        super.typeOnclick(po);
        // The quantity comes from giftPackList at the clicked position, after the parent handler
        // has run.
        send_quantity = String.valueOf(giftPackList.get(po).quantity);
    }

    /**
     * Delivered on the main thread; registration happens in the base class liveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData eventData) {
        switch (eventData.eventCode) {
            // 选中礼物
            case 2002:
                send_gift_id = String.valueOf(eventData.send_gift_id);
                send_gift_svg = eventData.send_gift_svg;
                break;
            //刷新礼物
            case 2003:
                // channel_id + "" turns the event's channel into a string so it can be compared
                // with the stored one, and events for other channels are ignored.
                if (SharedUtil.read("channel_id", null).equals(eventData.channel_id + "")) {
                    giftManager.setGiftData(String.valueOf(eventData.send_gift_id));
                }
                break;
        }
    }

}
