/*
 * Lets the user pick a gift or a pack item, choose a quantity and send it to a chat partner, then
 * announces the gift in a private RongIM message. showDialog stores the target ids, shows the
 * window and starts two OkGo posts: one fills the static GiftCache lists and posts
 * GiftRefreshEvent, the other writes the coin balance into mTvCount. A send runs from onClick
 * through PayLimitCheckUtis.checkLimit, either directly or through the limit popup, to
 * confirmAndSend, an optional confirmation dialog, sendGift and sendRongMessage. sendRongMessage
 * posts two MessageEventBus events and dismisses on success. The quantity is updated by
 * GiftNumEvent, which arrives on the main thread while the dialog is registered.
 */
package com.pelsalio.moyuapp.ui.gift.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.gift.GiftNumBean;
import com.pelsalio.moyuapp.bean.gift.GiftPackBean;
import com.pelsalio.moyuapp.bean.gift.HSvgaBean;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.message.SvgaMessage;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.BaseDialog;
import com.pelsalio.moyuapp.dialog.PayDialog;
import com.pelsalio.moyuapp.dialog.SendGifsLimitPop;
import com.pelsalio.moyuapp.dialog.SendGiftSureDialog;
import com.pelsalio.moyuapp.event.GiftNumEvent;
import com.pelsalio.moyuapp.event.GiftRefreshEvent;
import com.pelsalio.moyuapp.popwindow.GiftNumPopwindow;
import com.pelsalio.moyuapp.ui.gift.GiftCache;
import com.pelsalio.moyuapp.ui.gift.adapter.GiftMainAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.PayLimitCheckUtis;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gift picker dialog with a "gift" page and a "pack" page. showDialog registers it on EventBus (once,
 * also when shown again while showing) and dismiss unregisters it. Views are bound by
 * GiftDialog_ViewBinding, and the pager and bottom bar wait for initView.
 */
public class GiftDialog extends BaseDialog {

