/*
 * Runs the anchor's live room on top of the IM live base activity. onCreate keeps the window on
 * and awake, fills the header from the saved avatar and nickname, and builds a horizontal row of
 * viewer avatars. It also registers two GiftInter listeners keyed by the stored channel_id: one
 * refreshes the hot number and the current viewer count, the other fills the avatar row.
 * LiveAnchorClick dispatches toolbar taps by view id. The activity is also passed as the TypeClick
 * to the PK dialog, and typeOnclick stores the reported choice in isPk.
 */
package com.soldatec.penglive.live.anchor;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.custom.live.SlideDirection;
import com.kd.current.net.AppErrorBean;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.TypeClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dapter.LiveTypeAdapter;
import com.soldatec.penglive.databinding.ActivityLiveAnchorBinding;
import com.soldatec.penglive.dlg.LiveAnchorMoreDlg;
import com.soldatec.penglive.dlg.LiveBeautyDlg;
import com.soldatec.penglive.dlg.LivePkDlg;
import com.soldatec.penglive.live.SpectatorListActivity;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.live.im.BaseLiveImActivity;
import com.soldatec.penglive.live.spectator.LiveProfitActivity;
import com.soldatec.penglive.mine.user.UserInfoActivity;
import com.soldatec.penglive.utlis.HelpWay;

import java.util.ArrayList;
import java.util.List;

public class LiveAnchorActivity extends BaseLiveImActivity implements TypeClick, BaseQuickAdapter.OnItemChildClickListener {
    //主播直播间

