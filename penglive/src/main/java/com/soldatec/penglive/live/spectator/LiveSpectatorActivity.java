/*
 * Hosts the spectator live-room screen: it inflates its own view binding, registers the gift SVG
 * view with the clearable layout, loads gift groups and backpack items, then calls liveData, which
 * subclasses override to start the video side. Gift groups arrive through a GiftInter callback,
 * and each group becomes a GiftTitleListFragment page in a tabbed pager; backpack items are kept
 * in giftPackList for the quantity popup. One click handler, liveRoomClick, dispatches on view id
 * to open recharge, toggle the slide-in gift panel, show the backpack popup, open the ranking
 * screen or finish. scrollState remembers the last selected gift page so its selection can be
 * reset when the user leaves it.
 */
package com.soldatec.penglive.live.spectator;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.GiftBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.util.Helper;
import com.kd.current.util.TypeClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.ActivityLiveRoomSpectatorBinding;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.live.gift.GiftTitleListFragment;
import com.soldatec.penglive.live.im.BaseLiveImActivity;
import com.soldatec.penglive.mine.RechargeCenterActivity;
import com.soldatec.penglive.utlis.HelpWay;

import java.util.ArrayList;
import java.util.List;

public class LiveSpectatorActivity extends BaseLiveImActivity implements TypeClick {

    /**
     * Built in onCreate rather than by a base class, so it is null until onCreate has run.
     */
    public ActivityLiveRoomSpectatorBinding vBind;

    List<GiftBean> giftList;
    /**
     * Starts as an empty list in giftPager and is replaced by the backpack callback's list; the
     * quantity click checks it for null or empty before showing the popup.
     */
    public List<GiftBean> giftPackList;
    List<Fragment> giftTitleFrg;
    PagerSelectAdapter giftTitleAdapter;
    List<String> titleList;
    /**
     * Index of the gift page selected last; it starts at 0 to match setCurrentItem(0) in
     * giftFragment.
     */
    int scrollState=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before giftPager and liveData, because their callbacks
        // and the subclass's findViewById look up views in it.
        vBind = ActivityLiveRoomSpectatorBinding.inflate(getLayoutInflater());
        setContentView(vBind.getRoot());
        vBind.liveRoomClear.addClearViews(vBind.liveRoomSvg);
        giftPager();
        liveData();
    }

    /**
     * Dispatches on the clicked view's id; any id not listed falls to default and does nothing.
     */
    public void liveRoomClick(View view) {
        switch (view.getId()) {
            case R.id.live_room_iv_changer:
                // 充值页面
                Helper.getHelp().Jump(this, RechargeCenterActivity.class, null);
                break;
            case R.id.live_room_iv_gift:
                // 礼物面板
                if (vBind.liveRoomRy.getVisibility() == View.GONE) {
                    open(vBind.liveRoomRy);
                } else {
                    close(vBind.liveRoomRy);
                }
                break;
            case R.id.live_room_iv_more:
                // 更多的 设置后弹窗

                break;

            case R.id.live_room_iv_close:
                // 关闭直播间
                finish();
                break;
            case R.id.gift_dlg_tv_sum:
                // 礼物背包数量
                if (giftPackList == null || giftPackList.size() == 0) {
                    ToastUtils.showShort(getString(R.string.live_txt_gift_pack_hint));
                    break;
                }
                // The activity passes itself as the TypeClick listener for the popup.
                HelpWay.getInstance().popShow(this, vBind.giftDlgTvSum, giftPackList, this);

                break;
            case R.id.gift_tv_recharge:
                //        充值space
                Helper.getHelp().Jump(this, RechargeCenterActivity.class, null);
                break;
            case R.id.live_room_ry:
                // 隐藏个相对布局让点击没反应
                close(vBind.liveRoomRy);
                break;
            case R.id.live_room_ly_rank_number:
                // 观众数量
                Helper.getHelp().Jump(this, LiveProfitActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Resets both lists, then issues two separate GiftInter requests; neither waits for the other.
     * The group callback rebuilds the pager, and the backpack callback only swaps giftPackList.
     */
    public void giftPager() {
        giftList = new ArrayList<>();
        giftPackList = new ArrayList<>();
        GiftInter.<List<GiftBean>>getGiftTitleList((status, giftList) -> {
            // The lambda parameter shadows the field, so this is needed to store the fetched list
            // before the pager is built from it.
            this.giftList = giftList;
            giftFragment();
        }, this);
        // 获取背包数量
        GiftInter.<List<GiftBean>>getGiftPackList((status, toData) -> giftPackList = toData, this);
    }

    /**
     * Builds one page and one title per gift group, in list order, keyed by the group id. An empty
     * group list gives a pager with no pages and an empty tab strip.
     */
    public void giftFragment() {
        titleList = new ArrayList<>();
        giftTitleFrg = new ArrayList<>();
        for (int i = 0; i < giftList.size(); i++) {
            giftTitleFrg.add(GiftTitleListFragment.newInstance(giftList.get(i).gift_group_id));
            titleList.add(giftList.get(i).name);
        }
        // The cast holds only because titleList was created as an ArrayList just above.
        giftTitleAdapter = new PagerSelectAdapter(getSupportFragmentManager(), giftTitleFrg, (ArrayList<String>) titleList);
        vBind.giftDlgTitlePager.setAdapter(giftTitleAdapter);
        vBind.giftDlgTitlePager.setCurrentItem(0);
        // The page limit equals the group count, so no gift fragment is destroyed while swiping.
        vBind.giftDlgTitlePager.setOffscreenPageLimit(giftTitleFrg.size());
        vBind.giftDlgTab.setViewPager(vBind.giftDlgTitlePager, titleList.toArray(new String[titleList.size()]));
        vBind.giftDlgTitlePager.setScrollable(true);
        vBind.giftDlgTitlePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * how to judge user turn to another
             * @param position the page we turned
             */
            @Override
            public void onPageSelected(int position) {
                // when user click on page's childView,we record the click position in Fragment
                // when turn to another page, the fragment who stored childView should refresh
                //ps:maybe the child view(select View) is null in Fragment
                ((GiftTitleListFragment) giftTitleFrg.get(scrollState)).refreshSelectNull();
                // scrollState still holds the page being left when refreshSelectNull runs above,
                // and it is updated only afterwards. For example, moving from page 0 to page 2
                // clears page 0's selection and then stores 2.
                scrollState = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 打开礼物面板动画
    public void open(RelativeLayout ryBookLog) {
        // The panel is made visible before the slide-in starts, so the animation plays on a shown
        // view.
        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        ryBookLog.setVisibility(View.VISIBLE);
        ryBookLog.startAnimation(slideIn);
    }

    // 关闭礼物面板动画
    public void close(RelativeLayout ryBookLog) {
        // Returning early keeps a slide-out from playing on a panel that is already hidden.
        if (ryBookLog.getVisibility() != View.VISIBLE) {
            return;
        }
        ryBookLog.setVisibility(View.GONE);
        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        ryBookLog.startAnimation(slideOut);
    }

    @Override
    public void typeOnclick(int position) {

    }
}
