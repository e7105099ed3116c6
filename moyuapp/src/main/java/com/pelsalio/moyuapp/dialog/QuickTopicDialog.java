/*
 * Shows a dialog of quick-reply pages built from a QuickTextBean that getInstance passes in
 * through the arguments. When the view is created, it registers with EventBus, reads the bean, and
 * then calls initFragment and initMagicIndicator. Both of those read the shared mTitle and
 * mFragments lists, so the pages have to be built first. The tab strip and ViewPager are bound
 * together, so a swipe or a tap on a title moves both. Any QuickTextEvent received while the
 * dialog is showing closes it, and the EventBus registration is dropped in onDestroy.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;
import com.pelsalio.moyuapp.event.QuickTextEvent;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloSettingActivity;
import com.pelsalio.moyuapp.ui.message.adapter.MsgFragmentAdapter;
import com.pelsalio.moyuapp.ui.message.topic.QuickTopVoiceFragment;
import com.pelsalio.moyuapp.ui.message.topic.QuickTopicFragment;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class QuickTopicDialog extends BaseDialogFragment {

    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.tv_hi)
    TextView mTvHi;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Runs parallel to mFragments: the title at index i labels the page at index i. Both lists are
     * rebuilt together in initFragment, and the tab adapter reads them live through getCount and
     * getTitleView.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private MsgFragmentAdapter mFragmentAdapter;

    /**
     * Stores the bean as a Serializable under the key "bean", which initView reads back. Nothing
     * reads it until the view is created.
     */
    public static QuickTopicDialog getInstance(QuickTextBean info) {

        QuickTopicDialog instance = new QuickTopicDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", info);
        instance.setArguments(bundle);
        return instance;
    }

    private QuickTextBean mQuickTextBean;


    /**
     * Clears both lists first, so a second run, such as when the view is recreated, does not
     * duplicate tabs. A tab is added only for a non-null, non-empty list, always in the order
     * greeting, common, voice, so tab positions shift. For example, with an empty set list the
     * common page becomes index 0. A null bean leaves zero pages and an empty adapter.
     */
    private void initFragment() {
        mFragments.clear();
        mTitle.clear();

        if (mQuickTextBean != null) {
            List<String> say_hello = mQuickTextBean.getSet_list();
            List<String> common_use = mQuickTextBean.getSys_list();
            List<QuickTextBean.MsgArrDTO> voice_list = mQuickTextBean.voice_list;

            if (say_hello != null && say_hello.size() > 0) {
                mTitle.add("打招呼");
                QuickTopicFragment fragment1 = QuickTopicFragment.getInstance(say_hello);
                mFragments.add(fragment1);
            }

            if (common_use != null && common_use.size() > 0) {
                mTitle.add("常用");
                QuickTopicFragment fragment2 = QuickTopicFragment.getInstance(common_use);
                mFragments.add(fragment2);
            }

            if (voice_list != null && voice_list.size() > 0) {
                mTitle.add("语音招呼");
                QuickTopVoiceFragment fragment3 = QuickTopVoiceFragment.getInstance(voice_list);
                mFragments.add(fragment3);
            }
        }

        // The child fragment manager ties the pages to this dialog rather than to the host
        // activity.
        mFragmentAdapter = new MsgFragmentAdapter(getChildFragmentManager(), mFragments);
        // A limit of 3 keeps every page alive, since there can be at most three, so switching tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mFragmentAdapter);
    }

    /**
     * Must run after initFragment, because the navigator adapter takes its count and titles from
     * mTitle.
     */
    private void initMagicIndicator() {
        mMagicIndicator.setPadding(0, 0, 0, PUtil.dip2px(5));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, true);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//设置样式
                indicator.setLineHeight(UIUtil.dip2px(context, 3));//设置线高
                indicator.setLineWidth(UIUtil.dip2px(context, 12));//设置线宽
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.5));//设置半径
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The scaling title is wrapped in a badge view. The wrapper's selection callbacks
                // switch the inner title between bold and normal weight, on top of the colour and
                // scale change.
                final ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Unselected titles shrink to 80% of their selected size.
                simplePagerTitleView.setMinScale(0.8f);
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                simplePagerTitleView.setText(mTitle.get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setPadding(PUtil.dip2px(5));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // index is the captured tab position, so a tap selects the matching page
                        // and removes any badge on that tab.
                        mViewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links page scrolls and selections to the indicator line and the title states.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void initView() {

        Bundle bd = getArguments();
        if (bd != null) {
            mQuickTextBean = (QuickTextBean) bd.get("bean");
        }

        // Role 2 shows the greeting-settings entry and any other role hides it. With no stored
        // user, the layout's default visibility stays.
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (null != myInfo) {
            if (myInfo.getRole() == 2) {
                mTvHi.setVisibility(View.VISIBLE);
            } else {
                mTvHi.setVisibility(View.GONE);
            }

        }

        initFragment();

        initMagicIndicator();


    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_quick_topic;
    }


    @OnClick({R.id.iv_del, R.id.tv_hi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Dismisses even after state has been saved, where a plain dismiss would throw.
                this.dismissAllowingStateLoss();
                break;
            case R.id.tv_hi:
                // Opens the greeting settings screen without closing this dialog.
                ActivityUtils.startActivity(SayHelloSettingActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so the destroyed dialog stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before initView, so the subscriber is live as soon as the pages exist.
        EventBus.getDefault().register(this);
        initView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendQuickEvent(QuickTextEvent event) {
        // These guards skip the dismissal when the fragment is detached, has no context, or is not
        // showing.
        if (!isDetached() && mContext != null && isShowing()) {
            this.dismissAllowingStateLoss();
        }
    }
}
