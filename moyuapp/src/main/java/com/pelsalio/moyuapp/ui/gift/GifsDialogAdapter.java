/*
 * Grid-cell adapter for one page of the gift dialog: each cell shows the gift icon (image host
 * plus icon path), its name and its coin price. A cell gets a pink border when its id equals
 * selectId. Child clicks on ll_parent_grv are routed to the OnItemChildClickListener.
 */
package com.pelsalio.moyuapp.ui.gift;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.gift.HSvgaBean;

public class GifsDialogAdapter extends BaseQuickAdapter<HSvgaBean, BaseViewHolder> {

    /**
     * Defaults to 0, so no cell is highlighted until it is set, unless a gift has id 0.
     */
    private int selectId;

    public GifsDialogAdapter() {
        super(R.layout.item_gifs_diglog_layout);
        addChildClickViewIds(R.id.ll_parent_grv);
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, HSvgaBean item) {

        View constraintLayout = helper.getView(R.id.ll_parent_grv);

        if (item.getId() == selectId) {
            constraintLayout.setBackgroundResource(R.drawable.bg_pink_boder_gift_dating);
        } else {
            constraintLayout.setBackgroundResource(R.color.transparent);
        }

        ImageView ivSelect1 = helper.getView(R.id.iv_func1_select);
        ImageView ivSelect2 = helper.getView(R.id.iv_func2_select);


        // Loads with the application context, so Glide ties the load to the application's
        // lifecycle, not to a page's.
        Glide.with(getContext().getApplicationContext()).load(item.getImage_host() + item.getIcon()).into((ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getName())
                .setText(R.id.tv_gift_price, item.getCoin() + "金币");

    }


}
