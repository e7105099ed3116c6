/*
 * Lists notification messages in a vertical RecyclerView on top of SwipeRefreshFragment, which
 * holds the data list, adapter and recycler view used here. MsgListPresenter supplies the data,
 * and after each batch is added the list is brought back to its first item.
 */
package com.peldazo.diaoyu.fragment.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.adapter.NewMsgListAdapter;
import com.peldazo.diaoyu.base.SwipeRefreshFragment;
import com.peldazo.diaoyu.bean.MsgListBean;
import com.peldazo.diaoyu.presenter.MsgListPresenter;
import com.peldazo.diaoyu.view.base.ArrayView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 通知 新类型
 */
public class NoticeFragment extends SwipeRefreshFragment<MsgListPresenter, NewMsgListAdapter, MsgListBean.MsgList> implements ArrayView<MsgListBean.MsgList> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NewMsgListAdapter provideAdapter() {
        return new NewMsgListAdapter(getContext(), data);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_message_notice;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void addDatas(List<MsgListBean.MsgList> datas, int max_page) {
        super.addDatas(datas, max_page);

        // Jumping to position 1 and then smooth-scrolling to 0 returns the list to its top with
        // only a one-item animation, however far down it was.
        recyclerView.scrollToPosition(1);
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public MsgListPresenter createPresenter() {
        return new MsgListPresenter();
    }

    @Override
    protected void setEmptyView() {
        // setEmptyView with a layout id inflates that layout against the adapter's RecyclerView,
        // so the adapter is bound first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    /**
     * Taps on a notice are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
