/*
 * Shows a gift icon and its coin cost, and on confirm asks the server to start an accost chat with
 * the target user. The two overrides give BaseDialog the layout and fill the views from the bean.
 * When the server replies with a non-empty gift show-image URL, it shows a toast, posts an
 * AccostGiftEvent on EventBus with that URL, the gift position and the gift id array if one was
 * given, calls the listener, and then dismisses. A failed request is only logged.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.ChatAccostBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.AccostGiftEvent;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 搭讪礼物弹窗 -- 搭讪
 */
public class AccostDialog extends BaseDialog {

    /**
     * Optional callback. It runs after the event is posted and before dismiss, and is skipped when
     * null.
     */
    private AccostListener listener;

    public interface AccostListener {
        void onAccost();
    }

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_cost)
    TextView  mTvCost;

    private ChatAccostBean accostBean;
    private int            toUserId;

    private int giftPosition;

    /**
     * Optional. When non-null it is forwarded with the event, which selects the three-argument
     * AccostGiftEvent constructor.
     */
    private int[] giftIds;

    /**
     * Leaves giftIds null, so a successful accost posts the two-argument event.
     */
    public AccostDialog(@NonNull Context context, ChatAccostBean bean, int toUserId, int position) {
        super(context);

        this.toUserId = toUserId;
        this.accostBean = bean;
        this.giftPosition = position;
    }

    public AccostDialog(@NonNull Context context, ChatAccostBean bean, int toUserId, int position, int[] giftIds) {
        super(context);

        this.toUserId = toUserId;
        this.accostBean = bean;
        this.giftPosition = position;
        this.giftIds = giftIds;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accost;
    }

    @Override
    protected void bindData() {

        // With no bean, the icon and cost views keep whatever the layout shows.
        if(accostBean == null) {
            return;
        }

        ImageLoadeUtils.loadImage(context, accostBean.getGift_icon(), ivGift);
        // The coin value is followed by "金币", so 30 is shown as "30金币".
        mTvCost.setText(accostBean.getGift_coin() + "金币");
    }

    public AccostListener getListener() {
        return listener;
    }

    @OnClick({ R.id.tv_cancel, R.id.tv_sure })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The request is sent only when ClickUtils.isFastClick returns true; otherwise the
                // tap is ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                requestAccost();

                break;
        }

    }

    public void setListener(AccostListener listener) {
        this.listener = listener;
    }

    private void requestAccost() {
        Logger.d("startAccostChat  toUserId = " + toUserId);
        // The request is tagged with this dialog and sends toUserId as the chat_user_id parameter.
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.startAccostChat).tag(this).params("chat_user_id", toUserId)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                        // On failure nothing else happens: the dialog stays open and the listener
                        // is not called.
                        super.onError(response);

                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        // Stops here if the dialog's context is gone when the reply arrives.
                        if (context == null) {
                            return;
                        }

                        Logger.d("  startOneChat = " + new Gson().toJson(response.body().data));
                        if (response == null || response.body().data == null) {
                            return;
                        }

                        String url = response.body().data.getGift_show_image();
                        // An empty or null show-image URL ends handling with no toast, no event
                        // and no dismiss.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        ToastUtil.showToast("搭讪成功!");

                        // The gift id array is included in the event only when the second
                        // constructor supplied one.
                        if(giftIds != null) {
                            EventBus.getDefault()
                                    .post(new AccostGiftEvent(url, giftPosition, giftIds));
                        } else {
                            EventBus.getDefault()
                                    .post(new AccostGiftEvent(url, giftPosition));
                        }



                        if (listener != null) {
                            listener.onAccost();
                        }
                        // Closes the dialog after the event and the listener, so both run while it
                        // is still showing.
                        dismiss();
                    }
                });
    }
}
