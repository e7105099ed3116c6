/*
 * Shows the official push conversation as a vertical message list, driven by OfficialPushPresenter
 * through the OfficialPushView callbacks. The first load fills the list, and each pull-to-refresh
 * prepends a batch through showMessage. Incoming messages are appended through showReceive.
 * Leaving the screen marks messages as read, and onDestroy stops the presenter that init started.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.mvp.message.presenter.OfficialPushPresenter;
import com.pelsalio.moyuapp.mvp.message.view.OfficialPushView;
import com.pelsalio.moyuapp.ui.message.adapter.OfficialPushAdapter;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class OfficialPushActivity extends BaseActivity implements OfficialPushView {

    @BindView(R.id.rv_chat_list)
    RecyclerView rv_chat_list;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_null)
    TextView tv_null;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Created in init with this activity as its view. It is null-checked in readMessages and
     * onDestroy in case init never ran.
     */
    private OfficialPushPresenter mPresenter;
    private OfficialPushAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_push;
    }


    @Override
    protected void init() {
        mPresenter = new OfficialPushPresenter(mContext, this);
        mAdapter = new OfficialPushAdapter(mContext);
        refreshLayout.setColorSchemeColors(Color.parseColor("#F78361"), Color.parseColor("#F54B64"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The first adapter item, or null when the list is empty, is passed to the
                // presenter as the reference for the next page. That page comes back through
                // showMessage, which prepends it.
                Message message = null;
                if (mAdapter.getDataSize() > 0) {
                    message = (Message) mAdapter.getDatas().get(0);
                }
                mPresenter.getMessage(message);
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_chat_list.setLayoutManager(linearLayoutManager);
        rv_chat_list.setAdapter(mAdapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // First load with no reference message; start follows it.
        mPresenter.getMessage();
        mPresenter.start();

    }


    @Override
    public void onBackPressed() {
        // Both the back icon and the system back press come here, so messages are marked read
        // before the activity finishes.
        readMessages();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }


    @Override
    public void getUnReadMsg(Conversation conversation) {
    }

    public void readMessages() {
        if (mPresenter != null) {
            mPresenter.setMsgReadStatus();
        }
    }


    @Override
    public void showMessage(List<Message> list) {
        // Presenter callbacks can arrive after the screen is closing, and this skips them.
        if (mContext == null || isDestroyed() || isFinishing()) return;
        // A non-empty list means this batch is a refresh page. It is inserted at the top, and the
        // list scrolls so the old first item stays in view. For example, 20 new items put the old
        // top message at position 20, 100px from the top.
        if (mAdapter.getDatas().size() != 0) {
            mAdapter.addTopItems(list);
            linearLayoutManager.scrollToPositionWithOffset(list.size(), 100);
            refreshLayout.setRefreshing(false);
        } else {
            // First load: the list is replaced and scrolled to the last, newest item. The
            // empty-state text is toggled only on this path.
            mAdapter.updateItems(list);
            rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
            refreshLayout.setRefreshing(false);

            if(list!=null&&list.size()>0){
                tv_null.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }else{
                tv_null.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showReceive(Message message) {
        // A live message goes to the bottom, and the list scrolls to it.
        if (message != null) {
            if (rv_chat_list == null && mAdapter == null) return;
            mAdapter.addEndItem(message);
            if (mAdapter.getDataSize() > 0) {
                rv_chat_list.scrollToPosition(mAdapter.getDataSize() - 1);
            }
        }
    }
}