    @BindView(R.id.tv_title_gift)
    TextView mTvTitleGift;
    @BindView(R.id.tv_title_pack)
    TextView mTvTitlePack;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.ll_to_pay)
    LinearLayout mLlToPay;
    @BindView(R.id.vp_content)
    ViewPager2 mVpContent;
    @BindView(R.id.tv_num_note)
    TextView mTvNumNote;
    @BindView(R.id.tv_num_choice)
    TextView mTvNumChoice;
    @BindView(R.id.tv_send)
    TextView mTvSend;

    /**
     * Created only once, by setupPager; once it is non-null the pager is already wired, so later
     * setupPager calls change nothing.
     */
    private GiftMainAdapter adapter;
    private FragmentActivity activity;
    /**
     * Set by initView; until then setupPager and updateBottomVisibility skip their work, because
     * the bound views may not exist yet.
     */
    private boolean created;
    /**
     * Page to open first: 0 is the gift page and 1 the pack page; any other value changes neither
     * title in selectPage. It is read only when the pager is first set up.
     */
    private int choiceIndex;

    /**
     * Sent as send_from with each gift request; it stays 1 unless setSendFrom changes it.
     */
    private int sendFrom = 1;
    /**
     * targetId addresses the RongIM conversation for the follow-up message; chatUserId goes to the
     * server, and 0 blocks sending in sendGift.
     */
    private String targetId;
    private int chatUserId;
    /**
     * Blocks a second SEND_GIFT request while one is in flight; onFinish clears it and showDialog
     * resets it.
     */
    private boolean sending;

    /**
     * Built lazily on the first tap of the pay area and reused for later taps.
     */
    private PayDialog payDialog;


    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    /**
     * A value of 1 hides clBottom in updateBottomVisibility; any other value, including the
     * default 0, shows it.
     */
    private int showSend;
    private String nickName;

    /**
     * Keeps the FragmentActivity so it can build child dialogs and the adapter, and so network
     * callbacks can check whether it is destroyed or finishing.
     */
    public GiftDialog(@NonNull FragmentActivity activity) {
        super(activity, 1, ScreenUtils.getScreenWidth(activity));
        this.activity = activity;
    }

    /**
     * Stores results in GiftCache static fields rather than in views. Each list is replaced only
     * when the server sent it, so a missing list keeps its earlier value. Pages update themselves
     * when they receive GiftRefreshEvent.
     */
    private void loadGiftPack(){
        OkGo.<LzyResponse<GiftPackBean>>post(ApiUrls.GIFT_PACK)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GiftPackBean>>() {


                    @Override
                    public void onError(Response<LzyResponse<GiftPackBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<GiftPackBean>> response) {
                        // Drops the result when the context is gone or its activity is finishing,
                        // so a closed screen gets no cache refresh event.
                        if (context == null) {
                            return;
                        }
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            if (activity != null) {
                                if (activity.isFinishing()) {
                                    return;
                                }
                            }
                        }
                        // A body without data updates nothing and posts no refresh event.
                        if (response != null && response.body().data != null) {
                            Logger.d("  onSuccess -->> ");
                            GiftPackBean pack = response.body().data;
                            if(pack.getGift_list() != null){
                                Logger.d("  getGift_list = "+pack.getGift_list().size());
                                GiftCache.giftList = pack.getGift_list();
                            }

                            if(pack.getBag_list() != null){
                                Logger.d("  getBag_list = "+pack.getBag_list().size());
                                GiftCache.bagList = pack.getBag_list();
                            }
                            if(pack.getGift_num() != null){
                                GiftCache.giftNumList = pack.getGift_num();
                            }
                            // Posted after all three lists are stored, so subscribers read a
                            // complete cache.
                            EventBus.getDefault().post(new GiftRefreshEvent());
                        }
                    }
                });
    }

    /**
     * NO_CACHE makes the shown balance come from the server rather than from an OkGo cached
     * response.
     */
    private void loadCoinBalance(){
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.COIN_BALANCE)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        Logger.d("reqData -->> ", "onSuccess");
                        // Checks the stored FragmentActivity rather than context; once that
                        // activity is destroyed, the text view is no longer written.
                        if (activity == null || activity.isDestroyed()) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            CoinBean data = response.body().data;
                            String coin = data.getTotal_coin();

                            if(mTvCount != null){
                                // For example, a total_coin of "120" is shown as "120金币".
                                mTvCount.setText(coin+"金币");
                            }
                        }
                    }
                });
    }

    /**
     * Called from initView and does nothing before then. Because adapter is created only once, the
     * page callback is registered a single time. Registration comes before
     * selectPage(choiceIndex), so the first page switch also passes through the listener.
     */
    private void setupPager() {
        Logger.d("  isCreate = " + created);
        if (!created) {
            return;
        }
        if(adapter == null){
            adapter = new GiftMainAdapter(activity);
            mVpContent.setAdapter(adapter);
            mVpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            mVpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    Logger.d("  onPageSelected = " + position);
                    selectPage(position);
                }
            });
            selectPage(choiceIndex);
        }
    }

    /**
     * Title taps and swipes both end up here, which keeps the highlighted title in step with the
     * pager page.
     */
    private void selectPage(int index) {
        Logger.d(" selectPage =  " + index);
        if (context == null) {
            return;
        }
        mVpContent.setCurrentItem(index);
        if (index == 0) {
            mTvTitleGift.setSelected(true);
            mTvTitlePack.setSelected(false);
        } else if (index == 1) {
            mTvTitleGift.setSelected(false);
            mTvTitlePack.setSelected(true);
        }
    }

    /**
     * Marks the views as ready, then repeats the two setup steps that showDialog may have run
     * before the views existed; both steps check created, so created must be set first.
     */
    @Override
    protected void initView() {
        Logger.d("  initView -->> ");
        created = true;
        setupPager();

        updateBottomVisibility();
    }


    /**
     * Unregisters after closing so no GiftNumEvent reaches a closed dialog; the next showDialog
     * registers again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }



    /**
     * Title taps switch pages at once. The pay, quantity and send actions first require
     * ClickUtils.isFastClick to return true, and they return early otherwise.
     */
    @OnClick({R.id.tv_title_gift, R.id.tv_title_pack, R.id.ll_to_pay, R.id.tv_num_choice, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_gift:
                Logger.d(" onClick  ");
                selectPage(0);
                break;
            case R.id.tv_title_pack:
                selectPage(1);
                break;
            case R.id.ll_to_pay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if(payDialog == null){
                    payDialog = new PayDialog(activity, 4);
                }
                payDialog.show();
                break;
            case R.id.tv_num_choice:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showNumPopup();
                break;
            case R.id.tv_send:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if(GiftCache.getChoiceBean() == null){
                    ToastUtil.showToast("请先选择礼物哦~");
                    return;
                }
                // Runs limit check type 2 with the gift id and count passed as strings; for
                // example, id 15 with giftNum 3 becomes "15" and "3". error() opens the limit
                // popup, whose confirm button can still send the gift, and success() goes straight
                // to confirmAndSend.
                PayLimitCheckUtis.getInstance().checkLimit(2,null, ""+GiftCache.getChoiceBean().getId(), ""+giftNum, new PayLimitCheckUtis.RequestResultCallBack() {
                    @Override
                    public void error() {
                        showLimitPop();
                    }

                    @Override
                    public void success() {
                        confirmAndSend();
                    }
                });

                break;
        }
    }

    /**
     * Built once on the top activity and then reused, together with its listener, on every later
     * limit failure.
     */
    private SendGifsLimitPop limitPop;

    private void showLimitPop() {
        if(limitPop == null){
            // Outside touches and dragging are turned off, so only the popup's cancel and confirm
            // buttons close it.
            limitPop = (SendGifsLimitPop)new XPopup.Builder(ActivityUtils.getTopActivity())
                    .isClickThrough(false)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false)
                    .asCustom(new SendGifsLimitPop(ActivityUtils.getTopActivity()));
            limitPop.setOnItemClickLis(new SendGifsLimitPop.ItemClickListener() {
                        @Override
                        public void onCancel() {
                            limitPop.dismiss();
                        }

                        @Override
                        public void onSure() {
                            // The confirm button has its own fast-click guard, because it leads to
                            // the same send path as the send button.
                            if (!ClickUtils.isFastClick()) {
                                return;
                            }
                            limitPop.dismiss();

                            confirmAndSend();
                        }
                    });
        }
        limitPop.show();
    }

    /**
     * Count used by the limit check, the confirmation dialog and the request. It starts at 1 and
     * keeps the last picked value when the dialog is shown again.
     */
    private int giftNum = 1;

    /**
     * Runs on the main thread because it writes mTvNumChoice. For example, a bean with num 10 sets
     * giftNum to 10 and the label to "x10", a carriage return, then the bean's text. A null bean
     * leaves both unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNumEvent(GiftNumEvent event) {
        if(activity == null || activity.isFinishing()){
            return;
        }
        GiftNumBean bean = event.getBean();
        if(bean != null){
            giftNum = bean.getNum();
            mTvNumChoice.setText("x"+bean.getNum()+"\r"+bean.getText());
        }
        Logger.d(" num = "+giftNum);
    }

    /**
     * Makes a new popup on each tap and fills it from GiftCache.giftNumList, which loadGiftPack
     * sets.
     */
    private void showNumPopup(){
        GiftNumPopwindow numPopwindow = new GiftNumPopwindow(context);
        numPopwindow.show(mTvNumChoice, GiftCache.giftNumList);
    }

    /**
     * A confirmation dialog appears first only when a saved profile has gender 0; with no profile
     * or with another gender, the gift is sent at once. The choice is read from GiftCache when the
     * send happens, and cancel leaves the gift dialog open.
     */
    private void confirmAndSend(){
        if(Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0){
            SendGiftSureDialog dialog = new SendGiftSureDialog(activity,nickName,giftNum);
            dialog.setOnItemListener(new SendGiftSureDialog.SureListener() {
                @Override
                public void onSure() {
                    sendGift(GiftCache.getChoiceBean(),giftNum);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }else {
            sendGift(GiftCache.getChoiceBean(),giftNum);
        }
    }

    /**
     * Checks run in order: a chosen gift, a non-zero chatUserId, then no request in flight. Only
     * after all three pass does it post the gift id, chatUserId, sendFrom and num as form
     * parameters.
     */
    private void sendGift(HSvgaBean bean, int num) {
        Logger.d(" sendGift ");
        if(bean == null){
            ToastUtil.showToast("请先选择礼物哦~");
            return;
        }
        if(chatUserId == 0){
            ToastUtil.showToast("对方Id为空");
            return;
        }
        if(sending){
            return;
        }
        // Set before the request is queued; onFinish clears it after either success or error.
        sending = true;
        //gift_id,chat_user_id,send_from,gift_num
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.SEND_GIFT)
                .params("gift_id", bean.getId())
                .params("chat_user_id", chatUserId)
                .params("send_from", sendFrom)
                .params("gift_num", num)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                        // Shows the server's res_info when the body has one, otherwise the message
                        // of a MyServerException; in any other case there is no toast.
                        if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().res_info)) {
                            ToastUtil.showToast(response.body().res_info);
                        } else if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException e = (MyServerException) response.getException();
                            if (e != null && e.getMsg() != null) {
                                ToastUtil.showToast(""+e.getMsg());
                            }
                        }
                        Logger.d(" onError = ");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        sending = false;
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        // A successful server call leads on to the chat message; the CoinBean in
                        // the response is not read here.
                        ToastUtil.showToast("赠送成功");
                        sendRongMessage(bean,num);
                    }
                });
    }

    /**
     * Carries the gift twice: the whole bean as JSON in extra, and chosen fields as strings in the
     * expansion map. The map also holds num, showEnd "false" and, when a profile is saved, the
     * sender's nickname.
     */
    private void sendRongMessage(HSvgaBean bean,int num){
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;

        SvgaMessage content = new SvgaMessage();
        Message message = Message.obtain(targetId, conversationType, content);
        String extra = JSON.toJSONString(bean);
        message.setExtra(extra);

        HashMap<String,String> map = new HashMap<>();
        map.put("id",""+bean.getId());
        map.put("icon",bean.getIcon());
        map.put("name",bean.getName());
        map.put("coin",""+bean.getCoin());
        map.put("show_image",bean.getShow_image());
        map.put("image_host",bean.getImage_host());
        map.put("num",""+num);
        map.put("showEnd","false");
        if(Shareds.getInstance().getMyInfo() != null){
            map.put("sendNick",Shareds.getInstance().getMyInfo().getNick_name());
        }

        // The animation path is the host plus show_image, or the host plus icon when show_image is
        // empty. For example, host "h/" with an empty show_image and icon "a.png" gives "h/a.png".
        final String showPath;
        if(!TextUtils.isEmpty(bean.getShow_image())){
            showPath = bean.getImage_host() + bean.getShow_image();
        }else {
            showPath = bean.getImage_host() + bean.getIcon();
        }

        message.setExpansion(map);
        // Allows the expansion map set just above to be sent with this message.
        message.setCanIncludeExpansion(true);

        // The two strings are the push content and the push data for the gift message.
        RongIMClient.getInstance().sendMessage(message, "礼物消息", "礼物消息", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                Logger.d("消息发送成功 onSuccess ",targetId, JSON.toJSON(message));

                // On success it posts one event with the sent message and one with the animation
                // path, then closes, which also unregisters from EventBus.
                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT", message));
                EventBus.getDefault().post(new MessageEventBus("PLAY_SVGA_G_EVENT", showPath));
                dismiss();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.d("消息发送 onError ", errorCode);

                // The server send has already succeeded at this point, and only the chat message
                // failed. The dialog stays open, and the message is posted under a different event
                // key.
                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT_BLACK", message));
            }
        });
    }

    /**
     * Takes effect only before the pager is first set up; after that, only selectPage changes the
     * page.
     */
    public void setChoiceIndex(int choiceIndex) {
        this.choiceIndex = choiceIndex;
    }

    public void setSendFrom(int sendFrom) {
        this.sendFrom = sendFrom;
    }

    /**
     * Supplies the ids the send path needs, clears the sending flag and starts both loads after
     * showing, so every call fetches the gift pack and the balance again.
     */
    public void showDialog(String targetId, int chatUserId,String nickName) {
        this.targetId = targetId;
        this.chatUserId = chatUserId;
        this.nickName = nickName;
        Logger.d(" showDialog -->> ");
        sending = false;
        show();
        loadGiftPack();
        loadCoinBalance();
        updateBottomVisibility();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * Called from both showDialog and initView, because either may run first; it acts only once
     * views are bound.
     */
    private void updateBottomVisibility() {
        if(created && clBottom != null){
            if(showSend == 1){
                clBottom.setVisibility(View.GONE);
            }else {
                clBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Read by updateBottomVisibility, so it must be set before showDialog or initView runs for the
     * bottom bar to follow it.
     */
    public void setShowSend(int showSend) {
        this.showSend = showSend;
    }
}
