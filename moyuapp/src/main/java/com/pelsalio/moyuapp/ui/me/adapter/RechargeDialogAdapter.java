/*
 * Lists recharge packages, one row each with a yuan price, a coin amount and an optional extra
 * label. The row whose subject id matches selectId gets the highlighted colors and background. The
 * selection lives only in selectId: the host changes it through setId, which redraws every row,
 * and hears taps on ll_money through the library's child-click listener.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.me.SubjectsBean;

public class RechargeDialogAdapter extends BaseQuickAdapter<SubjectsBean.ListBean, BaseViewHolder> {



    /**
     * Id of the selected package. It is compared as text against each item's subject id and
     * changed only through setId.
     */
    String selectId="";

    public RechargeDialogAdapter() {
        super(R.layout.item_recharge_money);
        addChildClickViewIds(R.id.ll_money);
    }

    public void setId(String id){
        this.selectId=id;
        // Rebinds every row so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }


    /**
     * Looks the row views up by id on each bind, then chooses the highlighted or plain palette and
     * background by comparing selectId with the item's subject id as text.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, SubjectsBean.ListBean item) {

        SuperTextView tv_extra =holder.getView(R.id.tv_extra);
        TextView tv_one_money = holder.getView(R.id.tv_one_money);
        TextView tv_one_jinbi = holder.getView(R.id.tv_one_jinbi);
        LinearLayout ll_money = holder.getView(R.id.ll_money);

        tv_one_money.setText("¥"+item.getRmb());
        tv_one_jinbi.setText(item.getCoin()+"金币");

        // Appending "" makes the subject id a String, so an id of 3 matches a selectId of "3".
        if (selectId.equals(item.getSubject_id()+"")){

            tv_one_money.setTextColor(Utils.getApp().getResources().getColor(R.color.color_FC649F));
            tv_one_jinbi.setTextColor(Utils.getApp().getResources().getColor(R.color.color_FC649F));
            ll_money.setBackgroundResource(R.drawable.top_up_bg_s);
            tv_extra.setSolid(Utils.getApp().getResources().getColor(R.color.color_FF55A0));
        }else {
            tv_extra.setSolid(Utils.getApp().getResources().getColor(R.color.color_FF55A0));
            ll_money.setBackgroundResource(R.drawable.top_up_bg_n);
            tv_one_money.setTextColor(Utils.getApp().getResources().getColor(R.color.color_333333));
            tv_one_jinbi.setTextColor(Utils.getApp().getResources().getColor(R.color.color_666666));
        }

        // The extra label shows only for non-null, non-empty text; otherwise it is set to GONE so
        // a recycled row drops the old label.
        if(!TextUtils.isEmpty(item.getExtra())){
            tv_extra.setVisibility(View.VISIBLE);
            tv_extra.setText(item.getExtra());
        }else{
            tv_extra.setVisibility(View.GONE);
        }

    }
}
