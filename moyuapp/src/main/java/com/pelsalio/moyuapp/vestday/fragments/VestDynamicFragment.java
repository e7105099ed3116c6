package com.pelsalio.moyuapp.vestday.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.dynamic.DynamicNumBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.VestFragmentDynamicParentBinding;
import com.pelsalio.moyuapp.event.CommentNotifyEvent;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.dynamic.activity.DynamicNotifyActivity;
import com.pelsalio.moyuapp.ui.dynamic.activity.PublishDynamicActivity;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.vestday.adapter.dynamic.VestDynamicPageAdapter;
import com.orhanobut.logger.Logger;
import com.garnevik.wchat.mvvm.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 副本 动态 fragment
 */
public class VestDynamicFragment extends BaseFragment<VestFragmentDynamicParentBinding> implements Observer {

    private VestDynamicPageAdapter dynamicPageAdapter;
    private List<String> mTitle = new ArrayList<>();
    /**
     * The default of 1 means only the "最新" tab is shown.
     */
    private int showDyTab = 1;

    @Override
    protected int onBindLayout() {
        return R.layout.vest_fragment_dynamic_parent;
    }

    @Override
    public void initData() {
        // Any stored value other than 1 shows both tabs. Titles and adapter pages are set in the
        // same branch so that title index i always names page i.
        showDyTab = SpUtils.getInt("SHOW_SHORT_VIDEO", 1);//1:不显示短视频
        // This must stay paired with deleteObserver in onDestroy. Otherwise the shared observable
        // keeps a reference to this fragment after it is destroyed.
        MessageEvent.getInstance().addObserver(this);
        mTitle.clear();
        if (1 == showDyTab) {
            mTitle.add("最新");
            dynamicPageAdapter = new VestDynamicPageAdapter(getChildFragmentManager(),false);
        } else {
            mTitle.add("最新");
            mTitle.add("小视频");
            dynamicPageAdapter = new VestDynamicPageAdapter(getChildFragmentManager(),true);
        }

        mBinding.viewPager.setAdapter(dynamicPageAdapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The publish button is shown only on the first page ("最新") and is hidden on the
                // short-video page.
                if (position == 0) {
                    mBinding.ivsenddy.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivsenddy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // There are at most two pages, so a limit of 2 keeps every page alive while switching
        // tabs.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setCurrentItem(0);
        // The navigator reads mTitle, so this must run after the titles are filled above.
        initMagicIndicator();
    }

    @Override
    public void initListener() {

        //跳转通知
        mBinding.flnoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(DynamicNotifyActivity.class);
            }
        });

        mBinding.ivsenddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(PublishDynamicActivity.class);
            }
        });
    }

    @Override
    protected void initView() {
        mBinding.rlrview.setPadding(
                0,
                BarUtils.getStatusBarHeight(),
                0,
                0);

    }

    //导航
    private void initMagicIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitle, not the adapter, so both must hold the same number
                // of entries.
                return mTitle.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //设置指示器显示样式
                LinePagerIndicator indicator = new LinePagerIndicator(context, true);
                // MODE_EXACTLY keeps the line at the fixed 10dp width whatever the title width is.
                // The 15f Y offset is in pixels, not dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(15f);
                //设置指示器高度
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                //设置指示器宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                //设置指示器圆角度数
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));


                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int i) {
                final SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // The wrapper receives the selection callbacks. The super calls keep the inner
                // title's own transition, and the overrides add bold for the selected tab and
                // normal weight for the rest.
                final BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };

                //设置标题
                titleView.setText(mTitle.get(i));
                titleView.setTextSize(20);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setPadding(PUtil.dip2px(5.0f));
                titleView.setSelectedColor(Color.parseColor("#333333"));

                //设置点击事件
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // i is this tab's page index. Clicking the tab also removes any badge
                        // shown on it.
                        mBinding.viewPager.setCurrentItem(i);
                        //点击显示标题时去除badge
                        badgeTitleView.setBadgeView(null);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(titleView);
                return badgeTitleView;
            }
        });


        mBinding.magicIndicator.setNavigator(commonNavigator);
        // The indicator is marked on page 0 before binding, so the first tab starts out selected.
        // bind forwards the pager's page events from then on.
        mBinding.magicIndicator.onPageSelected(0);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the observer added in initData.
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(CommentNotifyEvent event) {
        // Each comment-notification event triggers a new query for the unread count.
        getNotifyNum();
    }

    private void getNotifyNum() {
        // The request uses no cache, so the count is always fresh. It is tagged with this fragment
        // so it can be cancelled by that tag.
        OkGo.<LzyResponse<DynamicNumBean>>post(ApiUrls.V1)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicNumBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicNumBean>> response) {
                        Logger.d(" getNotifyNum onSuccess  ");
                        // The reply can arrive after the fragment is detached or its Activity is
                        // finishing. In that case the views are left untouched.
                        if (isDetached()) return;
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
                            return;

                        // The badge shows only for a count above 0. A missing body or data hides
                        // it, the same as a count of 0.
                        if (response.body() != null
                                && response.body().data != null && response.body().data.getNew_msg() > 0)
                        {
                            mBinding.tvNotifyNum.setVisibility(View.VISIBLE);
                            mBinding.tvNotifyNum.setText(response.body().data.getNew_msg()+"");
                        } else {
                            mBinding.tvNotifyNum.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is refreshed on every resume, e.g. after coming back from
        // DynamicNotifyActivity.
        getNotifyNum();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only a MessageEvent.MyObservable carrying an EventBean flagged is_ref_dynamic jumps back
        // to the first page. Any other update is ignored.
        if (o instanceof MessageEvent.MyObservable) {
            if (arg instanceof EventBean && ((EventBean) arg).isIs_ref_dynamic()) {
                mBinding.viewPager.setCurrentItem(0);
            }
        }
    }
}
