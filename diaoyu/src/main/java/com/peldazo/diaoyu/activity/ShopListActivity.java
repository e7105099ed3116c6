/*
 * Lists shops through the swipe-refresh list base, with ShopPresenter loading rows into data and
 * ShopAdapter drawing them. Tapping a row opens that shop's goods screen by storeId. During setup
 * it also requests the current member's record and shows an open-shop button only when the member
 * has no store (storeId 0). That button leads to the shop-opening screen.
 */
package com.peldazo.diaoyu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldazo.diaoyu.JsonUtil.JsonUtils;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.adapter.ShopAdapter;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.SwipeRefreshColorActivity;
import com.peldazo.diaoyu.bean.BaseBean;
import com.peldazo.diaoyu.bean.MyBaseBean;
import com.peldazo.diaoyu.bean.ShopBean;
import com.peldazo.diaoyu.presenter.ShopPresenter;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.LogUtils;
import com.peldazo.diaoyu.view.base.ArrayView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class ShopListActivity extends SwipeRefreshColorActivity<ShopPresenter, ShopAdapter, ShopBean.Shop> implements ArrayView<ShopBean.Shop> {
    @Bind(R.id.tv_edit)
    TextView mTvEdit;

    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected ShopAdapter provideAdapter() {
        return new ShopAdapter(getContext(), data);
    }

    @Override
    protected String provideTitle() {
        return "店铺";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * position indexes the adapter's own data list of ShopBean.Shop rows; storeId is sent as an
     * int under "storeId".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.clear();
        bundle.putInt("storeId", ((ShopBean.Shop) data.get(position)).storeId);
        startActivity(GoodShopActivity.class, bundle);
    }


    /**
     * Kept across calls and cleared before each request, so only the encrypted parameter is sent.
     */
    private HttpParams mParams;


    /**
     * The base setup runs first, then the member check. The member id goes through
     * GeneralUtil.encryptParams and is sent as the single "parameter" field.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        if (mParams == null) {
            mParams = new HttpParams();
        }
        HashMap map = new HashMap<>();
        map.clear();
        map.put("memberId", BaseApp.getModel().getIds());
        String params = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter", params);
        OkGo.<String>post("http://api.shop.example/api.php/User/index")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBeans = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        // Only code 200 changes the button; any other code, or an error, leaves
                        // mTvEdit as the layout set it. The body is parsed a second time as
                        // MyBaseBean to reach data.storeId.
                        if (baseBeans.code == 200) {
                            // storeId 0 means the member has no store, so the button is shown with
                            // the open-shop label; any other id hides it.
                            if (JsonUtils.GsonToBean(response.body(), MyBaseBean.class).data.storeId == 0) {
                                mTvEdit.setText("我要开店");
                                mTvEdit.setVisibility(View.VISIBLE);
                            } else {
                                mTvEdit.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged.
                        LogUtils.e(response.body() + "请求失败");
                    }
                });

    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        startActivity(GoShopActivity.class);
    }
}
