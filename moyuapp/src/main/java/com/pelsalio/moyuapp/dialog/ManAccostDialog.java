/*
 * Shows an accost dialog with a three-column grid of users, all preselected, plus a greeting line,
 * and sends one request greeting the selected users with that line. setupViews starts the
 * greeting-text fetch, creates the adapter once and loads the constructor's users; getAllData can
 * later swap in a new batch from the server. The greeting comes from a random pick of the fetched
 * texts or from the popup, and sendQuickChat sends it with the comma-joined ids of the selected
 * users. A success posts the result on the EventBus marked as from the man endpoint, while a
 * server error with code 100009 opens a recharge prompt.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.ManAccostAdapter;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.accost.ManAccostShowBean;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.bean.home.YuanGreetBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.eventbean.QuickChatBean;
import com.pelsalio.moyuapp.popwindow.YuanAutoMsgPopWindow;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.DateUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ManAccostDialog_ViewBinding, which also routes the five clickable ids to
 * onClick; context and dismiss come from BaseDialog.
 */
public class ManAccostDialog extends BaseDialog {

    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_accost)
    TextView mTvAccost;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;

    /**
     * Points at the caller's list until getAllData replaces it with the server's batch;
     * sendQuickChat reads whichever list is current.
     */
    private List<RecListBean.ListBean> userList;
    private ManAccostAdapter adapter;

    /**
     * Starts empty, is set to a random fetched text by getTextData or to a popup choice, and is
     * sent as greet_words.
     */
    private String greetText = "";
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    /**
     * Stays null until getTextData succeeds; showTextPopup treats null as still loading.
     */
    private List<String> greetTexts;

    /**
     * Created on first use in showTextPopup and reused afterwards, so its item listener is set
     * only once.
     */
    private YuanAutoMsgPopWindow msgPopWindow;

    public ManAccostDialog(@NonNull Context context, List<RecListBean.ListBean> list) {
        // Passes 0 and the screen width minus 45dp in pixels to BaseDialog, e.g. if dip2px returns
        // 135 on a 1080px-wide screen the value is 945.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 45.0F));
        userList = list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_man_accost;
    }

    @Override
    protected void setupViews() {

        // The greeting fetch is asynchronous; its callback checks context and mTvAccost before
        // touching views.
        getTextData();

        // The layout manager and adapter are created only once, so a repeated setupViews call
        // reuses them.
        if (adapter == null) {
            GridLayoutManager gm = new GridLayoutManager(context, 3);
            mRvList.setLayoutManager(gm);
            adapter = new ManAccostAdapter(context);
            mRvList.setAdapter(adapter);
        }

        if (userList != null) {
            // Marks every user selected, which also changes the caller's beans since the list is
            // shared.
            for (RecListBean.ListBean item : userList) {
                item.setSelect(true);
            }

            adapter.updateItems(userList);
        }
    }

    /**
     * Posts the comma-joined ids as chat_userids and the greeting as greet_words in one request,
     * tagged with the dialog's context.
     */
    public void chatQuick(String chat_userids, String greetWords) {
        ((PostRequest)((PostRequest) OkGo.<LzyResponse<QuickChatBean>>post(ApiUrls.MAN_CHAT_QUICK)
                .params("chat_userids", chat_userids, new boolean[0]))
                .params("greet_words", "" + greetWords, new boolean[0])
                .tag(getContext()))
                .execute(new JsonCallback<LzyResponse<QuickChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuickChatBean>> response) {
                        // Only a non-null data body is broadcast; the dialog closes on any success
                        // response.
                        if (response != null && response.body() != null && response.body().data != null) {
                            QuickChatBean quickChatBean = response.body().data;
                            quickChatBean.setFromMan(true);//标记为来自男性接口
                            EventBus.getDefault().post(quickChatBean);
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<QuickChatBean>> response) {
                        super.onError(response);
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            // Code 100009 is the only case handled here; any other error gets
                            // nothing beyond super.onError.
                            if (myServerException != null && myServerException.getCode() == 100009
                            ) {
                                showRechargeDialog(myServerException.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 获取列表，替换一批
     */
    public void getAllData() {
        // Replaces the whole batch: the new list becomes userList, each entry is marked selected
        // and the adapter is refreshed, so earlier toggles are lost. This request is tagged with
        // the dialog itself, not its context.
        OkGo.<LzyResponse<RecListBean>>post(ApiUrls.MAN_ACCOST_LIST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        Logger.d(" showManAccostDialog onSuccess -->> " + new Gson().toJson(response.body().data));
                        // Once context is null, the new list is not applied.
                        if (context == null) return;
                        if (response != null && response.body().data != null && response.body().data.getList() != null) {
                            userList = response.body().data.getList();
                            if (userList != null) {
                                for (RecListBean.ListBean item : userList) {
                                    item.setSelect(true);
                                }
                                if (adapter != null) {
                                    adapter.updateItems(userList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }
                });
    }

    /**
     * 获取文案
     */
    public void getTextData() {
        OkGo.<LzyResponse<YuanGreetBean>>post(ApiUrls.GREET_WORDS)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YuanGreetBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<YuanGreetBean>> response) {
                        super.onError(response);
                        Logger.d(" onError = ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<YuanGreetBean>> response) {

                        // Returns without changes when the list is missing or the views are not
                        // bound, leaving greetTexts as it was.
                        if (response == null || response.body().data == null
                                || response.body().data.getList() == null
                                || context == null || mTvAccost == null) {
                            return;
                        }


                        greetTexts = response.body().data.getList();
                        Logger.d("  onSuccess " + greetTexts.size());

                        if (greetTexts.size() > 0) {

                            // Picks a uniform index in [0, size), e.g. 4 texts give 0 to 3, and
                            // shows that text as the initial greeting.
                            int nextInt = new Random().nextInt(greetTexts.size());
                            if (nextInt < greetTexts.size()) {
                                greetText = greetTexts.get(nextInt);
                                tvText.setText("" + greetText);
                            }

                        }

                    }


                });
    }

    private void saveShowState() {

        // The checkbox field is null after unbind, so nothing is saved then.
        if (mCheckbox == null) return;

        boolean isChecked = mCheckbox.isChecked();
        // Saves the user id, the formatted current date and the checked state as JSON under
        // "man_accost_show_dialog", overwriting the previous entry on each tap.
        ManAccostShowBean showBean = new ManAccostShowBean(Shareds.getInstance().getUserId(), DateUtils.formatTime(), isChecked);
        Logger.d("  bean = " + new Gson().toJson(showBean));
        SpUtils.put("man_accost_show_dialog", new Gson().toJson(showBean));

    }

    /**
     * Receives clicks forwarded by the view binding; replace, accost and text taps go on only when
     * ClickUtils.isFastClick() returns true, while close and checkbox act at once.
     */
    @OnClick({R.id.iv_del, R.id.tv_accost, R.id.checkbox, R.id.ll_text, R.id.tv_replace})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.checkbox: // 是否展示弹窗
                saveShowState();
                break;
            case R.id.tv_replace: //替换
                if (!ClickUtils.isFastClick()) break;
                getAllData();
                break;
            case R.id.tv_accost: //搭讪
                if (!ClickUtils.isFastClick()) break;
                sendQuickChat();
                break;
            case R.id.ll_text: //打招呼文案
                if (!ClickUtils.isFastClick()) break;
                showTextPopup();
                break;
        }
    }

    private void showRechargeDialog(String msg) {
        // A null or empty server message falls back to the built-in text.
        msg = TextUtils.isEmpty(msg) ? "今日免费次数已用完，为保障交友提现需完成任务或充值获得礼金继续畅聊" : msg;
        ConfirmDialog dialog = new ConfirmDialog(context, "温馨提示");
        dialog.setOkText("充值");
        dialog.setCancelText("领金币");
        dialog.setShowHint(msg);
        // Both buttons close the prompt and this dialog: OK opens TopUpMoneyActivity, cancel calls
        // EveryRedPackActivity.toActivity().
        dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                Intent intent = new Intent(context, TopUpMoneyActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
                dismiss();
            }
        });
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onClick() {
                EveryRedPackActivity.toActivity();
                dialog.dismiss();
                dismiss();
            }
        });
        dialog.show();
    }

    private void showTextPopup() {

        // greetTexts is still null before the first successful fetch, so a toast is shown instead
        // of the popup.
        if (greetTexts == null) {
            ToastUtil.showToast("正在加载中");
            return;
        }
        if (msgPopWindow == null) {
            msgPopWindow = new YuanAutoMsgPopWindow(context);
            // An empty pick is ignored; otherwise it becomes the greeting sent by the next accost.
            msgPopWindow.setOnItemClickListener(text -> {
                Logger.d("text = " + text);
                if (!TextUtils.isEmpty(text)) {
                    greetText = text;
                    tvText.setText("" + text);
                }
            });
        }
        msgPopWindow.show(greetTexts, llText);

    }


    private void sendQuickChat() {

        // Joins selected ids like the grid does, e.g. ids 7 and 9 give "7,9," trimmed to "7,9"
        // before chatQuick; with none selected a toast is shown and nothing is sent.
        if (userList == null) return;
        StringBuilder chat_userids = new StringBuilder();
        for (int i = 0; i < userList.size(); i++) {
            RecListBean.ListBean item = userList.get(i);
            if (item.isSelect()) {
                chat_userids.append(item.getUser_id() + ",");
            }
        }
        if (chat_userids.length() == 0) {
            ToastUtil.showToast("至少要选择一位网友");
            return;
        }

        if (chat_userids.length() > 0) {
            chat_userids.delete(chat_userids.length() - 1, chat_userids.length());
        }
        Logger.d(" chat_userids =  " + chat_userids);
        chatQuick(chat_userids.toString(), greetText);

    }

}
