/*
 * Bottom sheet listing other anchors in a single-column list, each row offering an invite
 * (co-host) button and a PK button. A tap is refused with a toast while the shared "isJoinAnchor"
 * flag reads "joinNo". Otherwise it starts a 10-second timer, reports 0 or 1 through typeClick,
 * and sends the join request for that row's user with the stored channel id. If the timer runs
 * out, onFinish calls joinClick, which stops the timer, closes the progress indicator and saves
 * "joinYes", and then shows a failure toast. joinClick is public and performs the same reset
 * without the toast.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.PLiveApp;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.net.ApiResult;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.TypeClick;
import com.soldatec.livework.livebase.BaseRoomActivity;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dapter.LiveTypeAdapter;
import com.soldatec.penglive.databinding.DlgLivePkBinding;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.utlis.LiveTime;
import com.soldatec.penglive.utlis.LiveTimeLister;

import java.util.List;

public class LivePkDlg extends BaseDlg<DlgLivePkBinding> implements BaseQuickAdapter.OnItemChildClickListener, LiveTimeLister {

    Context context;
    TypeClick typeClick;
    List<LiveTypeBean> liveTypeList;

    LiveTypeAdapter liveTypeAdapter;

    ApiResult apiResult;

    /**
     * 0 for invite, 1 for PK. It is set before join and read again when the reply arrives, so the
     * success toast follows the most recent tap.
     */
    int isPk = 0;

    /**
     * Created in onCreate with 10000 ms total and 1000 ms ticks; this dialog is its listener.
     */
    LiveTime liveTime;

    public LivePkDlg(Context context, TypeClick typeClick,List<LiveTypeBean> liveTypeList , ApiResult apiResult) {
        super(context, R.style.bottom_dialog1);
        this.context = context;
        this.typeClick = typeClick;
        this.liveTypeList = liveTypeList;
        this.apiResult = apiResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);

        liveTypeAdapter = new LiveTypeAdapter(R.layout.ry_live_pk_list, liveTypeList, 10005);
        // Span count 1 with orientation 1, which is GridLayoutManager.VERTICAL, so the grid
        // behaves as a plain vertical list.
        vBind.livePkDlgRv.setLayoutManager(new GridLayoutManager(context, 1,1, false));

        vBind.livePkDlgRv.setAdapter(liveTypeAdapter);
        liveTypeAdapter.setOnItemChildClickListener(this);
        vBind.livePkLyDlgClose.setOnClickListener(this::onDlgClick);
        liveTime = new LiveTime(10000,1000,this);
    }

    public void onDlgClick(View view) {
        dismiss();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // "joinNo" is both the blocking value and the fallback passed to read, so taps stay
        // blocked until something saves a different value.
        if (SharedUtil.read("isJoinAnchor","joinNo").equals("joinNo")){
            ToastUtils.showShort(context.getString(R.string.live_join_video_wait_hint));
            return;
        }
        // The timer starts for any child click that passes the flag check, even one on a view
        // matching neither id below.
        liveTime.start();
        if (viewId == R.id.live_pk_tv_invite) {
            isPk = 0;
            typeClick.typeOnclick(0);
            join(position);
        } else if (viewId == R.id.live_pk_tv_pk) {
            isPk = 1;
            typeClick.typeOnclick(1);
            join(position);
        }
    }

    public void join(int position){
        ((BaseRoomActivity)context).showProgress(false);
        GiftInter.joinOtherAnchor(liveTypeList.get(position).user.user_id, SharedUtil.read("channel_id",null), isPk,
                apiResult, new InterCallback() {
                    @Override
                    public void onSucceed(String url, Object object) {
                        if (isPk == 0) {
                            ToastUtils.showShort(context.getString(R.string.live_txt_join_start_hint));
                        }else {
                            ToastUtils.showShort(context.getString(R.string.live_txt_pk_start_hint));
                        }
                    }
                });
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
    // 等待接受操作超时
    @Override
    public void onFinish() {
        joinClick();
        ToastUtils.showShort(StringUtils.getString(R.string.live_join_video_fail_hint));
    }

    public void joinClick(){
        // Cancelling here stops a pending onFinish from firing after the reset has already been
        // done from outside.
        liveTime.cancel();
        ((BaseRoomActivity)context).closeProgress();
        SharedUtil.save("isJoinAnchor","joinYes");
    }
}
