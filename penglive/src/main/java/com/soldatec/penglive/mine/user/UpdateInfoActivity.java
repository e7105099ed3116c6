/*
 * Edits the signed-in user's profile: avatar, nickname, signature, birthday, job, height, weight
 * and up to nine cover images. Fields start from SharedUtil, and stored covers come from the
 * "user_cover_list" extra. userCoverList holds covers already on the server and addCoverList holds
 * local picks not yet uploaded. sumCoverList shows both, in that order, plus an empty add tile
 * while under nine. Saving uploads and registers each new cover and, after the last one, calls
 * updateUserInfo. The reply comes back to this activity's onSucceed, which writes the values back
 * to SharedUtil.
 */
package com.soldatec.penglive.mine.user;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.kd.current.util.ImgCallback;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SelectTimeLister;
import com.kd.current.util.SharedUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.dapter.AppAdapter;
import com.soldatec.penglive.databinding.ActivityUpdateInfoBinding;
import com.soldatec.penglive.utlis.AppInter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpdateInfoActivity extends AppActivity<ActivityUpdateInfoBinding>
        implements SelectTimeLister, InterCallback<UserBean> {
    /**
     * selectList keeps the same count and order as addCoverList, since both come from one picker
     * result and removals hit the same index in each.
     */
    List<LocalMedia> selectList;
    List<MineBean> sumCoverList, userCoverList,addCoverList;
    AppAdapter addAdapter;
    int userCoverSum;
    /**
     * Counts new covers registered during one save; reset to 0 before the uploads start.
     */
    private int coverDoneSum;
    TimePickerView pvTime;
    /**
     * Holds the stored avatar until a new one finishes uploading. It is sent by updateUser and
     * saved on success.
     */
    String userAvatar;
    @Override
    protected void initView() {
        init(getString(R.string.user_txt_update_data));
        sumCoverList=new ArrayList<>();
        userCoverList = new ArrayList<>();
        addCoverList=new ArrayList<>();
        selectList = new ArrayList<>();
        // This replaces the empty list made above. When the extra is present, its covers start the
        // shown list.
        userCoverList=(List<MineBean>)getIntent().getExtras().getSerializable("user_cover_list");
        if (userCoverList != null) {
            userCoverSum=userCoverList.size();
            sumCoverList.addAll(userCoverList);
        }
        // The add tile is appended only below nine, so nine stored covers show no add tile.
        if (sumCoverList.size()<9) sumCoverList.add(new MineBean());
        Helper.getHelp().imageCircularNumGlide(this, userAvatar=SharedUtil.read("avatar",null), vBind.userUpdateIvHead, 24);

        vBind.userUpdateEtNick.setTextEx(SharedUtil.read("nickname",null));
        vBind.userUpdateEtSign.setTextEx(SharedUtil.read("user_sign",null));
        vBind.userUpdateTvBirthday.setText(SharedUtil.read("birthday",null));
        vBind.userUpdateEtJob.setTextEx(SharedUtil.read("user_job",null));
        // Height and weight are stored as ints with default 0, so 0 shows until a value is saved.
        vBind.userUpdateEtHeight.setTextEx(SharedUtil.read("user_height",0)+"");
        vBind.userUpdateEtWeight.setTextEx(SharedUtil.read("user_weight",0)+"");

        addAdapter = new AppAdapter(R.layout.ry_user_cover_list, sumCoverList, 411);
        vBind.userUpdateInfoRv.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        vBind.userUpdateInfoRv.setAdapter(addAdapter);
        // Item clicks add covers and child clicks remove them; both land in this activity.
        addAdapter.setOnItemChildClickListener(this);
        addAdapter.setOnItemClickListener(this);
        Calendar calendar = Calendar.getInstance();
        calendar.set(1949, 10, 1);
        // The picker is built once here, opened on a birthday tap, and returns through
        // onTimeSelect.
        pvTime=Helper.getHelp().initTimePicker(this,calendar,true,this);
    }
    public void updateUser(View view) {
        int id = view.getId();
        if (id == R.id.user_update_iv_head) {
            // Avatar picker: one image under request code 100075.
            Helper.getHelp().ImageSwitcher(this,null,1,100075,true,true);
        } else if (id == R.id.user_update_tv_birthday) {
            pvTime.show();
        } else if (id == R.id.user_update_tv_keep) {
            showProgress(false);
            if (addCoverList.size()>0){
                coverDoneSum=0;
                // All uploads start at once, not in sequence. Each callback keeps its own finalI,
                // so every url is registered against its own entry whatever order the replies
                // arrive in.
                for (int i=0;i<addCoverList.size();i++){
                    int finalI=i;
                    AppInter.sendImage(addCoverList.get(i).image, new ImgCallback<UserBean>() {
                        @Override
                        public void onSucceed(UserBean bean) {
                            sendAddCover(finalI,bean.url);
                        }
                    },this);
                }
            }else {
                updateUser();
            }
        }
    }
    public void sendAddCover(int i,String url){
        AppInter.sendUserCover(url, new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String method, UserBean bean) {
                // The returned id is stored on the entry at index i, which came from the upload
                // loop.
                addCoverList.get(i).user_cover_id=bean.user_cover_id;
                // updateUser runs once, when every new cover has been registered. They then count
                // as stored covers, so saving again does not upload them twice.
                if (++coverDoneSum==addCoverList.size()) {
                    userCoverList.addAll(addCoverList);
                    addCoverList.clear();
                    selectList.clear();
                    updateUser();
                }
            }
        },this);
    }
    /**
     * The reply arrives in onSucceed(String, UserBean), which also closes the progress.
     */
    public void updateUser() {
        AppInter.updateUserInfo(this,this,
                vBind.userUpdateEtNick.getTextEx(),
                vBind.userUpdateTvBirthday.getText().toString(),
                vBind.userUpdateEtHeight.getTextEx(),
                vBind.userUpdateEtWeight.getTextEx(),
                vBind.userUpdateEtJob.getTextEx(),
                vBind.userUpdateEtSign.getTextEx(),userAvatar);
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The limit counts stored plus new covers; at nine only the toast shows. Otherwise only
        // the last tile, the add tile, opens the picker, with room 9 minus stored covers. Four
        // stored covers allow up to five new ones, and the picker returns the full new set.
        if (userCoverList.size()+addCoverList.size()==9){
            ToastUtils.showShort("最多展示九张封面图！");
        }else if (position==sumCoverList.size()-1){
            Helper.getHelp().ImageSwitcher(this, selectList, 9-userCoverList.size(), 100074, true, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Positions below n are stored covers, because sumCoverList lists those first. With n=3,
        // position 4 removes selectList[1], addCoverList[1] and sumCoverList[4].
        int n = userCoverList.size();
        if (position >= n) { //本次新选的图片还没上传,只从本地列表移除
            selectList.remove(position - n);
            addCoverList.remove(position - n);
            sumCoverList.remove(position);
            addAdapter.notifyDataSetChanged();
            return;
        }
        showProgress(false);
        // A stored cover is deleted on the server first. Local lists change only on success, at
        // the same position in userCoverList and sumCoverList.
        AppInter.deleteUserCover(sumCoverList.get(position).user_cover_id, new InterCallback<List<UserBean>>() {
            @Override
            public void onSucceed(String method, List<UserBean> bean) {
                closeProgress();
                userCoverList.remove(position);
                sumCoverList.remove(position);
                addAdapter.notifyDataSetChanged();
            }
        },this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 100074:
                    // The picker gives the whole new set, so both lists are rebuilt: stored
                    // covers, then new ones, then the add tile if under nine. setNewData points
                    // the adapter at the new sumCoverList object.
                    selectList=PictureSelector.obtainMultipleResult(data);
                    addCoverList=new ArrayList<>();
                    sumCoverList=new ArrayList<>();
                    for (int i=0;i<selectList.size();i++){
                        MineBean mine=new MineBean();
                        mine.image=selectList.get(i).getCompressPath();
                        addCoverList.add(mine);
                    }
                    sumCoverList.addAll(userCoverList);
                    sumCoverList.addAll(addCoverList);
                    if (sumCoverList.size()<9) sumCoverList.add(new MineBean());
                    addAdapter.setNewData(sumCoverList);
                    break;
                case 100075:
                    List<LocalMedia> selectImg = PictureSelector.obtainMultipleResult(data);
                    // The preview uses the local path at once. userAvatar changes only when the
                    // upload returns, so saving before then sends the earlier avatar.
                    Helper.getHelp().imageCircularNumGlide(this, selectImg.get(0).getCompressPath(), vBind.userUpdateIvHead, 24);
                    AppInter.sendImage(selectImg.get(0).getCompressPath(),new ImgCallback<UserBean>() {
                        @Override
                        public void onSucceed(UserBean bean) {
                            userAvatar=bean.url;
                        }
                    },this);
                    break;
            }
        }
    }
    @Override
    public void onTimeSelect(Date date) {
        // This formatted text is what updateUser sends as the birthday.
        vBind.userUpdateTvBirthday.setText(Helper.getHelp().getTime(date,getString(R.string.tool_time_format)));
    }

    @Override
    public void onSucceed(String method, UserBean bean) {
        closeProgress();
        // Progress closes for any reply, but values are stored only for the user-update method.
        switch (method){
            case "https://api.host.example/android/api/v1/users":
                ToastUtils.showShort(getString(R.string.user_txt_update_hint));
                SharedUtil.save("avatar",userAvatar);
                SharedUtil.save("nickname",vBind.userUpdateEtNick.getTextEx());
                SharedUtil.save("user_sign",vBind.userUpdateEtSign.getTextEx());
                SharedUtil.save("birthday",vBind.userUpdateTvBirthday.getText().toString());
                SharedUtil.save("user_job",vBind.userUpdateEtJob.getTextEx());
                // Height and weight are stored as ints; a field that does not hold a whole number
                // is not stored.
                try {
                    SharedUtil.save("user_height",Integer.parseInt(vBind.userUpdateEtHeight.getTextEx()));
                } catch (NumberFormatException ignored) {
                }
                try {
                    SharedUtil.save("user_weight",Integer.parseInt(vBind.userUpdateEtWeight.getTextEx()));
                } catch (NumberFormatException ignored) {
                }
                // Sends result code 100078 with no data back to the caller.
                setResult(100078,null);
                break;
        }
    }
}
