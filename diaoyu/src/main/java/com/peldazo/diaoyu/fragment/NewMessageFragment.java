/*
 * Hosts a sliding tab strip over a ViewPager whose pages come from an inner
 * FragmentStatePagerAdapter, with tab titles taken from the message_title string array. It keeps
 * the shared static Const.MESSAGE at the current tab index while the screen is shown, and at -1
 * while it is hidden or paused. It passes visibility on to its child pages in two ways:
 * onHiddenChanged pauses or resumes them directly, while the adapter's setPrimaryItem tells the
 * outgoing and incoming pages through FragmentLifecycle callbacks.
 */
package com.peldazo.diaoyu.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.peldazo.diaoyu.Const.Const;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseFragment;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.fragment.message.ConversationFragment;
import com.peldazo.diaoyu.fragment.message.NoticeFragment;
import com.peldazo.diaoyu.fragment.message.SysMessageFragment;
import com.peldazo.diaoyu.interfaces.FragmentLifecycle;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

public class NewMessageFragment extends BaseFragment {

    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.vg_attention)
    ViewPager mVgAttention;
    /**
     * Page titles loaded in initAllMembersView; the array's length is also the page count.
     */
    private String[] mMainTitles;
    private FragmentViewPageAdapter mAdapter;


    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter, because this screen only hosts child pages.
        return null;
    }


    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_new_message;
    }

    @Override
    protected void initAllMembersView(View view) {
        // Titles must be loaded before setAdapter, since the pager asks getCount, which reads
        // mMainTitles.
        mMainTitles = getResources().getStringArray(R.array.message_title);
        // The child fragment manager keeps the pages scoped to this fragment, which is what
        // onHiddenChanged lists when it pauses them.
        mAdapter = new FragmentViewPageAdapter(getChildFragmentManager());
        mVgAttention.setAdapter(mAdapter);

        // Attach the tab strip only after the pager has its adapter, because the tabs are built
        // from the adapter's page titles.
        mTabs.setViewPager(mVgAttention);
        mVgAttention.setOffscreenPageLimit(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses every child. Showing resumes only the page at the current tab index.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (hidden) {
            Const.MESSAGE = -1;
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onPause();
                }
            }
        } else {
            // getCurrentTab gives the selected index, for example 2 when the third tab shows, so
            // the page resumed below is that tab's page.
            Const.MESSAGE = mTabs.getCurrentTab();
            if (Const.MESSAGE != -1)
                ((Fragment) mAdapter.instantiateItem(mVgAttention, Const.MESSAGE)).onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mark this screen as not visible whenever it pauses; onResume restores the tab index.
        Const.MESSAGE = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isHidden()) {//如果Fragment是显示状态
            Const.MESSAGE = mTabs.getCurrentTab();
        } else {
            Const.MESSAGE = -1;
        }
    }


    /**
     * Builds pages on demand and saves the state of pages that leave the kept range, rebuilding
     * them through getItem when needed.
     */
    private class FragmentViewPageAdapter extends FragmentStatePagerAdapter {
        /**
         * The page that was last made primary; null until the first call to setPrimaryItem.
         */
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

            // Positions 0 to 3 give the four pages, and their order must match the title array;
            // any other position returns null.
            switch (position) {
                case 0:
                    return new AttentionFragment();
                case 1:
                    return new NoticeFragment();
                case 2:
                    return new SysMessageFragment();
                case 3:
                    return new ConversationFragment();
                default:
                    break;
            }
            return null;
        }


        @Override
        public int getCount() {
            return mMainTitles.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this on every layout pass, so the identity check fires the callbacks
            // only when the primary page changes. Swiping from page 0 to page 1 pauses page 0 and
            // then resumes page 1; on the first call, only the new page is resumed.
            if (getCurrentFragment() != object) {
                FragmentLifecycle fragment = mCurrentFragment;
                if (fragment != null) {
                    fragment.onFragmentPause();
                }

                // Every page must implement FragmentLifecycle, or this cast throws.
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
