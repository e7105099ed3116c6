/*
 * Fills a RecyclerView list of daily red-pack tasks. Each row shows an icon, a title, reward text,
 * a progress bar with a done/total label and one action button. The button's look and enabled
 * state follow the item's button status. A click on status 1 sends a reward request through
 * getReward; a click on any other status posts the task's action on EventBus and finishes the host
 * activity. A successful reward request marks the item as status 2, redraws that row and posts a
 * refresh message on EventBus.
 */
package com.pelsalio.moyuapp.ui.redPack.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.redPack.RedPackTaskBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.TaskActionEvent;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.view.CirImageView;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class RedPackDailyAdapter extends BaseRecyclerMoreAdapter<RedPackTaskBean.DailyTaskDTO> {
    /**
     * Host activity: each click first checks that it is not null, finishing or destroyed, and it
     * is closed after a non-reward click.
     */
    private Activity mActivity;

    public RedPackDailyAdapter(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_daily, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder H = (ViewHolder) holder;
        // Items come from the base adapter's mDatas list, indexed by the adapter position.
        RedPackTaskBean.DailyTaskDTO data = mDatas.get(position);
        //图片
        ImageLoadeUtils.loadImage(mContext, data.getIcon(), H.mIvImg);
        H.mTvText.setText(data.getName()+"");//任务标题
        H.mTvReward.setText(data.getReward_desc()+"");//任务描述
        //进度
        int progress= (int) ((data.getTask_done()/(float)data.getTask_total())*100);
        H.mProgress.setProgress(progress);

        // The label joins the counts and the unit with no spaces, so 3 done of 5 gives "3/5"
        // directly followed by the unit string.
        H.mTvProgressNote.setText(data.getTask_done()+"/"+data.getTask_total()+data.getTask_unit());

        //领取按钮状态：1-可领取；2-已领取
        H.mTvStatus.setEnabled(data.getButtong_status()==2 ? false : true);
        H.mTvStatus.setText(data.getButtong_text()+"");
        // The background follows the status: 0 uses the red round shape, while 1 and 2 each use
        // their own drawable; other values set no background here.
        switch (data.getButtong_status()) {
            case 0:
                H.mTvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_red_round_button));
                break;

            case 1://可领取
                H.mTvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.day_task_item_yes));
                break;

            case 2://已领取
                H.mTvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.day_task_item_no));
                break;
        }
        // The listener keeps the position and item from this bind, and the reward request uses
        // those captured values.
        H.mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when isFastClick() returns true.
                if (!ClickUtils.isFastClick()) return;
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
                    return;
                // Only status 1 claims the reward; every other status takes the action path below.
                if(data.getButtong_status()==1){//领取
                    getReward(position, data);
                }else{//去完成
                    String action = data.getAction();
                    if (!TextUtils.isEmpty(action)) {
                        EventBus.getDefault().post(new TaskActionEvent(action));
                    }
                    // The activity finishes after any non-reward click, whether or not an action
                    // was posted.
                    mActivity.finish();
                }
            }
        });
    }


    //领取任务奖励
    public void getReward(int position, RedPackTaskBean.DailyTaskDTO rewardBean) {
        // Sends task_id with caching off and tags the request with this adapter, so OkGo's
        // cancelTag can cancel it by that tag.
        OkGo.<LzyResponse>post(ApiUrls.RED_PACK_TASK_REWARD)
                .cacheMode(CacheMode.NO_CACHE)
                .params("task_id", rewardBean.getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        Logger.d("getReward onSuccess -->>");
                        // Drops the result once the host is finishing, so no row is redrawn for a
                        // closing screen.
                        if (mActivity == null || mActivity.isFinishing())
                            return;

                        // Sets status 2 locally instead of reloading the list. Rebinding just this
                        // row disables the button and switches it to the claimed drawable, while
                        // the button text still comes from getButtong_text.
                        rewardBean.setButtong_status(2);
                        notifyItemChanged(position, rewardBean);
                        // Both fields carry the same REFRESH_DDRED_EVENT string for EventBus
                        // subscribers.
                        EventBus.getDefault().post(new MessageEventBus("REFRESH_DDRED_EVENT", "REFRESH_DDRED_EVENT"));
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse> response) {
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        // Error handling is left to JsonCallback.
                        super.onError(response);
                    }
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        CirImageView mIvImg;
        @BindView(R.id.tv_text)
        TextView mTvText;
        @BindView(R.id.tv_reward)
        TextView mTvReward;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_progress_note)
        TextView mTvProgressNote;
        @BindView(R.id.progress)
        ProgressBar mProgress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the @BindView fields, which stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
