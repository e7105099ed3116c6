/*
 * Fills a RecyclerView list of NewlyTaskDTO tasks, each row showing an icon, a title, reward text
 * and one button. The button is enabled only for status 0. A click posts the task's action as a
 * TaskActionEvent on EventBus when it is not empty, then finishes the host activity. Unlike the
 * daily list, there is no reward request and no progress display.
 */
package com.pelsalio.moyuapp.ui.redPack.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.redPack.RedPackTaskBean;
import com.pelsalio.moyuapp.event.TaskActionEvent;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.view.CirImageView;

import org.greenrobot.eventbus.EventBus;

public class RedPackNewAdapter extends BaseRecyclerMoreAdapter<RedPackTaskBean.NewlyTaskDTO> {
    /**
     * Host activity, checked before a click acts and closed after it.
     */
    private Activity mActivity;

    public RedPackNewAdapter(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_new_daily, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder H = (ViewHolder) holder;
        RedPackTaskBean.NewlyTaskDTO data = mDatas.get(position);
        //图片
        ImageLoadeUtils.loadImage(mContext, data.getIcon(), H.mIvImg);
        H.mTvContent.setText(data.getName()+"");
        H.mTvRewardNote.setText(data.getReward_desc()+"");

        //领取按钮仅在状态为0时可点击
        H.mTvStatus.setEnabled(data.getButtong_status()==0 ? true : false);
        H.mTvStatus.setText(data.getButtong_text()+"");
        H.mTvStatus.setOnClickListener(v -> {
            // The click goes on only when isFastClick() returns true and the host activity is
            // still alive.
            if (!ClickUtils.isFastClick()) return;
            if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
                return;
            String action = data.getAction();
            if (!TextUtils.isEmpty(action)) {
                EventBus.getDefault().post(new TaskActionEvent(action));
            }
            // Finishes even when no action was posted.
            mActivity.finish();
        });
    }

    /**
     * Holds the four row views that ButterKnife binds from item_red_pack_new_daily.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        CirImageView mIvImg;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_reward_note)
        TextView mTvRewardNote;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
