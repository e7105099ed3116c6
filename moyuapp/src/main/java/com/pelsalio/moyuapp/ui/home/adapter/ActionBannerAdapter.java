/*
 * Binds a list of action entries to single-image banner cells and turns a tap on the image into
 * either an in-app web page or an event. Each bind loads the entry's icon and sets a click
 * listener. The click first passes the ClickUtils gate. It then opens CommonWebViewActivity with
 * the jump link under the "url" extra. When no link is set but an action string is, it instead
 * posts a BannerActionEvent on the default EventBus for any subscriber to handle.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.ActionEntryBean;
import com.pelsalio.moyuapp.event.BannerActionEvent;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import org.greenrobot.eventbus.EventBus;

import com.orhanobut.logger.Logger;

/*
 * 广告位
 * */
public class ActionBannerAdapter extends BaseRecyclerMoreAdapter<ActionEntryBean> {

    public ActionBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Nothing is bound when the list is null or empty, so the holder keeps whatever it showed
        // before.
        if (mDatas == null || mDatas.size() == 0) return;

        final ActionEntryBean entry = mDatas.get(position);

        Logger.d(" bean = " + entry.getAct_icon());


        ImageLoadeUtils.loadImage(mContext, entry.getAct_icon(), mHolder.mIvImg);

        mHolder.mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes on only when ClickUtils.isFastClick() returns true; a false result
                // drops it.
                if (!ClickUtils.isFastClick()) {
                    return;
                }


                // A jump link takes priority over an action: if both are set, only the web page
                // opens, and with neither set the tap does nothing.
                if (!TextUtils.isEmpty(entry.getJump_link())) {
                    Intent h5 = new Intent(mContext, CommonWebViewActivity.class);
                    h5.putExtra("url", entry.getJump_link());
                    mContext.startActivity(h5);

                } else if (!TextUtils.isEmpty(entry.getAction())) {
                    //非链接网址
                    EventBus.getDefault().post(new BannerActionEvent(entry.getAction()));

                }

            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_action_banner, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView mIvImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills mIvImg from R.id.iv_img at construction, which is why that field
            // is not private.
            ButterKnife.bind(this, itemView);
        }
    }


}
