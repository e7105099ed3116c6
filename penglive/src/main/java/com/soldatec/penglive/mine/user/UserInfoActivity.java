/*
 * Shows a user's profile page, for either the signed-in user or someone else. initView compares
 * the "userId" extra with the stored userId to pick which buttons to show, sets up the
 * avatar/cover banner and the gift grid, then calls userData. userData starts separate requests
 * for covers, profile fields, follow state, live status and received gifts, and each callback
 * fills only its own views. Follow state is held in isFollow and user_relation_id, which
 * isFollow(), openFollow and deleteFollow write and the "more" dialog reads. liveData is filled
 * only when the status shows the user broadcasting or in a room, and the jump into the live room
 * needs it.
 */
package com.soldatec.penglive.mine.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.LiveBean;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.UserBean;
import com.kd.current.custom.CustomScrollView;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.TypeClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.dapter.AppAdapter;
import com.soldatec.penglive.databinding.ActivityUserInfoBinding;
import com.soldatec.penglive.dlg.UserTipsDlg;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.live.spectator.slide.LiveDataPlayActivity;
import com.soldatec.penglive.tools.ImageResourceViewHolder;
import com.soldatec.penglive.utlis.AppInter;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the scroll listener so that onScrollChanged can fade the title bar in as the page
 * scrolls.
 */
public class UserInfoActivity extends AppActivity<ActivityUserInfoBinding> implements CustomScrollView.ScrollViewListener {

    /**
     * One Bundle is reused for every navigation, and each jump replaces it with a new instance
     * before filling it.
     */
    Bundle bundle;

    //是否关注
    boolean isFollow = false;

    /**
     * Id of the profile being shown; each check compares it with the stored "userId" to tell the
     * user's own profile from someone else's.
     */
    String userinfoId;

    /**
     * user_relation_id comes from the follow responses and is what deleteFollow sends; avatar
     * keeps the profile avatar so the banner callback can put it on page one.
     */
    String user_relation_id, avatar;

    //头像轮播背景
    List<MineBean> banner;

    //用户封面
    List<MineBean> coverList;

    //用户礼物列表
    List<MineBean> userList;
    /**
     * Starts on userList; the gift callback later swaps in the response list through setNewData.
     */
    AppAdapter appAdapter;

    //主播是否拉黑
    boolean isLh = false;

    //顶部标题高度
    int textHeight = 0;

    //主播直播间信息
    LiveBean liveData;

    //弹窗对象
    UserTipsDlg userTipsDlg;

    @Override
    protected void initView() {

        // Records the title height as the fade distance and registers this activity for scroll
        // events.
        slideTop();

        // Requires the extras and a "userId" string; without them the equals calls below throw.
        userinfoId = getIntent().getExtras().getString("userId");

        // When no id is stored, the read returns null and equals(null) is false, so the page is
        // treated as another user's profile.
        if (userinfoId.equals(SharedUtil.read("userId",null))) {
            //自己则隐藏关注按钮、显示可编辑按钮
            vBind.userTvLookMore.setVisibility(View.GONE);
            vBind.userTvFollow.setVisibility(View.GONE);
            vBind.userTvFollowInto.setVisibility(View.GONE);
            vBind.userTvUpdateData.setVisibility(View.VISIBLE);
        }else {
            //他人则隐藏编辑按钮
            vBind.userTvLookMore.setVisibility(View.VISIBLE);
            vBind.userTvFollow.setVisibility(View.VISIBLE);
            vBind.userTvFollowInto.setVisibility(View.VISIBLE);
            vBind.userTvUpdateData.setVisibility(View.GONE);
        }

        // Both lists must exist before userData runs, because the banner callback clears and fills
        // banner and replaces coverList.
        banner = new ArrayList<>();
        coverList = new ArrayList<>();

        IndicatorView indicatorView = new IndicatorView(this)
                .setIndicatorStyle(0)//指示器的形状
                .setIndicatorColor(ContextCompat.getColor(this,R.color.fontBannerGrey))//未选中颜色
                .setIndicatorSelectorColor(ContextCompat.getColor(this,R.color.white));//选中颜色
        vBind.userBanner
                .setIndicator(indicatorView)//指示器
                .setAutoPlay(true)
                .setHolderCreator(new ImageResourceViewHolder(1));
        vBind.userBanner.setOnPageClickListener(new OnPageItemClickListener() {
            @Override
            public void onPageItemClick(View view, int position) {
            }
        });
        
        userList = new ArrayList<>();
        // Gift items use layout ry_user_gift_list; the adapter starts with the empty userList.
        appAdapter = new AppAdapter<>(R.layout.ry_user_gift_list,userList,409);
        // The grid has four columns per row, and returning false stops it from scrolling
        // vertically on its own.
        vBind.userRvGift.setLayoutManager(new GridLayoutManager(this,4,RecyclerView.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                //禁止竖向滑动
                return false;
            }
        });
        vBind.userRvGift.setAdapter(appAdapter);
        // The activity itself is passed as the gift item click listener.
        appAdapter.setOnItemClickListener(this);

