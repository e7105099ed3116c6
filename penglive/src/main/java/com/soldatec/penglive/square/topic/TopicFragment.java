/*
 * Renders one page of topic tiles as a three-column grid, built from a topic list passed in
 * through the fragment arguments. TopicLister creates one of these per page of hot topics and
 * hosts them in a ViewPager.
 */
package com.soldatec.penglive.square.topic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kd.current.bean.TrendsBean;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseFragment;
import com.soldatec.penglive.dapter.TrendsAdapter;
import com.soldatec.penglive.databinding.FragmentTopicBinding;

import java.io.Serializable;
import java.util.List;

/**
 * 话题Fragment
 */
public class TopicFragment extends BaseFragment<FragmentTopicBinding> {

    TrendsAdapter<TrendsBean> trendsAdapter;
    List<TrendsBean> topicList;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public TopicFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TopicFragment.
     */
    public static TopicFragment newInstance(int param1, List<TrendsBean> param2) {
        TopicFragment fragment = new TopicFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        // The list is stored as Serializable, so the List implementation passed in must itself be
        // serializable, as ArrayList is.
        args.putSerializable(ARG_PARAM2, (Serializable) param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Reads the list stored by newInstance, so this fragment must be created through that
        // factory; the empty constructor alone leaves no arguments.
        topicList = (List<TrendsBean>) getArguments().getSerializable(ARG_PARAM2);
        trendsAdapter = new TrendsAdapter<TrendsBean>(R.layout.ry_trends_hot_topic_list, topicList, 601);
        // Vertical scrolling is turned off so the grid lays out all its rows at full height and
        // the enclosing layout does the scrolling; disabling nested scrolling below serves the
        // same end.
        vBind.topicRv.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.topicRv.setAdapter(trendsAdapter);
        vBind.topicRv.setNestedScrollingEnabled(false);
        trendsAdapter.setOnItemClickListener(TopicFragment.this);
    }

}
