/*
 * Sectioned list of trends. Header rows use ry_friend_dis_parent_list and bind through
 * convertHead; other rows use ry_friend_dis_son_list and pass the wrapped TrendsDataSonBean
 * (item.t) to bind. Headers show a fixed name, a gender icon, a background and an age text colour,
 * and register the reply view for child clicks.
 */
package com.soldatec.penglive.dapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.TrendsDataBean;
import com.kd.current.bean.TrendsDataSonBean;
import com.soldatec.penglive.R;

import java.util.List;

public class FriendDataAdapter extends BaseSectionQuickAdapter<TrendsDataBean, BaseViewHolder> {


    Context context;

    /**
     * 1、创建对象，构造方法必须写,绑定三个参数
     */
    public FriendDataAdapter(List data, Context context) {
        // The raw list must hold TrendsDataBean entries, each flagged as header or not, because
        // both convert methods take that type.
        super(R.layout.ry_friend_dis_son_list, R.layout.ry_friend_dis_parent_list, data);
        this.context = context;
    }

    /**
     * 2、头部的绑定
     */
    @Override
    protected void convertHead(BaseViewHolder helper,TrendsDataBean itemBean) {

        helper.setText(R.id.tv_item_dis_name,"山茶花开");

        TextView disYearTv = (TextView) helper.getView(R.id.tv_item_dis_year);

        // gender must be non-null; anything other than "male" takes the female icon, the pink
        // background and the fontPickBg colour.
        if (itemBean.gender.equals("male")){
            helper.setImageResource(R.id.iv_item_dis_sex,R.drawable.mine_img_sex_man);
            helper.getView(R.id.ly_item_dis_year).setBackgroundResource(R.drawable.blue3_fillet_20_bg);
            // Uses the base adapter's mContext, not the context field.
            disYearTv.setTextColor(mContext.getResources().getColor(R.color.fontBlue3));
        }else {
            helper.setImageResource(R.id.iv_item_dis_sex,R.drawable.mine_img_sex_wuman);
            helper.getView(R.id.ly_item_dis_year).setBackgroundResource(R.drawable.pink_fillet_20_bg);
            disYearTv.setTextColor(mContext.getResources().getColor(R.color.fontPickBg));
        }

        helper.addOnClickListener(R.id.tv_item_dis_reply);
    }

    /**
     * 3、子布局的绑定
     */
    @Override
    protected void convert(BaseViewHolder helper,TrendsDataBean item) {
        //这是我拓展的方法bind(用于绑定数据)
        bind(item.t,helper);
    }

    /**
     * Sets only the fixed label text on the child row's name view.
     */
    public void bind(TrendsDataSonBean itemBean, BaseViewHolder helper){

        helper.setText(R.id.tv_item_son_dis_name,"干饭人：");

    }
}
