/*
 * Builds the home list rows from ItemUserInfoBean and runs the chat button flow behind each row.
 * convert fills a row and attaches a click listener, which hands off to toChatOrAccost. That
 * method picks one of four paths from the row's chat_type and the isShowMan flag: open
 * ChatActivity directly, call startChat, or call showAccostGift. startChat and showAccostGift post
 * to the server tagged with this adapter. Their callbacks open the chat screen, show a dialog for
 * a server error code, or set chat_type to 1 and redraw the row. The redraw uses the position
 * captured when the row was tapped.
 */
package com.pelsalio.moyuapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.ChatAccostBean;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.databinding.ItemHomeSubTLayoutBinding;
import com.pelsalio.moyuapp.dialog.AccostDialog;
import com.pelsalio.moyuapp.dialog.AccostNoteDialog;
import com.pelsalio.moyuapp.dialog.ChatGuideAccostDialog;
import com.pelsalio.moyuapp.dialog.ChatGuideRealDialog;
import com.pelsalio.moyuapp.dialog.ChatGuidetureManDialog;
import com.pelsalio.moyuapp.event.AccostGiftEvent;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.listener.OnFinishCallback;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 首页主列表适配器
 */
public class HomeSubFragmentAdapter extends BaseQuickAdapter<ItemUserInfoBean, BaseDataBindingHolder<ItemHomeSubTLayoutBinding>> implements LoadMoreModule {
    private String currentId = "";

    /**
     * Chooses which path a chat tap takes in toChatOrAccost. It is read at tap time, so a change
     * applies to the next tap on any row.
     */
    private boolean isShowMan = false;

    /**
     * Registers only llhtsrview as a child click view, so the owner's child-click listener
     * receives taps on it. The chat button is handled inside this adapter by the listener set in
     * convert.
     */
    public HomeSubFragmentAdapter() {
        super(R.layout.item_home_sub_t_layout);
        addChildClickViewIds(R.id.llhtsrview);
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
        notifyDataSetChanged();
    }

