/*
 * Connects HomeLiveFragment's bound fields to views in its layout and later releases them. bind
 * finds each id in source, fails when an id is missing, and casts the view to the field's type;
 * unbind clears the same six fields.
 */
package com.peldazo.diaoyu.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.peldazo.diaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeLiveFragment$$ViewBinder<T extends HomeLiveFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
        target.mBanner = (BGABanner) finder.castView(view, R.id.banner, "field 'mBanner'");
        view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = (RecyclerView) finder.castView(view, R.id.indicator, "field 'indicator'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.tv_create_room, "field 'tvCreateRoom'");
        target.tvCreateRoom = (TextView) finder.castView(view, R.id.tv_create_room, "field 'tvCreateRoom'");
        view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    }

    @Override
    public void unbind(T target) {

        target.mBanner = null;
        target.indicator = null;
        target.refreshLayout = null;
        target.recycleView = null;
        target.tvCreateRoom = null;
        target.tvSearch = null;
    }
}
