/*
 * Fills the signed-in user's profile summary (avatar, name, gender, age, id, signature, follow and
 * fan counts, coin and profit balances) and routes taps to related screens. updateUser fetches the
 * profile and writes it into the views. It runs on resume, when the fragment is shown again and on
 * pull-to-refresh, and does nothing while no user id is stored. The title bar fades in as the
 * scroll view moves, scaled by the title height measured after layout. Guild and invite-code taps
 * branch on relation ids read from SharedUtil, and a successful invite binding refreshes the
 * profile.
 */
package com.soldatec.penglive.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.GuildBean;
import com.kd.current.bean.UserBean;
import com.kd.current.custom.CustomScrollView;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.base.BaseActivity;
import com.soldatec.penglive.base.ReFreshFragment;
import com.soldatec.penglive.databinding.FragmentMineBinding;
import com.soldatec.penglive.dlg.AnchorTipsDlg;
import com.soldatec.penglive.dlg.GuildCodeDlg;
import com.soldatec.penglive.mine.guild.GuildSearchListActivity;
import com.soldatec.penglive.mine.guild.MyGuildActivity;
import com.soldatec.penglive.mine.set.SetActivity;
import com.soldatec.penglive.mine.user.UserInfoActivity;
import com.soldatec.penglive.utlis.AppGuildLister;
import com.soldatec.penglive.utlis.AppInter;

/**
 * 我的主页
 */
public class MineFragment extends ReFreshFragment<FragmentMineBinding> implements CustomScrollView.ScrollViewListener {

    Bundle bundle;

