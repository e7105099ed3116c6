/*
 * Shows a dialog listing recommended users in a three-column grid, each preselected, and sends one
 * quick greeting request for the users still selected. The constructor inflates the layout, copies
 * the users into userList and wires every click handler, while onCreate only attaches the inflated
 * view as the window content. Tapping an avatar flips that user's select flag and redraws the
 * grid. The send button joins the selected user ids and hands them to chat_quick, which posts the
 * result on the EventBus and closes the dialog. The close button can also store a timestamp under
 * "today_no_tips" when the reminder toggle is on.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.adapter.CommonRecyclerAdapter;
import com.pelsalio.moyuapp.base.adapter.ViewHolder;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.eventbean.QuickChatBean;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloSettingActivity;
import com.pelsalio.moyuapp.utils.DoubleClickUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.StringUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 匹配的弹框
 */
public class LuckPiPeiDialog extends Dialog {

    /**
     * Inflated once in the constructor and installed as content in initWindow, so the constructor
     * can look up and wire child views before the dialog is created.
     */
    private View rootView;
    private RecyclerView rvList;
    private LinearLayout tixingLayout;
    private TextView tvDasan;
    private ImageView ivToday;
    private LuckPiPeiDialog.OnSendListener clickListener;
    private final CommonRecyclerAdapter adapter;
    /**
     * Holds the same bean objects as the constructor's list, so select flags changed here also
     * show on the caller's beans.
     */
    private List<RecListBean.ListBean> userList;

    public interface OnSendListener {
        void onClickSend(String text);
    }

    public LuckPiPeiDialog(@NonNull Context context,List<RecListBean.ListBean> list) {
        super(context, R.style.CustomDialogStyle);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_luck_pipei, null);
        tixingLayout =  rootView.findViewById(R.id.layout_tixing);
        tvDasan =  rootView.findViewById(R.id.tv_dasan);
        rvList = rootView.findViewById(R.id.rv_list);
        ivToday = rootView.findViewById(R.id.iv_today);
        rvList.setLayoutManager(new GridLayoutManager(context, 3));
        userList = new ArrayList<>();
        // A null list leaves userList empty, so a send tap then always hits the no-selection
        // toast.
        if(list != null){
            for (RecListBean.ListBean  bean: list) {
                // Every incoming user starts selected.
                bean.setSelect(true);
            }
            userList.addAll(list);
        }
        // The adapter binds from userList, the same list the send handler scans, so toggles made
        // on avatars decide who is sent.
        adapter = new CommonRecyclerAdapter<RecListBean.ListBean>(context, userList, R.layout.item_luck_pipei) {
            @Override
            public void convert(ViewHolder holder, RecListBean.ListBean item) {
                if(item.isSelect()){
                    holder.setImageResource(R.id.iv_select,R.mipmap.icon_blue_select);
                }else{
                    holder.setImageResource(R.id.iv_select,R.mipmap.icon_not_select);
                }
                ImageLoadeUtils.loadImage( item.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flipping the flag and calling notifyDataSetChanged rebinds every row,
                        // which swaps the check icon to match the new state.
                        item.setSelect(!item.isSelect());
                        notifyDataSetChanged();
                    }
                });
            }
        };

        rvList.setAdapter(adapter);
        tvDasan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when DoubleClickUtil.isFastClick() returns true; otherwise the
                // tap is ignored.
                if (!DoubleClickUtil.isFastClick())return;
                // Joins the selected ids with commas, e.g. selected ids 12 and 34 give "12,34,",
                // and the trailing comma is removed below to leave "12,34".
                StringBuilder chat_userids = new StringBuilder();
                for (int i = 0; i < userList.size(); i++) {
                    RecListBean.ListBean item = userList.get(i);
                    if (item.isSelect()) {
                        chat_userids.append(item.getUser_id()+",");
                    }
                }
                // An empty builder means no user is selected, so no request is sent.
                if(chat_userids.length() == 0){
                    ToastUtil.showToast("至少要选择一位网友");
                    return;
                }

                if(chat_userids.length() > 0){
                    chat_userids.delete(chat_userids.length() - 1, chat_userids.length());
                }
                Logger.d(" chat_userids =  "+chat_userids);
                chat_quick(chat_userids.toString());
            }
        });

        tixingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state of ivToday is the only place this toggle is kept; the close
                // button reads it.
                ivToday.setSelected(!ivToday.isSelected());
            }
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Dismisses first, then records the current formatted time under "today_no_tips"
                // only if the toggle is on.
                if(ivToday.isSelected()){
                    Shareds.getInstance().putString("today_no_tips", StringUtils.formatTime());
                }

            }
        });
    }
    private void initWindow() {
        // Called from onCreate, after the constructor has already wired the views inside rootView.
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 一键搭讪
     */
    public void chat_quick(String chat_userids) {
         ((PostRequest) OkGo.<LzyResponse<QuickChatBean>>post(ApiUrls.CHAT_QUICK)
                .params("chat_userids", chat_userids, new boolean[0])
                .tag(getContext()))
                .execute(new JsonCallback<LzyResponse<QuickChatBean>>() {
                    // The request carries the joined ids as chat_userids and is tagged with the
                    // dialog's context. On success with a non-null data body the QuickChatBean
                    // goes to EventBus subscribers; the dialog is dismissed either way.
                    @Override
                    public void onSuccess(Response<LzyResponse<QuickChatBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            QuickChatBean quickChatBean = response.body().data;
                            EventBus.getDefault().post(quickChatBean);
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<QuickChatBean>> response) {
                        super.onError(response);
                        // Only a MyServerException with code 3000003 opens SayHelloSettingActivity
                        // and closes the dialog; the exception message is shown as a toast and
                        // logged in every case.
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            if (myServerException != null  && myServerException.getCode() == 3000003) {//需要设置页面
                                ActivityUtils.startActivity(SayHelloSettingActivity.class);
                                dismiss();
                            }
                        }
                        ToastUtil.showToast(response.getException().getMessage());
                        Logger.d("  onError  = " + response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs here rather than in the constructor, so the window receives rootView
        // when the dialog is first created.
        super.onCreate(savedInstanceState);
        initWindow();

    }
    public void setOnItemClickLis(OnSendListener clickListener) {
        this.clickListener = clickListener;
    }
}
