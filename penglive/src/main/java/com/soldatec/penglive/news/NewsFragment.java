/*
 * Builds the message screen. initView pairs each title in ConstantsApp.newsTitleList with the icon
 * at the same index in newsIconList and wraps each pair in a NewsBean. It shows these items in a
 * one-column RecyclerView that never scrolls by itself. Taps on the settings and clear rows both
 * go to newsClick, which tells them apart by view id, and item taps go to the fragment itself.
 */
package com.soldatec.penglive.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kd.current.bean.NewsBean;
import com.kd.current.util.ConstantsApp;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseFragment;
import com.soldatec.penglive.dapter.NewsAdapter;
import com.soldatec.penglive.databinding.FragmentNewsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息板块
 */
public class NewsFragment extends BaseFragment<FragmentNewsBinding> {


    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        vBind.lyNewsSet.setOnClickListener(this :: newsClick);
        vBind.lyNewsClear.setOnClickListener(this :: newsClick);

        newsList = new ArrayList<>();
        // The title array sets the list length, so newsIconList must be at least as long or the
        // index lookup throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ConstantsApp.newsTitleList.length; i++) {
            NewsBean bean = new NewsBean();
            bean.pic = ConstantsApp.newsIconList[i];
            bean.name = ConstantsApp.newsTitleList[i];
            newsList.add(bean);
        }

        newsAdapter = new NewsAdapter<>(R.layout.ry_news_list,newsList,609);
        // A one-column vertical grid acts as a plain list, and canScrollVertically returning false
        // stops it from scrolling on its own.
        vBind.rvNews.setLayoutManager(new GridLayoutManager(getActivity(),1,GridLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.rvNews.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(this);
        // With its own scrolling off and nested scrolling disabled, the list does not take part in
        // the scrolling of the views that contain it.
        vBind.rvNews.setNestedScrollingEnabled(false);
    }



    /**
     * 点击事件
     * @param view
     */
    public void newsClick(View view){
        // Ids other than these two fall through the switch and nothing happens.
        switch (view.getId()){
            case R.id.ly_news_set://设置事件

                break;
            case R.id.ly_news_clear://清空事件

                break;
        }
    }

    /**
     * 消息列表
     */
    List<NewsBean> newsList;
    NewsAdapter<NewsBean> newsAdapter;

}
