/*
 * Shows the user's guild card, taking the GuildBean from the launching intent's "guildBean" extra
 * when present and otherwise fetching it from the guilds endpoint with a guild id read from shared
 * preferences. Both paths end in setGuildData, which fills the header views and the
 * accumulated-profit line. myGuildClick forwards the loaded bean to GuildProfitListActivity and
 * does nothing until a bean has been set.
 */
package com.soldatec.penglive.mine.guild;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.GuildBean;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityMyGuildBinding;
import com.soldatec.penglive.utlis.AppInter;

/**
 * 我的公会
 */
public class MyGuildActivity extends AppActivity<ActivityMyGuildBinding> {

    @Override
    protected void initView() {
        init(getString(R.string.guild_txt_my_title));

        // When a bean is passed in, the network request is skipped entirely.
        if (getIntent().getExtras() != null && (GuildBean) getIntent().getExtras().getSerializable("guildBean") != null) {
            guildBean = (GuildBean) getIntent().getExtras().getSerializable("guildBean");
            setGuildData();
        } else {
            String guildId;
            // Anchors and ordinary members keep their guild id under different preference keys;
            // with "isAnchor" unset the default false selects "guild_id".
            if (SharedUtil.read("isAnchor", false)) {
                guildId = SharedUtil.read("anchor_guild_id", null);
            } else {
                guildId = SharedUtil.read("guild_id", null);
            }

            AppInter.selectGuildData(this, new InterCallback<GuildBean>() {
                @Override
                public void onSucceed(String keyCode, GuildBean guildBean) {
                    try {
                        MyGuildActivity.this.guildBean = guildBean;
                        // A null bean from the callback leaves the views at their layout defaults.
                        if (MyGuildActivity.this.guildBean != null) {
                            setGuildData();
                        }
                    } catch (Exception e) {
                        // An exception while filling the views is shown as a short toast instead
                        // of propagating out of the callback.
                        ToastUtils.showShort(e.getMessage());
                    }
                }
            }, "https://api.service.example/android/api/v1/guilds/" + guildId, 0, null);
        }
    }

    public void myGuildClick(View view) {
        // Returns silently while the bean is still being fetched or was never delivered.
        if (guildBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("guildBean", guildBean);
        Helper.getHelp().Jump(this, GuildProfitListActivity.class, bundle);
    }

    public void setGuildData() {
        Helper.getHelp().headCircleGlide(this, guildBean.avatar, vBind.guildIl.guildLiveIvHead);
        vBind.guildIl.guildLiveTvName.setText(guildBean.name);
        vBind.guildIl.guildLiveTvSumPeople.setText(guildBean.user_count + "成员");
        vBind.guildIl.guildLiveTvSumAnchor.setText(guildBean.broadcaster_count + "主播");
        vBind.guildIl.guildLiveTvGuildId.setText("公会ID：" + guildBean.guild_id);
        vBind.guildIl.guildLiveTvUserId.setText("公会长ID：" + guildBean.master_user_id);

        // The profit total comes from preferences, not from guildBean, and a missing or blank
        // value shows 0. For example, a stored "12345" is parsed to 12345 and formatted by
        // toNumber. Integer.parseInt throws NumberFormatException for text that is not a whole
        // number.
        if (!StringUtils.isSpace(SharedUtil.read("guild_profit_sum", null))) {
            vBind.guildTvChangeSum.setText("累计收益：" + Helper.getHelp().toNumber(Integer.parseInt(SharedUtil.read("guild_profit_sum", null))));
        } else {
            vBind.guildTvChangeSum.setText("累计收益：0");
        }
    }
}
