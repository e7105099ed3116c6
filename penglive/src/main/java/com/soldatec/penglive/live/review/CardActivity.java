/*
 * Edits identity details: a name, a card number and three photos (front, back and a handheld one).
 * Picked photos arrive in onActivityResult, keyed by request code, and are stored as local
 * compressed paths. On save, after validation, sendImg uploads them one after another and replaces
 * each path with its returned URL. The last upload returns all five values to the caller with
 * result code 100080.
 */
package com.soldatec.penglive.live.review;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.kd.current.util.ImgCallback;
import com.luck.picture.lib.PictureSelector;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityCardBinding;
import com.soldatec.penglive.utlis.AppInter;

public class CardActivity extends AppActivity<ActivityCardBinding> {

    /**
     * These hold local file paths after picking and upload URLs after sendImg; they are received
     * from and sent back to AnchorReviewActivity.
     */
    String userName, userCard, frontImg, behindImg, handImg;

    @Override
    protected void initView() {
        init(getString(R.string.review_txt_card));

        // getExtras must not be null; AnchorReviewActivity passes a bundle with these keys, though
        // the values may be null.
        userName = getIntent().getExtras().getString("userName");
        userCard = getIntent().getExtras().getString("userCard");
        frontImg = getIntent().getExtras().getString("frontImg");
        behindImg = getIntent().getExtras().getString("behindImg");
        handImg = getIntent().getExtras().getString("handImg");

        // Only the front image decides whether earlier details exist; when it is set, all fields
        // are prefilled and the placeholder icons hidden.
        if (!StringUtils.isSpace(frontImg)) {
            vBind.cardXtName.setTextEx(userName);
            vBind.cardXtCard.setTextEx(userCard);
            Helper.getHelp().headGlide(this, frontImg, vBind.cardIvFront);
            Helper.getHelp().headGlide(this, behindImg, vBind.cardIvBehind);
            Helper.getHelp().headGlide(this, handImg, vBind.cardIvUser);
            vBind.cardIvFrontIcon.setVisibility(View.GONE);
            vBind.cardIvBehindIcon.setVisibility(View.GONE);
            vBind.cardIvUserIcon.setVisibility(View.GONE);
        }


    }

    public void cardClick(View view) {
        int id = view.getId();
        if (id == R.id.card_ry_front) {
            // Each photo slot uses its own request code, so onActivityResult knows which field the
            // picked image belongs to.
            Helper.getHelp().ImageSwitcher(this, null, 1, 1000801, true, false, false);
        } else if (id == R.id.card_ry_behind) {
            Helper.getHelp().ImageSwitcher(this, null, 1, 1000802, true, false, false);
        } else if (id == R.id.card_ry_user) {
            Helper.getHelp().ImageSwitcher(this, null, 1, 1000803, true, false, false);
        } else if (id == R.id.card_tv_keep) {
            //保存
            if (StringUtils.isSpace(vBind.cardXtName.getTextEx())) {
                ToastUtils.showShort(getString(R.string.user_txt_name_hint));
                return;
            }
            if (StringUtils.isSpace(vBind.cardXtCard.getTextEx())) {
                ToastUtils.showShort(getString(R.string.user_txt_card_hint));
                return;
            }
            if (StringUtils.isSpace(frontImg)) {
                ToastUtils.showShort(getString(R.string.user_txt_front_hint));
                return;
            }
            if (StringUtils.isSpace(behindImg)) {
                ToastUtils.showShort(getString(R.string.user_txt_behind_hint));
                return;
            }
            if (StringUtils.isSpace(handImg)) {
                ToastUtils.showShort(getString(R.string.user_txt_hand_hint));
                return;
            }
            showProgress(false);
            // Starts the upload chain at index 0; the progress stays up until index 2 finishes.
            sendImg(0, frontImg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker was cancelled without a result
        if (data == null) {
            return;
        }
        // Each case takes the first picked item's compressed path, so the picker started in
        // cardClick is set up to compress.
        switch (requestCode) {
            case 1000801:
                frontImg = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                Helper.getHelp().headGlide(this, frontImg, vBind.cardIvFront);
                vBind.cardIvFrontIcon.setVisibility(View.GONE);
                break;
            case 1000802:
                behindImg = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                Helper.getHelp().headGlide(this, behindImg, vBind.cardIvBehind);
                vBind.cardIvBehindIcon.setVisibility(View.GONE);
                break;
            case 1000803:
                handImg = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                Helper.getHelp().headGlide(this, handImg, vBind.cardIvUser);
                vBind.cardIvUserIcon.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Uploads file and, on success, moves on by index: 0 stores the front URL and uploads
     * behindImg, 1 stores the back URL and uploads handImg, 2 stores the hand URL and returns
     * everything. For example, a save with three local paths makes three sequential sendImage
     * calls before finish.
     */
    public void sendImg(int index, String file) {
        AppInter.sendImage(file, new ImgCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean result) {
                switch (index) {
                    case 0:
                        frontImg = result.url;
                        sendImg(1, behindImg);
                        break;
                    case 1:
                        behindImg = result.url;
                        sendImg(2, handImg);
                        break;
                    case 2:
                        handImg = result.url;

                        closeProgress();
                        Intent intent = new Intent();
                        intent.putExtra("frontImg", frontImg);
                        intent.putExtra("behindImg", behindImg);
                        intent.putExtra("handImg", handImg);
                        intent.putExtra("userName", vBind.cardXtName.getTextEx());
                        intent.putExtra("userCard", vBind.cardXtCard.getTextEx());
                        // 100080 is the result code that AnchorReviewActivity's switch uses to
                        // read these extras.
                        setResult(100080, intent);
                        finish();
                        break;
                }
            }
        }, this);
    }
}
