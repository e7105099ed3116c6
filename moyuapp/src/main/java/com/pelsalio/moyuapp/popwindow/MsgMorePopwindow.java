/*
 * Menu popup with two actions for the message list: mark all as read and delete all. Each tap is
 * throttled, logged as an analytics event, posted on the default EventBus as a MsgPopMoreEvent
 * carrying its type, and then closes the popup. The popup itself does not change any messages.
 */
package com.pelsalio.moyuapp.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.event.MsgPopMoreEvent;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.view.popup.BasePopWindow;

import org.greenrobot.eventbus.EventBus;

public class MsgMorePopwindow extends BasePopWindow {

    public MsgMorePopwindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_msg_more, null);
        setBackgroundDrawable(mContext.getDrawable(R.mipmap.icon_pop_msg_more));
        // Binding wires the OnClick handler below to both views inside contentView.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }

    @OnClick({R.id.tv_read, R.id.tv_del})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_read:
                // When ClickUtils.isFastClick returns false the tap is dropped entirely: no
                // tracking, no event, and the popup stays open.
                if(!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("msg_read", "消息-全部已读", "全部已读");
                EventBus.getDefault().post(new MsgPopMoreEvent(MsgPopMoreEvent.TYPE_READ));
                dismiss();
                break;
            case R.id.tv_del:
                if(!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("msg_delete", "消息-全部删除", "全部删除");
                EventBus.getDefault().post(new MsgPopMoreEvent(MsgPopMoreEvent.TYPE_DEL));
                dismiss();
                break;
        }
    }
}
