/*
 * Shows a dialog for sending a free gift during a call, described by a VideoCallGiftEvent. The
 * constructor keeps the event and captures the peer's IM account and user id from CallManager, and
 * bindData shows the gift icon, name and tip. Tapping send charges the gift through SEND_GIFT with
 * this dialog's send source. Only on success does it build and send an IM gift message from the
 * same event, which posts a zoom-play event and closes the dialog. Unlike the return-gift dialog,
 * the message is built at send time rather than at bind time.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.message.SvgaMessage;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.event.VideoCallGiftEvent;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 砸蛋 送礼物 提示框
 */
public class VideoFreeGiftDialog extends BaseDialog {

    @BindView(R.id.iv_gift)
    ImageView ivGift; //礼物

    @BindView(R.id.tv_gift_name)
    TextView tvGiftName; //礼物名称

    @BindView(R.id.tv_content)
    TextView tvContent; //显示文案

    private VideoCallGiftEvent giftEvent; //免费赠送的礼物
    private String toImAccount = "";
    private int toUserId; //对方id

    //发送来源 7音视频回赠弹窗 8：音视频免费赠送砸蛋
    private int sendFrom = 8;

    public VideoFreeGiftDialog(@NonNull Context context,VideoCallGiftEvent giftEvent) {
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270));

        this.giftEvent = giftEvent;
        this.toImAccount = CallManager.getInstance().getToImAccount();
        this.toUserId = CallManager.getInstance().getToUserId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_free_gift;
    }

    @Override
    protected void bindData() {

        // Without an event the views keep their layout defaults.
        if(giftEvent==null) return;

        Logger.d("  gift = "+ giftEvent.getImage_host()+giftEvent.getGift_icon());
        // The icon address is the image host followed by the icon path, the same join that is
        // logged above.
        ImageLoadeUtils.loadImage(context,giftEvent.getImage_host()+giftEvent.getGift_icon(),ivGift);
        tvGiftName.setText(giftEvent.getGift_name());
        tvContent.setText(giftEvent.getTip());
    }


    @OnClick({R.id.iv_del,R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_send:

                // A false result from isFastClick drops the tap, throttling repeated taps before
                // the sending flag is checked.
                if (!ClickUtils.isFastClick()) return;

                // The event's numeric id is turned into a string for the request parameter.
                sendGift(""+giftEvent.getGift_id());

                break;
        }
    }

    /**
     * Prevents overlapping SEND_GIFT requests: it is set before posting and cleared in onFinish,
     * so taps while one is in flight are ignored.
     */
    private boolean sending;

    //发送礼物
    private void sendGift(String giftId){

        Logger.d(" sendGift ");

        // A peer id of 0 stops the send with a toast before any request is made.
        if(toUserId==0){
            ToastUtil.showToast("对方Id为空");
            return;
        }

        if(sending) return;

        sending = true;

        // Posts the purchase with a count of "1". NO_CACHE forces a network call, and the tag ties
        // the request to this dialog.
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.Paths.SEND_GIFT)
                .params("gift_id",giftId)
                .params("chat_user_id",toUserId)
                .params("send_from",sendFrom)
                .params("gift_num","1")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        ToastUtil.showToast("赠送成功");

                        // The IM message is sent only after the server accepts the gift, and is
                        // skipped when context is null.
                        if(context == null) return;

                        sendGiftMessage(giftEvent);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);

                        // Prefers the body's res_info text, then a MyServerException message;
                        // other failures show no toast.
                        if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().res_info)) {
                            ToastUtil.showToast(response.body().res_info);
                        }else if(response!=null&&response.getException()!=null&&response.getException() instanceof MyServerException){
                            MyServerException exception = (MyServerException)response.getException();
                            if(exception!=null&&exception.getMsg()!=null){
                                ToastUtil.showToast(""+exception.getMsg());
                            }
                        }
                        Logger.d(" onError = ");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Resetting here covers both success and error paths.
                        sending = false;
                    }
                });
    }

    /**
     * Builds the message from the event passed in. The extra holds the whole event as JSON, and
     * the expansion repeats its fields as strings for the receiver.
     */
    private void sendGiftMessage(VideoCallGiftEvent giftEvent) {

        //礼物
        SvgaMessage svgaMessage = new SvgaMessage();

        //构建消息
        Message giftMessage= Message.obtain(toImAccount, Conversation.ConversationType.PRIVATE, svgaMessage);

        /**
         * 礼物扩展信息
         */
        giftMessage.setExtra(JSON.toJSONString(giftEvent));

        /**
         * 扩展信息
         */
        HashMap<String,String> map = new HashMap<>();
        // Numeric fields are stringified with the empty-string concatenation. num matches the
        // gift_num of 1 sent to the server, and is_free_gift set to "1" marks the gift as free.
        map.put("id", ""+giftEvent.getGift_id());
        map.put("icon", ""+giftEvent.getGift_icon());
        map.put("name", giftEvent.getGift_name());
        map.put("coin", ""+giftEvent.getGift_coin());
        map.put("show_image", giftEvent.getShow_image());
        map.put("image_host", giftEvent.getImage_host());
        map.put("num", "1");
        map.put("showEnd","true");
        map.put("is_free_gift","1"); //免费礼物标记

        // sendNick is added only when the local profile is loaded.
        if(Shareds.getInstance().getMyInfo()!=null){
            map.put("sendNick",Shareds.getInstance().getMyInfo().getNick_name());
        }

        giftMessage.setExpansion(map);

        //允许设置附加信息
        giftMessage.setCanIncludeExpansion(true);


        RongIMClient.getInstance().sendMessage(giftMessage,"礼物消息","礼物消息",new IRongCallback.ISendMessageCallback(){
            @Override
            public void onAttached(Message message) {
                Logger.d("消息发送前回调, 回调时消息已存储数据库");
            }
            @Override
            public void onSuccess(Message message) {
                Logger.d("消息发送成功 onSuccess ",toImAccount);

                // PLAY_NORMAL_ZOOM_EVENT carries the sent message for playback elsewhere. The
                // dialog closes only after delivery; a failure leaves it open with a toast.
                EventBus.getDefault().post(new MessageEventBus("PLAY_NORMAL_ZOOM_EVENT",message));
                dismiss();
            }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                 ToastUtil.showToast("发送失败");
            }
        });

    }


}
