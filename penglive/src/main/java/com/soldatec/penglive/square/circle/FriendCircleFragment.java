/*
 * Shows a fixed, non-scrolling list of six sample posts built in code through TrendsAdapter, each
 * pointing at one of three hardcoded media URL lists. Tapping any post opens
 * FriendCircleDataActivity without telling it which post was tapped.
 */
package com.soldatec.penglive.square.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.TrendsBean;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseFragment;
import com.soldatec.penglive.dapter.TrendsAdapter;
import com.soldatec.penglive.databinding.FragmentFriendCircleBinding;
import com.soldatec.penglive.square.data.FriendCircleDataActivity;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleFragment extends BaseFragment<FragmentFriendCircleBinding> {
    List<String> stringList;
    List<String> stringList1;
    List<String> stringList2;
    TrendsAdapter<TrendsBean> trendsAdapter;
    List<TrendsBean> trendsList;

    /**
     * Factory that attaches an empty arguments bundle; nothing is read back from it here.
     */
    public static FriendCircleFragment newInstance() {
        FriendCircleFragment fragment = new FriendCircleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        trendsList = new ArrayList<>();
        stringList = new ArrayList<>();
        stringList1 = new ArrayList<>();
        stringList2 = new ArrayList<>();

        // Three lists back the samples: four image URLs, one video URL and one image URL. Posts
        // share these same list objects rather than holding copies.
        stringList.add("https://img0.baidu.com/it/u=1899283489,1775009594&fm=26&fmt=auto&gp=0.jpg");
        stringList.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2F00.minipic.eastday.com%2F20170323%2F20170323145716_a8c0bbf563cd0ef758ded505c3e12507_8.jpeg&refer=http%3A%2F%2F00.minipic.eastday.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1629535281&t=cc451e2f2c2ed457e617f580e9b6060d");
        stringList.add("https://img0.baidu.com/it/u=1899283489,1775009594&fm=26&fmt=auto&gp=0.jpg");
        stringList.add("https://img0.baidu.com/it/u=1899283489,1775009594&fm=26&fmt=auto&gp=0.jpg");

        stringList1.add("http://vd2.bdstatic.com/mda-mgm2uji1638sw1mq/cae_h264/1626920597993709092/mda-mgm2uji1638sw1mq.mp4");

        stringList2.add("https://img0.baidu.com/it/u=1899283489,1775009594&fm=26&fmt=auto&gp=0.jpg");

        // Index 0 gets the four-image list, 1 and 3 get the video list, and 4 gets the single
        // image. Indexes 2 and 5 match no case, so no photo list is assigned to them.
        for (int i = 0; i < 6; i++) {
            TrendsBean trendsBean = new TrendsBean();
            switch (i) {
                case 0:
                    trendsBean.photo = stringList;
                    break;
                case 1:
                case 3:
                    trendsBean.photo = stringList1;
                    break;
                case 4:
                    trendsBean.photo = stringList2;
                    break;
            }
            trendsList.add(trendsBean);
        }

        trendsAdapter = new TrendsAdapter<>(R.layout.ry_friend_circle_list, trendsList, 602);
        // This is a one-column grid whose canScrollVertically returns false, so the RecyclerView
        // never scrolls on its own. Nested scrolling is also disabled below, so it does not take
        // part in nested scroll gestures either.
        vBind.friendRv.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.friendRv.setAdapter(trendsAdapter);
        // The fragment itself is the listener, so taps arrive in onItemClick below.
        trendsAdapter.setOnItemClickListener(this);

        vBind.friendRv.setNestedScrollingEnabled(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The position is ignored, so every row opens the same detail screen with null extras.
        Helper.getHelp().Jump(getActivity(), FriendCircleDataActivity.class, null);
    }
}
