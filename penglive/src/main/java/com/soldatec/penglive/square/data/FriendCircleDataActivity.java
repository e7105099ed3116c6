/*
 * Builds a fixed list of sample comment entries in code and shows it in a non-scrolling one-column
 * list through FriendDataAdapter, under the data-page title. setCircleList fills the trendsList
 * field, so that field must be created before the adapter is built.
 */
package com.soldatec.penglive.square.data;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kd.current.bean.TrendsDataBean;
import com.kd.current.bean.TrendsDataSonBean;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.dapter.FriendDataAdapter;
import com.soldatec.penglive.databinding.ActivityFriendCircleBinding;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleDataActivity extends AppActivity<ActivityFriendCircleBinding> {
    FriendDataAdapter friendDataAdapter;
    List<TrendsDataBean> trendsList;

    @Override
    protected void initView() {
        init(getString(R.string.square_txt_data_title));

        trendsList = new ArrayList<>();
        friendDataAdapter = new FriendDataAdapter(setCircleList(),this);
        vBind.friendDataRv.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.friendDataRv.setAdapter(friendDataAdapter);
        friendDataAdapter.setOnItemClickListener(this);
        vBind.friendDataRv.setNestedScrollingEnabled(false);
    }

    /**
     * Clears and refills trendsList, so calling it again does not duplicate entries. Ten top-level
     * entries, each followed by five child entries that wrap a TrendsDataSonBean, give 10 × 6 = 60
     * items in that order.
     */
    private List<TrendsDataBean> setCircleList() {
        trendsList.clear();
        for (int i = 0; i < 10; i++) {
            TrendsDataBean trendsDataBean = new TrendsDataBean(true,null);
            trendsDataBean.name = "山茶花开";
            // Gender alternates by index: 0, 2, 4 and so on are male, and 1, 3, 5 and so on are
            // female.
            if (i%2==0){
                trendsDataBean.gender = "male";
            }else {
                trendsDataBean.gender = "female";
            }
            trendsList.add(trendsDataBean);
            for (int j = 0; j < 5;j++){
                TrendsDataSonBean trendsDataSonBean = new TrendsDataSonBean();
                trendsDataSonBean.name = "干饭人：";
                TrendsDataBean trendsDataSon = new TrendsDataBean(trendsDataSonBean);
                trendsList.add(trendsDataSon);
            }
        }
        return trendsList;
    }
}
