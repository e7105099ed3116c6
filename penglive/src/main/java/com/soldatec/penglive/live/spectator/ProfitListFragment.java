/*
 * Shows one ranking type: the top three users in fixed slots above a pager of sub-list fragments.
 * The type string comes from the arguments; the fragment registers with EventBus in initView and
 * unregisters in onDestroy. lazyLoad builds the sub-pager only when both isPrepared and isVisible
 * are true, then clears isPrepared so later calls do nothing until initView runs again. An event
 * with code 10008 whose profitType matches this fragment's type hides the three slots and then
 * fills as many of them as the event's user list covers.
 */
package com.soldatec.penglive.live.spectator;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.bean.EventData;
import com.kd.current.bean.UserBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.util.ConstantsApp;
import com.kd.current.util.Helper;
import com.soldatec.penglive.base.BaseLazyFragment;
import com.soldatec.penglive.databinding.FragmentProfitListBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 收益榜单Fragment，包含上面三位，下面排行信息
 */
public class ProfitListFragment extends BaseLazyFragment<FragmentProfitListBinding> {
    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;
    /**
     * Read from the arguments in initView and compared with each event's profitType.
     */
    String type = null;

    /**
     * The public no-argument constructor lets the system recreate the fragment; data travels only
     * through the bundle set in newInstance.
     */
    public ProfitListFragment() {
    }

    public static ProfitListFragment newInstance(String LiveProfitType) {
        ProfitListFragment
                liveProfitFrg = new ProfitListFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in initView.
        bundle.putString("LiveProfitType", LiveProfitType);
        liveProfitFrg.setArguments(bundle);
        return liveProfitFrg;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // The flag is set before the lazyLoad call below, so the pager can be built now if the
        // fragment is already visible; otherwise building waits for a later lazyLoad call made
        // while isVisible is true.
        isPrepared = true;
        // Registering here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        type = getArguments().getString("LiveProfitType");
        fragments = new ArrayList<>();
        vBind.profitPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("TAG", "onPageSelected: >>>" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        lazyLoad();
    }

    // 收到本类型的榜单数据后刷新前三名
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData event) {
        // Only code 10008 events for this fragment's own type are handled, so a sibling page's
        // ranking data never overwrites these slots.
        if (event.eventCode == 10008) {
            if (type.equals(event.profitType)) {
                // 隐藏所有在去设置
                vBind.profitLyRankOne.setVisibility(View.INVISIBLE);
                vBind.profitLyRankTwo.setVisibility(View.INVISIBLE);
                vBind.profitLyRankThere.setVisibility(View.INVISIBLE);
                setRankTopMsg(event.userList, event.profitType);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setRankTopMsg(List<UserBean> liveTypeBean, String profitType) {
        // The list index selects the slot, so an empty list leaves all three hidden and any
        // entries past index 2 match no case and are ignored.
        for (int i = 0; i < liveTypeBean.size(); i++) {
            switch (i) {
                case 0:
                    vBind.profitLyRankOne.setVisibility(View.VISIBLE);
                    vBind.profitTvNameOne.setText(liveTypeBean.get(0).nickname);
                    vBind.profitTvGoldOne.setText(liveTypeBean.get(0).userScore);
                    Helper.getHelp().headGlide(getActivity(), liveTypeBean.get(0).avatar, vBind.profileImageOne);
                    break;
                case 1:
                    vBind.profitLyRankTwo.setVisibility(View.VISIBLE);
                    vBind.profitTvNameTwo.setText(liveTypeBean.get(1).nickname);
                    vBind.profitTvGoldTwo.setText(liveTypeBean.get(1).userScore);
                    Helper.getHelp().headGlide(getActivity(), liveTypeBean.get(1).avatar, vBind.profileImageTwo);
                    break;
                case 2:
                    vBind.profitLyRankThere.setVisibility(View.VISIBLE);
                    vBind.profitTvNameThere.setText(liveTypeBean.get(2).nickname);
                    vBind.profitTvGoldThere.setText(liveTypeBean.get(2).userScore);
                    Helper.getHelp().headGlide(  getActivity(),liveTypeBean.get(2).avatar, vBind.profileImageThere);
                    break;
            }

        }

    }

    @Override
    protected void lazyLoad() {
        // Nothing is built until initView has set isPrepared and isVisible is true.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Clearing the flag before building keeps a repeated call from appending a second set of
        // sub-fragments to fragments.
        isPrepared = false;
        // The loop bound comes from the sub-title array, and liveRankTitleType is read at the same
        // index; each sub-fragment gets its position, its rank type and this fragment's type.
        for (int i = 0; i < ConstantsApp.liveProfitSonTitle.length; i++) {
            fragments.add(ProfitListSonFragment.newInstance(i, ConstantsApp.liveRankTitleType[i], type));
        }
        // The child fragment manager is used because these pages are nested inside this fragment.
        pagerAdapter = new PagerSelectAdapter(getChildFragmentManager(), fragments, ConstantsApp.liveProfitSonTitle
        );
        vBind.profitPager.setAdapter(pagerAdapter);
        // The tab strip is bound after the adapter is set, so it reads the finished page set.
        vBind.profitMag.setViewPager(vBind.profitPager);
    }
}
