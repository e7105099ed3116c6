/*
 * Collects feedback text, an optional contact and up to three images, then uploads the images one
 * at a time before submitting everything in one request. addList drives the image grid and ends
 * with an empty SetBean as the add slot while fewer than three images are picked, and selectList
 * holds the picker result. Upload results reach the ImgCallback onSucceed, which stores each URL,
 * advances subUrlIndex and chains the next upload, calling sendFeed after the last. A TextWatcher
 * on both fields restyles the submit button.
 */
package com.soldatec.penglive.mine.set;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.SetBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.kd.current.util.ImgCallback;
import com.kd.current.util.InterCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.dapter.AppAdapter;
import com.soldatec.penglive.databinding.ActivityFeedBackBinding;
import com.soldatec.penglive.utlis.AppInter;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends AppActivity<ActivityFeedBackBinding> implements TextWatcher, ImgCallback<UserBean> {

    /**
     * Holds one SetBean per picked image, with feedAddImg set to the compressed path, plus a
     * trailing empty placeholder while there are fewer than three.
     */
    List<SetBean> addList;
    AppAdapter addAdapter;
    /**
     * These hold the server URLs of the uploaded images, filled in upload order; a slot without an
     * image stays null when sent.
     */
    String img1, img2, img3;
    /**
     * Holds the images returned by the picker and is passed to the picker each time it opens.
     */
    List<LocalMedia> selectList;

    @Override
    protected void initView() {
        init(getString(R.string.set_txt_feedback));

        vBind.feedEtContent.addTextChangedListener(this);
        vBind.feedXtPhone.addTextChangedListener(this);

        addList = new ArrayList<>();
        selectList = new ArrayList<>();
        // The grid starts with only the empty add slot.
        addList.add(new SetBean());
        addAdapter = new AppAdapter(R.layout.ry_feed_add_list, addList, 408);
        // Span 1 with horizontal orientation lays the images out in a single row scrolling
        // sideways.
        vBind.feedRvImg.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        vBind.feedRvImg.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(this);
    }

    public void feedClick(View view) {
        if (StringUtils.isSpace(vBind.feedEtContent.getText().toString())) {
            ToastUtils.showShort(getString(R.string.set_txt_feed_hint));
        } else {
            showProgress(false);
            // addList and selectList share the same order, so addList index i is the i-th pick;
            // index 0 starts the upload chain, and the feedback is sent only when the chain
            // finishes.
            if (selectList.size() > 0) {
                subUrlIndex = 0;
                AppInter.sendImage(addList.get(subUrlIndex).feedAddImg, this,this);
            } else {
                sendFeed();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Every grid item, an image as well as the add slot, reopens the picker; 100073 is the
        // request code handled in onActivityResult.
        Helper.getHelp().ImageSwitcher(this, selectList, 3, 100073, true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100073://反馈图片
                    // The new picker result replaces the previous picks, so addList is rebuilt
                    // from scratch rather than appended to.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    addList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        SetBean bean = new SetBean();
                        bean.feedAddImg = selectList.get(i).getCompressPath();
                        addList.add(bean);
                    }
                    // Two picks give three items, two images plus the add slot; three picks give
                    // exactly three with no add slot.
                    if (addList.size() < 3) {
                        addList.add(new SetBean());
                    }
                    addAdapter.setNewData(addList);
                    break;
            }
        }
    }

    /**
     * Image slots never uploaded are sent as null, and the progress dialog is closed only on
     * success.
     */
    public void sendFeed() {
        AppInter.sendFeed(new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String keyCode, UserBean userBean) {
                closeProgress();
                ToastUtils.showShort(getString(R.string.user_txt_feed_sure_hint));
                finish();
            }
        }, this, vBind.feedEtContent.getText().toString(), img1, img2, img3, vBind.feedXtPhone.getTextEx());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the content field decides the style, and edits to the phone field run the same
        // check. Whitespace-only content turns the button yellow, yet feedClick still refuses it
        // because it tests with isSpace.
        if (vBind.feedEtContent.getText().toString().length() > 0) {
            vBind.feedTvSubmit.setTextColor(ContextCompat.getColor(this, R.color.fontBlackWrite));
            vBind.feedTvSubmit.setBackgroundResource(R.drawable.yellow_fillet_25_bg);
        } else {
            vBind.feedTvSubmit.setTextColor(ContextCompat.getColor(this, R.color.fontWhiteWrite));
            vBind.feedTvSubmit.setBackgroundResource(R.drawable.grey_fillet_deep_25_bg);
        }
    }

    /**
     * Tracks the upload in flight, where 0, 1 and 2 map to img1, img2 and img3.
     */
    int subUrlIndex;

    // Uploads the selected images one after another, then submits the feedback
    @Override
    public void onSucceed(UserBean userBean) {
        // With two images, feedClick uploads index 0, and case 0 stores img1 and, since size 2 is
        // greater than 1, uploads index 1. Case 1 then stores img2 and, since 2 is not greater
        // than 2, calls sendFeed.
        switch (subUrlIndex) {
            case 0:
                img1 = userBean.url;
                if (selectList.size() > 1) {
                    subUrlIndex = 1;
                    AppInter.sendImage(addList.get(subUrlIndex).feedAddImg, this,this);
                } else {
                    sendFeed();
                }
                break;
            case 1:
                img2 = userBean.url;
                if (selectList.size() > 2) {
                    subUrlIndex = 2;
                    AppInter.sendImage(addList.get(subUrlIndex).feedAddImg, this,this);
                } else {
                    sendFeed();
                }
                break;
            case 2:
                img3 = userBean.url;
                sendFeed();
                break;
        }
    }
}
