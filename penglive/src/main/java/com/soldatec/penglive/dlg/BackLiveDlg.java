/*
 * Shows a bottom sheet when a viewer leaves a live room, with a two-column grid of recommended
 * channels and follow, leave and back actions. After creating it, the caller chooses a mode:
 * isFollowAnchor for a room that can still be resumed, or liveRoomClose for a room that has ended.
 * The follow button's action depends on the label those methods set. Follow requests go to the
 * TypeClick as code 1 or 2. Picking a channel opens it in LiveDataPlayActivity and finishes the
 * current Activity.
 */
package com.soldatec.penglive.dlg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.PLiveApp;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.LiveBean;
import com.kd.current.net.ApiResult;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.TypeClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dapter.LiveAdapter;
import com.soldatec.penglive.databinding.DlgLiveBackBinding;
import com.soldatec.penglive.live.spectator.slide.LiveDataPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class BackLiveDlg extends BaseDlg<DlgLiveBackBinding> implements BaseQuickAdapter.OnItemClickListener {

    Context context;
    List<LiveBean> backBeanList;
    LiveAdapter backAdapter;
    ApiResult apiResult;
    /**
     * Sent as "liveTypeIndex" when another room is opened from the grid.
     */
    int titleId;
    TypeClick typeClick;
    public BackLiveDlg(@NonNull Context context, ApiResult apiResult, TypeClick typeClick,int titleId) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
        this.apiResult = apiResult;
        this.titleId = titleId;
        this.typeClick = typeClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);

        vBind.dlgLiveTvLeave.setOnClickListener(this::onViewClicked);
        vBind.dlgLiveTvFollow.setOnClickListener(this::onViewClicked);
        vBind.dlgLiveIvBack.setOnClickListener(this::onViewClicked);

        // The grid starts empty and fills when the response to recommendLiveList arrives.
        backBeanList = new ArrayList<>();
        backAdapter = new LiveAdapter(R.layout.ry_home_list, backBeanList, 400);
        vBind.dlgLiveRv.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        vBind.dlgLiveRv.setAdapter(backAdapter);
        backAdapter.setOnItemClickListener(this);

        recommendLiveList();
    }


    // 退出直播间
    public void onViewClicked(View view) {
        int id = view.getId();
        // Leave and the back arrow finish the host Activity, and the cast requires the
        // constructor's context to be an Activity.
        if (id == R.id.dlg_live_tv_leave) {
            ((Activity)context).finish();
        } else if (id == R.id.dlg_live_tv_follow) {
            // 判断是否已关注主播/关注主播/关闭弹窗,继续直播
            if (vBind.dlgLiveTvFollow.getText().toString().equals("关注并继续")) {
                // isFollowAnchor sets the label compared above when the viewer is not following
                // yet. Code 1 asks the caller to follow, and the sheet then closes so watching
                // resumes. If a label in either mode method changes, the comparisons here must
                // change too, or a different branch runs.
                typeClick.typeOnclick(1);
                dismiss();
            } else if (vBind.dlgLiveTvFollow.getText().toString().equals("关注主播")) {
                // 关注主播
                typeClick.typeOnclick(2);
            } else {
                // liveRoomClose sets the follow-only label. That branch sends code 2 and leaves
                // the sheet open. Any other label, such as the resume label from isFollowAnchor,
                // only closes the sheet.
                dismiss();
            }

        } else if (id == R.id.back_live_ry) {
            // Reached only after isFollowAnchor has registered the backdrop listener.
            dismiss();
        } else if (id == R.id.dlg_live_iv_back) {
            ((Activity)context).finish();
        }
    }

    // 返回直播间
    public void isFollowAnchor(boolean isFollow, String anchorHead) {
        // The backdrop click is registered here and not in liveRoomClose. So tapping outside the
        // card closes the sheet only while the room can still be resumed.
        vBind.backLiveRy.setOnClickListener(this::onViewClicked);
        vBind.backLiveRy.setBackgroundResource(R.color.transparent_5);
        Helper.getHelp().headCircleGlide(context, anchorHead, vBind.dlgLiveBackHead);
        if (isFollow) {
            vBind.dlgLiveTvFollow.setText("继续观看");
        } else {
            vBind.dlgLiveTvFollow.setText("关注并继续");
        }
    }

    // 直播间已结束-不可返回
    public void liveRoomClose(boolean isFollow, String anchorHead) {
        Helper.getHelp().headCircleGlide(context, anchorHead, vBind.dlgLiveBackHead);
        vBind.backLiveRy.setBackgroundResource(R.color.transparent_80);
        vBind.dlgLiveTvTxt.setText("本场直播已关闭");
        vBind.dlgLiveIvBack.setVisibility(View.VISIBLE);

        // If the viewer already follows, the whole action row is hidden and the back arrow shown
        // above remains. Otherwise the follow-only label is set and the leave button is hidden.
        if (isFollow) {
            vBind.dlgLiveLy.setVisibility(View.GONE);
        } else {
            vBind.dlgLiveTvFollow.setText("关注主播");
            vBind.dlgLiveTvLeave.setVisibility(View.GONE);
        }
    }

    // 推荐直播列表
    public void recommendLiveList() {
        // Requests the channel list with the GET type string. The callback receives the same URL
        // and the ApiResult given to the constructor.
        OkGoManager.getOkManager().requestType("https://api.stream-host.example/android/api/v1/channels", RequestJson.selectLiveList(1, 66, 0), context.getString(R.string.typeGet), new JsonAllCallback<DataBaseBean<List<LiveBean>>>("https://api.stream-host.example/android/api/v1/channels", apiResult) {
            @Override
            public void onSucceed(DataBaseBean<List<LiveBean>> bean) {
                try {

                    // The response is assigned to backBeanList as well as the adapter, so
                    // onItemClick indexes the same list the grid shows. Any Throwable here is
                    // shown as a toast instead of propagating.
                    backAdapter.setNewData(backBeanList = bean.data);

                } catch (Throwable e) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // SharedUtil's "channel_id" holds the room that is already open. Picking that room again
        // only shows a toast.
        if (backBeanList.get(position).channel_id.equals(SharedUtil.read("channel_id", null))){
            ToastUtils.showShort("已在主播房间内!");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("liveTypeIndex", titleId);
        bundle.putString("channel_id",backBeanList.get(position).channel_id);
        bundle.putInt("page_num", 1);
        // The new room opens on page_num 1. The current Activity is then finished so the old room
        // does not stay open behind the new one.
        Helper.getHelp().Jump(context, LiveDataPlayActivity.class, bundle);
        ((Activity)context).finish();
    }
}