    GuildCodeDlg guildCodeDlg;
    /**
     * textHeight stays 0 until slideTop measures the title after layout.
     */
    int textHeight = 0, isJoin = 1;

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        toolSmart = vBind.mineSmart;
        // This screen only pulls to refresh; it has no paging.
        toolSmart.setEnableLoadMore(false);
        // Posting waits until layout is done, when getHeight returns the real title height instead
        // of 0.
        vBind.mineRyTitle.post(new Runnable() {
            @Override
            public void run() {
                slideTop();
            }
        });
        vBind.mineLyFans.setOnClickListener(this::onMineClick);
        vBind.mineLyFollow.setOnClickListener(this::onMineClick);
        vBind.mineRyGold.setOnClickListener(this::onMineClick);
        vBind.mineRyProfit.setOnClickListener(this::onMineClick);
        vBind.mineIvSet.setOnClickListener(this::onMineClick);
        vBind.mineRyMsg.setOnClickListener(this::onMineClick);
        vBind.mineRyCode.setOnClickListener(this::onMineClick);
        vBind.mineRyGuildCenter.setOnClickListener(this::onMineClick);
        ((BaseActivity) (getActivity())).showProgress(true);
    }

    /**
     * 滑退顶部
     */
    public void slideTop() {
        textHeight = vBind.mineRyTitle.getHeight();
        // The scroll listener is attached only after textHeight holds the measured height.
        vBind.mineSw.setScrollViewListener(this);
    }

    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha follows the scroll offset: with a 120 px title, y = 60 gives 0.5, y of 120 or more
        // gives 1, and y at 0 or overscrolled below it gives 0.
        if (y <= 0) {
            vBind.mineRyTitle.setAlpha(0);
        } else if ((y > 0) && (y <= textHeight)) {
            vBind.mineRyTitle.setAlpha((float) y / textHeight);
        } else {
            vBind.mineRyTitle.setAlpha(1);
        }
    }

    public void onMineClick(View view) {
        // Follow opens the list with fansType 0 and fans opens it with 1, which FansListFragment
        // maps to view types 402 and 401.
        if (view.getId() == R.id.mine_ly_follow) {
            //关注
            bundle = new Bundle();
            bundle.putInt("fansType", 0);
            Helper.getHelp().Jump(getActivity(), FansListActivity.class, bundle);
        } else if (view.getId() == R.id.mine_ly_fans) {
            //粉丝
            bundle = new Bundle();
            bundle.putInt("fansType", 1);
            Helper.getHelp().Jump(getActivity(), FansListActivity.class, bundle);
        } else if (view.getId() == R.id.mine_ry_gold) {
            //充值中心
            Helper.getHelp().Jump(getActivity(), RechargeCenterActivity.class, null);
        } else if (view.getId() == R.id.mine_ry_profit) {
            //收益中心
            bundle = new Bundle();
            // The profit text already formatted on screen is passed along, and
            // ProfitCenterActivity shows it as-is.
            bundle.putString("myProfit", vBind.mineTvProfit.getText().toString());
            Helper.getHelp().Jump(getActivity(), ProfitCenterActivity.class, bundle);
        } else if (view.getId() == R.id.mine_iv_set) {
            //我的设置
            Helper.getHelp().Jump(getActivity(), SetActivity.class, null);
        } else if (view.getId() == R.id.mine_ry_msg) {
            //个人资料
            bundle = new Bundle();
            // Mode 300 together with the stored id opens the user's own profile.
            bundle.putInt("intoUserType", 300);
            bundle.putString("userId", SharedUtil.read("userId", null));
            Helper.getHelp().Jump(getActivity(), UserInfoActivity.class, bundle);
        } else if (view.getId() == R.id.mine_ry_guild_center) {
            //公会中心
            if (StringUtils.isSpace(SharedUtil.read("guild_id", null)) && StringUtils.isSpace(SharedUtil.read("anchor_guild_id", null))) {
                //非公会成员
                Helper.getHelp().Jump(getActivity(), GuildSearchListActivity.class, null);
            } else {
                //公会成员
                if (!SharedUtil.read("isAnchor", false)) {
                    //非主播
                    new AnchorTipsDlg(getActivity()).show();
                } else {
                    //主播
                    Helper.getHelp().Jump(getActivity(), MyGuildActivity.class, null);
                }
            }
        } else if (view.getId() == R.id.mine_ry_code) {
            // The invite-code dialog opens only when none of the four relation ids (guild, agent,
            // parent, anchor guild) is stored; if any one is present, only a toast is shown.
            if (StringUtils.isSpace(SharedUtil.read("guild_id", null))
                    && StringUtils.isSpace(SharedUtil.read("agent_id", null))
                    && StringUtils.isSpace(SharedUtil.read("parent_id", null))
                    && StringUtils.isSpace(SharedUtil.read("anchor_guild_id", null))) {
                //填写邀请码
                guildCodeDlg = new GuildCodeDlg(getActivity(), new AppGuildLister() {
                    @Override
                    public void guildLister(String data) {
                        // The dialog hands the entered code straight to bindCode.
                        bindCode(data);
                    }
                });
                guildCodeDlg.show();
            } else {
                ToastUtils.showShort("你已绑定上级");
            }
        }
    }

    public void bindCode(String code) {
        ((BaseActivity) getActivity()).showProgress(true);
        // On success the profile is fetched again, a toast confirms the binding, and the dialog
        // opened by the invite-code tap is dismissed.
        AppInter.applyGuild(this, "https://api.live.example/android/api/v1/user/relateByInviteCode", new InterCallback<GuildBean>() {
            @Override
            public void onSucceed(String act_url, GuildBean data) {
                updateUser();
                ToastUtils.showShort("绑定成功");
                guildCodeDlg.dismiss();
            }
        }, code, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on screens opened from here show up on return.
        updateUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment skips the request; it refreshes once it becomes visible again.
        if (!hidden) {
            updateUser();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        updateUser();
    }

    public void updateUser() {
        // Without a stored user id there is no one to fetch, so no request is made.
        if (StringUtils.isSpace(SharedUtil.read("userId", null))) {
            //未登录
            return;
        }
        try {
            AppInter.getUserInfo(new InterCallback<UserBean>() {
                @Override
                public void onSucceed(String act_url, UserBean data) {
                    ((BaseActivity) (getActivity())).closeProgress();
                    //保存用户信息
                    ((AppActivity) (getActivity())).keepToken(data);
                    Helper.getHelp().headCircleGlide(getActivity(), data.avatar, vBind.mineIvHead);
                    vBind.mineTvName.setText(data.nickname);
                    // Any gender value other than "male" gets the female icon and the pink
                    // background.
                    if (data.gender.equals("male")) {
                        vBind.mineIvSex.setImageResource(R.drawable.mine_img_sex_man);
                        vBind.mineLyYear.setBackgroundResource(R.drawable.blue3_fillet_20_bg);
                    } else {
                        vBind.mineIvSex.setImageResource(R.drawable.mine_img_sex_wuman);
                        vBind.mineLyYear.setBackgroundResource(R.drawable.pink_fillet_20_bg);
                    }
                    vBind.mineTvYear.setText(String.valueOf(data.age));
                    vBind.mineTvUserId.setText(getString(R.string.tool_mine_Id) + data.user_id);
                    vBind.mineTvMsg.setText(data.sign);
                    // Each count arrives as a numeric string and is parsed with Integer.parseInt
                    // before toNumber formats it for display.
                    vBind.mineTvFollow.setText(Helper.getHelp().toNumber(Integer.parseInt(data.host_sum)));
                    vBind.mineTvFans.setText(Helper.getHelp().toNumber(Integer.parseInt(data.fans_sum)));
                    vBind.mineTvGold.setText(Helper.getHelp().toNumber(Integer.parseInt(data.coin_balance)));
                    vBind.mineTvProfit.setText(Helper.getHelp().toNumber(Integer.parseInt(data.profit_balance)));
                }
            }, SharedUtil.read("userId", null), this);
        } catch (Exception e) {

        }
    }


}
