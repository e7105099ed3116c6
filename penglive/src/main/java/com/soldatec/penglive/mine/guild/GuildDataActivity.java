/*
 * Shows a guild's details from the "guildBean" extra: name, avatar, member and anchor counts, the
 * guild and master ids, and its HTML content in a WebView. The apply button sends anchors on to
 * GuildCodeActivity with the same bean and sends other users to anchor verification first.
 */
package com.soldatec.penglive.mine.guild;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.GuildBean;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityGuildDataBinding;
import com.soldatec.penglive.live.review.AnchorReviewActivity;

public class GuildDataActivity extends AppActivity<ActivityGuildDataBinding> {

    GuildBean guildBean;

    @Override
    protected void initView() {
        init("");
        Bundle bundle = getIntent().getExtras();
        guildBean = (GuildBean) bundle.getSerializable("guildBean");
        // A null bean leaves the header and web content unfilled, but the extras bundle itself
        // must exist or getSerializable throws.
        if (guildBean != null) {
            tvToolTitle.setText(guildBean.name);
            Helper.getHelp().headCircleGlide(
                    this, guildBean.avatar, vBind.guildIl.guildLiveIvHead);
            vBind.guildIl.guildLiveTvName.setText(guildBean.name);
            vBind.guildIl.guildLiveTvSumPeople.setText(guildBean.user_count + "成员");
            vBind.guildIl.guildLiveTvSumAnchor.setText(guildBean.broadcaster_count + "主播");
            vBind.guildIl.guildLiveTvGuildId.setText("公会ID：" + guildBean.guild_id);
            vBind.guildIl.guildLiveTvUserId.setText("公会长ID：" + guildBean.master_user_id);
        }

        Helper.initWeb(vBind.webGuild);
        if (guildBean != null) {
            // The HTML from getHtmlData is loaded from the string with no base URL, so relative
            // links in it have nothing to resolve against.
            vBind.webGuild.loadDataWithBaseURL(null
                    , Helper.getHelp().getHtmlData(guildBean.content), "text/html", "utf-8", null);
        }
    }

    public void guildDataClick(View view) {
        if (view.getId() == R.id.guild_tv_apply) {
//            申请公会
            if (SharedUtil.read("isAnchor", false)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("guildBean", guildBean);
                Helper.getHelp().Jump(this, GuildCodeActivity.class, bundle);
            } else {
                ToastUtils.showShort("请先认证为主播!");
                Helper.getHelp().Jump(this, AnchorReviewActivity.class, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed before super.onDestroy runs.
        vBind.webGuild.removeAllViews();
        vBind.webGuild.destroy();
        super.onDestroy();
    }

}
