/*
 * Activity side of paged pull-to-refresh. onRefresh resets page to 1 and onLoadMore increments it;
 * each calls loadData and then finishes the matching animation. Error and failure callbacks also
 * finish the animation, choosing it by page.
 */
package com.soldatec.penglive.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.kd.current.util.Helper;
import com.kd.current.util.ReFresh;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ReFreshActivity<T extends ViewBinding> extends AppActivity<T> implements ReFresh {

    public SmartRefreshLayout toolSmart;
    public int page =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolSmart has to be assigned by the time super.onCreate returns for the listener to
        // attach to it.
        Helper.getHelp().reFreshListener(toolSmart,this);
    }

    public void loadData(){
    }

    @Override
    public void onError(String code, String url, String msg) {
        super.onError(code, url, msg);
        refreshState();
    }

    @Override
    public void onFail(String code, String url, String msg) {
        super.onFail(code, url, msg);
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
        // Page 1 means the last request was a refresh; after two load-mores page is 3, so
        // finishLoadMore runs.
        if (page == 1) {
            toolSmart.finishRefresh();
        } else {
            toolSmart.finishLoadMore();
        }
    }
}
