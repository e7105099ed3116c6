/*
 * Collects the parts of a broadcaster application and submits them. Each row click opens a child
 * screen (covers, contact details, identity card, room rules) or the video camera.
 * onActivityResult copies what the child returns into this activity's fields and marks that row as
 * done. Submit checks that the contact, identity and video fields are filled and that the
 * agreement flag has been flipped, then calls applyAnchor. Its reply, delivered to onSucceed,
 * triggers updateAnchorMsg with every stored field, and the second reply opens the pending review
 * screen.
 */
package com.soldatec.penglive.live.review;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.kd.current.util.ImgCallback;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityAnchorReviewBinding;
import com.soldatec.penglive.live.RoomRuleActivity;
import com.soldatec.penglive.mine.user.UpdateInfoActivity;
import com.soldatec.penglive.tools.CustomerActivity;
import com.soldatec.penglive.utlis.AppInter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnchorReviewActivity extends AppActivity<ActivityAnchorReviewBinding> implements InterCallback<LiveTypeBean> {

    /**
     * Cover and avatar entries loaded by anchorList and handed to UpdateInfoActivity; it starts as
     * an empty list, so the cover row can be opened before the load finishes.
     */
    List<MineBean> mineBeanList;
    String phone, wx, qq;
    String userName, userCard, frontImg, behindImg, handImg;
    String userMsg, video;
    /**
     * Starts true and is flipped by each tap on the agreement row; submit is refused while it is
     * true, so the user must tap an odd number of times before submitting.
     */
    boolean agree = true;
    /**
     * A new Bundle is built for each navigation, so extras from an earlier row never carry over
     * into the next screen.
     */
    Bundle bundle;

    @Override
    protected void initView() {
        init(getString(R.string.review_txt_title));

        Helper.getHelp().layoutContent(vBind.reviewTvAgree,
                getString(R.string.live_txt_agree),
                this, CustomerActivity.class);

        showProgress(true);

        mineBeanList = new ArrayList<>();

        // Loads the cover list once on start; it is loaded again when a child returns result code
        // 100078.
        anchorList();
    }

    public void anchorReviewClick(View view) {
        int id = view.getId();
        if (id == R.id.review_ry_img) {
            //封面和头像设置
            bundle = new Bundle();
            // The cast lets the list travel as a Serializable extra; it throws ClassCastException
            // if the list object does not implement Serializable.
            bundle.putSerializable("user_cover_list", (Serializable) mineBeanList);
            Helper.getHelp().Jump(this, UpdateInfoActivity.class, bundle, 0);
        } else if (id == R.id.review_ry_phone) {
            //联系方式录入
            bundle = new Bundle();
            bundle.putString("phone", phone);
            bundle.putString("wx", wx);
            bundle.putString("qq", qq);
            // The current values, null before the first entry, prefill the contact form; the
            // entered values come back with result code 100079.
            Helper.getHelp().Jump(this, ContactActivity.class, bundle, 0);
        } else if (id == R.id.review_ry_msg) {
            //用户信息录入页面
            bundle = new Bundle();
            bundle.putString("userName", userName);
            bundle.putString("userCard", userCard);
            bundle.putString("frontImg", frontImg);
            bundle.putString("behindImg", behindImg);
            bundle.putString("handImg", handImg);
            // Passing the stored values lets CardActivity prefill its form and show the images; it
            // returns result code 100080.
            Helper.getHelp().Jump(this, CardActivity.class, bundle, 0);
        } else if (id == R.id.review_ry_video) {
            //视频录入
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isVideo(true);
            } else {
                isVideo(false);
            }
        } else if (id == R.id.review_ry_fj) {
            //房间规则

            bundle = new Bundle();
            bundle.putString("ruleContent", userMsg);
            bundle.putInt("type", 1);
            // Result code 2001 carries the edited rules back as ruleContent.
            Helper.getHelp().Jump(this, RoomRuleActivity.class, bundle, 0);
        } else if (id == R.id.review_ly_select_state) {
            if (agree) {
                vBind.reviewIvSelectState.setImageResource(R.drawable.login_img_select_up);
            } else {
                vBind.reviewIvSelectState.setImageResource(R.drawable.login_img_select);
            }
            agree = !agree;
        } else if (id == R.id.review_tv_submit) {

            // Checks run in row order and stop at the first gap, so only one hint is shown per
            // tap; isSpace treats null, empty and whitespace-only strings as missing.
            if (StringUtils.isSpace(phone) || StringUtils.isSpace(wx) || StringUtils.isSpace(qq)) {
                ToastUtils.showShort(getString(R.string.user_txt_contact_hint));
                return;
            }
            if (StringUtils.isSpace(userName)|| StringUtils.isSpace(userCard)
                    || StringUtils.isSpace(frontImg) || StringUtils.isSpace(behindImg)
                    || StringUtils.isSpace(handImg)){
                ToastUtils.showShort(getString(R.string.user_txt_msg_hint));
                return;
            }
            if (StringUtils.isSpace(video)){
                ToastUtils.showShort(getString(R.string.user_txt_video_hint));
                return;
            }
            if (agree){
                ToastUtils.showShort(getString(R.string.review_txt_agree_hint));
                return;
            }
            // userMsg (room rules) is not checked and may be null when submitted.
            selectAnchorState();

        }
    }

    public void selectAnchorState() {
        showProgress(false);
        // This activity is its own callback, so the reply lands in onSucceed below.
        AppInter.applyAnchor(this, this);
    }

    //封面
    public void anchorList() {
        AppInter.userBanner(new InterCallback<List<MineBean>>() {
            @Override
            public void onSucceed(String address, List<MineBean> result) {
                closeProgress();
                // Replaces the list that is later handed to the cover screen; closeProgress ends
                // the progress shown in initView.
                mineBeanList = result;
            }
        }, this, SharedUtil.read("userId", null));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child results are dispatched by result code, not request code, because every child is
        // started with request code 0; the codes match what ContactActivity and CardActivity pass
        // to setResult.
        switch (resultCode) {
            case 100078:
                anchorList();
                break;
            case 100079:
                //拿到联系方式
                phone = data.getStringExtra("phone");
                wx = data.getStringExtra("wx");
                qq = data.getStringExtra("qq");
                vBind.reviewTvPhone.setText(getString(R.string.review_txt_ok));
                break;
            case 100080:
                //拿到用户信息
                userName = data.getStringExtra("userName");
                userCard = data.getStringExtra("userCard");
                frontImg = data.getStringExtra("frontImg");
                behindImg = data.getStringExtra("behindImg");
                handImg = data.getStringExtra("handImg");
                vBind.reviewTvMsg.setText(getString(R.string.review_txt_ok));
                break;
            case 2001:
                userMsg = data.getStringExtra("ruleContent");
                vBind.reviewTvFj.setText(getString(R.string.review_txt_ok));
                break;
        }

        // The video camera result is recognised by its request code instead, so it is handled
        // after the switch.
        if (requestCode == 100081) {
            // Skips a cancelled capture (null data) or an empty selection before reading the first
            // item.
            if (data != null && PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size()!=0){
                String path = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = PictureSelector.obtainMultipleResult(data).get(0).getAndroidQToPath();
                } else {
                    path = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                }
                Log.e("second_app", "onActivityResult: >>>" + path);
                showProgress(false);
                // The capture is uploaded, and the returned URL, not the local path, is what gets
                // submitted as video.
                AppInter.sendImage(path, new ImgCallback<UserBean>() {
                    @Override
                    public void onSucceed(UserBean result) {
                        closeProgress();
                        video = result.url;
                        vBind.reviewTvVideo.setText(getString(R.string.review_txt_ok));
                    }
                }, this);
            }
        }
    }

    @Override
    public void onSucceed(String address, LiveTypeBean result) {
        // One callback handles two calls: the broadcasters address is the applyAnchor reply, whose
        // broadcaster_id is needed to send the details; any other address is treated as the
        // updateAnchorMsg reply.
        if (address.equals("https://api.host.example/android/api/v1/broadcasters")){
            AppInter.updateAnchorMsg(result.broadcaster_id, this, this, phone,
                    wx,qq,userName,userCard,frontImg,behindImg,handImg,video,userMsg);
        }else{
            closeProgress();
            bundle = new Bundle();
            // Type 0 makes ReviewStateActivity show the under-review state.
            bundle.putInt("type", 0);
            Helper.getHelp().Jump(this, ReviewStateActivity.class,bundle);
            manager.exit();
        }
    }

    /**
     * 视频选择
     */
    public void isVideo(boolean isAndroidQ) {
        // Request code 100081 routes the capture back to the request-code branch of
        // onActivityResult; the picker takes one video, compresses it and uses the duration limits
        // set here.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .videoQuality(1)
                .isAndroidQTransform(isAndroidQ)
                .isCompress(true)
                .videoMaxSecond(30)
                .recordVideoSecond(5)
                .forResult(100081);
    }

}
