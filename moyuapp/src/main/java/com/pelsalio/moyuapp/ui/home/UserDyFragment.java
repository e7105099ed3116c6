/*
 * Shows a short preview of one user's moments. initData takes the profile user id from the
 * fragment arguments and posts one page request. The response fills a vertical RecyclerView with
 * at most three items. A non-empty first page also posts its item count on EventBus under
 * "REFRESH_USER_HOME_DYTITLE_EVENT" for any subscriber. The callback writes into mAdtapter, which
 * initView creates, so initView has to have run before the response arrives.
 */
package com.pelsalio.moyuapp.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.FragmentUserDynamicLayoutBinding;
import com.pelsalio.moyuapp.ui.dynamic.adapter.UserDyAdapter;
import com.garnevik.wchat.mvvm.view.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class UserDyFragment extends BaseFragment<FragmentUserDynamicLayoutBinding>{

  /**
   * Next page to request, starting at 1. It only advances after a successful response, so a failed
   * request leaves it unchanged.
   */
  private int page = 1;

  private UserDyAdapter mAdtapter;

  private LinearLayoutManager linearLayoutManager;

  private int profile_user_id;

  private boolean isInitCache = false ;

    public UserDyFragment() {}

    /**
     * profile_user_id is sent with every request. It is kept in the arguments too, so a fragment
     * that the system re-creates through the no-arg constructor reads it back in initData.
     */
    public UserDyFragment(int profile_user_id) {
        this.profile_user_id = profile_user_id;
        Bundle args = new Bundle();
        args.putInt("profile_user_id", profile_user_id);
        setArguments(args);
    }

    private void getUserListData(){
        // profile_user_id and page go out as post params. The tag is this fragment, which lets
        // OkGo cancel the request by tag.
        OkGo.<LzyResponse<DynamicListBean>>post(ApiUrls.USER_DYNAMIC_LIST)
                .params("profile_user_id", profile_user_id)
                .params("page", page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        // page is 1 only before the first success. That success replaces the list
                        // instead of appending and then moves page to 2.
                        if (page==1){
                            if (response.body().data.getList().size()>0){
                                EventBus.getDefault().post(new MessageEventBus("REFRESH_USER_HOME_DYTITLE_EVENT",response.body().data.getList().size()));
                            }
                            // the profile page shows only a short preview of the moments
                            if (4<=response.body().data.getList().size()){
                                // subList(0,3) keeps items 0 to 2, so 4 or more items show three:
                                // 10 returned gives 3 shown. With 3 returned, the else branch
                                // shows all 3.
                                mAdtapter.updateItems(response.body().data.getList().subList(0,3));
                            }else{
                                mAdtapter.updateItems(response.body().data.getList());
                            }
                            mBinding.rvList.setVisibility(View.VISIBLE);
                            page++;
                        }else{
                            // Reached only if getUserListData runs again after page 1. An empty
                            // later page changes nothing and leaves page as it is.
                            if (response.body().data.getList().size()>0){
                                mAdtapter.addItems(response.body().data.getList());
                                page++;
                            }
                        }
                    }
                });
    }

    private void initAdapter() {
        // mActivity is used as the context, so it must already be set when initView runs.
        linearLayoutManager=new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvList.setLayoutManager(linearLayoutManager);
        mAdtapter=new UserDyAdapter(mActivity);
        mBinding.rvList.setAdapter(mAdtapter);
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected void initView() {
        initAdapter();
        mBinding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
    protected int onBindLayout() {
        return R.layout.fragment_user_dynamic_layout;
    }

    @Override
    public void initData() {
        // With no arguments, the constructor's value stays. After the no-arg constructor alone,
        // that value is 0, and 0 is what gets sent.
        if (getArguments() != null) profile_user_id = getArguments().getInt("profile_user_id");
        getUserListData();
    }
}
