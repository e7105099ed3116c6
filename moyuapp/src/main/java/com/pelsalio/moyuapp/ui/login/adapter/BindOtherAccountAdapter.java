/*
 * Shows one row per third-party account, labelled QQ or WeChat and marked bound or unbound, and
 * lets the user link or unlink it. A tap on an unbound row asks the Umeng social SDK for that
 * platform's user info, takes the openid from the result and posts it with the row's type to the
 * bind endpoint. A tap on a bound row opens the unbind dialog instead. After a successful bind an
 * empty MediaBean is posted on the default EventBus as a signal; the adapter itself never changes
 * its list or statuses.
 */
package com.pelsalio.moyuapp.ui.login.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.login.BindOtherAccountBean;
import com.pelsalio.moyuapp.bean.login.MediaBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.UnBindOtherAccountDialog;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindOtherAccountAdapter extends BaseRecyclerMoreAdapter<BindOtherAccountBean> {

    /**
     * goQQWechat passes this Activity to UMShareAPI, while inflation and the unbind dialog use the
     * inherited mContext.
     */
    private Activity mActivity;

    public BindOtherAccountAdapter(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bind_other_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindOtherAccountBean bean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // A status of 0 means unbound and any other value counts as bound. The label is selected
        // only when unbound, so the layout can style the two states differently.
        viewHolder.tvStatus.setText(bean.getStatus() == 0 ? "未绑定" : "已绑定");
        viewHolder.tvStatus.setSelected(bean.getStatus() == 0);
        // Only the exact type "qq" gets the QQ label and icon; a null, empty or any other type
        // falls through to WeChat.
        if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals("qq")) {
            viewHolder.tvContent.setText("QQ");
            viewHolder.ivImg.setImageResource(R.mipmap.icon_bind_qq);
        } else {
            viewHolder.tvContent.setText("微信");
            viewHolder.ivImg.setImageResource(R.mipmap.icon_bind_wechat);
        }

        // The listener captures this position's bean, so it acts on the status as it was at bind
        // time until the row is rebound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns false the tap is dropped, before either the bind or the
                // unbind path runs.
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                if (bean.getStatus() == 0) {
                    goQQWechat(bean.getType());
                } else {
                    new UnBindOtherAccountDialog(mContext, bean.getType()).show();
                }

            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStatus;
        private TextView tvContent;
        private ImageView ivImg;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvStatus = view.findViewById(R.id.tv_status);
            tvContent = view.findViewById(R.id.tv_content);
            ivImg = view.findViewById(R.id.iv_img);

        }
    }

    /**
     * 跳转qq/weixin授权
     */
    private void goQQWechat(String type) {
        // This is the same mapping as the row label: "qq" picks QQ and anything else, null
        // included, picks WEIXIN, so the initial QQ value is always replaced.
        SHARE_MEDIA share_media = SHARE_MEDIA.QQ;
        if ("qq".equals(type)) {
            share_media = SHARE_MEDIA.QQ;
        } else {
            share_media = SHARE_MEDIA.WEIXIN;
        }
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.d(" onStart ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A missing or empty openid stops here with a toast, and no bind request is sent.
                String openid = map.get("openid");
                Logger.d(" onComplete openid  = " + openid);
                if (TextUtils.isEmpty(openid)) {
                    ToastUtil.showToast("openid 为空");
                    return;
                }
                // The raw type string from the bean is sent as the provider, not the SHARE_MEDIA
                // constant.
                toBind(openid, type);

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
                Logger.d(" onError ");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast("取消授权");
            }
        });
    }

    /**
     * 第三方绑定
     */
    private void toBind(String openid, String provider) {

        // The request is tagged with the adapter, so it can be cancelled through OkGo by that tag.
        OkGo.<LzyResponse<MediaBean>>post(ApiUrls.BIND_OTHER_ACCOUNT)
                .params("openid", openid)
                .params("provider", provider)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MediaBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MediaBean>> response) {
                        Logger.d(" onSuccess ");
                        ToastUtil.showToast("绑定成功");
                        // The response data is not forwarded; a fresh, empty MediaBean only tells
                        // subscribers that a bind happened.
                        EventBus.getDefault().post(new MediaBean());
                    }

                    @Override
                    public void onError(Response<LzyResponse<MediaBean>> response) {
                        // JsonCallback's own error handling runs first; this override only logs
                        // the exception.
                        super.onError(response);
                        Logger.d(" onError  = " + new Gson().toJson(response.getException()));
                    }
                });

    }
}
