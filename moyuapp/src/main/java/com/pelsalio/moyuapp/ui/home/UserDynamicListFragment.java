/*
 * Lists one user's moments with paging. initData loads the first page, and the SmartRefreshLayout
 * load-more gesture requests each following page; pull-to-refresh is turned off. Requests are
 * cache-first: the first cached result is shown once, page 1 from the network replaces the list,
 * and later pages append until an empty page marks the end. page, isInitCache and the adapter are
 * shared by the request callbacks and the load-more listener.
 */
package com.pelsalio.moyuapp.ui.home;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.dynamic.adapter.DynamicListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class UserDynamicListFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request, starting at 1. Only onSuccess advances it.
     */
    private int page = 1;

    private DynamicListAdapter mAdtapter;

    private LinearLayoutManager linearLayoutManager;

    private int profile_user_id;

    /**
     * Set by the first cache hit; after that, cached responses are ignored. This stops a cached
     * page from a load-more request from replacing the whole list through updateItems.
     */
    private boolean isInitCache = false;

    public UserDynamicListFragment() {}

    /**
     * The id is kept only in this field, not in the arguments, so an instance made with the no-arg
     * constructor sends 0.
     */
    public UserDynamicListFragment(int profile_user_id){
        this.profile_user_id = profile_user_id;
    }

    private void getUserListData(){
        OkGo.<LzyResponse<DynamicListBean>>post(ApiUrls.USER_DYNAMIC_LIST)
                .params("profile_user_id", profile_user_id)
                .params("page", page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        if (!isInitCache) {
                            isInitCache = true;
                            mAdtapter.updateItems(response.body().data.getList());
                            // The list is shown only when the cache held items; an empty cached
                            // page leaves the visibility as the layout set it.
                            if (response.body().data.getList().size() > 0) {
                                rv_list.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        // Unlike the cache path, page 1 from the network always shows the list,
                        // even when empty, and replaces whatever the cache put there. page then
                        // becomes 2 for the first load-more.
                        if (page==1){
                            mAdtapter.updateItems(response.body().data.getList());
                            rv_list.setVisibility(View.VISIBLE);
                            page++;
                        }else{
                            if (response.body().data.getList().size()>0){
                                mAdtapter.addItems(response.body().data.getList());
                                // Each load-more ends with one of these two calls, or the layout
                                // stays in its loading state. Example: page 2 returns 10 items,
                                // which are appended, and page becomes 3. If page 3 returns none,
                                // the layout is told there is no more data and page stays 3.
                                refreshLayout.finishLoadMore();
                                page++;
                            }else{
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    private void initAdapter() {
        linearLayoutManager=new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdtapter=new DynamicListAdapter(mActivity,"UserDynamicListFragment");
        rv_list.setAdapter(mAdtapter);
    }

    @Override
    public void init() {
        // Only load-more is left on, so there is no gesture that goes back to page 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests whatever page holds now. Since page moves only in onSuccess, a failed
                // load-more asks for the same page next time.
                getUserListData();
            }
        });
        // Must come before any response arrives, since both callbacks write into mAdtapter.
        initAdapter();

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Loads page 1 once the base class has done its own data setup.
        getUserListData();
    }

    @Override
    public View initView() {
        // Inflated with a null parent, so layout_ attributes on the root of
        // fragment_user_dynamic_list are not applied against any container.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_dynamic_list,null);
    }
}
