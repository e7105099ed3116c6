/*
 * Composes a new post of one of three types taken from the "trendsType" extra: 0 is text only with
 * the media grid hidden, 1 allows up to nine images, and 2 allows one video. For the media types
 * the picker opens on entry and again on grid taps. Its results come back in onActivityResult,
 * which rebuilds the grid list and sets isAdd to record whether the trailing plus tile is absent.
 * A grid of sample topics allows one selection at a time, and finish slides the screen out
 * downward.
 */
package com.soldatec.penglive.square.send;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.TrendsBean;
import com.kd.current.util.Helper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.dapter.AppAdapter;
import com.soldatec.penglive.dapter.TrendsAdapter;
import com.soldatec.penglive.databinding.ActivitySendTrendsBinding;

import java.util.ArrayList;
import java.util.List;

public class SendTrendsActivity extends AppActivity<ActivitySendTrendsBinding> {
    /**
     * Set once in initView and checked again on each media-grid tap.
     */
    int trendsType;
    AppAdapter<MineBean> addAdapter;
    List<MineBean> transList;
    /**
     * Passed back to the picker as the current selection. For images, its positions line up
     * one-to-one with the image entries in transList.
     */
    List<LocalMedia> selectList;
    List<String> list;
    /**
     * This is 1 when transList holds no plus tile (after nine images or a video) and 0 when it
     * does. onItemChildClick uses it to restore the tile after a removal.
     */
    int isAdd;
    TrendsAdapter<TrendsBean> trendsAdapter;
    List<TrendsBean> topicList;

    @Override
    protected void initView() {
        transList = new ArrayList<>();
        selectList = new ArrayList<>();
        //默认添加一个加号占位
        MineBean mineBean = new MineBean();
        transList.add(mineBean);
        list = new ArrayList<>();
        addAdapter = new AppAdapter<MineBean>(R.layout.ry_send_trends_list, transList, 607);
        vBind.rvSendImg.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        vBind.rvSendImg.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(this);
        //判断类型
        trendsType = getIntent().getExtras().getInt("trendsType");
        switch (trendsType) {
            case 0:
                vBind.rvSendImg.setVisibility(View.GONE);
                break;
            case 1:
                // Only the image type listens for child clicks, which remove an entry. Request
                // code 605 is the one handled for images in onActivityResult.
                addAdapter.setOnItemChildClickListener(this);
                Helper.getHelp().ImageSwitcher(this, selectList, PictureMimeType.ofImage(), 9, 605, false);
                break;
            case 2:
                // At most one video is picked, and its request code 606 is handled in
                // onActivityResult.
                Helper.getHelp().ImageSwitcher(this, selectList, PictureMimeType.ofVideo(), 1, 606, true);
                break;
        }

        topicList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            TrendsBean trendsBean = new TrendsBean();
            if (i % 2 == 0) {
                trendsBean.name = "开车福利社";
            } else {
                trendsBean.name = "今日份开心的一批";
            }
            topicList.add(trendsBean);
        }
        trendsAdapter = new TrendsAdapter<>(R.layout.ry_trends_hot_list, topicList, 608);
        vBind.rvSendHot.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.rvSendHot.setAdapter(trendsAdapter);
        vBind.rvSendHot.setNestedScrollingEnabled(false);
        trendsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        if (adapter == trendsAdapter) {
            //热门话题item点击
            for (TrendsBean bean : topicList) {
                // Single choice: every topic is reset to 0 before the tapped one is set to 1, then
                // the whole grid redraws.
                bean.select = 0;
            }
            topicList.get(position).select = 1;
            trendsAdapter.notifyDataSetChanged();
        } else {
            //加号点击事件
            switch (trendsType) {
                // A tap on the media grid reopens the picker with the current selection. Type 0
                // matches no case, so the tap does nothing.
                case 1:
                    Helper.getHelp().ImageSwitcher(this, selectList, PictureMimeType.ofImage(), 9, 605, false);
                    break;
                case 2:
                    Helper.getHelp().ImageSwitcher(this, selectList, PictureMimeType.ofVideo(), 1, 606, true);
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The same position is removed from both lists so they stay aligned. For example, with
        // nine images and isAdd 1, deleting one leaves eight images, then a new plus tile is
        // appended and isAdd goes back to 0.
        selectList.remove(position);
        transList.remove(position);
        if (isAdd == 1) {
            transList.add(new MineBean());
            isAdd = 0;
        }
        addAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 605:
                    //图片
                    selectList = PictureSelector.obtainMultipleResult(data);
                    transList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        MineBean mineBean = new MineBean();
                        String path = selectList.get(i).getCompressPath();
                        mineBean.image = path;
                        transList.add(mineBean);
                    }
                    // A plus tile is added only when there are fewer than nine images. Picking
                    // four images gives five tiles with isAdd 0, while picking nine gives nine
                    // tiles with isAdd 1.
                    if (transList.size() < 9) {
                        transList.add(new MineBean());
                        isAdd = 0;
                    } else {
                        isAdd = 1;
                    }
                    addAdapter.setNewData(transList);
                    break;
                case 606:
                    //视频
                    Log.e("second_app", "onActivityResult: >>" + PictureSelector.obtainMultipleResult(data).get(0).getDuration());
                    // 0.5 × 60 × 60 × 1000 = 1,800,000 ms, so a video longer than thirty minutes
                    // gets a toast and the grid keeps what it had.
                    if (PictureSelector.obtainMultipleResult(data).get(0).getDuration() > 0.5 * 60 * 60 * 1000) {
                        ToastUtils.showShort("视频时长不能大于30分钟");
                        return;
                    }
                    // A video fills the grid alone with no plus tile, so isAdd is set to 1.
                    isAdd = 1;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    String videoPath;
                    // On Android 10 (API 29) and later the picker's Q-specific path is used; on
                    // earlier versions the plain path is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        videoPath = PictureSelector.obtainMultipleResult(data).get(0).getAndroidQToPath();
                    } else {
                        videoPath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                    }
                    Log.e("second_app", "onActivityResult: >>" + videoPath);
                    transList = new ArrayList<>();
                    MineBean mineBean = new MineBean();
                    mineBean.image = videoPath;
                    transList.add(mineBean);
                    addAdapter.setNewData(transList);
                    break;
            }
        }
    }

    /**
     * Dispatches clicks by view id: the left text closes the screen, and the address row opens
     * SelectAddressActivity.
     */
    public void backTrends(View view) {
        switch (view.getId()) {
            case R.id.tv_send_left:
                finish();
                break;
            case R.id.ly_send_address:
                Helper.getHelp().Jump(this, SelectAddressActivity.class, null);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close that goes through finish uses the slide-out-to-bottom exit animation.
        overridePendingTransition(R.anim.anim_no, R.anim.slide_out_bottom);
    }
}
