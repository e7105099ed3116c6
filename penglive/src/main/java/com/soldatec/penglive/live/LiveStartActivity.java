/*
 * Pre-broadcast setup screen for an anchor. It previews the camera and collects a cover image,
 * title, room type, room rules and an agreement tick, and every request result returns to
 * onSucceed, which branches on reType. On open it posts to create a channel, which saves
 * channel_id, and it loads the room types. Pressing start patches the channel with the form. The
 * patch result requests a room token, the token result calls AppInter.sendLive, and the setActive
 * result saves the form for next time and opens the anchor room.
 */
package com.soldatec.penglive.live;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.kd.current.util.ImgCallback;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.TypeClick;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.meihu.beauty.utils.MhDataManager;
import com.soldatec.livework.face.CameraTextureView;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.ActivityLiveStartBinding;
import com.soldatec.penglive.dlg.LiveBeautyDlg;
import com.soldatec.penglive.dlg.LiveTypeDlg;
import com.soldatec.penglive.live.anchor.BaseAnchorActivity;
import com.soldatec.penglive.live.im.LiveAnchorRoomIMActivity;
import com.soldatec.penglive.tools.CustomerActivity;
import com.soldatec.penglive.utlis.AppInter;

import java.util.List;

public class LiveStartActivity extends BaseAnchorActivity<ActivityLiveStartBinding> implements TypeClick, InterCallback<LiveTypeBean> {
    LiveTypeDlg liveTypeDlg = null;
    Bundle bundle;
    LiveBeautyDlg liveBeautyDlg;
    String channel_group_id,liveCover;
    boolean agree = true;
    List<LiveTypeBean> liveTypeBeanList;

    @Override
    protected void initView() {

        /*----------------------初始化-------------------------------*/

        initCameraIfNeeded();
        startCameraCapture();

        ImmersionBar.with(this).statusBarDarkFont(true, 0.1f).init();

        Helper.getHelp().layoutContent(vBind.liveStartTvAgree, getString(R.string.live_txt_agree), this, CustomerActivity.class);
        //创建直播员道场
        updateState("https://api.streaming.example/android/api/v1/channels", getString(R.string.typePost), this, (String[]) null);
        //获取直播类型
        getLiveType(new InterCallback<List<LiveTypeBean>>() {
            @Override
            public void onSucceed(String reType, List<LiveTypeBean> bean) {
                // The room-type dialog is built from this list; until it arrives, tapping the type
                // row only shows a hint.
                liveTypeBeanList = bean;
            }
        });
        // A saved non-blank cover is what marks a previous setup. Title, type, rules and type id
        // are restored only in that case, so a saved title without a cover is ignored.
        if (!StringUtils.isSpace(SharedUtil.read("live_anchor_cover",null))) {
            liveCover = SharedUtil.read("live_anchor_cover",null);
            Helper.getHelp().imageCircularNumGlide(this, liveCover, vBind.liveStartIvCover, 20);
            vBind.liveStartTvAddCover.setVisibility(View.GONE);
            vBind.liveStartEtTitle.setText(SharedUtil.read("live_anchor_title",null));
            vBind.liveStartTvRoomType.setText(SharedUtil.read("live_anchor_type",null));
            vBind.liveStartTvRoomRule.setText(SharedUtil.read("live_anchor_content",null));

            channel_group_id = SharedUtil.read("live_anchor_type_id",null);
        }

        //开启摄像
        vBind.liveStartPhoto.addView(new CameraTextureView(this));
    }