    public void setShowMan(boolean isShowMan) {
        this.isShowMan = isShowMan;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeSubTLayoutBinding> holder, ItemUserInfoBean bean) {
        // Called for each bound row, so every view here is set in both branches. Otherwise a
        // recycled row would keep values from an earlier user.
        ItemHomeSubTLayoutBinding dataBinding = holder.getDataBinding();
        ImageLoadeUtils.loadImage(bean.getAvatar(), dataBinding.ivHead);
        dataBinding.tvName.setText(bean.getNick_name());
        dataBinding.stvonline.setVisibility(bean.getOnline_status() == 1 ? View.VISIBLE : View.GONE);

        if (bean.getTags() != null && bean.getTags().size() > 0) {
            // Trims the bean's own list, not just the display, so later binds of this bean see at
            // most four tags.
            if (bean.getTags().size() > 4) {
                bean.setTags(bean.getTags().subList(0, 4));
            }
            dataBinding.tvTags.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // Joins tags with a middle-dot separator and none after the last, e.g. [a, b, c] gives
            // "a · b · c".
            for (int i = 0; i < bean.getTags().size(); i++) {
                stringBuilder.append(bean.getTags().get(i));
                if (i != bean.getTags().size() - 1) {
                    stringBuilder.append(" · ");
                }
            }
            dataBinding.tvTags.setText(stringBuilder.toString());
        } else {
            dataBinding.tvTags.setVisibility(View.GONE);
        }

        // A null or empty intro shows the fixed placeholder text instead of leaving the text view
        // blank.
        if (!TextUtils.isEmpty(bean.getSelf_intro())) {
            dataBinding.tvSign.setText(bean.getSelf_intro());
        } else {
            dataBinding.tvSign.setText("暂无签名~");
        }

        // chat_type 1 shows the message button; any other value shows the accost button. Both are
        // flipped so a recycled row never shows both.
        if (bean.getChat_type() == 1) {
            dataBinding.tvChatAccost.setVisibility(View.GONE);
            dataBinding.tvChatMsg.setVisibility(View.VISIBLE);

        } else {
            dataBinding.tvChatAccost.setVisibility(View.VISIBLE);
            dataBinding.tvChatMsg.setVisibility(View.GONE);

        }

        // Each tap first passes ClickUtils.isFastClick; if that returns false the tap is dropped.
        dataBinding.llChat.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;

            // getItemPosition gives the index in the data list, while notifyItemChanged needs the
            // adapter position, which counts a header row. For example, data index 3 with a header
            // is passed as 4.
            if (hasHeaderLayout()) {
                toChatOrAccost(bean, dataBinding.ivHead, getItemPosition(bean) + 1);
            } else {
                toChatOrAccost(bean, dataBinding.ivHead, getItemPosition(bean));
            }
        });
    }

    /**
     * Four cases. With chat_type 1, isShowMan opens ChatActivity straight away with im_account,
     * otherwise startChat runs without a callback. With any other chat_type, isShowMan runs
     * startChat with a callback that marks the row as chatted, otherwise the accost request is
     * sent.
     */
    private void toChatOrAccost(ItemUserInfoBean bean, View view, final int position) {
        LogUtils.i("kaka", position, isShowMan, bean.getChat_type());
        if (bean.getChat_type() == 1) {
            if (isShowMan) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("im_account", bean.getIm_account());
                getContext().startActivity(intent);
            } else {
                startChat(bean, null);
            }
        } else {
            if (isShowMan) {
                startChat(bean, () -> {
                    if (getContext() != null) {
                        bean.setChat_type(1);
                        notifyItemChanged(position);
                        LogUtils.i("kaka", bean.getChat_type());
                    }
                });
            } else {
                // The avatar's on-screen x and y are captured now, so a later dialog or gift
                // effect can start from where the user tapped.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                showAccostGift(bean.getUser_id(), location, position, bean);

            }
        }
    }

    /**
     * Posts the start-chat request with chat_user_id and a fixed from value. The outcome goes to
     * the chat screen on success, or to a dialog or toast on failure.
     */
    private void startChat(ItemUserInfoBean bean, final OnFinishCallback callback) {
        Logger.d("startOneChat  toUserId = " + bean.getUser_id());
        OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.Api.START_CHAT)
                .params("chat_user_id", bean.getUser_id())
                .params("from", "6")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // The response can arrive after the adapter has lost its context;
                        // returning early avoids starting an activity with no context.
                        if (getContext() == null) return;

                        // The callback runs before the chat screen opens, so the row is already
                        // redrawn as chatted when the user comes back.
                        if (callback != null) {
                            callback.onFinish();
                        }
                        Intent intent = new Intent(getContext(), ChatActivity.class);
                        intent.putExtra("im_account", response.body().data.getIm_account());
                        List<ChatAutoBean> autoMsgs = response.body().data.getAutoMsgs();
                        // auto_bean is added only for a non-empty list, so ChatActivity receives
                        // no extra at all when there are no automatic messages.
                        if (autoMsgs != null && autoMsgs.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("auto_bean", (Serializable) autoMsgs);
                            intent.putExtras(bundle);
                        }
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            if (myServerException == null) return;
                            // Each of the three listed codes opens its own guide dialog; any other
                            // server code shows the exception's message as a toast.
                            switch (myServerException.getCode()) {
                                case 400005:
                                    new ChatGuideRealDialog(getContext()).show();
                                    break;
                                case 400011:
                                    new ChatGuidetureManDialog(getContext()).show();
                                    break;
                                case 3000003:
                                    new ChatGuideAccostDialog(getContext()).show();
                                    break;
                                default:
                                    ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                                    break;
                            }
                        } else if (response.body() != null && response.body() instanceof LzyResponse) {
                            LzyResponse<StartChatBean> lzyResponse = (LzyResponse<StartChatBean>) response.body();
                            ToastUtil.showToast(lzyResponse.res_info);
                        }
                    }
                });
    }

    /**
     * Sends the accost request for this user. The row's state and position travel with
     * AccostGiftCallback, not in adapter fields, so overlapping requests don't mix up rows.
     */
    private void showAccostGift(final int userId, final int[] location, final int position, ItemUserInfoBean bean) {

        OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.Api.CHAT_ACCOST)
                .params("chat_user_id", userId)
                .tag(this)
                .execute(new AccostGiftCallback(false, bean, userId, location, position));
    }

    /**
     * Holds the tapped row's bean, user id, avatar location and adapter position, so both outcomes
     * can update that row and place effects at that spot.
     */
    private class AccostGiftCallback extends JsonCallback<LzyResponse<ChatAccostBean>> {

        private final ItemUserInfoBean bean;
        private final int userId;
        private final int[] location;
        private final int position;

        private AccostGiftCallback(boolean isShow, ItemUserInfoBean bean, int userId, int[] location, int position) {
            super(isShow);
            this.bean = bean;
            this.userId = userId;
            this.location = location;
            this.position = position;
        }

        @Override
        public void onError(Response<LzyResponse<ChatAccostBean>> response) {
            super.onError(response);
            Logger.d(" onError =  " + response.getException().getMessage());
            if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                MyServerException myServerException = (MyServerException) response.getException();
                // Code 100009 opens a note dialog on the top activity. Code 400015 opens
                // AccostDialog only when the exception carries a ChatAccostBean; other codes show
                // nothing here.
                if (myServerException.getCode() == 100009) {
                    new AccostNoteDialog(ActivityUtils.getTopActivity()).show();
                } else if (myServerException.getCode() == 400015) {
                    Object data = myServerException.getData();
                    if (data != null && data instanceof ChatAccostBean) {
                        ChatAccostBean accostBean = (ChatAccostBean) data;
                        AccostDialog accostDialog = new AccostDialog(getContext(),
                                accostBean,
                                userId, 1, location);
                        // The dialog's listener repeats the success path's row update: chat_type
                        // becomes 1 and the row redraws, now showing the message button.
                        accostDialog.setListener(() -> {
                            bean.setChat_type(1);
                            notifyItemChanged(position);
                        });
                        accostDialog.show();
                    }
                }
            }
        }

        @Override
        public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
            LogUtils.json("kaka", response.body().data);

            if (getContext() == null) return;
            if (response != null && response.body().data != null) {
                if (response != null && response.body().data != null) {
                    String productid = response.body().data.getGift_show_image();
                    bean.setChat_type(1);
                    notifyItemChanged(position);
                    LogUtils.json("kaka", position);
                    //进行礼物播放效果
                    if (!TextUtils.isEmpty(productid)) {
                        EventBus.getDefault().post(new AccostGiftEvent(productid, 1, location));
                    }
                }
            }

        }
    }
}
