/*
 * Subclasses name the action and the row layout. initAllMembersView attaches the adapter to the
 * root view with onRow as the tap handler and then loads. load posts the action with params and
 * shows the rows of the answer.
 */
package com.peldazo.diaoyu.activity;

import com.google.gson.JsonObject;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;

import java.util.Map;

/**
 * A titled list of what one server action answers (layout screen_list), loaded on open.
 */
public abstract class JsonListActivity extends ToolBarColorActivity<BasePresenter> {
    protected RowAdapter adapter;

    protected abstract String action();

    protected abstract RowAdapter provideRows();

    /** The request; by default the signed-in member and page 1. */
    protected Map<String, Object> params() {
        Map<String, Object> map = ScreenApi.me();
        map.put("page", 1);
        return map;
    }

    protected void onRow(JsonObject row) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.screen_list;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The adapter must exist before load, because the load callback writes into it.
        adapter = provideRows().attach(rootView, this::onRow);
        load();
    }

    /**
     * Subclasses call this again to refresh, as the blacklist does after an unblock.
     */
    protected void load() {
        ScreenApi.post(this, action(), params(), data -> adapter.show(rootView, ScreenApi.rows(data)));
    }
}
