/*
 * Screen for buying VIP, with a vertical list of plans above a four-column grid of rights.
 * initData posts to the VIP config endpoint, and on success the returned list and rights replace
 * each adapter's data. The adapters are created in init, so init has to run before the request's
 * reply arrives. Picking a plan stores its id in the upper adapter. Tapping a right opens the
 * benefits popup, which is built once and then reused. The terms link opens CommonWebViewActivity
 * with a url extra.
 */
package com.pelsalio.moyuapp.ui.vip.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.ActivityVipBuyLayoutBinding;
import com.pelsalio.moyuapp.ui.vip.ShowVipQyPop;
import com.pelsalio.moyuapp.ui.vip.VipBean;
import com.pelsalio.moyuapp.ui.vip.adapter.VipBdownAdapter;
import com.pelsalio.moyuapp.ui.vip.adapter.VipBupAdapter;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ToastUtil;

public class VipActivity extends BaseActivity {

    private VipBupAdapter vipBupAdapter;
    private ActivityVipBuyLayoutBinding mBinding;
    private VipBdownAdapter vipBdownAdapter;
    private VipBean vipBuyConfigBean;
    private ShowVipQyPop popupView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_buy_layout;
    }

    private void initAdapter() {
        mBinding.rvup.setLayoutManager(new LinearLayoutManager(mContext));
        vipBupAdapter = new VipBupAdapter();
        mBinding.rvup.setAdapter(vipBupAdapter);
        vipBupAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.rltype:
                    // The selection is kept by the item's id, not its position.
                    vipBupAdapter.setCurrentId(vipBupAdapter.getData().get(i).id);
                    break;
            }
        });


        // Four columns, so for example six rights fill one row of four and a second row of two.
        mBinding.rvdown.setLayoutManager(new GridLayoutManager(mContext, 4));
        vipBdownAdapter = new VipBdownAdapter();
        mBinding.rvdown.setAdapter(vipBdownAdapter);
        vipBdownAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.lldrview) {
                showPop();
            }
        });
    }

    private void requestData() {
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<LzyResponse<VipBean>>post(ApiUrls.VIP_BUY_CONFIG)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VipBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<VipBean>> response) {
                        // On error nothing beyond the base callback runs, so both lists stay
                        // empty.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<VipBean>> response) {
                        // Drops the reply if the activity is finishing or destroyed, or if the
                        // response, its body or its data is null.
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed() || response == null || response.body() == null || response.body().data == null) {
                            return;
                        }
                        vipBuyConfigBean = response.body().data;
                        vipBupAdapter.setNewInstance(vipBuyConfigBean.list);
                        vipBdownAdapter.setNewInstance(vipBuyConfigBean.rights);


                    }
                });

    }

    private void showPop() {
        // Built only on the first tap; later taps show the same popup again.
        if (popupView == null) {
            popupView = (ShowVipQyPop) new XPopup.Builder(mContext)
                    .isClickThrough(false)//是否可点击蒙层
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .asCustom(new ShowVipQyPop(mContext));
        }
        popupView.show();
    }

    @Override
    protected void init() {
        // Sets the content view and binds it in one step, using the same layout that getLayoutId
        // returns.
        mBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_vip_buy_layout);
        initAdapter();
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(">>>>>>>>>>>>>>>>");
            }
        });
        mBinding.tvxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                // CommonWebViewActivity receives the address to load under the extra key "url".
                intent.putExtra("url", "http://www.app.example/protocol_yzh.html");
                startActivity(intent);
            }
        });
        mBinding.stvbuyvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("tvxieyitvxieyitvxieyitvxieyi");
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        requestData();
    }

}
