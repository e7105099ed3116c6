/*
 * Binds message rows from NewsBean items, and only type 609 fills any views: avatar, name,
 * content, time and a count.
 */
package com.soldatec.penglive.dapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.NewsBean;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;

import java.util.List;

public class NewsAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    int type;
    List<T> list;

    public NewsAdapter(int layoutId, List<T> data, int type) {
        super(layoutId, data);
        this.type = type;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Every item is cast to NewsBean before the type is checked, so a list of another class
        // fails here whatever the type.
        NewsBean newsBean = (NewsBean) item;
        switch (type) {
            case 609:
                ImageView profit_son_iv_item_head = helper.getView(R.id.iv_news_head);
                TextView iv_news_name = helper.getView(R.id.iv_news_name);
                TextView iv_news_content = helper.getView(R.id.iv_news_content);
                TextView iv_news_time = helper.getView(R.id.iv_news_time);
                TextView iv_news_sum = helper.getView(R.id.iv_news_sum);

                Helper.getHelp().headCircleGlide(mContext, newsBean.pic, profit_son_iv_item_head);
                iv_news_name.setText(newsBean.name);
                iv_news_content.setText(newsBean.content);
                iv_news_time.setText(newsBean.time);
                // If sum is an int, passing it bare would pick the setText overload that takes a
                // string resource id; String.valueOf shows it as digits.
                iv_news_sum.setText(String.valueOf(newsBean.sum));
                break;
        }
    }

}
