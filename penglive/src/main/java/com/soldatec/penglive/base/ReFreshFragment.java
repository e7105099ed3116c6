/*
 * Fragment counterpart of ReFreshActivity. Subclasses set toolSmart, and toolRecycler if needed,
 * in initView, and the refresh listener is attached in onActivityCreated. page, loadData and the
 * finish calls work as in the activity.
 */
package com.soldatec.penglive.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kd.current.util.Helper;
import com.kd.current.util.ReFresh;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ReFreshFragment<T extends ViewBinding> extends BaseFragment<T> implements ReFresh {

    public SmartRefreshLayout toolSmart;
    public RecyclerView toolRecycler;
    public int page =1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragments without a refresh layout leave toolSmart null and get no listener.
        if (toolSmart!=null)
            Helper.getHelp().reFreshListener(toolSmart,this);
    }

    public void loadData(){
    }

    @Override
    public void onFail(String code, String url, String msg) {
        super.onFail(code, url, msg);
        // Runs after BaseFragment has closed the progress and toasted, so the refresh animation
        // also stops on failure.
        refreshState();
    }

    @Override
    public void onError(String code, String url, String msg) {
        super.onError(code, url, msg);
        refreshState();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
        // The animation ends right after loadData returns, not when its results arrive.
        toolSmart.finishRefresh();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
        toolSmart.finishLoadMore();
    }

    public void refreshState() {
        if (toolSmart == null)
            return;
        if (page == 1) {
            toolSmart.finishRefresh();
        } else {
            toolSmart.finishLoadMore();
        }
    }
}
