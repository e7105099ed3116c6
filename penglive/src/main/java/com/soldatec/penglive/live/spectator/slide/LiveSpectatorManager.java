/*
 * Builds the spectator-side overlay for a live room and returns its inflated root through
 * getRootView. It registers four views with liveRoomClear, routes every button in the layout
 * through the one dispatcher liveRoomClick, and requests the gift groups and the pack gifts. The
 * gift-group response builds one GiftTitleListFragment per group inside a pager with a matching
 * tab strip. The pack-gift response feeds a popup that opens from the sum label. The gift panel
 * liveRoomRy moves between INVISIBLE and VISIBLE with slide animations. A one-row horizontal list
 * shows spectator heads, and tapping certain chat rows opens the sender's profile.
 */
package com.soldatec.penglive.live.spectator.slide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.GiftBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.custom.live.SlideDirection;
import com.kd.current.net.ApiResult;
import com.kd.current.util.Helper;
import com.kd.current.util.TypeClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dapter.LiveTypeAdapter;
import com.soldatec.penglive.databinding.ActivityLiveRoomSpectatorBinding;
import com.soldatec.penglive.live.SpectatorListActivity;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.live.gift.GiftTitleListFragment;
import com.soldatec.penglive.live.spectator.LiveProfitActivity;
import com.soldatec.penglive.mine.RechargeCenterActivity;
import com.soldatec.penglive.mine.user.ReportActivity;
import com.soldatec.penglive.mine.user.UserInfoActivity;
import com.soldatec.penglive.utlis.HelpWay;

import java.util.ArrayList;
import java.util.List;

public class LiveSpectatorManager extends BaseLiveImLister implements TypeClick {
    /**
     * The Activity used to inflate the layout, load animations, read strings and launch other
     * screens.
     */
    public Activity mContext;
    /**
     * 根视图绑定
     */
    ActivityLiveRoomSpectatorBinding vBind;
    /**
     * Handed unchanged to both GiftInter requests.
     */
    public ApiResult apiResult;
    /**
     * Given to PagerSelectAdapter when the gift-group pages are built.
     */
    FragmentManager fm;
    /**
     * 礼物
     */
    PagerSelectAdapter giftTitleAdapter;
    /**
     * Holds one fragment per gift group, in the same order as titleList, so index i is pager page
     * i.
     */
    List<Fragment> giftTitleFrg;
    /**
     * Holds the last selected gift page index, starting at 0, so onPageSelected can clear the page
     * being left.
     */
    int scrollState = 0;
    List<GiftBean> giftList;
    /**
     * Starts empty and is replaced when the pack response arrives; while it is empty the sum label
     * only shows a hint.
     */
    public List<GiftBean> giftPackList;
    List<String> titleList;
    /**
     * Holds the extras for the report and spectator-list jumps.
     */
    Bundle bundle;
    /**
     * Sent as "enemy_user_id" to the report screen.
     */
    String broadcaster_id;

    /**
     * The list handed to liveSpeAdapter as its data.
     */
    public List<String> liveSpeList;
    public LiveTypeAdapter liveSpeAdapter;

    /**
     * The fields are stored before initView runs, because initView reads mContext and passes
     * apiResult to the gift requests.
     */
    public LiveSpectatorManager(Activity mContext, ApiResult apiResult, FragmentManager fm) {
        super(mContext);
        this.mContext = mContext;
        this.apiResult = apiResult;
        this.fm = fm;
        initView();
    }

    private void initView() {
        // Inflated with no parent; whoever calls getRootView attaches the root.
        vBind = ActivityLiveRoomSpectatorBinding.inflate(mContext.getLayoutInflater());
        vBind.liveRoomClear.addClearViews(vBind.liveRoomSvg);
        vBind.liveRoomClear.addClearViews(vBind.liveRoomLyUser);
        vBind.liveRoomClear.addClearViews(vBind.liveRoomLyRank);
        vBind.liveRoomClear.addClearViews(vBind.liveRoomLyIm);
        vBind.liveRoomClear.setSlideDirection(SlideDirection.RIGHT);

        //礼物
        giftPager();
        liveData();

        //观众头像适配器
        liveSpeList = new ArrayList<>();
        liveSpeAdapter = new LiveTypeAdapter(R.layout.ry_live_spectator_head, liveSpeList, 10004);
        // One span with horizontal orientation gives a single scrolling row of heads.
        vBind.liveRoomRvPeople.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        vBind.liveRoomRvPeople.setAdapter(liveSpeAdapter);
    }

    @Override
    public ViewGroup getRootView() {
        return vBind.getRoot();
    }

    /**
     * Chooses the branch by view id; a registered view with no branch here does nothing.
     */
    public void liveRoomClick(View view) {
        int vId = view.getId();
        if (vId == R.id.live_room_iv_changer) {
            Helper.getHelp().Jump(mContext, RechargeCenterActivity.class, null);
        } else if (vId == R.id.live_room_iv_gift) {
            // INVISIBLE opens the panel and any other state closes it; close returns early unless
            // VISIBLE, so a GONE panel stays hidden.
            if (vBind.liveRoomRy.getVisibility() == View.INVISIBLE) {
                open(vBind.liveRoomRy);
            } else {
                close(vBind.liveRoomRy);
            }
        } else if (vId == R.id.live_room_iv_more) {
            // A new Bundle on each tap keeps extras from earlier jumps out of this one.
            bundle = new Bundle();
            bundle.putString("enemy_user_id", broadcaster_id);
            Helper.getHelp().Jump(mContext, ReportActivity.class, bundle);
        } else if (vId == R.id.gift_dlg_tv_sum) {
            // An empty or null pack list only shows a hint; the popup does not open.
            if (giftPackList == null || giftPackList.size() == 0) {
                ToastUtils.showShort(mContext.getString(R.string.live_txt_gift_pack_hint));
                return;
            }
            // The popup is anchored under the sum label and calls back into this class through
            // TypeClick.
            HelpWay.getInstance().popShow(mContext, vBind.giftDlgTvSum, giftPackList, this);
        } else if (vId == R.id.gift_tv_recharge) {
            Helper.getHelp().Jump(mContext, RechargeCenterActivity.class, null);
        } else if (vId == R.id.live_room_ry) {
            // A tap on the panel's own background closes it.
            close(vBind.liveRoomRy);
        } else if (vId == R.id.live_room_ly_rank_number) {
            Helper.getHelp().Jump(mContext, LiveProfitActivity.class, null);
        } else if (vId == R.id.live_spe_tv_sum) {
            bundle = new Bundle();
            // Passes the count exactly as the label shows it.
            bundle.putString("liveSumPeople", vBind.liveSpeTvSum.getText().toString());
            Helper.getHelp().Jump(mContext, SpectatorListActivity.class, bundle);
        }
    }