    /**
     * 点击事件
     */
    public void liveStartClick(View view) {
        // Single handler for every control on the form, branching on the clicked view's id.
        if (view.getId() == R.id.live_start_tv_fair) { //美颜

            // The dialog is created once and reused, so it persists while the screen is open.
            if (liveBeautyDlg == null) {
                liveBeautyDlg = new LiveBeautyDlg(this);
            }
            liveBeautyDlg.show();

        } else if (view.getId() == R.id.live_start_tv_direction) { //切换摄像头

            // mLensFacing flips between 0 and 1 before switchCamera is called. The same value is
            // passed to the room screen when the broadcast starts.
            if (mLensFacing == 0) {
                mLensFacing = 1;
            } else {
                mLensFacing = 0;
            }

            switchCamera();

        } else if (view.getId() == R.id.live_start_iv_close) { //关闭页面

            finish();

        } else if (view.getId() == R.id.live_start_ry_cover) { //封面

            // Capture stops while the picker is open, and onResume restarts it on return. Request
            // code 100076 links the picked image to onActivityResult.
            stopCameraCapture();
            Helper.getHelp().ImageSwitcher(this, null, 1, 100076, true, false);

        } else if (view.getId() == R.id.live_start_ry_room_type) { //类型

            if (liveTypeBeanList == null || liveTypeBeanList.size() == 0) {
                ToastUtils.showShort(getString(R.string.live_txt_room_type_null_hint));
                return;
            }
            // The dialog is built from the list present at the first tap and then reused.
            if (liveTypeDlg == null) {
                liveTypeDlg = new LiveTypeDlg(this, this, liveTypeBeanList);
            }
            liveTypeDlg.show();

        } else if (view.getId() == R.id.live_start_ly_room_rule) { //房间规则

            // No type extra is put, so RoomRuleActivity reads 0 and shows its room-rule titles.
            // The edited text comes back under request 2000 with result code 2001.
            bundle = new Bundle();
            bundle.putString("ruleContent", vBind.liveStartTvRoomRule.getText().toString());
            Helper.getHelp().Jump(this, RoomRuleActivity.class, bundle, 2000);

        } else if (view.getId() == R.id.live_start_tv_get_code) { //开启直播

            // The checks run in the order cover, title, type, agreement. Each failure shows its
            // own hint and stops there.
            if (StringUtils.isSpace(liveCover)) {
                ToastUtils.showShort(getString(R.string.live_txt_room_cover));
                return;
            }
            if (StringUtils.isSpace(vBind.liveStartEtTitle.getText().toString())) {
                ToastUtils.showShort(getString(R.string.live_txt_room_title));
                return;
            }
            if (StringUtils.isSpace(channel_group_id)) {
                ToastUtils.showShort(getString(R.string.live_txt_room_type_hint));
                return;
            }
            // agree starts true and flips on each tap of the agreement row, and start is refused
            // while it is true. The row must therefore be tapped an odd number of times: one tap
            // allows start, and a second tap blocks it again.
            if (agree) {
                ToastUtils.showShort(getString(R.string.live_txt_room_agree_hint));
                return;
            }
            // The progress indicator is closed only in the setActive branch of onSucceed.
            showProgress(false);

            // The address uses the channel_id stored by the POST result in onSucceed, so that
            // result must arrive before start is pressed.
            updateState("https://api.streaming.example/android/api/v1/channels/" + SharedUtil.read("channel_id",null), getString(R.string.typePatch), this,
                    channel_group_id, vBind.liveStartEtTitle.getText().toString(), liveCover, vBind.liveStartTvRoomRule.getText().toString()
            );

        } else if (view.getId() == R.id.live_start_ly_select_state) { //同意协议
            if (agree) {
                vBind.liveStartIvSelectState.setImageResource(R.drawable.login_img_select_up);
            } else {
                vBind.liveStartIvSelectState.setImageResource(R.drawable.login_img_select);
            }
            agree = !agree;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the preview that was stopped before opening the cover picker.
        startCameraCapture();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two result schemes apply. The picker reports RESULT_OK with request 100076, and the rule
        // editor reports the custom code 2001 with request 2000.
        if (resultCode == RESULT_OK) {
            Log.e("TAG", "onActivityResult: >>1>");
            if (requestCode == 100076) {
                vBind.liveStartTvAddCover.setVisibility(View.GONE);
                //获取多个媒体文件返回结果
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item's compressed file is uploaded. liveCover changes
                // only when the upload succeeds, so pressing start before then still fails the
                // cover check, even though the add-cover label is already hidden.
                sendImage(selectList.get(0).getCompressPath(), new ImgCallback<UserBean>() {
                    @Override
                    public void onSucceed(UserBean bean) {
                        liveCover = bean.url;
                        Helper.getHelp().imageCircularNumGlide(LiveStartActivity.this, liveCover, vBind.liveStartIvCover, 20);

                    }
                });
                Log.e("TAG", "onActivityResult: >2>>>");
            }
        } else if (resultCode == 2001) {
            if (requestCode == 2000) { //房间描述
                // Blank returned text is ignored, which leaves the previous rule in place.
                if (StringUtils.isSpace(data.getStringExtra("ruleContent"))) return;
                vBind.liveStartTvRoomRule.setText(data.getStringExtra("ruleContent"));
            }
        }
    }


    //选择房间分类回调
    @Override
    public void typeOnclick(int po) {
        // po indexes the same list the dialog was built from. The id is kept as a string for the
        // patch request and for saving.
        channel_group_id = String.valueOf(liveTypeBeanList.get(po).channel_group_id);
        vBind.liveStartTvRoomType.setText(liveTypeBeanList.get(po).name);
    }


    /**
     * 接收所有的成功回调
     *
     * @param reType 请求地址或请求类型
     */
    @Override
    public void onSucceed(String reType, LiveTypeBean bean) {
        // The token result stores the token and the uid, parsed with Integer.parseInt, so a
        // non-numeric uid throws here. It then asks sendLive to activate the channel, and that
        // result comes back under the setActive address.
        if (reType.equals("https://api.live-app.example/android/api/v1/agora/tokens")) {//申请token

            SharedUtil.save("live_agora_token", bean.agoraToken);
            SharedUtil.save("live_agora_uid", Integer.parseInt(bean.agoraUid));
            AppInter.sendLive(this, "1", this);

        } else if (reType.equals("https://api.host.example/android/api/v1/channel/setActive")) { //开启直播回调

            closeProgress();

            bundle = new Bundle();
            bundle.putString("live_title", vBind.liveStartEtTitle.getText().toString());
            bundle.putString("live_img_cover", liveCover);
            bundle.putString("live_room_rule", vBind.liveStartTvRoomRule.getText().toString());
            bundle.putInt("live_lens_facing", mLensFacing);
            // The form is saved only after activation succeeds, and these values are what initView
            // restores on the next visit.
            SharedUtil.save("isJoinAnchor", "joinYes");

            SharedUtil.save("live_anchor_cover", liveCover);
            SharedUtil.save("live_anchor_title", vBind.liveStartEtTitle.getText().toString());
            SharedUtil.save("live_anchor_type", vBind.liveStartTvRoomType.getText().toString());
            SharedUtil.save("live_anchor_type_id", channel_group_id);
            SharedUtil.save("live_anchor_content", vBind.liveStartTvRoomRule.getText().toString());

            Helper.getHelp().Jump(this, LiveAnchorRoomIMActivity.class, bundle);
            finish();
        } else if (reType.equals(getString(R.string.typePost))) { //创建直播员道场
            // This channel_id feeds the patch address used at start and the viewer list request in
            // SpectatorListActivity.
            SharedUtil.save("channel_id", bean.channel_id);
            SharedUtil.save("channel_name", bean.name);

        } else if (reType.equals(getString(R.string.typePatch))) { //更新道场信息
            // A successful patch moves the chain on to requesting the room token.
            getLiveRoomToken(this);
        } else if (reType.equals(getString(R.string.typeDelete))) {

        } else if (reType.equals(getString(R.string.typeGet))) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every exit, including the finish that follows entering the room.
        MhDataManager.getInstance().keepBeauty();
    }

}
