package com.pelsalio.moyuapp.ui.message.activity.notify;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.message.OfficialMessageBean;
import com.pelsalio.moyuapp.event.ReadMsgEvent;
import com.pelsalio.moyuapp.mvp.message.view.MsgNotifyView;
import com.pelsalio.moyuapp.mvp.message.presenter.MsgNotifyPresenter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.IMUtil;
import com.pelsalio.moyuapp.utils.UmEvent;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifyMsgActivity extends BaseActivity implements MsgNotifyView {

    @BindView(R.id.tv_system_text)
    TextView tvSystemText;
    @BindView(R.id.tv_system_time)
    TextView tvSystemTime;
    @BindView(R.id.tv_system_count)
    TextView tvSystemCount;
    @BindView(R.id.layout_system)
    ConstraintLayout layoutSystem;

    @BindView(R.id.tv_wechat_text)
    TextView tvWechatText;
    @BindView(R.id.tv_wechat_time)
    TextView tvWechatTime;
    @BindView(R.id.tv_wechat_count)
    TextView tvWechatCount;
    @BindView(R.id.layout_wechat)
    ConstraintLayout layoutWechat;



    @BindView(R.id.tv_verify_text)
    TextView tvVerifyText;
    @BindView(R.id.tv_verify_time)
    TextView tvVerifyTime;
    @BindView(R.id.tv_verify_count)
    TextView tvVerifyCount;
    @BindView(R.id.layout_verity)
    ConstraintLayout layoutVerity;

    @BindView(R.id.layout_secretary)
    ConstraintLayout mLayoutSecretary;
    @BindView(R.id.tv_secretary_title)
    TextView mTvSecretaryTitle;
    @BindView(R.id.tv_secretary_text)
    TextView mTvSecretaryText;
    @BindView(R.id.tv_secretary_time)
    TextView mTvSecretaryTime;
    @BindView(R.id.tv_secretary_count)
    TextView mTvSecretaryCount;

    private MsgNotifyPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_msg;
    }


    @Override
    protected void init() {
        super.init();
        EventBus.getDefault().register(this);
        if (mPresenter==null){
            mPresenter = new MsgNotifyPresenter(this,this);
        }

        UmEvent.onEventObject("msg_system","消息-通知","通知");
    }


    @Override
    public void getWechatList(List<Message> list) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }

        if (list==null ||list.size()==0){

            layoutWechat.setVisibility(View.GONE);
            return;
        }

        Logger.d(" getWechatList =  " + list.size());
        layoutWechat.setVisibility(View.VISIBLE);

        showMessageUI(list.get(list.size()-1),1);

    }

    @Override
    public void getUnReadWechatCount(Conversation conversation) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }
        if (conversation==null){
            return;
        }

        Logger.d(" getUnReadWechatCount =  " + conversation.getUnreadMessageCount());
        if (conversation.getUnreadMessageCount()>0){
            Logger.d("  tvWechatCount ");
            tvWechatCount.setText(""+conversation.getUnreadMessageCount());
            tvWechatCount.setVisibility(View.VISIBLE);
        }else{
            tvWechatCount.setVisibility(View.GONE);
        }

    }


    @Override
    public void getSecretaryList(List<Message> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        showMessageUI(list.get(list.size()-1),2);

    }

    @Override
    public void getUnReadSecretaryCount(Conversation conversation) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }
        if (conversation==null){
            return;
        }
        if (conversation.getUnreadMessageCount()>0){
            Logger.d("  tvWechatCount ");
            mTvSecretaryCount.setText(""+conversation.getUnreadMessageCount());
            mTvSecretaryCount.setVisibility(View.VISIBLE);
        }else{
            mTvSecretaryCount.setVisibility(View.GONE);
        }
    }


    @Override
    public void getSystemList(List<Message> list) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }
        if (list==null ||list.size()==0){
            return;
        }

        Logger.d(" getSystemList =  " + list.size());
        layoutSystem.setVisibility(View.VISIBLE);

        showMessageUI(list.get(list.size()-1),0);

    }

    @Override
    public void getUnReadSystemCount(Conversation conversation) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }
        if (conversation==null){
            return;
        }
        Logger.d(" getUnReadSystemCount =  " + conversation.getUnreadMessageCount());
        if (conversation.getUnreadMessageCount()>0){
            tvSystemCount.setText(""+conversation.getUnreadMessageCount());
            tvSystemCount.setVisibility(View.VISIBLE);
            Logger.d("  tvSystemCount = "+tvSystemCount.getVisibility());
        }else{
            tvSystemCount.setVisibility(View.GONE);
            Logger.d("  tvSystemCount = "+tvSystemCount.getVisibility());
        }

    }


    @Override
    public void getVerityList(List<Message> list) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }

        if (list==null ||list.size()==0){
            layoutVerity.setVisibility(View.GONE);
            return;
        }

        Logger.d(" getVerityList =  " + list.size());
        layoutVerity.setVisibility(View.VISIBLE);
        showMessageUI(list.get(list.size()-1),3);
    }

    @Override
    public void getUnReadVerityCount(Conversation conversation) {
        if (mContext==null ||isDestroyed() ||isFinishing()){
            return;
        }
        if (conversation==null){
            return;
        }
        if (conversation.getUnreadMessageCount()>0){
            tvVerifyCount.setVisibility(View.VISIBLE);
            tvVerifyCount.setText(""+conversation.getUnreadMessageCount());
        }else{
            tvVerifyCount.setVisibility(View.GONE);
        }
    }

    private void showMessageUI(Message message,int type){
        if (message==null){
            return;
        }
        Logger.d("  type = "+type);
        String time = IMUtil.getDate(message.getSentTime());
        MessageContent content = message.getContent();
        String title="";
        if (content!=null &&content instanceof OfficialMessageBean){
            title = ((OfficialMessageBean) content).getTitle();
        }

        if (type==0){
            tvSystemTime.setText(""+time);
            tvSystemText.setText(""+title);
        }else if (type==1){
            tvWechatTime.setText(""+time);
            tvWechatText.setText(""+title);
        }else if (type==2){
            mTvSecretaryTime.setText(""+time);
            mTvSecretaryText.setText(""+title);
        }else if (type==3){
            tvVerifyTime.setText(""+time);
            tvVerifyText.setText(""+title);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultSubEvent(MessageEventBus event){
    }

    @OnClick({R.id.iv_back, R.id.layout_system, R.id.layout_wechat, R.id.layout_verity,R.id.layout_secretary,R.id.tv_read})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.layout_system://系统消息
                if (!ClickUtils.isFastClick()){
                    return;
                }
                NotifyDetailActivity.toActivity(mContext,0);
                break;
            case R.id.layout_wechat://微信消息
                if (!ClickUtils.isFastClick()){
                    return;
                }
                NotifyDetailActivity.toActivity(mContext,1);
                break;
            case R.id.layout_secretary:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                NotifyDetailActivity.toActivity(mContext,2);
                break;
            case R.id.layout_verity:// 申请验证
                if (!ClickUtils.isFastClick()){
                    return;
                }
                NotifyDetailActivity.toActivity(mContext,3);
                break;
            case R.id.tv_read://一键已读
                if (!ClickUtils.isFastClick()){
                    return;
                }
                if (mPresenter!=null){
                    mPresenter.setAllRead();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter!=null){
            mPresenter.getAllList(null);
            mPresenter.getAllUnRead();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new ReadMsgEvent());
        EventBus.getDefault().unregister(this);
    }
}
