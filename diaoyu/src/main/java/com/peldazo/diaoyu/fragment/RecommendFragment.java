/*
 * Shows a tab strip over a ViewPager whose page count and titles come from a string array
 * resource, with a store button and a search button that open other screens. The pager adapter,
 * built in initAllMembersView, records the page the pager makes primary and tells it when it is
 * paused or resumed as the user switches tabs. The fragment's own onPause and onResume pass the
 * same calls to that recorded page, so the visible page also follows the host's lifecycle.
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

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.activity.LoginActivity;
import com.peldazo.diaoyu.activity.SearchActivity;
import com.peldazo.diaoyu.activity.ShopListActivity;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BaseFragment;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.interfaces.FragmentLifecycle;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 推荐
 */
public class RecommendFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.viewPager)
    ViewPager mVideoVg;
    @Bind(R.id.iv_store)
    ImageView ivStore;
    @Bind(R.id.iv_search)
    ImageView ivSearch;


    /**
     * Created in initAllMembersView; onPause and onResume read it, so they assume the view has
     * been set up first.
     */
    private FragmentViewPageAdapter mAdapter;
    private String[] mMainTitles;



    @Override
    protected void initAllMembersView(View view) {

        // The array length sets the page count and each entry is a tab title, so getCount and
        // getPageTitle rely on it being loaded before the adapter is attached.
        mMainTitles=getResources().getStringArray(R.array.recommend);
        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // host activity.
        mAdapter = new FragmentViewPageAdapter(getChildFragmentManager());
        mVideoVg.setAdapter(mAdapter);
        mTabs.setViewPager(mVideoVg);

        ivStore.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        // Opens on index 0, the only page getItem builds. This must run after setViewPager so the
        // tab layout already has its pages.
        mTabs.setCurrentTab(0);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_store:

                startActivity(ShopListActivity.class);
                break;
            case R.id.iv_search:

                // An empty ids value in the app model is treated as not logged in.
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())){
                    startActivity(LoginActivity.class);
                }else {

                    startActivity(SearchActivity.class);
                }

                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_recommend;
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
    public void onPause() {
        super.onPause();
        FragmentLifecycle fragmentToHide = mAdapter.getCurrentFragment();
        if (fragmentToHide != null) {
            fragmentToHide.onFragmentPause();
        }
    }

    /**
     * Resumes the page still showing when the whole fragment resumes, matching the pause above.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentLifecycle fragmentToShow = mAdapter.getCurrentFragment();
        if (fragmentToShow != null) {
            fragmentToShow.onFragmentResume();
        }
    }

    private class FragmentViewPageAdapter extends FragmentStatePagerAdapter {
        private FragmentLifecycle mCurrentFragment;

        public FragmentViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }

        @Override
        public Fragment getItem(int position) {


            Fragment fragment = null;
            switch (position) {
                case 0:

                    fragment = SeVideoFragment.newInstance(2);
                  break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return mMainTitles.length;
        }
        
        
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this repeatedly for the same page; the identity check makes the old
            // page pause and the new one resume only when the primary page actually changes. Every
            // page object is cast to FragmentLifecycle, so each page must implement it.
            if (getCurrentFragment() != object) {
                FragmentLifecycle fragmentToHide = mCurrentFragment;
                if (fragmentToHide != null) {
                    fragmentToHide.onFragmentPause();
                }

                mCurrentFragment = ((FragmentLifecycle) object);
                FragmentLifecycle fragmentToShow = mCurrentFragment;
                fragmentToShow.onFragmentResume();
            }

            super.setPrimaryItem(container, position, object);
        }

        /**
         *得到缓存的fragment
         */
        public FragmentLifecycle getCurrentFragment() {
            // Null until the pager first sets a primary item, which is why both callers check for
            // null.
            return mCurrentFragment;
        }
    }
}
