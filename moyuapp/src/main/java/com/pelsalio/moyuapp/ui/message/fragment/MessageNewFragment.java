/*
 * Hosts the messages screen: a ViewPager with three child pages (message list, calls, friends)
 * under a MagicIndicator tab strip, plus a more popup in the top bar. initData builds the pages
 * and then the tab strip, whose titles in mTitle must stay in the same order as mFragments because
 * both are addressed by index. Page changes and tab taps report analytics through UmEvent, and a
 * tab tap also posts a RefreshCallListEvent with its index on EventBus. The popup is created on
 * first use, reused afterwards and dismissed when the fragment is destroyed.
 */
package com.pelsalio.moyuapp.ui.message.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.FragmentMsgNewBinding;
import com.pelsalio.moyuapp.event.RefreshCallListEvent;
import com.pelsalio.moyuapp.popwindow.MsgMorePopwindow;
import com.pelsalio.moyuapp.ui.message.adapter.MsgFragmentAdapter;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.garnevik.wchat.mvvm.view.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息
 */

public class MessageNewFragment extends BaseFragment<FragmentMsgNewBinding> {

    private List<Fragment> mFragments = new ArrayList<>();
    private MsgFragmentAdapter mFragmentAdapter;
    private MsgMorePopwindow morePopwindow;

    /**
     * Holds one title per page in mFragments, and the navigator's getCount uses this size, so
     * adding a page means adding a title here too.
     */
    private List<String> mTitle = Arrays.asList(new String[]{"消息","通话","亲密关系"});




    @Override
    protected boolean enableLazy() {

        return false;

    }


    @Override
    protected int onBindLayout() {

        return R.layout.fragment_msg_new;

    }


    @Override
    public void initData() {

        initMsgFragment();

    }

    @Override
    public void initListener() {

        // 消息页右上角弹出pop
        mBinding.ivMsgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePop();
            }
        });

    }



    /**
     * 消息 fragment
     */
    private void initMsgFragment() {
        // Clearing first means a second call does not append another set of three pages.
        mFragments.clear();
        mFragments.add(MsgListFragment.getInstance());
        mFragments.add(MsgCallFragment.getInstance());
        mFragments.add(MsgFriendFragment.getInstance());
        mFragmentAdapter = new MsgFragmentAdapter(getChildFragmentManager(), mFragments);
        mBinding.viewPager.setAdapter(mFragmentAdapter);
        // A limit of 3 covers more than the two neighbours a three-page pager has, so every page
        // stays alive once created.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The more button belongs to the message list page only, so it is hidden on pages
                // 1 and 2, and both of those log the same MESSAGE_PLAY_HISTORY event.
                if(position==0){
                    mBinding.ivMsgMore.setVisibility(View.VISIBLE);
                }else{
                    mBinding.ivMsgMore.setVisibility(View.GONE);
                    UmEvent.onEventObject(UmEvent.MESSAGE_PLAY_HISTORY, UmEvent.MESSAGE_FRAGMENT_NAME,
                            UmEvent.MESSAGE_PLAY_HISTORY_NAME);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the pager is set up, because the indicator is bound to mBinding.viewPager at
        // its end.
        initMagicIndicator();

    }


    private void initMagicIndicator() {

        mBinding.magicIndicator.setPadding(0,0,0, PUtil.dip2px(5));

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, true);
                // MODE_EXACTLY draws the line at the fixed width set below, 10dp wide and 4dp tall
                // with 4dp rounded ends, instead of the title's width; the y offset of 15 is
                // passed without dp conversion.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                int dp = 4;
                indicator.setYOffset(15);
                indicator.setLineHeight(UIUtil.dip2px(context, dp));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, dp));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Both callbacks set bold, so every tab stays bold whether it is selected or not,
                // and only the color and scale change between states.
                BadgePagerTitleView badgeView = new BadgePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                titleView.setText(mTitle.get(index));

                titleView.setTextSize(20);
                // Unselected titles use the grey below and the selected title uses the darker
                // color set after it.
                titleView.setNormalColor(Color.parseColor("#666666"));

                titleView.setPadding(PUtil.dip2px(5));
                titleView.setSelectedColor(Color.parseColor("#121E36"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On a tap the tab's event is logged, the page is switched, listeners are
                        // told which index was chosen, and then this tab's badge is cleared.
                        // Tapping tab 1 or 2 from another page logs twice, once here and once from
                        // onPageSelected.
                        addRepoint(index);
                        mBinding.viewPager.setCurrentItem(index);
                        EventBus.getDefault().post(new RefreshCallListEvent(index));
                        badgeView.setBadgeView(null);
                    }
                });
                badgeView.setInnerPagerTitleView(titleView);
                return badgeView;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }



    /**
     * 弹出右上角 pop
     */
    private void showMorePop() {
        // No popup is shown while the fragment is detached from its activity.
        if (getActivity() == null)
            return;
        // The first tap creates and shows the popup; later taps reuse it and only show it when it
        // is not already visible, so a repeated tap never stacks a second one.
        if (morePopwindow == null) {
            morePopwindow = new MsgMorePopwindow(getActivity());
            morePopwindow.showAsDropDown(mBinding.ivMsgMore);
        } else {
            if (!morePopwindow.isShowing()) {
                morePopwindow.showAsDropDown(mBinding.ivMsgMore);
            }
        }
    }



    private void addRepoint(int position) {
        // Index 0 logs nothing here, while indexes 1 and 2 match the calls and friends pages.
        if (position == 1) {
            UmEvent.onEventObject("msg_calllog", "通话记录", "点击-通话记录");
        }else if(position==2){
            UmEvent.onEventObject("msg_loveclick", "密友列表", "密友详情");
        }

    }


    @Override
    protected void initView() {
        // Pads the top by the status bar height so the content starts below the status bar.
        mBinding.llrview.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing a still-visible popup here keeps it from outliving the fragment.
        if (morePopwindow != null && morePopwindow.isShowing()) {
            morePopwindow.dismiss();
        }
    }
}
