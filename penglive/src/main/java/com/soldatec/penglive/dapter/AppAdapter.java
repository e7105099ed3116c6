/*
 * One list adapter serves several row kinds. The type code given at construction picks the branch
 * in convert, and each branch casts the item to SetBean, MineBean or UserBean, so layout, list
 * contents and type must match; a type not listed binds nothing. Child views registered with
 * addOnClickListener report to the adapter's child-click listener, such as
 * BaseFragment.onItemChildClick. Each visibility or selection toggle is set on both paths, so a
 * recycled row does not keep another row's state.
 */
package com.soldatec.penglive.dapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.PLiveApp;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.SetBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;

import java.util.List;

public class AppAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    int type;
    /**
     * The list given to the constructor, kept so type 408 can count entries; it must be non-null
     * for that type.
     */
    List<T> data;

    public AppAdapter(int layoutResId, @Nullable List<T> data, int type) {
        super(layoutResId, data);
        this.type = type;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        switch (type) {
            // Settings row: name and message text only.
            case 407:

                SetBean setBean = (SetBean) item;
                helper.setText(R.id.set_tv_item_name, setBean.setName);
                helper.setText(R.id.set_tv_item_msg, setBean.setMsg);
                break;
            case 409:

                // gift must be non-null; a quantity of 5 shows "x 5", and the icon loads with the
                // application context.
                MineBean mineBean1 = (MineBean) item;
                ImageView mineGift = helper.getView(R.id.user_tv_item_gift_img);

                helper.setText(R.id.user_tv_item_gift_name, mineBean1.gift.name);
                helper.setText(R.id.user_tv_item_gift_number, "x " + mineBean1.quantity);
                Helper.getHelp().headGlide(PLiveApp.getpLiveApp(), mineBean1.gift.icon, mineGift);
                break;
            case 403:

                MineBean mineBean = (MineBean) item;
                // isSelect 1 marks the chosen option with the yellow background; any other value
                // gets grey.
                if (mineBean.isSelect == 1) {
                    helper.getView(R.id.recharge_ly_list).setBackgroundResource(R.drawable.yellow_fillet_10_bg);
                } else {
                    helper.getView(R.id.recharge_ly_list).setBackgroundResource(R.drawable.grey_fillet_blank_10_bg);
                }
                // The "" + prefix turns the value into text, so setText is never handed a bare int
                // that it could take as a string resource id; a sell_price of 6 shows "¥6".
                helper.setText(R.id.recharge_tv_item_gold_number, "" + mineBean.swap_coin);
                helper.setText(R.id.recharge_tv_item_money, "¥" + mineBean.sell_price);
                break;
            case 411:

                MineBean coverBean = (MineBean) item;
                ImageView coverImage = helper.getView(R.id.cover_iv_item_img);
                ImageView coverDeleIamge = helper.getView(R.id.cover_iv_item_delete);
                LinearLayout coverAddLy = helper.getView(R.id.cover_ly_item_add);

                // StringUtils.isSpace is true for null or whitespace-only text; such rows show the
                // add area and hide delete, others show delete and the image with radius 24.
                if (StringUtils.isSpace(coverBean.image)) {
                    coverAddLy.setVisibility(View.VISIBLE);
                } else {
                    coverAddLy.setVisibility(View.GONE);
                }
                if (StringUtils.isSpace(coverBean.image)) {
                    coverDeleIamge.setVisibility(View.GONE);
                } else {
                    coverDeleIamge.setVisibility(View.VISIBLE);
                    Helper.getHelp().imageCircularNumGlide(PLiveApp.getpLiveApp(), coverBean.image, coverImage, 24);
                }
                // Registered on every row, but the view is hidden on empty rows, so only filled
                // rows can be tapped.
                helper.addOnClickListener(R.id.cover_iv_item_delete);
                break;
            case 408:

                ImageView addImage = helper.getView(R.id.feed_iv_item_add);
                LinearLayout addLinear = helper.getView(R.id.feed_ly_item_add);

                SetBean setBean1 = (SetBean) item;
                // Three or more entries hide the add area on every row; with fewer, only rows with
                // a blank feedAddImg show it, e.g. with two entries and the second blank, only
                // that row shows it.
                if (data.size() >= 3) {
                    addLinear.setVisibility(View.GONE);
                } else {
                    if (StringUtils.isSpace(setBean1.feedAddImg)) {
                        addLinear.setVisibility(View.VISIBLE);
                    } else {
                        addLinear.setVisibility(View.GONE);
                    }
                }

                Helper.getHelp().imageCircularNumGlide(PLiveApp.getpLiveApp(), setBean1.feedAddImg, addImage, 24);
                break;
            case 413:

                UserBean userBean = (UserBean) item;
                ImageView searchSex = helper.getView(R.id.search_tv_sex);
                LinearLayout existenceLy = helper.getView(R.id.search_ly_item_year);
                ImageView userHead = helper.getView(R.id.search_iv_item_head);
                TextView searchFollowInto = helper.getView(R.id.search_tv_follow_into);

                helper.setText(R.id.search_tv_item_name, userBean.nickname);
                helper.setText(R.id.search_tv_item_year, "" + userBean.age);
                Helper.getHelp().headCircleGlide(PLiveApp.getpLiveApp(), userBean.avatar, userHead);

                // gender must be non-null; any value other than "male" gets the female icon and
                // pink background.
                if (userBean.gender.equals("male")) {
                    searchSex.setImageResource(R.drawable.mine_img_sex_man);
                    existenceLy.setBackgroundResource(R.drawable.blue3_fillet_20_bg);
                } else {
                    searchSex.setImageResource(R.drawable.mine_img_sex_wuman);
                    existenceLy.setBackgroundResource(R.drawable.pink_fillet_20_bg);
                }

                // Only these realStatus values show the follow button.
                if (userBean.realStatus == 1 ||
                        userBean.realStatus == 7 ||
                        userBean.realStatus == 16 ||
                        userBean.realStatus == 3 ||
                        userBean.realStatus == 4) {
                    searchFollowInto.setVisibility(View.VISIBLE);
                } else {
                    searchFollowInto.setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.search_tv_follow_into);
                break;
            case 607:

                MineBean mineBean2 = (MineBean) item;
                ImageView trendsImage = helper.getView(R.id.trends_iv_item_img);
                ImageView trendsDeleImage = helper.getView(R.id.trends_iv_item_delete);
                LinearLayout trendsAddLy = helper.getView(R.id.trends_ly_item_add);
                ImageView trendsVideoIamge = helper.getView(R.id.trends_iv_photo_video);
                // Reset first, because a recycled row may still show the video marker from an .mp4
                // item.
                trendsVideoIamge.setVisibility(View.GONE);

                if (StringUtils.isSpace(mineBean2.image)) {
                    trendsAddLy.setVisibility(View.VISIBLE);
                } else {
                    trendsAddLy.setVisibility(View.GONE);
                }
                if (StringUtils.isSpace(mineBean2.image)) {
                    trendsDeleImage.setVisibility(View.GONE);
                } else {
                    // A path containing ".mp4" counts as video: the marker shows and delete stays
                    // hidden, while other images get the delete button.
                    if (mineBean2.image.contains(".mp4")) {
                        trendsDeleImage.setVisibility(View.GONE);
                        trendsVideoIamge.setVisibility(View.VISIBLE);
                    } else {
                        trendsDeleImage.setVisibility(View.VISIBLE);
                    }

                    Helper.getHelp().imageCircularNumGlide(PLiveApp.getpLiveApp(), mineBean2.image, trendsImage, 24);
                }

                helper.addOnClickListener(R.id.trends_iv_item_delete);
                break;
            case 412:

                ImageView reItemSelect = helper.getView(R.id.report_item_iv_select);
                MineBean mineBean3 = (MineBean) item;
                // isSelect 1 shows the selected check image; any other value shows the unselected
                // one.
                if (mineBean3.isSelect == 1) {
                    reItemSelect.setImageResource(R.drawable.report_img_select_up);
                } else {
                    reItemSelect.setImageResource(R.drawable.report_img_select);
                }
                helper.setText(R.id.report_item_title, mineBean3.name);
                break;
        }
    }

}
