/*
 * Shows the user's block list in a RecyclerView, with an empty-state text in place of the list
 * when there are no entries. init sets up the adapter and the back button and then calls getData.
 * getData's callback fills the adapter from either the cached or the network response.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.me.BlackListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.me.adapter.BlackListAdapter;

public class BlackListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_null)
    TextView tv_null;

    private BlackListAdapter mAdapter;

    private void getData() {
        // FIRST_CACHE_THEN_REQUEST lets OkGo deliver a cached response first and then the network
        // one. Tagging the request with the activity lets it be cancelled by that tag.
        PostRequest<LzyResponse<BlackListBean>> request = OkGo.<LzyResponse<BlackListBean>>post(ApiUrls.BLACK_LIST)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).tag(this);
        request.execute(new JsonCallback<LzyResponse<BlackListBean>>() {
            @Override
            public void onCacheSuccess(Response<LzyResponse<BlackListBean>> response) {
                // Cached data goes through the same rendering as network data, so the list can be
                // filled twice, the second time by the fresh result.
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<BlackListBean>> response) {
                // A non-empty list replaces the adapter items and shows the list. An empty one
                // hides the list and shows tv_null, but leaves the adapter's earlier items in
                // place.
                if (response.body().data.getList().size() > 0) {
                    mAdapter.updateItems(response.body().data.getList());
                    tv_null.setVisibility(View.GONE);
                    rv_list.setVisibility(View.VISIBLE);
                } else {
                    tv_null.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<LzyResponse<BlackListBean>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BlackListAdapter(mContext);
        // The adapter must exist before getData runs, because the callback writes to mAdapter.
        rv_list.setAdapter(mAdapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }
}