    /**
     * 礼物
     */
    public void giftPager() {
        // Both lists are reset before the requests, so the pack check sees an empty list until a
        // response replaces it.
        giftList = new ArrayList<>();
        giftPackList = new ArrayList<>();
        // The callback replaces giftList before it calls giftFragment, which loops over that list.
        GiftInter.<List<GiftBean>>getGiftTitleList((res, bean) -> {
            giftList = bean;
            giftFragment();
        }, apiResult);
        GiftInter.<List<GiftBean>>getGiftPackList((res, bean) -> {
            giftPackList = bean;
        }, apiResult);
    }


    /**
     * Rebuilds both lists on each call, filling them in the same loop so tab i labels page i; two
     * groups A and B give pages [A, B] and titles [A.name, B.name].
     */
    public void giftFragment() {
        titleList = new ArrayList<>();
        giftTitleFrg = new ArrayList<>();
        for (int i = 0; i < giftList.size(); i++) {
            giftTitleFrg.add(GiftTitleListFragment.newInstance(giftList.get(i).gift_group_id));
            titleList.add(giftList.get(i).name);
        }
        // The cast holds because titleList is created as an ArrayList just above.
        giftTitleAdapter = new PagerSelectAdapter(fm, giftTitleFrg, (ArrayList<String>) titleList);
        vBind.giftDlgTitlePager.setAdapter(giftTitleAdapter);
        vBind.giftDlgTitlePager.setCurrentItem(0);
        // A limit equal to the page count keeps every group fragment alive while the user swipes.
        vBind.giftDlgTitlePager.setOffscreenPageLimit(giftTitleFrg.size());
        vBind.giftDlgTab.setViewPager(vBind.giftDlgTitlePager, titleList.toArray(new String[titleList.size()]));
        vBind.giftDlgTitlePager.setScrollable(true);
        //滑动禮物
        vBind.giftDlgTitlePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((GiftTitleListFragment) giftTitleFrg.get(scrollState)).refreshSelectNull();
                scrollState = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 礼物进入退出动画
     */
    public void open(RelativeLayout ryBookLog) {
        // The panel is made visible before the slide-in starts.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom);
        ryBookLog.setVisibility(View.VISIBLE);
        ryBookLog.startAnimation(animation);
    }

    /**
     * The guard stops the slide-out from replaying on a panel that is already hidden.
     */
    public void close(RelativeLayout ryBookLog) {
        if (ryBookLog.getVisibility() != View.VISIBLE) {
            return;
        }
        // INVISIBLE, not GONE, is what liveRoomClick checks to decide whether the next tap should
        // reopen the panel.
        ryBookLog.setVisibility(View.INVISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_bottom);
        ryBookLog.startAnimation(animation);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only entries whose type equals 100072 open a profile, which is filled from that entry's
        // accountId; other rows are ignored.
        if (liveImBeanList.get(position).type == 100072) {
            Bundle bundle = new Bundle();
            bundle.putInt("intoUserType", 301);
            bundle.putString("userId", liveImBeanList.get(position).accountId);
            Helper.getHelp().Jump(mContext, UserInfoActivity.class, bundle);
        }

    }

    @Override
    protected void liveData() {
        // Each of these views sends its clicks to liveRoomClick.
        vBind.liveRoomIvChanger.setOnClickListener(this::liveRoomClick);
        vBind.liveRoomIvGift.setOnClickListener(this::liveRoomClick);
        vBind.liveRoomIvMore.setOnClickListener(this::liveRoomClick);
        vBind.liveRoomIvClose.setOnClickListener(this::liveRoomClick);
        vBind.giftDlgTvSum.setOnClickListener(this::liveRoomClick);
        vBind.giftTvRecharge.setOnClickListener(this::liveRoomClick);
        vBind.liveRoomRy.setOnClickListener(this::liveRoomClick);
        vBind.liveRoomLyRankNumber.setOnClickListener(this::liveRoomClick);
        vBind.liveSpeTvSum.setOnClickListener(this::liveRoomClick);
        vBind.liveRoomTvFollow.setOnClickListener(this::liveRoomClick);
        vBind.liveRoomIvUser.setOnClickListener(this::liveRoomClick);
        vBind.liveIl.liveJoinLyAnchorHead.setOnClickListener(this::liveRoomClick);
    }

    /**
     * The TypeClick callback from the pack popup; its body is empty.
     */
    @Override
    public void typeOnclick(int po) {

    }

    /**
     * Empty override.
     */
    @Override
    public void onAdd(LiveTypeBean data) {

    }

    /**
     * Empty override.
     */
    @Override
    public void onRemove() {

    }
}