        userData();
    }

    /**
     * Handles taps by view id; both back buttons just finish the screen.
     */
    public void userClick(View view) {
        switch (view.getId()) {
            case R.id.user_iv_back_down:
            case R.id.user_iv_back:
                finish();
                break;
            case R.id.user_tv_update_data:
                bundle = new Bundle();
                // Passes the covers loaded last, which are the banner response without the avatar
                // page, so the edit screen starts from them.
                bundle.putSerializable("user_cover_list", (Serializable) coverList);
                Helper.getHelp().Jump(this, UpdateInfoActivity.class, bundle, 0);
                break;
            case R.id.user_tv_follow_into:
                // liveData is set only after selectAnchorRoom succeeds, so the jump works only
                // once the status lookup has found a live or room state.
                if (liveData != null) {

                    manager.exit();

                    bundle = new Bundle();
                    bundle.putInt("liveTypeIndex", 0);
                    bundle.putString("channel_id", liveData.channel_id);
                    bundle.putInt("page_num", 1);
                    Helper.getHelp().Jump(this, LiveDataPlayActivity.class, bundle);
                    // Finishing here takes the profile off the back stack, so leaving the live
                    // room does not return to it.
                    finish();
                }else {
                    ToastUtils.showShort("数据获取失败!");
                }
                break;
            case R.id.user_tv_userid_copy:
                ClipboardManager mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the id text view shows, which the profile callback fills with
                // bean.user_id.
                ClipData mClipData = ClipData.newPlainText(null,vBind.userTvUserid.getText().toString());
                mClipboard.setPrimaryClip(mClipData);
                ToastUtils.showShort(getString(R.string.user_txt_copy_hint));
                break;
            case R.id.user_tv_follow:
                // Follows the viewed user; on success openFollow hides the follow button and
                // stores the new relation id.
                openFollow(userinfoId,"https://api.stream-host.example/android/api/v1/user-relations"
                        ,getString(R.string.typePost));
                break;
            case R.id.user_tv_look_more:
                // The dialog is built once and kept; its callback reads isFollow, isLh and
                // user_relation_id at click time, so it always acts on the current state.
                if (userTipsDlg == null){
                    userTipsDlg = new UserTipsDlg(this, new TypeClick() {
                        @Override
                        public void typeOnclick(int po) {
                            // Option 0 opens the report screen for this user, 1 flips the local
                            // isLh flag, and 2 follows or unfollows depending on isFollow.
                            switch (po) {
                                case 0:
                                    bundle = new Bundle();
                                    bundle.putString("enemy_user_id",userinfoId);
                                    Helper.getHelp().Jump(UserInfoActivity.this, ReportActivity.class,bundle);
                                    break;
                                case 1:
                                    // Only the flag changes here; it decides which label the
                                    // dialog shows the next time it opens.
                                    isLh = !isLh;
                                    break;
                                case 2:
                                    if (isFollow) {
                                        //取消关注
                                        deleteFollow(user_relation_id);
                                    }else {
                                        //点击后关注
                                        openFollow(userinfoId,"https://api.stream-host.example/android/api/v1/user-relations"
                                                ,getString(R.string.typePost));
                                    }
                                    break;
                            }
                        }
                    });
                }

                // The follow and isLh labels are set again on every open, after show, so they
                // match the state at that moment.
                userTipsDlg.show();

                if (isFollow) {
                    userTipsDlg.setContext(getString(R.string.user_txt_follow_cancel));
                }else {
                    userTipsDlg.setContext(getString(R.string.user_txt_follow_sure));
                }

                if (isLh) {
                    userTipsDlg.setLh(getString(R.string.user_txt_lh_cancel));
                }else {
                    userTipsDlg.setLh(getString(R.string.user_txt_lh_sure));
                }


                break;
        }
    }

    /** 监听头部滑动 */
    public void slideTop() {
        // textHeight sets how far the page must scroll before the title bar is fully opaque.
        textHeight = vBind.userRyTitle.getHeight();
        vBind.userSw.setScrollViewListener(this);
    }

    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {

        // With textHeight 200 and y 50, scale is 0.25 and alpha is (int)63.75 = 63. If textHeight
        // is 0, every positive y skips the middle branch and goes straight to opaque, so no
        // division by zero happens.
        if (y <= 0) {   //设置标题的背景颜色
            vBind.userRyTitle.setAlpha(0f);
            vBind.userRyTitle.setBackgroundColor(Color.argb(0, 255,255,255));
        } else if (y > 0 && y <= textHeight) { //滑动距离小于标题高度时，背景和透明度渐变
            float scale = (float) y /textHeight;
            vBind.userRyTitle.setAlpha(scale);
            int alpha = (int) (255 * scale);
            vBind.userRyTitle.setBackgroundColor(Color.argb(alpha, 255,255, 255));
        } else {    //超过标题高度时设置不透明背景
            vBind.userRyTitle.setAlpha(1.0f);
            vBind.userRyTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the whole profile when a screen returns result code 100078; the request code is
        // not checked.
        if (resultCode == 100078){
            userData();
        }
    }

    /** 用户信息 */
    public void userData() {
        // The progress indicator is closed only in the gift list callback; the other requests may
        // finish before or after it.
        showProgress(true);

        // Receives the cover images; the avatar page is put in front of them.
        AppInter.userBanner(new InterCallback<List<MineBean>>() {
            @Override
            public void onSucceed(String url, List<MineBean> bean) {
                // The first page is always the viewed user's avatar, followed by the user's covers.
                // Clearing first keeps a reload from stacking old pages.
                banner.clear();
                // If the profile request has not returned yet, avatar is still empty here; the
                // profile callback then writes the avatar into this first page.
                MineBean mineBean = new MineBean();
                mineBean.image = avatar;
                banner.add(mineBean);
                // coverList keeps only the covers, without the avatar page, for the edit screen.
                coverList = bean;
                banner.addAll(bean);

                vBind.userBanner.setPages(banner);
            }
        },this,userinfoId);

        AppInter.getUserInfo(new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String url, UserBean bean) {
                vBind.userTvName.setText(bean.nickname);
                // If the banner loaded first, its first page gets the new avatar and the pages are
                // set again; otherwise avatar is saved for the banner callback. Either way the
                // avatar ends up first.
                if (!banner.isEmpty()) { banner.get(0).image = bean.avatar; vBind.userBanner.setPages(banner); }
                avatar = bean.avatar;
                // Any gender other than exactly "male" gets the female icon and pink background.
                if (bean.gender.equals("male")) {
                    vBind.userIvSex.setImageResource(R.drawable.mine_img_sex_man);
                    vBind.userLyYear.setBackgroundResource(R.drawable.blue3_fillet_20_bg);
                }else {
                    vBind.userIvSex.setImageResource(R.drawable.mine_img_sex_wuman);
                    vBind.userLyYear.setBackgroundResource(R.drawable.pink_fillet_20_bg);
                }
                vBind.userTvYear.setText(String.valueOf(bean.age));
                vBind.userTvUserid.setText(bean.user_id);
                vBind.userTvSign.setText(bean.sign);
                // The four counts come as strings. Integer.parseInt throws on text that is not
                // numeric, and toNumber formats the parsed value for display.
                vBind.userTvFollowSum.setText(Helper.getHelp().toNumber(Integer.parseInt(bean.host_sum)));
                vBind.userTvFansSum.setText(Helper.getHelp().toNumber(Integer.parseInt(bean.fans_sum)));
                vBind.userTvConsumeSum.setText(Helper.getHelp().toNumber(Integer.parseInt(bean.consume_sum)));
                vBind.userTvProfitSum.setText(Helper.getHelp().toNumber(Integer.parseInt(bean.profit_sum)));
                // A height or weight of 0 shows the placeholder text, and so does a work value
                // that is null, empty or only whitespace.
                vBind.userTvHeight.setText(bean.height != 0 ? String.valueOf(bean.height)
                        : getString(R.string.user_txt_msg_null));
                vBind.userTvWeight.setText(bean.weight != 0 ? String.valueOf(bean.weight)
                        : getString(R.string.user_txt_msg_null));
                vBind.userTvJob.setText(!StringUtils.isSpace(bean.work) ? bean.work
                        : getString(R.string.user_txt_msg_null));
            }
        },userinfoId,this);

        // Follow state is looked up only for other users, since the follow controls are hidden on
        // the user's own profile.
        if (!userinfoId.equals(SharedUtil.read("userId",null))) {

            isFollow();

        }

        selectUserState();


        AppInter.userGiftList(new InterCallback<List<MineBean>>() {
            @Override
            public void onSucceed(String url, List<MineBean> mine) {
                closeProgress();
                // userList is replaced by the response list, and the adapter is given the same
                // list.
                userList = mine;
                appAdapter.setNewData(userList);
            }
        },this,userinfoId);

    }

    /** 用户关注 */
    public void openFollow(String userId,String api_url,String request) {
        // Shows progress until the follow call succeeds; the button stays hidden afterwards and
        // isFollow becomes true.
        showProgress(true);
        AppInter.openFollow(new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String url, UserBean bean) {
                closeProgress();
                // The relation id is kept so that a later unfollow can name this exact relation.
                user_relation_id = bean.user_relation_id;
                vBind.userTvFollow.setVisibility(View.GONE);
                isFollow = true;
            }
        },this,userId,api_url,request);
    }

    /** 取消关注 */
    public void deleteFollow(String user_relation_id) {
        showProgress(true);
        // Unfollows through the overload that takes the relation id; on success the follow button
        // shows again and isFollow is cleared.
        AppInter.openFollow(new InterCallback<List<UserBean>>() {
            @Override
            public void onSucceed(String url, List<UserBean> bean) {
                closeProgress();
                vBind.userTvFollow.setVisibility(View.VISIBLE);
                isFollow = false;
            }
        },this,user_relation_id);
    }

    /** 是否关注 */
    public void isFollow() {
        // Checks whether the stored user already follows the viewed user.
        GiftInter.selectIsFans(userinfoId,SharedUtil.read("userId",null),1,1,this,
                new InterCallback<List<UserBean>>() {
                    @Override
                    public void onSucceed(String url, List<UserBean> bean) {
                        // An empty result means not following. Otherwise the first record's
                        // relation id is kept so that unfollow can use it.
                        if (bean.size() == 0) {
                            vBind.userTvFollow.setVisibility(View.VISIBLE);
                            isFollow = false;
                        }else {
                            user_relation_id = bean.get(0).user_relation_id;
                            vBind.userTvFollow.setVisibility(View.GONE);
                            isFollow = true;
                        }
                    }
                });
    }

    /** 查询用户当前状态 */
    public void selectUserState() {
        AppInter.selectUserState(userinfoId,this, new InterCallback<List<UserBean>>() {
            @Override
            public void onSucceed(String url, List<UserBean> bean) {
                // Reads only the first record, so the list must not be empty. Codes 0 is offline;
                // 1, 3, 4 and 7 are live; 16 is in a room; 31 is online; any other code leaves the
                // status views as they were.
                switch (bean.get(0).realStatus) {
                    case 0://离线
                        vBind.userIvItemStateIcon.setImageResource(R.drawable.grey_round_bg);
                        vBind.userTvItemState.setText("离线");
                        vBind.userTvFollowInto.setVisibility(View.GONE);
                        break;

                    case 1:    //直播
                    case 3:
                    case 4:
                    case 7:


                        // The animated drawable is set as the background and made to loop; the
                        // running check then stops it if it is already running and starts it
                        // otherwise.
                        vBind.userIvItemStateIcon.setBackgroundResource(R.drawable.notices_anim);
                        AnimationDrawable myAnimationDrawable = (AnimationDrawable) vBind.userIvItemStateIcon.getBackground();
                        myAnimationDrawable.setOneShot(false);
                        if (myAnimationDrawable.isRunning())//是否正在运行
                            myAnimationDrawable.stop();//停止动画
                        else
                            myAnimationDrawable.start();//启动动画
                        vBind.userTvItemState.setText("直播");

                        // Room details are fetched only for other users, because only they get the
                        // enter-room button.
                        if (!userinfoId.equals(SharedUtil.read("userId",null))) {
                            vBind.userTvFollowInto.setVisibility(View.VISIBLE);
                            selectAnchorRoom(bean.get(0).channel_id);
                        }
                        break;
                    // A room state also shows the enter button and fetches the channel, like the
                    // live states, but uses a static icon.
                    case 16://房间
                        vBind.userIvItemStateIcon.setImageResource(R.drawable.user_img_state_room);
                        vBind.userTvItemState.setText("房间");
                        if (!userinfoId.equals(SharedUtil.read("userId",null))) {
                            vBind.userTvFollowInto.setVisibility(View.VISIBLE);
                            selectAnchorRoom(bean.get(0).channel_id);
                        }
                        break;
                    case 31: //在线
                        vBind.userIvItemStateIcon.setImageResource(R.drawable.blue_round_bg);
                        vBind.userTvItemState.setText("在线");
                        vBind.userTvFollowInto.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /** 查询主播的直播信息 */
    public void selectAnchorRoom(int channel_id) {
        // The numeric channel id is sent as a string.
        AppInter.selectAnchorRoom(channel_id+"",this,new InterCallback<LiveBean>() {
            @Override
            public void onSucceed(String url, LiveBean bean) {
                // Storing the room details is what lets the enter-room tap continue instead of
                // showing the failure toast.
                liveData = bean;
            }
        });
    }

    @Override
    public void onError(String code, String url, String msg) {
        super.onError(code, url, msg);
    }
}
