/*
 * Binds rows for several unrelated lists in one adapter, with the int type passed to the
 * constructor deciding both how each item is cast and which views are filled. BaseQuickAdapter
 * calls convert once per row; a first switch casts the item and a second sets text, images and
 * click targets. Types 400 and 410 show a live room card with a looping state animation, 401 and
 * 402 show a user in a follow list, 404 to 406 show coin records, and 407 shows a setting row.
 */
package com.soldatec.penglive.dapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.PLiveApp;
import com.kd.current.bean.LiveBean;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.SetBean;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;

import java.util.List;

public class LiveAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; the layout id given alongside it must contain the view ids
     * that the matching branch looks up.
     */
    int type;

    public LiveAdapter(int layoutId, List<T> data, int type) {
        super(layoutId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // After the first switch, types 404–406 expect MineBean items, type 407 expects SetBean and
        // every other type expects LiveBean. An item of another class fails with ClassCastException at the cast.
        LiveBean liveBean = null;
        MineBean mineBean = null;
        switch (type) {
            case 404:
            case 405:
            case 406:
                mineBean = (MineBean) item;
                break;
            case 407:
                break;
            default:
                liveBean = (LiveBean) item;
                break;


        }

        // A type with no case here, such as 403, still casts its item to LiveBean in the first
        // switch but binds no views.
        switch (type) {
            case 400:
            case 410:
                ImageView icon_rest = helper.getView(R.id.home_iv_item_state_icon);
                // The background is set on every bind so the AnimationDrawable fetched next
                // belongs to this row's view; setOneShot(false) then makes it loop.
                icon_rest.setBackgroundResource(R.drawable.notices_anim);
                //获取AnimationDrawable对象
                AnimationDrawable anim = (AnimationDrawable) icon_rest.getBackground();
                //设置为循环播放
                anim.setOneShot(false);
                // is_active must be non-null, since equals is called on it; only the exact string
                // "1" counts as live.
                if (liveBean.is_active.equals("1")) {
                    helper.setText(R.id.home_tv_item_state, "直播");
                    // Clearing the foreground image lets the animated background show; in the rest
                    // branch the static image is drawn over it instead.
                    icon_rest.setImageDrawable(null);
                    // AnimationDrawable.start does nothing while the animation is already running,
                    // so a recycled view's running animation is stopped first to restart it from
                    // the first frame.
                    if (anim.isRunning()) {
                        anim.stop();
                        anim.start();
                    } else {
                        anim.start();
                    }
                } else {
                    helper.setText(R.id.home_tv_item_state, "休息");
                    icon_rest.setImageResource(R.drawable.home_img_rest_state);
                }

                // With no channelGroup the distance text is not touched, so a recycled row keeps
                // the text of the row it last showed.
                if (liveBean.channelGroup != null) {
                    helper.setText(R.id.home_tv_item_distance, liveBean.channelGroup.name);
                }
                helper.setText(R.id.home_tv_item_live_title, liveBean.title);
                helper.setText(R.id.home_tv_item_live_number, liveBean.user_count_now);
                ImageView live_icon = helper.getView(R.id.home_iv_item_cover);
                Helper.getHelp().imageCircularNumGlide(PLiveApp.getpLiveApp(), liveBean.image, live_icon, 30);
                break;
            case 401:
            case 402:
                TextView fans_tv_item_cancel = helper.getView(R.id.fans_tv_item_cancel);
                ImageView fans_iv_item_head = helper.getView(R.id.fans_iv_item_head);
                // Type 402 shows the hostUser with a visible cancel button; 401 shows the fansUser
                // and hides the button with INVISIBLE, which keeps its space in the layout.
                if (type == 402) {
                    fans_tv_item_cancel.setVisibility(View.VISIBLE);
                    helper.setText(R.id.fans_tv_item_name, liveBean.hostUser.nickname);
                    helper.setText(R.id.fans_tv_item_year, liveBean.hostUser.age);
                    Helper.getHelp().headCircleGlide(PLiveApp.getpLiveApp(), liveBean.hostUser.avatar, fans_iv_item_head);
                } else {
                    helper.setText(R.id.fans_tv_item_name, liveBean.fansUser.nickname);
                    helper.setText(R.id.fans_tv_item_year, liveBean.fansUser.age);
                    fans_tv_item_cancel.setVisibility(View.INVISIBLE);
                    Helper.getHelp().headCircleGlide(PLiveApp.getpLiveApp(), liveBean.fansUser.avatar, fans_iv_item_head);
                }
                // Taps on the cancel view go to the adapter's item-child click listener, not the
                // row click listener.
                helper.addOnClickListener(R.id.fans_tv_item_cancel);
                break;
            case 404://充值记录
                helper.setText(R.id.record_tv_item_time, mineBean.paid_at);
                helper.setText(R.id.record_tv_item_gold_add, "+" + mineBean.depositGoods.swap_coin);
                helper.setText(R.id.record_tv_item_gold_balance, "余额:" + mineBean.coin_balance);
                // Only the pay way "alipay" selects the Alipay label; any other gets the WeChat label.
                if ("alipay".equals(mineBean.pay_way)) {
                    helper.setText(R.id.record_tv_item_money, "支付宝充值 ¥" + mineBean.depositGoods.sell_price);
                } else {
                    helper.setText(R.id.record_tv_item_money, "微信充值 ¥" + mineBean.depositGoods.sell_price);
                }
                helper.setText(R.id.record_tv_item_time, mineBean.paid_at);
                break;
            case 405://消费记录
                helper.setText(R.id.consume_tv_item_gift_name, mineBean.gift.name + " X" + mineBean.quantity);
                helper.setText(R.id.consume_tv_item_anchor_name, "打赏" + mineBean.friend.nickname);
                // price and quantity are parsed as ints and multiplied before the string join, so
                // price "10" and quantity "3" give "-30"; a non-numeric value throws
                // NumberFormatException.
                helper.setText(R.id.consume_tv_item_gold_add, "-" + Integer.parseInt(mineBean.price) * Integer.parseInt(mineBean.quantity));
                helper.setText(R.id.consume_tv_item_time, mineBean.gave_at);
                // isSpace is true for null, empty or whitespace-only balances, which are shown as
                // 0.
                helper.setText(R.id.consume_tv_item_gold_balance, "余额:" + (StringUtils.isSpace(mineBean.user_balance) ? "0" : mineBean.user_balance));
                break;
            case 406://收益记录
                helper.setText(R.id.profit_tv_item_gift_name, mineBean.gift.name + " X" + mineBean.quantity);
                helper.setText(R.id.profit_tv_item_anchor_name, mineBean.friend.nickname);
                // Same product as the spending branch, shown with a plus sign: price "5" and
                // quantity "4" give "+20".
                helper.setText(R.id.profit_tv_item_gold_add, "+" + Integer.parseInt(mineBean.price) * Integer.parseInt(mineBean.quantity));
                helper.setText(R.id.profit_tv_item_time, mineBean.gave_at);
                helper.setText(R.id.profit_tv_item_gold_balance, "余额:" + (StringUtils.isSpace(mineBean.user_balance) ? "0" : mineBean.user_balance));
                break;
            case 407://设置
                // The first switch leaves both beans null for this type, so the SetBean cast is
                // done here.
                SetBean setBean = (SetBean) item;
                helper.setText(R.id.set_tv_item_name, setBean.setName);
                helper.setText(R.id.set_tv_item_msg, setBean.setMsg);
                break;
        }
    }

}
