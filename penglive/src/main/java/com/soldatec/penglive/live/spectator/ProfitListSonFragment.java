/*
 * Reads the list type and period from its arguments and asks GiftInter.RankMsg for the ranking.
 * onSucceed splits the reply into the top three, kept in topList, and the rest, shown through
 * rankAdapter. The top three are posted both when data arrives while this page is visible and when
 * the page becomes visible later, so moving between pages re-posts the current page's three.
 */
package com.soldatec.penglive.live.spectator;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kd.current.bean.EventData;
import com.kd.current.bean.UserBean;
import com.kd.current.util.InterCallback;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseFragment;
import com.soldatec.penglive.dapter.LiveTypeAdapter;
import com.soldatec.penglive.databinding.FragmentProfitListSonBinding;
import com.soldatec.penglive.live.gift.GiftInter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One period (day/week/month) of a ranking (profit/consume). The list shows places 4 and below; the first three go
 * to the parent ProfitListFragment as event 10008 whenever this page is the one shown.
 */
public class ProfitListSonFragment extends BaseFragment<FragmentProfitListSonBinding> implements InterCallback<List<UserBean>> {
    /**
     * Backing list of rankAdapter, cleared and refilled in place on each response.
     */
    private final List<UserBean> rankList = new ArrayList<>();
    /**
     * Null until the first response, which keeps setUserVisibleHint from posting before there is
     * data.
     */
    private List<UserBean> topList;
    private LiveTypeAdapter<UserBean> rankAdapter;
    private String profitType;

    /**
     * initView reads rankType and LiveProfitType back from these arguments.
     */
    public static ProfitListSonFragment newInstance(int position, String rankType, String profitType) {
        ProfitListSonFragment fragment = new ProfitListSonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("rankType", rankType);
        bundle.putString("LiveProfitType", profitType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        profitType = getArguments().getString("LiveProfitType");
        rankAdapter = new LiveTypeAdapter<>(R.layout.ry_profit_son_list, rankList, 10003);
        vBind.profitSonRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        vBind.profitSonRv.setAdapter(rankAdapter);
        GiftInter.RankMsg(profitType, getArguments().getString("rankType"), this, this);
    }

    @Override
    public void onSucceed(String url, List<UserBean> users) {
        // A null reply is treated as empty: no top three and an empty list.
        if (users == null) users = new ArrayList<>();
        // With 10 users, the top holds indexes 0 to 2 and the list holds 3 to 9; with 2 users,
        // both go to the top and the list is empty.
        int top = Math.min(3, users.size());
        // Copied because subList is only a view of the reply list.
        topList = new ArrayList<>(users.subList(0, top));
        rankList.clear();
        rankList.addAll(users.subList(top, users.size()));
        rankAdapter.setNewData(rankList);
        // Only the page the user sees posts, so a page loading in the background does not
        // overwrite the parent's top three.
        if (getUserVisibleHint()) postTop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && topList != null) postTop();
    }

    private void postTop() {
        EventData event = new EventData();
        event.eventCode = 10008;
        event.profitType = profitType;
        // The event carries topList itself, not a copy.
        event.userList = topList;
        EventBus.getDefault().post(event);
    }
}
