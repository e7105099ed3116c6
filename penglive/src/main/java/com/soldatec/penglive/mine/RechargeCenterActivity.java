/*
 * Shows coin recharge packages in a three-column grid, takes the user's pick and starts an Alipay
 * or WeChat payment for it. initView loads the packages and the stored balance. onItemClick and
 * selectIndex keep the chosen package's price, coin amount and id in fields, and rechargeClick
 * opens the pay-method dialog. typeOnclick and appPayType then request the order from the server
 * and hand it to the payment SDK. The outcome comes back later as an EventBus event to
 * onMoonEvent, which adds the chosen package's coins to the shown balance on success; registering
 * with EventBus in initView is paired with unregistering in onDestroy.
 */
package com.soldatec.penglive.mine;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kd.current.PLiveApp;
import com.kd.current.bean.EventData;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.PayBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.TypeClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.dapter.AppAdapter;
import com.soldatec.penglive.databinding.ActivityRechargeCenterBinding;
import com.soldatec.penglive.dlg.PayStateDlg;
import com.soldatec.penglive.dlg.PayTypeDlg;
import com.soldatec.penglive.pay.PayZFB;
import com.soldatec.penglive.utlis.AppInter;
import com.soldatec.penglive.utlis.HelpWay;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeCenterActivity extends AppActivity<ActivityRechargeCenterBinding> implements TypeClick {

    List<MineBean> rechargeList;
    AppAdapter rechargeAdapter;
    /**
     * money, goldChange and deposit_goods_id describe one package and are written together only by
     * selectIndex; money stays null until a package is selected.
     */
    String money, deposit_goods_id;
    /**
     * myGold is the balance shown on screen; it starts from the stored value and in this class is
     * only raised locally by onMoonEvent, not read again from the server.
     */
    int goldChange, myGold;
    IWXAPI api;

    @Override
    protected void initView() {
        init(getString(R.string.recharge_txt_title));
        // The same API object is later passed to the WeChat payment call in appPayType, so it must
        // exist before any payment starts.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        Drawable drawable = getResources().getDrawable(R.drawable.recharge_img_record);
        tvToolRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvToolRight.setCompoundDrawablePadding(4);
        tvToolRight.setText(getString(R.string.recharge_txt_record));
        tvToolRight.setTextColor(ContextCompat.getColor(this, R.color.fontBlackWrite));

        rechargeList = new ArrayList<>();
        rechargeAdapter = new AppAdapter(R.layout.ry_recharge_center_list, rechargeList, 403);
        vBind.rechargeRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.rechargeRv.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(this);
        vBind.rechargeRv.setNestedScrollingEnabled(false);

        tvToolRight.setOnClickListener(this::rechargeClick);
        vBind.rechargeTvSure.setOnClickListener(this::rechargeClick);
        // The stored coin_balance must be an integer string; Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        myGold = Integer.parseInt(SharedUtil.read("coin_balance", null));
        vBind.rechargeTvMyGold.setText(Helper.getHelp().toNumber(Integer.parseInt(SharedUtil.read("coin_balance", null))));
        showProgress(true);
        AppInter.<List<MineBean>>goodsList((msg, dataList) -> {
            closeProgress();
            // An empty result leaves the grid empty and money null, so the confirm button then
            // does nothing. Selecting index 0 before setNewData makes the first package pre-chosen
            // and marked when the grid draws.
            if (dataList.size() > 0) {
                rechargeList = dataList;
                selectIndex(0);
                rechargeAdapter.setNewData(rechargeList);
            }
        }, this);

        Helper.getHelp().initWeb(vBind.rechargeWeb);
        vBind.rechargeWeb.loadUrl(PLiveApp.web("https://api.live.example/api/agreement/wap/deposit"));
        // A clicked link is loaded by calling loadUrl on the same WebView, and returning true
        // marks the URL as handled here.
        vBind.rechargeWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Clearing every flag first and then setting one keeps exactly one package marked.
        // Example: tapping position 2 after position 0 clears 0, marks 2 and sets money to item
        // 2's sell_price before the grid redraws.
        for (MineBean bean : rechargeList) {
            bean.isSelect = 0;
        }
        selectIndex(position);

        rechargeAdapter.notifyDataSetChanged();
    }

    /**
     * position must be within rechargeList; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public void selectIndex(int position) {
        rechargeList.get(position).isSelect = 1;
        money = rechargeList.get(position).sell_price;
        goldChange = rechargeList.get(position).swap_coin;
        deposit_goods_id = String.valueOf(rechargeList.get(position).deposit_goods_id);
    }

    public void rechargeClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_tool_right) {
            //跳转至消费记录页
            Helper.getHelp().Jump(this, ConsumeRecordActivity.class, null);
        } else if (i == R.id.recharge_tv_sure) {
            // isSpace is true for null or whitespace-only text, so nothing happens until a package
            // has been selected.
            if (StringUtils.isSpace(money)) {
                return;
            }
            // The activity is passed as the TypeClick listener, so the pay method picked in this
            // dialog comes back through typeOnclick.
            PayStateDlg dlg = new PayStateDlg(this, this);
            dlg.show();
            dlg.setMoneyNumber(money);
        }
    }


    @Override
    public void typeOnclick(int pan) {
        // Any value other than 0 or 1 starts no payment.
        if (pan == 0) {
//            ZFB支付
            appPayType("alipay");
        } else if (pan == 1) {
//            微信支付
            appPayType("wxpay");
        }
    }

    /**
     * 充值结果返回状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData event) {
        int code = event.eventCode;
        // Only event codes 104 and 105 are handled. A result dialog opens for each such event, and
        // an appPayCode outside 1050 to 1052 leaves it shown without a state set.
        if (code == 104 || code == 105) {
            PayTypeDlg dlg = new PayTypeDlg(this);
            dlg.show();
            switch (event.appPayCode) {
                case 1050:
                    //交易完成
                    dlg.setPayState(0);
                    // goldChange is taken from the package selected when the event arrives; for
                    // example, a balance of 500 plus a 60-coin package shows 560.
                    myGold = myGold + goldChange;
                    vBind.rechargeTvMyGold.setText(Helper.getHelp().toNumber(myGold));
                    break;
                case 1051:
                case 1052:
                    dlg.setPayState(1);
                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is cleared and destroyed, and the subscriber is removed from EventBus so no
        // further event reaches this activity.
        vBind.rechargeWeb.removeAllViews();
        vBind.rechargeWeb.destroy();
        EventBus.getDefault().unregister(this);
    }

    public void appPayType(String type) {
        // type is captured by the callback and decides which field of the returned UserBean is
        // read: wxpay.app_config is JSON parsed into a PayBean for the WeChat SDK, otherwise
        // alipay.sdk_query is passed to PayZFB.
        AppInter.getPay(deposit_goods_id, type, new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String url, UserBean bean) {
                if (type.equals("wxpay")) {
                    PayBean pay = new Gson().fromJson(bean.wxpay.app_config, PayBean.class);
                    HelpWay.getInstance().weChatUniAppPay(pay, api);
                } else {
                    PayZFB zfb = new PayZFB(RechargeCenterActivity.this);
                    zfb.payZfb(bean.alipay.sdk_query);
                }
            }
        }, this);
    }
}
