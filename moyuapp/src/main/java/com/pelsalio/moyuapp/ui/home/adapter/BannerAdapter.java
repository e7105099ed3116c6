/*
 * Shows promotional banners as rounded poster images and routes a tap to one of three destinations
 * chosen by the item's jump type. Type 2 with a non-zero user id opens the user detail screen.
 * Type 3 with WeChat info launches a mini program through BannerRouterUtils. Any other case falls
 * back to the web view, fed from the item's jump info. Every tap passes the ClickUtils gate before
 * any routing.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.BannerBean;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.BannerRouterUtils;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class BannerAdapter extends BaseRecyclerMoreAdapter<BannerBean.ListBean> {

    public BannerAdapter(Context context) {
        super(context);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_banner_view,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  @SuppressLint("RecyclerView") int position) {
         BannerHolder vh= (BannerHolder) holder;
         BannerBean.ListBean itemBean=mDatas.get(position);
        // The corner value 8 is passed straight to ImageLoadeUtils.loadCornerImage along with the
        // poster URL.
        ImageLoadeUtils.loadCornerImage(mContext,itemBean.getPoster(),8,vh.mImageView);

        vh.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ClickUtils.isFastClick()){
                    return;
                }
                // The item is read again from mDatas at click time, using the position captured
                // when the row was bound, so it reflects the list as it stands when the tap
                // happens.
                BannerBean.ListBean itemBean=mDatas.get(position);
                int jump_type=itemBean.getJump_type();
                // Example: jump_type 2 with user_id 0 skips this branch and also fails the type-3
                // test, so it reaches the web fallback below.
                if (jump_type==2&&itemBean.getUser_id()!=0){
                   UserDetailNewActivity.toActivity(mContext,itemBean.getUser_id());
                }else if(3==jump_type&&itemBean.wx_info!=null){
                    // 小程序
                    if(!TextUtils.isEmpty(itemBean.wx_info.appid)&&!TextUtils.isEmpty(itemBean.wx_info.original_id)&&!TextUtils.isEmpty(itemBean.wx_info.link)){
                        BannerRouterUtils.getInstance().goWechatBytype(itemBean.wx_info.appid,itemBean.wx_info.original_id,itemBean.wx_info.link);
                    }
                }else {
                    // Reached for any jump type other than a 2 with a user id or a 3 with wx_info;
                    // a null jump info means the tap has no effect.
                    BannerBean.ListBean.JumpInfoBean infobean= itemBean.getJump_info();
                    if (infobean!=null){
                        Intent h5 = new Intent(mContext, CommonWebViewActivity.class);
                        h5.putExtra("url", infobean.getLink());
                        h5.putExtra("title", infobean.getTitle());
                        mContext.startActivity(h5);
                    }
                }
            }
        });

    }
    /**
     * Looks up the poster view by id once per holder, so later binds reuse the reference.
     */
    static class BannerHolder extends RecyclerView.ViewHolder{
        private ImageView mImageView;
        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            mImageView= itemView.findViewById(R.id.iv_img);
        }
    }
}
