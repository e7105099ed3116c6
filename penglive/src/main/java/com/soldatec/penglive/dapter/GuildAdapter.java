/*
 * Binds guild rows. Every item is cast to GuildBean before the type switch, so the list must hold
 * only GuildBean, and only type 500 binds anything. Such a row gets a looping frame animation on
 * its state icon, a circular avatar, a name, a summary, and the user and channel counts.
 */
package com.soldatec.penglive.dapter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.PLiveApp;
import com.kd.current.bean.GuildBean;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;

import java.util.List;

public class GuildAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

     int type;

    public GuildAdapter(int layoutResId, @Nullable List<T> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        GuildBean guildBean = (GuildBean) item;

        switch (type){
            case 500:

                ImageView stateImage = helper.getView(R.id.guild_item_iv_state);
                // Loads the background from notices_anim on each bind; the cast below needs it to
                // be an animation-list.
                stateImage.setBackgroundResource(R.drawable.notices_anim);
                AnimationDrawable animationDrawable = (AnimationDrawable) stateImage.getBackground();
                // false makes the frames loop instead of stopping on the last one.
                animationDrawable.setOneShot(false);
                // A stopped animation starts, and one already running on this row's background
                // is restarted so it keeps looping.
                if (animationDrawable.isRunning()) { //是否正在运行？
                    animationDrawable.stop();
                    animationDrawable.start();
                } else {
                    animationDrawable.start();
                }

                ImageView guildHead = helper.getView(R.id.guild_item_iv_head);
                Helper.getHelp().headCircleGlide(PLiveApp.getpLiveApp(),guildBean.avatar,guildHead);
                helper.setText(R.id.guild_item_tv_name,guildBean.name);
                helper.setText(R.id.guild_item_tv_content,guildBean.summary);
                // String.valueOf keeps the count from being taken as a string resource id by the
                // int overload of setText.
                helper.setText(R.id.guild_item_tv_sum,String.valueOf(guildBean.user_count));
                helper.setText(R.id.guild_item_tv_room,String.valueOf(guildBean.channel_count));
                break;
        }
    }
}
