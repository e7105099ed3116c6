/*
 * Hosts the home screen's two tabs in a ViewPager linked to a SlidingTabLayout. The tab titles
 * come from resources, with the second title replaced by the current city and refreshed when a
 * "loc" EventBus string arrives. The selected tab index is kept in the shared Const.CURRENT, which
 * is set to -1 while this fragment is hidden. Hide and show events are passed on to the child
 * fragments as onPause/onResume calls. Page swaps are reported to the pages through
 * FragmentLifecycle. The toolbar buttons open the live hall or search after a login check, or the
 * shop without one.
 */
package com.peldazo.diaoyu.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldazo.diaoyu.Const.Const;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.activity.LiveHallActivity;
import com.peldazo.diaoyu.activity.LoginActivity;
import com.peldazo.diaoyu.activity.SearchActivity;
import com.peldazo.diaoyu.activity.ShopListActivity;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarFragment;
import com.peldazo.diaoyu.interfaces.FragmentLifecycle;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends ToolBarFragment {

    @Bind(R.id.video_vg)
    ViewPager mVideoVg;
    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.iv_cast)
    ImageView iv_cast;
    @Bind(R.id.iv_search)
    ImageView iv_search;

    // 主界面标题
    private String[] mMainTitles;
    /**
     * Its getCount is driven by mMainTitles, so the titles must be loaded before this adapter is
     * attached.
     */
    private FragmentViewPageAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The title array needs at least two entries, because index 1 is overwritten with the city
        // name. This registration is undone in onDestroy.
        mMainTitles = getResources().getStringArray(R.array.home);
        EventBus.getDefault().register(this);
        mMainTitles[1] = Const.CITY;
        mAdapter = new FragmentViewPageAdapter(getChildFragmentManager());

        mVideoVg.setAdapter(mAdapter);
        mTabs.setViewPager(mVideoVg);
        mVideoVg.setCurrentItem(0);

        // Only a failed conversation load is reported, as a toast ("failed to load messages");
        // success is ignored.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });

    }

    /**
     * Cast and search require a non-empty user id and otherwise open login; the shop opens without
     * a login.
     */
    @OnClick({R.id.iv_cast,R.id.iv_search,R.id.ll_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cast:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(LiveHallActivity.class);
                break;
            case R.id.iv_search:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_shop: // 商城
                startActivity(ShopListActivity.class);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        List<Fragment> fragments = getChildFragmentManager().getFragments();

        // Hiding pauses every child fragment. Showing resumes only the child at the current tab
        // index, which relies on the child fragment list being in tab order.
        if (hidden){
            for (Fragment fragment : fragments) {
                fragment.onPause();
            }
        }else {
            Const.CURRENT = mTabs.getCurrentTab();
            if (Const.CURRENT == -1) return;
            fragments.get(Const.CURRENT).onResume();

        }
    }

    /**
     * Only the "loc" string matters: the second tab title is replaced with Const.CITY and the tab
     * strip is redrawn. Other strings are ignored.
     */
    @Subscribe
    public void event(String event) {
        if (event.equals("loc")) {
            mMainTitles[1] = Const.CITY;
            mTabs.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Const.CURRENT = mTabs.getCurrentTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 marks that no home tab is visible while this fragment is hidden; onHiddenChanged
        // checks this value before it resumes a child.
        if (!isHidden()){
            Const.CURRENT = mTabs.getCurrentTab();
        }else {
            Const.CURRENT = -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * As a state adapter, it lets pages that leave the screen be destroyed, so getItem must return
     * a new fragment each time.
     */
    private class FragmentViewPageAdapter extends FragmentStatePagerAdapter {

        public FragmentViewPageAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 produce pages, so getCount (the number of titles) must stay
            // in step with these cases.
            switch (position) {
                case 0:
                    return new ReVideosFragment();

                case 1:
                    return new SeVideoFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mMainTitles.length;
        }

        /**
         * The page that was last made primary, so resume and pause calls are sent only when the
         * page changes.
         */
        private FragmentLifecycle mCurrentFragment;


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment() != object) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.onFragmentPause();
                }
                mCurrentFragment = (FragmentLifecycle) object;
                mCurrentFragment.onFragmentResume();
            }
            super.setPrimaryItem(container, position, object);
        }

        public FragmentLifecycle getCurrentFragment() {
            return mCurrentFragment;
        }
    }
}
