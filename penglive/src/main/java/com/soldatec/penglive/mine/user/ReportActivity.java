/*
 * Lets the user pick one complaint category, write a text and attach up to three images, then
 * submits a report about the user whose id comes in the intent extras. The categories come from
 * AppInter.reportList into a list that does not scroll, and the image strip starts with one empty
 * SetBean as its add tile. On submit, any picked images are uploaded one at a time through
 * onSucceed, with subUrlIndex naming the slot in flight and each returned url stored in img1 to
 * img3. sendReport then posts everything and closes the screen.
 */
package com.soldatec.penglive.mine.user;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.MineBean;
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
import com.soldatec.penglive.databinding.ActivityReportBinding;
import com.soldatec.penglive.utlis.AppInter;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends AppActivity<ActivityReportBinding>implements ImgCallback<UserBean> {
    AppAdapter reportAdapter,addAdapter;
    List<MineBean>reportList;
    List<LocalMedia> selectList;
    List<SetBean> addList;
    /**
     * complaint_group_id stays 0 until a category is tapped, and reportClick reads 0 as no choice
     * made.
     */
    int subUrlIndex=0,complaint_group_id;
    /**
     * Slots for images that are never uploaded stay null and go to sendReport as null.
     */
    String img1,img2,img3;

    @Override
    protected void initView() {
        init(getString(R.string.user_txt_report));
        reportList=new ArrayList<>();
        reportAdapter=new AppAdapter(R.layout.ry_report_list, reportList,412);
        // Vertical scrolling is turned off on this layout manager, so the category list does not
        // scroll by itself.
        vBind.reportRvType.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.reportRvType.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(this);
        AppInter.reportList(new InterCallback<List<MineBean>>() {
            @Override
            public void onSucceed(String method, List<MineBean> bean) {
                // The field and the adapter both take the server list, so onItemClick indexes the
                // same rows the adapter shows.
                reportAdapter.setNewData(reportList=bean);
            }
        },this);
        addList=new ArrayList<>();
        selectList=new ArrayList<>();
        // The empty SetBean is the add tile; with nothing picked it is the only entry.
        addList.add(new SetBean());
        addAdapter=new AppAdapter(R.layout.ry_feed_add_list, addList,408);
        vBind.reportRvImg.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        vBind.reportRvImg.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(this);
    }
    /**
     * Checks run in order: a category first, then non-blank content (isSpace treats
     * whitespace-only text as empty). The progress shown below closes only in sendReport's success
     * callback.
     */
    public void reportClick(View view) {
        if (complaint_group_id==0){
            ToastUtils.showShort(getString(R.string.user_txt_report_type_hint));
        }else if (StringUtils.isSpace(vBind.reportEtContent.getText().toString())){
            ToastUtils.showShort(getString(R.string.user_txt_report_null_hint));
        }else {
            showProgress(false);
            if (selectList.size()>0){
                subUrlIndex=0;
                // addList starts with the picked images in picker order, so index 0 is the first
                // upload; the rest are chained from onSucceed.
                AppInter.sendImage(addList.get(0).feedAddImg,this, this);
            }else {
                sendReport();
            }
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        if (adapter==reportAdapter){
            // Single choice: every flag is cleared before the tapped row is marked and its group
            // id kept.
            for (MineBean mine:reportList)mine.isSelect=0;
            reportList.get(position).isSelect=1;
            complaint_group_id=reportList.get(position).complaint_group_id;
            reportAdapter.notifyDataSetChanged();
        }else {
            // Any tap in the image strip reopens the picker with the current selection, capped at
            // three, under request code 100073.
            Helper.getHelp().ImageSwitcher(this,selectList,3,100073,true,false);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            if (requestCode==100073){
                // The picker returns the whole new selection, so addList is rebuilt, not appended.
                // Two picks give three tiles with the add tile; three picks give three tiles and
                // no add tile.
                selectList = PictureSelector.obtainMultipleResult(data);
                addList=new ArrayList<>();
                for (int i=0;i<selectList.size();i++){
                    SetBean set=new SetBean();
                    set.feedAddImg=selectList.get(i).getCompressPath();
                    addList.add(set);
                }
                if (addList.size()<3) addList.add(new SetBean());
                addAdapter.setNewData(addList);
            }
        }
    }
    // Uploads the selected images one after another, then sends the report
    @Override
    public void onSucceed(UserBean bean) {
        // Example with two images: slot 0 returns and fills img1; since 2 > 1, index 1 is
        // uploaded. Slot 1 then fills img2; since 2 > 2 is false, the report is sent.
        switch (subUrlIndex){
            case 0:
                img1=bean.url;
                if (selectList.size()>1){
                    subUrlIndex=1;
                    AppInter.sendImage(addList.get(1).feedAddImg,this, this);
                }else {
                    sendReport();
                }
                break;
            case 1:
                img2=bean.url;
                if (selectList.size()>2){
                    subUrlIndex=2;
                    AppInter.sendImage(addList.get(2).feedAddImg,this, this);
                }else {
                    sendReport();
                }
                break;
            case 2:
                img3=bean.url;
                sendReport();
                break;
        }
    }
    /**
     * Sends the category id as a string, the enemy_user_id extra, the content and the three image
     * urls. This needs the intent to carry extras. On success it closes progress, shows a toast
     * and finishes.
     */
    public void sendReport(){
        AppInter.sendReport(new InterCallback<MineBean>() {
            @Override
            public void onSucceed(String method, MineBean bean) {
                closeProgress();
                ToastUtils.showShort(getString(R.string.user_txt_report_sure_hint));
                finish();
            }
        },this,complaint_group_id+"",getIntent().getExtras().getString("enemy_user_id"), vBind.reportEtContent.getText().toString(),null, img1, img2, img3);
    }
}
