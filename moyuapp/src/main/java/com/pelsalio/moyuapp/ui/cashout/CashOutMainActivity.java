/*
 * Shows the withdrawal home screen. It posts one request for summary data, keeps the result in
 * cashOutInfo, and fills the header texts, two styled totals and a two-column grid of earnings
 * entries from it. The fetch runs from onCreate and again from every onResume. Each successful
 * reply replaces cashOutInfo, the grid data and all bound texts. The withdraw and share buttons
 * both read cashOutInfo, so until a reply arrives the withdraw button opens account management and
 * the share button does nothing.
 */
package com.pelsalio.moyuapp.ui.cashout;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.cashout.CashOutMinfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.ActivityCashOutMainLayoutBinding;

/*
提现 -- 主界面
 */
public class CashOutMainActivity extends Activity {

    /**
     * Same object as this; the network callback uses it to check whether the screen is still
     * alive.
     */
    private Activity activity;
    private ImmersionBar immersionBar;
    private ActivityCashOutMainLayoutBinding binding;

    /**
     * Created in setupRecyclerView, which onCreate runs before any request starts, so the success
     * callback can always fill it.
     */
    private CashOutMainSyAdapter adapter;
    /**
     * Null until the first successful reply; each later reply overwrites it.
     */
    private CashOutMinfoBean cashOutInfo;
    /**
     * Built on the first share tap and reused afterwards, so it keeps the share link from that
     * moment even if later replies change share_url.
     */
    private CashOutSharePop sharePop;

    private void setupRecyclerView(){
        adapter = new CashOutMainSyAdapter();
        // Two columns, so earnings entries fill rows of two.
        GridLayoutManager grid = new GridLayoutManager(activity,2);
        binding.rvlist.setLayoutManager(grid);
        binding.rvlist.setAdapter(adapter);
    }

    private void setup(){
        requestInfo();
        setListeners();
    }

    private void setListeners(){
        binding.ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.stvaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ManaCOAccountActivity.class);
            }
        });
        binding.stvcashout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to withdrawal only when data has loaded and is_have_account is exactly 1.
                // Before any data arrives, or for any other value, it opens account management
                // instead.
                if(null == cashOutInfo || !(1 == cashOutInfo.is_have_account)){
                    ActivityUtils.startActivity(ManaCOAccountActivity.class);
                }else{
                    ActivityUtils.startActivity(GoCashOutActivity.class);
                }
            }
        });
        binding.stvshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePop();
            }
        });
    }

    /**
     * Expects a non-null bean, which the checks in requestInfo make sure of.
     */
    private void bindInfo(CashOutMinfoBean bean){
        binding.tvtitle.setText(bean.guild_name);
        binding.tvallmoney.setText(bean.total_balance);
        binding.tvcanoutmoney.setText(bean.have_access_balance);
        binding.tvfreezemoney.setText(bean.audit_access_balance);
        binding.tvyqttitle.setText(bean.share_text);
        binding.tvcashoutsystips.setText(bean.tips);

        SpanUtils syday = new SpanUtils();
        // Builds one line with a style for each piece: the label and the unit at 13sp in grey, the
        // amount at 24sp bold and darker. For example, total_earnings 12.5 shows as "收益:12.5元".
        syday.append("收益:").setFontSize(13,true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_646464))
                .append(""+bean.total_earnings).setFontSize(24,true).setBold().setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333))
                .append("元").setFontSize(13,true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_646464));
        binding.tvsysday.setText(syday.create());
        binding.tvsydate.setText(bean.earnings_date);

        // A fixed heading, not taken from the reply.
        binding.tvcytitle.setText("成员数据");

        SpanUtils cynum = new SpanUtils();
        cynum.append("累计成员人数:").setFontSize(13,true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_646464))
                .append(""+bean.member_num).setFontSize(24,true).setBold().setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333))
                .append("人").setFontSize(13,true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_646464));
        binding.tvcynum.setText(cynum.create());
    }

    private void requestInfo(){
        // Posts with no parameters. onError adds nothing beyond the base callback, so a failed
        // call leaves the last bound data on screen.
        OkGo.<LzyResponse<CashOutMinfoBean>>post(ApiUrls.CASH_OUT_MAIN_INFO).tag(this)
                .execute(new JsonCallback<LzyResponse<CashOutMinfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CashOutMinfoBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CashOutMinfoBean>> response) {
                        // The reply can arrive after the user has left the screen; binding is then
                        // skipped.
                        if(null == activity || activity.isDestroyed() || activity.isFinishing()) return;
                        // A reply without a body or data is ignored, and earlier data stays in
                        // place.
                        if(null == response || null == response.body() || null == response.body().data) return;
                        cashOutInfo = response.body().data;
                        // earnings_list replaces the grid contents as a whole.
                        adapter.setNewInstance(response.body().data.earnings_list);
                        bindInfo(response.body().data);
                    }
                });
    }

    private void showSharePop(){
        if(null == cashOutInfo) return;
        // Nothing opens without data or with an empty share_url.
        if(TextUtils.isEmpty(cashOutInfo.share_url)) return;
        if(null == sharePop){
            BasePopupView popupView = new XPopup.Builder(activity)
                    .isClickThrough(false)
                    .enableDrag(true)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                    .dismissOnTouchOutside(true)
                    .asCustom(new CashOutSharePop(activity,cashOutInfo.share_url));
            // The cast holds because asCustom was given a CashOutSharePop.
            sharePop = (CashOutSharePop)popupView;
        }
        sharePop.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).keyboardEnable(true).init();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_out_main_layout);
        // Must run before setup, because the reply handler started by setup writes to adapter.
        setupRecyclerView();
        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs right after onCreate as well, and again each time the user returns from a screen
        // opened here, so the balances and is_have_account are read again.
        requestInfo();
    }
}
