/*
 * Shows a dialog that offers to send a return gift to the peer of the current call, based on the
 * gift in a received message. The constructor captures the peer's nickname, IM account and user id
 * from CallManager. bindData reads the gift fields from the source message's expansion map, fills
 * the views and prepares the outgoing gift message. Tapping send first charges the gift through
 * the SEND_GIFT request. Only when that succeeds does it deliver the prepared IM message, which
 * posts EventBus events and closes the dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.Html;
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
 * 发送回赠礼物 弹窗
 */
public class VideoBackGiftDialog extends BaseDialog {

    @BindView(R.id.iv_gift)
    ImageView ivGift; //礼物

    @BindView(R.id.tv_gift_name)
    TextView tvGiftName; //礼物名称

    @BindView(R.id.tv_gift_coin)
    TextView tvGiftCoin; //礼物金币

    @BindView(R.id.tv_content)
    TextView tvContent; //显示文案

    private Message sourceMessage; //原消息

    private String toImAccount = "";

    private String imageUrl = "";

    private String giftId = "";

    private String toNick = "";

    private String giftIcon = "";

    private String giftName = "";

    private String showImage = "";

    private String imageHost = "";

    private String giftCoin = "";

    private int toUserId;

    //发送来源 7音视频回赠弹窗 8：音视频免费赠送砸蛋
    private int sendFrom = 7;

    private Message giftMessage;

    public VideoBackGiftDialog(@NonNull Context context, Message message) {
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270));

        // The peer values are read once here, so a later change in CallManager does not reach this
        // dialog.
        this.toNick = CallManager.getInstance().getToNick();
        this.toImAccount = CallManager.getInstance().getToImAccount();
        this.toUserId = CallManager.getInstance().getToUserId();
        this.sourceMessage = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_back_gift;
    }

    @Override
    protected void bindData() {

        //获取扩展信息
        if(sourceMessage==null||sourceMessage.getExpansion()==null) return;

        try {
            this.showImage = sourceMessage.getExpansion().get("show_image");
            this.imageHost = sourceMessage.getExpansion().get("image_host");
            this.giftName = sourceMessage.getExpansion().get("name");
            this.giftId = sourceMessage.getExpansion().get("id");
            this.giftIcon = sourceMessage.getExpansion().get("icon");
            this.giftCoin = sourceMessage.getExpansion().get("coin");
            // imageUrl is the host joined with the show image, e.g. "h/" plus "g.svga" gives
            // "h/g.svga". It is the resource posted for playback after delivery, and the icon
            // below uses the same host prefix.
            this.imageUrl = imageHost+showImage;

            ImageLoadeUtils.loadImage(context,imageHost+giftIcon,ivGift);
            // Concatenating with the empty string turns a missing key into the text "null" instead
            // of throwing.
            tvGiftName.setText(""+giftName);
            tvGiftCoin.setText(""+giftCoin);
            // Html.fromHtml renders the gift name inside the font colour tag, so only the gift
            // name appears in red.
            tvContent.setText(Html.fromHtml("收到 '"+toNick+"' 赠送的<font color= \"#F55363\">"+giftName+"</font>礼物回赠礼物可加深彼此的联系~"));

            // The message is built at bind time, so the send path only has to charge and deliver.
            // Any exception in this block, including one from the views, is only logged.
            buildGiftMessage();

        } catch (Exception e) {
            Logger.d(" Exception = "+e.toString());
        }

    }

    //封装消息
    private void buildGiftMessage() {

        // Without a source message nothing is built and giftMessage stays unset.
        if(sourceMessage==null) return;

        //礼物
        SvgaMessage svgaMessage = new SvgaMessage();

        //构建消息
        giftMessage= Message.obtain(toImAccount, Conversation.ConversationType.PRIVATE, svgaMessage);

        /**
         * 礼物扩展信息
         */
        giftMessage.setExtra(sourceMessage.getExtra());

        /**
         * 扩展信息
         */
        HashMap<String,String> map = new HashMap<>();
        // The expansion mirrors the received gift's fields so the receiver can render the same
        // gift. num is fixed at "1" to match the gift_num sent to the server, and showEnd is
        // always "true".
        map.put("id", ""+giftId);
        map.put("icon", giftIcon);
        map.put("name", giftName);
        map.put("coin", giftCoin);
        map.put("show_image", showImage);
        map.put("image_host", imageHost);
        map.put("num", "1");
        map.put("showEnd","true");

        // sendNick is added only when the local profile is loaded; otherwise the key is absent.
        if(Shareds.getInstance().getMyInfo()!=null){
            map.put("sendNick",Shareds.getInstance().getMyInfo().getNick_name());
        }

        giftMessage.setExpansion(map);

        //允许设置附加信息
        giftMessage.setCanIncludeExpansion(true);

    }

    /**
     * Guards against overlapping SEND_GIFT requests. It is set before the request and cleared in
     * onFinish, so a tap while a request is in flight is ignored.
     */
    private boolean sending;

    //发送礼物
    private void sendGift(String giftId){

        Logger.d(" sendGift ");

        // A peer id of 0 stops the send with a toast before any request is made or the sending
        // flag is touched.
        if(toUserId==0){
            ToastUtil.showToast("对方Id为空");
            return;
        }

        if(sending) return;

        sending = true;

        // Posts the purchase with a fixed count of "1" and this dialog's send source. NO_CACHE
        // forces a network call, and the tag ties the request to this dialog so it can be
        // cancelled by tag.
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

                        // The IM message goes out only after the server accepts the gift, and is
                        // skipped when context is null.
                        if(context == null) return;

                        sendGiftMessage();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);

                        // Error text comes first from the body's res_info and otherwise from a
                        // MyServerException message; any other failure shows no toast.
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
                        // Clearing the flag in onFinish rather than in onSuccess or onError resets
                        // it on both paths.
                        sending = false;
                    }
                });
    }

    //发送礼物消息
    private void sendGiftMessage() {

        // An IM send error shows a toast, and the dialog stays open after a successful charge.
        RongIMClient.getInstance().sendMessage(giftMessage,"礼物消息","礼物消息",new IRongCallback.ISendMessageCallback(){
            @Override
            public void onAttached(Message message) {
                Logger.d("消息发送前回调, 回调时消息已存储数据库");
            }
            @Override
            public void onSuccess(Message message) {
                Logger.d("消息发送成功 onSuccess ",toImAccount, JSON.toJSON(message));

                // SEND_G_EVENT carries the sent message to listeners elsewhere, then
                // PLAY_SVGA_G_EVENT carries imageUrl from bindData. The dialog closes only after
                // delivery succeeds.
                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT",message));

                //播放SVGA
                EventBus.getDefault().post(new MessageEventBus("PLAY_SVGA_G_EVENT",imageUrl));
                dismiss();
            }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.d("消息发送失败 onError " + errorCode);
                ToastUtil.showToast("礼物消息发送失败");
            }
        });

    }


    @OnClick({R.id.iv_del,R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_send:

                // A false result from isFastClick drops the tap, throttling repeated taps before
                // the sending flag is even checked.
                if (!ClickUtils.isFastClick()) return;

                // Sends the id read from the source message's expansion, the same value placed in
                // giftMessage.
                sendGift(giftId);

                break;
        }
    }

}
