/*
 * Bottom popup that lets the user pick one gift from a list the server supplies and send it to a
 * chat partner. Each setData overload, show() and onCreate() all start reqData, which fetches the
 * coin balance and the gift list. The list is split into pages of eight in a ViewPager, with a row
 * of dot indicators under it. Picking a cell copies that gift into the gift fields, and
 * requestSendGifts posts them to the server. On success, sendSVGAMessage sends a private RongIM
 * gift message and dismisses the dialog, while EventBus registration follows show and dismiss so a
 * payment-success event can refresh the balance.
 */
package com.pelsalio.moyuapp.ui.gift;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.gift.HSvgaBean;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.message.SvgaMessage;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.PayDialog;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.DotIndicatorView;
import com.orhanobut.logger.Logger;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class DatingGiftShopDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * Captured once, when the dialog object is constructed, and used as the context for the
     * RecyclerViews and dot views built later.
     */
    private Context mContext = ActivityUtils.getTopActivity();
    private ViewPager viewPager;
    private LinearLayout ll_dots,ll_dots_free;
    private TextView tv_coins_num;
    /**
     * Sent as the send_from parameter; only the setData overload taking an int sendFrom sets
     * another value, and the two-argument overload resets it to 1.
     */
    private int sendFrom = 1;
    /**
     * Passed to PayDialog when the recharge button first creates it.
     */
    private int from = 4;
    public GiftSendListener sendListener;
    /**
     * Index of the dot currently drawn pink; pageSelect grays this dot before moving the index.
     */
    private int mCurrentDosPosition = 0;
    /**
     * Index of the selected gift within its own page (0 to 7), not within the whole list.
     */
    private int mCurrentLeftPagPosition = 0;
    private int mCurrentFreePosition = 0;
    private String mixdata = "";
    private String giftName = "";
    /**
     * 0 means no gift chosen yet, and page 0 then preselects its first gift when it is built.
     */
    private int giftId = 0;
    private String giftSvgaUrl = "";
    /**
     * The selected gift, whose fields are serialized into the gift message; it stays an empty bean
     * until page 0 preselects a gift or the user taps one.
     */
    private HSvgaBean hSvgaBean = new HSvgaBean();

    private int freeGId = -1;
    private int freeGIdPosition = 0;

    private double giftPrice = 0.0;
    private PayDialog mPayDialog;
    /**
     * Sent to the server as chat_user_id, while touserid is the RongIM target id of the gift
     * message.
     */
    private int chat_user_id;
    private String touserid;

    private int seatNum = 0;

    private boolean showRight = false;

    private boolean sendFreeGifs = false;

    private boolean showSelectAll = false;

    private StringBuffer sb = new StringBuffer();

    /**
     * Blocks requestSendGifts from starting a second request while one is in flight.
     */
    private boolean isSending;


    public DatingGiftShopDialog(@NonNull @NotNull Context context) {
        super(context);
    }


    /**
     * Meant for chaining, e.g. with(activity).setData(id, uid).show(); both setData and show start
     * a reqData.
     */
    public static DatingGiftShopDialog with(Activity activity) {
        DatingGiftShopDialog giftShopDialog = new DatingGiftShopDialog(activity);
        return giftShopDialog;
    }

    public DatingGiftShopDialog setSendListener(GiftSendListener sendListener) {
        this.sendListener = sendListener;
        return this;
    }

    /**
     * Each setData overload stores the recipient and starts reqData at once, possibly before the
     * views exist; reqData and initPage check for null views in that case.
     */
    public DatingGiftShopDialog setData(String touserid,int chat_user_id) {
        this.touserid = touserid;
        this.chat_user_id = chat_user_id;
        this.sendFrom = 1;
        reqData();
        return this;
    }

    public DatingGiftShopDialog setData(String touserid,int chat_user_id, int sendFrom) {
        this.touserid = touserid;
        this.chat_user_id = chat_user_id;
        this.sendFrom = sendFrom;
        reqData();
        return this;
    }

    /**
     * Leaves sendFrom at its current value, unlike the two-argument overload.
     */
    public DatingGiftShopDialog setData(String touserid,int chat_user_id, String mixdata) {
        this.touserid = touserid;
        this.chat_user_id = chat_user_id;
        this.mixdata = mixdata;
        reqData();
        return this;
    }

    public DatingGiftShopDialog setData(String touserid, int chat_user_id, String mixdata, boolean showRight) {
        this.touserid = touserid;
        this.chat_user_id = chat_user_id;
        this.mixdata = mixdata;
        this.showRight = showRight;
        reqData();
        return this;
    }

    public DatingGiftShopDialog setData(String touserid, int chat_user_id, String mixdata, int seatNum) {
        this.touserid = touserid;
        this.chat_user_id = chat_user_id;
        this.mixdata = mixdata;
        this.seatNum = seatNum;
        reqData();
        return this;
    }

    private void recharge() {
        ActivityUtils.startActivity(TopUpMoneyActivity.class);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_gift_shop;
    }

    @Override
    public BasePopupView show() {
        // Refreshes the balance and the gift list every time the dialog is shown.
        reqData();
        return super.show();
    }

    @Override
    public void onClick(View view) {

        // rl_parent is the outer area, so tapping it both unregisters from EventBus and dismisses.
        if (view.getId() == R.id.btn_send_gifs) {
            requestSendGifts();
        } else if (view.getId() == R.id.rl_parent) {
            dimissEventBus();
        }  else if (view.getId() == R.id.tv_gd_recharge) {
            // The PayDialog is created lazily once and then reused; a reused one is shown only if
            // it is not already visible.
            if (mPayDialog == null) {
                mPayDialog = new PayDialog(ActivityUtils.getTopActivity(), from);
                mPayDialog.show();
            } else {
                if (!mPayDialog.isShowing())
                    mPayDialog.show();
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registration is undone whenever the dialog dismisses, and restored when it shows again.
        EventBus.getDefault().register(this);
        ll_dots_free = findViewById(R.id.ll_dots_free);
        ll_dots = findViewById(R.id.ll_dots);
        viewPager = findViewById(R.id.viewPager);
        tv_coins_num = findViewById(R.id.tv_coins_num);
        findViewById(R.id.rl_gift_left).setOnClickListener(this);
        findViewById(R.id.btn_send_gifs).setOnClickListener(this);
        findViewById(R.id.tv_gd_recharge).setOnClickListener(this);
        findViewById(R.id.rl_parent).setOnClickListener(this);

        // Repeats the requests now that tv_coins_num and viewPager exist, since responses to
        // earlier setData calls may have arrived before inflation.
        reqData();
    }

    private void clickShow() {
        try {
            ReflectUtils.reflect("cn.sharesmile.lian.fireBase.AnalyticsUtils").newInstance()
                    .method("logEvent", "新版礼物弹窗", "点击礼物盒子", "", "");
        } catch (ReflectUtils.ReflectException e) {
            e.printStackTrace();
        }
    }


    /**
     * 事件回调处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus event) {
        // A payment success starts a fresh balance request so the coin total shown reflects the
        // top-up.
        if ("PAY_DG_SUCCESS_EVENT".equals(event.getTag())) {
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
                            tv_coins_num.setText(response.body().data.getTotal_coin());
                        }
                    });

        }
    }

    private void dimissEventBus() {
        EventBus.getDefault().unregister(this);
        dismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // onCreate has already registered before the first show, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Checked first because dimissEventBus may already have unregistered before calling
        // dismiss.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Starts two independent requests, both tagged with this dialog, whose callbacks may arrive in
     * either order.
     */
    private void reqData() {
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
                        if (tv_coins_num != null)
                            tv_coins_num.setText(response.body().data.getTotal_coin());
                    }
                });


        OkGo.<LzyResponse<List<HSvgaBean>>>post(ApiUrls.GIFT_LIST)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<HSvgaBean>>>() {
                    @Override
                    public void onError(Response<LzyResponse<List<HSvgaBean>>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<List<HSvgaBean>>> response) {
                        // A missing or empty gift list closes the dialog, since there is nothing
                        // to select or send.
                        if (response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                            initPage(response.body().data);
                        } else {
                            dimissEventBus();
                        }

                    }
                });

    }

    /**
     * 初始化vp
     */
    private void initPage(List<HSvgaBean> giftList) {
        // A list that arrives before onCreate is dropped here; the request repeated from onCreate
        // builds the pages.
        if (viewPager == null) {
            return;
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // Ceiling of size / 8: 16 gifts give exactly 2 pages, and 17 gifts give 2 full
                // pages plus 1 more, so 3.
                return giftList.size() % 8 == 0 ? giftList.size() / 8 : (giftList.size() / 8 + 1);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new grid with 4 columns, so eight gifts fill two rows.
                RecyclerView rv = new RecyclerView(mContext);
                rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                container.addView(rv);
                List<HSvgaBean> stringList = new ArrayList<>();
                // Copies at most eight gifts, starting at index position * 8; with 17 gifts, page
                // 2 starts at index 16 and gets only one.
                for (int i = position * 8; i < giftList.size(); i++) {
                    if (stringList.size() < 8) {
                        stringList.add(giftList.get(i));
                    } else {
                        break;
                    }
                }
                GifsDialogAdapter gifsAdapter = new GifsDialogAdapter();
                gifsAdapter.setNewData(stringList);
                rv.setAdapter(gifsAdapter);


                // Page 0 preselects its first gift when nothing is selected yet, so sending works
                // without a tap. Inside this branch position is 0, so the getData().get(position)
                // calls below also read the first item. Rebuilding a page keeps the selection.
                if (position == 0 && giftId == 0) {
                    mCurrentLeftPagPosition = 0;
                    giftId = stringList.get(0).getId();
                    giftSvgaUrl = stringList.get(0).getShow_image();
                    giftPrice = gifsAdapter.getData().get(position).getCoin();
                    giftName = gifsAdapter.getData().get(position).getName();
                    gifsAdapter.setSelectId(stringList.get(0).getId());
                    hSvgaBean = gifsAdapter.getItem(0);
                } else {
                    gifsAdapter.setSelectId(giftId);
                }
                // setSelectId does not redraw by itself, so the cells are refreshed to show the
                // highlight.
                gifsAdapter.notifyDataSetChanged();

                gifsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

                        // position here indexes this page's adapter, not the whole gift list.
                        if (view.getId() == R.id.ll_parent_grv) {
                            mCurrentLeftPagPosition = position;
                            int b1 = gifsAdapter.getData().get(0).getId();
                            int b2 = gifsAdapter.getData().get(position).getId();

                            giftSvgaUrl = gifsAdapter.getData().get(position).getShow_image();
                            giftId = gifsAdapter.getData().get(position).getId();
                            giftPrice = gifsAdapter.getData().get(position).getCoin();
                            giftName = gifsAdapter.getData().get(position).getName();
                            // Only this page's adapter receives the new id; other pages apply
                            // giftId when they are instantiated.
                            gifsAdapter.setSelectId(gifsAdapter.getData().get(position).getId());
                            hSvgaBean = gifsAdapter.getItem(position);
                            gifsAdapter.notifyDataSetChanged();
                        }

                    }
                });

                // The returned view is the object that isViewFromObject compares against.
                return rv;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        });

        // initPage runs again each time reqData succeeds, so old listeners are cleared to keep
        // just one.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Rebuilt after each new adapter so the dot count equals the page count that pageSelect
        // indexes into.
        initDots();
    }


    private void pageSelect(int position) {
        // Relies on initDots having added one dot per page, so getChildAt finds a view for both
        // the old and the new index.
        DotIndicatorView v = (DotIndicatorView) ll_dots.getChildAt(mCurrentDosPosition);
        v.setBackgroundResource(R.drawable.bg_gray_oval_ccc_dating_n);
        mCurrentDosPosition = position;
        v = (DotIndicatorView) ll_dots.getChildAt(mCurrentDosPosition);
        v.setBackgroundResource(R.drawable.bg_pink_oval_dating_n);
    }

    private void initDots() {
        ll_dots.removeAllViews();
        // Reset to match dot 0, which is drawn pink below.
        mCurrentDosPosition = 0;
        if (viewPager.getAdapter() != null) {

            int count = viewPager.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                DotIndicatorView view = new DotIndicatorView(mContext);
                // Dots are 10dp square with a 10dp left gap, converted to pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
                params.leftMargin = ConvertUtils.dp2px(10);
                view.setLayoutParams(params);
                if (i == 0) {
                    view.setBackgroundResource(R.drawable.bg_pink_oval_dating_n);
                } else {
                    view.setBackgroundResource(R.drawable.bg_gray_oval_ccc_dating_n);
                }
                ll_dots.addView(view);
            }
        }
    }


    private StringBuffer getSelectedTag() {
        return sb;
    }

    private void requestSendGifts() {
        // A tap that comes while a send is in flight is ignored.
        if (isSending) {
            return;
        }
        isSending = true;
        // Posts whichever gift giftId currently holds, from page 0's preselection or the last tap.
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.SEND_GIFT)
                .params("gift_id", giftId)
                .params("chat_user_id", chat_user_id)
                .params("send_from", sendFrom)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                        // isSending is cleared in onError, onFinish and onSuccess, so the flag is
                        // released however the request ends.
                        isSending = false;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isSending = false;
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        ToastUtil.showToast("赠送成功");
                        isSending = false;
                        // The gift message goes out only after the server has accepted the send.
                        sendSVGAMessage();

                    }
                });
    }


    private void sendSVGAMessage() {
        // Private-conversation message addressed to touserid, carrying the selected gift.
        Message myMessage = Message.obtain(touserid, Conversation.ConversationType.PRIVATE, new SvgaMessage());

        // The whole bean travels as JSON in the extra, alongside the per-field expansion map built
        // below.
        myMessage.setExtra(JSON.toJSONString(hSvgaBean));
        HashMap<String, String> map = new HashMap<>();
        // The map holds only strings, so numbers are joined with an empty string; num is fixed at
        // 1 because one tap sends one gift.
        map.put("id", hSvgaBean.getId() + "");
        map.put("icon", hSvgaBean.getIcon());
        map.put("name", hSvgaBean.getName());
        map.put("coin", hSvgaBean.getCoin() + "");
        map.put("show_image", hSvgaBean.getShow_image());
        map.put("image_host", hSvgaBean.getImage_host());
        map.put("num", "1");
        map.put("showEnd","false");
        // sendNick is added only when the local profile is available.
        if (Shareds.getInstance().getMyInfo() != null) {
            map.put("sendNick", Shareds.getInstance().getMyInfo().getNick_name());
        }


        myMessage.setExpansion(map);
        // Marks the message as carrying the expansion map set above.
        myMessage.setCanIncludeExpansion(true);
        // Built here and declared final so the asynchronous success callback can post it.
        final String imageUrl = hSvgaBean.getImage_host() + hSvgaBean.getShow_image();
        // The two text arguments are the push content and the push data.
        RongIMClient.getInstance().sendMessage(myMessage, "礼物消息", "礼物消息", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // Listeners receive the sent message and the animation URL, and the dialog closes
                // only after a successful send.
                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT", message));
                EventBus.getDefault().post(new MessageEventBus("PLAY_SVGA_G_EVENT", imageUrl));
                dismiss();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // On failure the dialog stays open, although the server-side send has already
                // succeeded by this point.
                ToastUtil.showToast("礼物消息发送失败");
            }
        });
    }

    public interface GiftSendListener {
        void sendSuccess();
    }

}
