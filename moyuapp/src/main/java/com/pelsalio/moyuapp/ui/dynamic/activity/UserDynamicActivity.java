/*
 * Shows one user's posts as a paged vertical list, and picks the title by comparing the user id
 * from the launching Intent with the id stored in Shareds. toActivity puts the id into the Intent.
 * init reads it; initData then sends the first page request, turns off pull-to-refresh, routes
 * load-more to the same request and builds the adapter. Each request first delivers any cached
 * response, which fills the list only once, then the network result, which replaces the list on
 * page 1 and appends on later pages. The page field is shared by all of these calls.
 */
package com.pelsalio.moyuapp.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.dynamic.adapter.DynamicListAdapter;
import com.pelsalio.moyuapp.utils.Shareds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

public class UserDynamicActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private DynamicListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private int userID;//用户的userId
    /**
     * Extra key written by toActivity and read by init; both must use it for the id to arrive.
     */
    private static String INTENT_USER_ID = "userId";

    /**
     * Launch helper; the id passed here is what init compares with the stored id to choose between
     * the two titles.
     */
    public static void toActivity(Context myContext, int userId) {
        Intent intent = new Intent(myContext, UserDynamicActivity.class);
        intent.putExtra(INTENT_USER_ID, userId);
        myContext.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    /**
     * Next page to request. onSuccess increments it after every page-1 result and after each
     * non-empty later page, so the first success replaces the list and later ones append.
     */
    private int page = 1;

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        // Without the extra, userID stays 0, and the request goes out with profile_user_id "0".
        if (intent.hasExtra(INTENT_USER_ID)) {
            userID = intent.getIntExtra(INTENT_USER_ID, 0);
        }
        if (isSelf()) {
            mTvTitle.setText("我的动态");
        } else {
            mTvTitle.setText("Ta的动态");
        }

    }

    /**
     * Set by the first cache hit, so cache callbacks of later load-more requests, which use the
     * same cache mode, do not reset the list.
     */
    private boolean isInitCache = false;

    @Override
    protected void initData() {
        super.initData();
        getUserListData();
        // Only load-more is enabled, so the page counter never returns to 1 while this screen is
        // open.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //去加载更多数据
                getUserListData();
            }
        });
        initAdapter();
    }

    private void getUserListData() {
        // userID is sent as a string and page as an int. The cache mode makes OkGo call
        // onCacheSuccess with any stored response before the network result reaches onSuccess.
        PostRequest<LzyResponse<DynamicListBean>> request = OkGo.<LzyResponse<DynamicListBean>>post(ApiUrls.USER_MOMENT_LIST)
                .params("profile_user_id", userID + "")
                .params("page", page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.tag(this).execute(new JsonCallback<LzyResponse<DynamicListBean>>() {

            @Override
            public void onCacheSuccess(Response<LzyResponse<DynamicListBean>> response) {
                // Callbacks can arrive after the Activity has closed, so no view is touched then.
                if (isDestroyed()) return;
                if (isFinishing()) return;
                if (isInitCache) {
                    return;
                }
                isInitCache = true;
                mAdapter.updateItems(response.body().data.getList());
                if (response.body().data.getList().size() > 0) {
                    rv_list.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                Logger.d("getUserListData -->> ", "onSuccess ");
                if (isDestroyed()) return;
                if (isFinishing()) return;
                // Page 1 replaces the list even when it is empty, and page moves to 2, so the next
                // load-more asks for page 2.
                if (page == 1) {
                    mAdapter.updateItems(response.body().data.getList());
                    rv_list.setVisibility(View.VISIBLE);
                    page++;
                } else {
                    // An empty later page ends paging: the footer shows no-more-data and page
                    // stays put. Example: pages 1 and 2 had items and page 3 comes back empty, so
                    // page remains 3.
                    if (response.body().data.getList().size() > 0) {
                        mAdapter.addItems(response.body().data.getList());
                        refreshLayout.finishLoadMore();
                        page++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // The empty hint follows the adapter's whole list, not this response, so an empty
                // later page does not show it.
                if (mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) {
                    tvNull.setVisibility(View.VISIBLE);
                } else {
                    tvNull.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<LzyResponse<DynamicListBean>> response) {
                super.onError(response);
                if (isDestroyed()) return;
                if (isFinishing()) return;
                // Stops the load-more spinner so the user can try again; page is unchanged, so the
                // retry asks for the same page.
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new DynamicListAdapter(mContext, "UserDynamicActivity");
        rv_list.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * True when the profile id equals the id kept in Shareds; a missing extra gives 0 for the
     * comparison.
     */
    private boolean isSelf() {
        return Shareds.getInstance().getUserId() == userID;
    }
}