    boolean isMikeState = true;
    /**
     * The same list instance backs the avatar adapter, so appended entries appear after
     * setNewData.
     */
    List<String> liveAnchorList;
    LiveTypeAdapter liveAnchorAdapter;
    /**
     * Holds the last value reported through typeOnclick and starts at 0.
     */
    public int isPk = 0;
    LiveBeautyDlg liveBeautyDlg;
    /**
     * This class inflates and owns its binding in onCreate, so the field is null before that.
     */
    public ActivityLiveAnchorBinding vBind;
    LivePkDlg livePkListDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppErrorBean.userRealSave(4);
        vBind = ActivityLiveAnchorBinding.inflate(getLayoutInflater());
        setContentView(vBind.getRoot());
        vBind.liveAnchorRoomClear.addClearViews(vBind.liveAnchorRoomLyUser);
        vBind.liveAnchorRoomClear.addClearViews(vBind.liveAnchorRoomRyRank);
        vBind.liveAnchorRoomClear.addClearViews(vBind.liveAnchorRoomRyIm);
        vBind.liveAnchorRoomClear.setSlideDirection(SlideDirection.RIGHT);
        Helper.getHelp().headCircleGlide(this, SharedUtil.read("avatar", null), vBind.liveAnchorRoomIvUser);
        vBind.liveAnchorRoomTvName.setText(SharedUtil.read("nickname", null));
        liveAnchorList = new ArrayList<>();
        liveAnchorAdapter = new LiveTypeAdapter<>(R.layout.ry_live_spectator_head,liveAnchorList,10004);
        // A grid with one span and horizontal orientation lays the avatars out as a single
        // scrolling row.
        vBind.liveAnchorRvRoomPeople.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
        vBind.liveAnchorRvRoomPeople.setAdapter(liveAnchorAdapter);
        liveAnchorAdapter.setOnItemChildClickListener(this);
        liveData();
        HelpWay.getInstance().getGiftShow(vBind.liveRoomRlGift, this);
        GiftInter.<LiveTypeBean>liveAnchorMsg(SharedUtil.read("channel_id", null), this, (url, liveBean) -> {
                // String.valueOf turns these fields into text, so setText always receives a
                // CharSequence.
                vBind.liveAnchorRoomTvHotNumber.setText(String.valueOf(liveBean.profit_coin_sum));
                vBind.liveSpeTvPeopleSum.setText(String.valueOf(liveBean.user_count_now));
        });
        GiftInter.<List<LiveTypeBean>>liveUserList(SharedUtil.read("channel_id", null),1,3, this,(url, liveBeans) -> {
            // Every callback appends each returned user's avatar and then rebinds the adapter. A
            // null or empty result still rebinds the current list, and any throwable, such as one
            // from a missing user, becomes a toast.
            try {
                if (liveBeans != null&&liveBeans.size()>0){
                    for (int i=0;i<liveBeans.size();i++) {
                        liveAnchorList.add(liveBeans.get(i).user.avatar);
                    }
                }
                liveAnchorAdapter.setNewData(liveAnchorList);
            }catch (Throwable e){
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void LiveAnchorClick(View view) {
        if (view.getId() == R.id.live_anchor_room_ly_rank_number) {
            Helper.getHelp().Jump(this, LiveProfitActivity.class, null);
        } else if (view.getId() == R.id.live_spe_tv_people_sum) {
            Bundle bundle = new Bundle();
            // The spectator screen receives the count exactly as currently displayed, as a string.
            bundle.putString("liveSumPeople", vBind.liveSpeTvPeopleSum.getText().toString());
            Helper.getHelp().Jump(this, SpectatorListActivity.class, bundle);
        } else if (view.getId() == R.id.live_anchor_room_iv_beauty) {
            // The beauty dialog is created on first use and reused on later taps.
            if (liveBeautyDlg == null) {
                liveBeautyDlg = new LiveBeautyDlg(this);
            }
            liveBeautyDlg.show();
        } else if (view.getId() == R.id.live_anchor_room_iv_join) {
            showProgress(false);
            GiftInter.<List<LiveTypeBean>>selectJoinAnchor(this,(url, liveBeans) -> {
                closeProgress();
                // A non-empty candidate list opens the PK dialog; null or empty shows the hint
                // toast.
                if (liveBeans!=null&&liveBeans.size()!=0){
                    anchorPkList(liveBeans);
                }else ToastUtils.showShort(getString(R.string.live_txt_join_list_hint));
            });
        } else if (view.getId() == R.id.live_anchor_room_iv_mic) {
            // With isMikeState true, a tap shows the mute marker, switches the icon and calls
            // muteLocalAudioStream(true), then the flag becomes false. The next tap reverses all
            // three.
            if (isMikeState) {
                vBind.liveAnchorRoomIvMike.setVisibility(View.VISIBLE);
                vBind.liveAnchorRoomIvMic.setImageResource(R.drawable.live_anchor_img_mic_up);
            } else {
                vBind.liveAnchorRoomIvMike.setVisibility(View.GONE);
                vBind.liveAnchorRoomIvMic.setImageResource(R.drawable.live_anchor_img_mic);
            }
            rtcEngine().muteLocalAudioStream(isMikeState);
            // The flip comes after the call, so the mute call uses the state from before the tap.
            isMikeState = !isMikeState;
        } else if (view.getId() == R.id.live_anchor_room_iv_more) {
            new LiveAnchorMoreDlg(this, new TypeClick() {
                @Override
                public void typeOnclick(int po) {

                }
            }).show();
        }
    }

    @Override
    public void typeOnclick(int po) {
        isPk=po;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only IM entries with type 100072 open the user profile, passing the entry's accountId
        // and intoUserType 301. liveIMAdapter and liveImBeanList are inherited from the IM base.
        if (adapter==liveIMAdapter&&liveImBeanList.get(position).type==100072){
            Bundle bundle = new Bundle();
            bundle.putInt("intoUserType",301);
            bundle.putString("userId",liveImBeanList.get(position).accountId);
            Helper.getHelp().Jump(this,UserInfoActivity.class,bundle);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The parameter shadows the avatar list field of the same name; it holds the PK candidates
     * handed to the dialog.
     */
    public void anchorPkList(List<LiveTypeBean> liveAnchorList){
        livePkListDlg = new LivePkDlg(this,this,liveAnchorList,this);
        // Showing a dialog on a finishing or destroyed activity fails, so in that case the dialog
        // is created but not shown.
        if (getBaseContext() != null && !isFinishing() && !isDestroyed()) {
            livePkListDlg.show();
        }
    }

}
