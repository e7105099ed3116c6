/*
 * Binds rows for the live room's small lists in one adapter, with the constructor's type selecting
 * both the cast of each item and the views filled. convert first casts the item to LiveImBean,
 * GiftBean, UserBean or LiveTypeBean, or leaves it uncast for 10004, then a second switch fills
 * that type's layout: category chips and gift tiles with a selected state, gift counts, rank rows,
 * room avatars, chat lines, and anchor rows with gender badges. Types 10000, 10005, 10006 and any
 * value not listed in the first switch are cast to LiveTypeBean.
 */
package com.soldatec.penglive.dapter;

import android.content.res.ColorStateList;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.PLiveApp;
import com.kd.current.bean.GiftBean;
import com.kd.current.bean.LiveImBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.utlis.MyImageGetter;

import java.util.List;

public class LiveTypeAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    int type;
    int sumPeople;
    String side;

    public LiveTypeAdapter(int layoutId, List<T> data, int type) {
        super(layoutId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        GiftBean giftBean = null;
        UserBean userBean = null;
        LiveTypeBean liveTypeBean = null;
        LiveImBean liveImBean = null;
        switch (type) {
            case 10007://im聊天
                liveImBean = (LiveImBean) item;
                break;
            case 10001:
            case 10002:
                giftBean = (GiftBean) item;
                break;
            case 10003:
                userBean = (UserBean) item;
                break;
            case 10004://用户房间头像
                break;
            default:
                liveTypeBean = (LiveTypeBean) item;
                break;
        }
        // Types missing from this switch bind nothing, though their item was still cast above.
        switch (type) {
            case 10000:
                // Selection is read from the bean, so changing the chosen chip means updating
                // isSelect on the beans and notifying the adapter; only the value 1 gets the
                // yellow background.
                if (liveTypeBean.isSelect == 1) {
                    helper.getView(R.id.live_type_ry_item_name).setBackgroundResource(R.drawable.yellow_fillet_25_bg);
                } else {
                    helper.getView(R.id.live_type_ry_item_name).setBackgroundResource(R.drawable.grey_fillet_blank_25_bg);
                }
                helper.setText(R.id.live_type_tv_item_name,liveTypeBean.name);
                break;
            case 10004://用户房间头像
                ImageView live_spe_iv_item_head = helper.getView(R.id.live_spe_iv_item_head);
                // The item itself, not a field of it, is handed to the image helper as the avatar
                // source.
                Helper.getHelp().headCircleGlide(PLiveApp.getpLiveApp(), item, live_spe_iv_item_head);
                break;
            case 10007://im聊天
                TextView live_im_tv_content = helper.getView(R.id.live_im_tv_content);
                // The view's original ColorStateList is saved in a tag keyed by this view id the
                // first time the view is bound, before any branch recolors it.
                if (live_im_tv_content.getTag(R.id.live_im_tv_content) == null) {
                    live_im_tv_content.setTag(R.id.live_im_tv_content, live_im_tv_content.getTextColors());
                }
                // Types 100070 and 100071 are plain text in orange and blue; 100072 is HTML from
                // the helper with images loaded by MyImageGetter.
                if (liveImBean.type == 100070) {
                    live_im_tv_content.setTextColor(mContext.getResources().getColor(R.color.fontOrange));
                    live_im_tv_content.setText(liveImBean.content);
                } else if (liveImBean.type == 100071) {
                    live_im_tv_content.setTextColor(mContext.getResources().getColor(R.color.fontBlue3));
                    live_im_tv_content.setText(liveImBean.content);
                } else if (liveImBean.type == 100072) {
                    // Restoring the saved colors matters for recycled views: a holder that last
                    // showed an orange or blue line would otherwise keep that color for an HTML
                    // message.
                    live_im_tv_content.setTextColor((ColorStateList) live_im_tv_content.getTag(R.id.live_im_tv_content));
                    live_im_tv_content.setText(Html.fromHtml(Helper.getHelp().sendLiveImType(liveImBean.grpSendHead, liveImBean.grpSendName, liveImBean.content), new MyImageGetter(mContext, live_im_tv_content), null));
                }

                break;
            case 10005://pk主播选择
                ImageView live_pk_iv_head = helper.getView(R.id.live_pk_iv_head);
                // Rank is the 1-based layout position, so the first row reads 1.
                helper.setText(R.id.live_pk_tv_sort, "" + (helper.getLayoutPosition() + 1));
                helper.setText(R.id.live_pk_tv_name, liveTypeBean.user.nickname);
                Helper.getHelp().headCircleGlide(PLiveApp.getpLiveApp(), liveTypeBean.user.avatar, live_pk_iv_head);
                // gender must be non-null; "male" gets the man icon and every other value the
                // other icon.
                if (liveTypeBean.user.gender.equals("male")) {
                    helper.setImageResource(R.id.live_pk_iv_sex, R.drawable.mine_img_sex_man);
                } else {
                    helper.setImageResource(R.id.live_pk_iv_sex, R.drawable.mine_img_sex_wuman);
                }
                helper.setText(R.id.live_pk_tv_year, liveTypeBean.user.age);
                // Invite and PK taps both go to the item-child click listener, which tells them
                // apart by view id.
                helper.addOnClickListener(R.id.live_pk_tv_invite);
                helper.addOnClickListener(R.id.live_pk_tv_pk);
                break;
            case 10003:
                // Numbering here starts at 4: layout position 0 shows 4 and position 2 shows 6.
                helper.setText(R.id.profit_son_tv_item_rank, "" + (helper.getLayoutPosition() + 4));

                ImageView live_rank_son_iv_item_head = helper.getView(R.id.profit_son_iv_item_head);
                Helper.getHelp().headCircleGlide(PLiveApp.getpLiveApp(), userBean.avatar, live_rank_son_iv_item_head);
                helper.setText(R.id.profit_son_tv_item_name, userBean.nickname);
                helper.setText(R.id.profit_son_tv_item_gold, userBean.userScore);
                break;
            case 10001:
                // Joining with an empty string makes setText receive the quantity as text.
                helper.setText(R.id.gift_tv_number,"" + giftBean.quantity);
                helper.setText(R.id.gift_tv_name,giftBean.name);
                break;
            case 10002:
                helper.setText(R.id.gift_item_tv_name,giftBean.name);
                ImageView gift_item_iv_icon = helper.getView(R.id.gift_item_iv_icon);
                Helper.getHelp().headGlide(mContext,giftBean.icon,gift_item_iv_icon);
                // String.valueOf gives setText a string, so a numeric price is shown as digits.
                helper.setText(R.id.gift_item_tv_number,String.valueOf(giftBean.price));
                // Only isSelect 1 draws the highlighted frame; the other background is set
                // explicitly so a recycled tile drops an earlier highlight.
                if(giftBean.isSelect==1){
                    helper.getView(R.id.gift_item_ly).setBackgroundResource(R.drawable.yellow_fillet_black_line_10_bg);
                }else {
                    helper.getView(R.id.gift_item_ly).setBackgroundResource(R.drawable.trans_80_fillet_10_bg);
                }
                break;
            case 10006:
                helper.setText(R.id.live_spe_tv_sort, "" + (helper.getLayoutPosition() + 1));

                ImageView live_spe_iv_head = helper.getView(R.id.live_spe_iv_head);
                Helper.getHelp().headCircleGlide(PLiveApp.getpLiveApp(), liveTypeBean.user.avatar, live_spe_iv_head);
                helper.setText(R.id.live_spe_tv_name, liveTypeBean.user.nickname);
                helper.setText(R.id.live_spe_tv_year, liveTypeBean.user.age);
                View live_spe_ly_sex = helper.getView(R.id.live_spe_ly_sex);
                // Besides the icon, gender here also picks the badge background, blue for "male"
                // and pink otherwise; gender must be non-null.
                if (liveTypeBean.user.gender.equals("male")) {
                    helper.setImageResource(R.id.live_spe_iv_sex, R.drawable.mine_img_sex_man);
                    live_spe_ly_sex.setBackgroundResource(R.drawable.blue3_fillet_20_bg);
                } else {
                    helper.setImageResource(R.id.live_spe_iv_sex, R.drawable.mine_img_sex_wuman);
                    live_spe_ly_sex.setBackgroundResource(R.drawable.pink_fillet_20_bg);
                }
                helper.setText(R.id.live_spe_tv_gold_sum, liveTypeBean.give_coin_sum);
                break;
        }
    }

    //直播间的人数
    public void setLiveRoomPeople(int sumPeople) {
        this.sumPeople = sumPeople;
    }

    //现在的榜单 排行
    public void setLiveRoomRank(String side) {
        this.side = side;
    }


}
