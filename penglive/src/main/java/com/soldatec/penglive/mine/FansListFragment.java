/*
 * Shows a paged, searchable list of follow or fan relations for the current user, with a
 * follow/unfollow action on each row. The fansType argument (0 or 1) sets the row view type and
 * which request parameter gets the search text. initView builds the list and adapter, and lazyLoad
 * then runs the first load once, when the view is both prepared and visible. Every later load goes
 * through fansList, which replaces the list on page 1 and appends on later pages. The fansList
 * field is what the adapter shows, and each first-page result swaps it for the server's list.
 */
package com.soldatec.penglive.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.LiveBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseActivity;
import com.soldatec.penglive.base.BaseLazyFragment;
import com.soldatec.penglive.dapter.LiveAdapter;
import com.soldatec.penglive.databinding.FragmentFansListBinding;
import com.soldatec.penglive.utlis.AppInter;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 */
public class FansListFragment extends BaseLazyFragment<FragmentFansListBinding> {

    List<LiveBean> fansList;

    LiveAdapter fansAdapter;

    /**
     * The type is stored in the arguments, and initView and fansList read it back with
     * getArguments, so the fragment must be built through this factory.
     */
    public static FansListFragment newInstance(int type) {
        FansListFragment fans = new FansListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fansType", type);
        fans.setArguments(bundle);
        return fans;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        fansList = new ArrayList<>();
        isPrepared = true;
        // Type 0 maps to adapter view type 402 and any other value maps to 401.
        fansAdapter = new LiveAdapter<>(R.layout.ry_fans_list, fansList, getArguments().getInt("fansType") == 0 ? 402 : 401);
        vBind.fansInclude.toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        // fansList uses this refresh layout to finish refresh and load-more and to mark the end of
        // the data.
        toolSmart = vBind.fansInclude.toolSmart;
        vBind.fansInclude.toolRecycler.setAdapter(fansAdapter);
        fansAdapter.setOnItemClickListener(this);
        fansAdapter.setOnItemChildClickListener(this);
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        vBind.fansEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, so the key-up that follows does not
                // send a second request; returning false lets the field still handle the key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(vBind.fansEtSearch.getApplicationWindowToken(), 0);
                    }
                    // A blank or whitespace-only query shows a hint and sends no request.
                    if (StringUtils.isSpace(vBind.fansEtSearch.getTextEx())) {
                        ToastUtils.showShort(getString(R.string.fans_txt_search_name));
                        return false;
                    }
                    ((BaseActivity) getActivity()).showProgress(true);
                    fansList(vBind.fansEtSearch.getTextEx());
                }
                return false;
            }
        });
        ((BaseActivity) getActivity()).showProgress(true);
        // isPrepared was set just above, so this first load runs at once if the fragment is
        // already visible.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Clearing the flag turns later lazyLoad calls into no-ops, so a change in visibility does
        // not reload the list.
        isPrepared = false;
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The stored user id is passed as the search value, and because it is non-blank, fansList
        // resets paging to page 1.
        fansList(SharedUtil.read("userId", null));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        ((BaseActivity) (getActivity())).showProgress(true);
        // Once the follow state changes on the server, the whole list reloads from the first page.
        AppInter.openFollow(new InterCallback<List<UserBean>>() {
            @Override
            public void onSucceed(String act_url, List<UserBean> data) {
                //关注和取关
                loadData();
            }
        }, this, fansList.get(position).user_relation_id);
    }

    public void fansList(String search) {
        // A non-blank search restarts at page 1, so its results replace the list instead of being
        // appended.
        if (!StringUtils.isSpace(search)) {
            page = 1;
        }
        // On page 2 or later, holding fewer than 20 rows means earlier pages came back short, so
        // no request is sent; for example, 15 rows held while asking for page 2 stops here.
        if (page > 1 && fansList.size() < 20) {
            //无更多数据
            toolSmart.finishLoadMoreWithNoMoreData();
            return;
        }
        // For fansType 0 the search goes in the first filter slot and null in the second; for
        // fansType 1 it is the other way round.
        OkGoManager.getOkManager().requestType("https://api.live.example/android/api/v1/user-relations", RequestJson.selectFansList(page, getArguments().getInt("fansType") == 0 ? search : null, getArguments().getInt("fansType") == 1 ? search : null), getString(R.string.typeGet), new JsonAllCallback<DataBaseBean<List<LiveBean>>>(this) {
            @Override
            public void onSucceed(DataBaseBean<List<LiveBean>> cls) {
                ((BaseActivity) (getActivity())).closeProgress();
                try {
                    if (page == 1) {
                        //下拉刷新完成
                        toolSmart.finishRefresh();
                        if (cls.data != null) {
                            // On page 1 a non-null result replaces the list object, while a null
                            // result keeps the old rows but still shows the empty view.
                            fansList = cls.data;
                        }
                        if (cls.data == null || fansList.size() == 0) {
                            vBind.fansInclude.appLyNull.setVisibility(View.VISIBLE);
                        } else {
                            vBind.fansInclude.appLyNull.setVisibility(View.GONE);
                        }
                    } else {
                        // This checks the size of the page just returned. For example, a page
                        // of 5 items gives 5 % 10 = 5, so paging ends.
                        if (cls.data == null || (cls.data.size() % 10 != 0) || (cls.data.size() == 0)) {
                            toolSmart.finishLoadMoreWithNoMoreData();
                        }
                        //上拉加载完成
                        toolSmart.finishLoadMore();
                        if (cls.data != null) {
                            fansList.addAll(cls.data);
                        }
                    }
                    // The adapter gets the current list object, which after a page-1 result is the
                    // server's list, not the one it was built with.
                    fansAdapter.setNewData(fansList);
                } catch (Throwable e) {
                    // Any error thrown while updating the views is shown as a short toast of its
                    // message.
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }
}
