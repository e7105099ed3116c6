package com.pelsalio.moyuapp.ui.message.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.mvp.message.view.MsgNotifyView;
import com.pelsalio.moyuapp.mvp.message.presenter.MsgNotifyPresenter;
import com.pelsalio.moyuapp.ui.message.adapter.OfficialPushAdapter;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class NotifyDetailActivity extends BaseActivity implements MsgNotifyView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_chat_list)
    RecyclerView rv_chat_list;
    @BindView(R.id.tv_null)
    TextView tv_null;

    private int type=0;
    private OfficialPushAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    private MsgNotifyPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_detail;
    }

    private void initRecycleView(){

        mAdapter =new OfficialPushAdapter(mContext);

        refreshLayout.setColorSchemeColors(Color.parseColor("#F78361"),Color.parseColor("#F54B64"));
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_chat_list.setLayoutManager(linearLayoutManager);
        rv_chat_list.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(this);
    }


    private void refreshData(List<Message> messages){

        int dataSize =mAdapter.getDatas().size();
        if (messages!=null){
            Logger.d("  messages = "+new Gson().toJson(messages));
        }
        if (dataSize==0){// 拉取最新数据
            mAdapter.updateItems(messages);
            rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
            if (messages!=null &&messages.size()>0){
                tv_null.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }else{
                tv_null.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }

        }else {// 拉历史数据
            mAdapter.addTopItems(messages);
            linearLayoutManager.scrollToPositionWithOffset(messages.size(),100);
            refreshLayout.setRefreshing(false);
        }

    }


    public static void toActivity(Context context, int type){
        Intent intent = new Intent(context, NotifyDetailActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }



    @Override
    protected void initData() {
        super.initData();
        initRecycleView();
        mPresenter.getItemList(null, type);
    }


    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        if (mPresenter==null){
            mPresenter = new MsgNotifyPresenter(mContext,this);
        }
    }


    @Override
    public void getWechatList(List<Message> list) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }
        Logger.d(" getWechatList =  " + new Gson().toJson(list));
        refreshData(list);
    }

    @Override
    public void getSecretaryList(List<Message> list) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }
        refreshData(list);
    }

    @Override
    public void getSystemList(List<Message> list) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }
        Logger.d(" getSystemList =  " + new Gson().toJson(list));

        refreshData(list);
    }

    @Override
    public void getVerityList(List<Message> list) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }
        Logger.d(" getVerityList =  " + new Gson().toJson(list));

        refreshData(list);
    }

    @Override
    public void getUnReadWechatCount(Conversation conversation) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }

    }

    @Override
    public void getUnReadSecretaryCount(Conversation conversation) {

    }

    @Override
    public void getUnReadSystemCount(Conversation conversation) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }

    }

    @Override
    public void getUnReadVerityCount(Conversation conversation) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.iv_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back://返回
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mPresenter!=null){
            if (type==0){
                mPresenter.setMsgReadStatus(mPresenter.systemChannel);
            }else if (type==1){
                mPresenter.setMsgReadStatus(mPresenter.wechatChannel);
            }else if (type==2){
                mPresenter.setMsgReadStatus(mPresenter.secretaryChannel);
            }else if (type==3){
                mPresenter.setMsgReadStatus(mPresenter.verityChannel);
            }
        }
        finish();
    }

    @Override
    public void onRefresh() {
        if (mPresenter!=null){
            Message firstMsg =null;
            if (mAdapter.getDataSize()>0){// 获取第一条
                firstMsg = mAdapter.getDatas().get(0);
            }
            mPresenter.getItemList(firstMsg,type);
        }
    }
}
