/*
 * Backs the profile ("me") page of the app. On data init it registers with the MessageEvent
 * observable and sends OkGo posts for banners, the function list, the user's own info and coin
 * info. The user info is stored in the Shareds singleton before initUI renders it, so later reads
 * from other methods see the same data. Clicks on rows and views are routed to navigation helpers.
 * EventBus events drive a compress, upload and avatar-update chain, as well as guide panels and
 * guide dialogs, which are fetched from DIALOG_DETAIL by pop_type. The observer added in initData
 * is removed in onDestroy.
 */
package com.pelsalio.moyuapp.vestday.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.guide.AllDialogDetailBean;
import com.pelsalio.moyuapp.bean.guide.DialogCompleteHeadBean;
import com.pelsalio.moyuapp.bean.guide.DialogGuideNewBean;
import com.pelsalio.moyuapp.bean.home.BannerBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.me.MeFunctionData;
import com.pelsalio.moyuapp.bean.me.VestMeFunctionBean;
import com.pelsalio.moyuapp.bean.message.NotifyRemindBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.databinding.VestFragmentNewMeBinding;
import com.pelsalio.moyuapp.dialog.IdentityAuthDialog;
import com.pelsalio.moyuapp.dialog.userGuide.GuideUpHeadDialog;
import com.pelsalio.moyuapp.dialog.userGuide.GuideWomanUserDialog;
import com.pelsalio.moyuapp.event.CompressHeadEvent;
import com.pelsalio.moyuapp.event.MainTabEvent;
import com.pelsalio.moyuapp.event.TaskRefreshEvent;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.account.activity.MyNewAccountActivity;
import com.pelsalio.moyuapp.ui.dynamic.activity.UserDynamicActivity;
import com.pelsalio.moyuapp.ui.face.FaceSettingActivity;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.home.adapter.BannerAdapter;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;
import com.pelsalio.moyuapp.ui.me.activity.ChargeSettingActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyAttentionActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyFansActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyVisitorActivity;
import com.pelsalio.moyuapp.ui.me.activity.SettingActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.me.adapter.MeWomanGuideItemAdapter;
import com.pelsalio.moyuapp.ui.message.activity.MsgFriendActivity;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.SerSessionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.SpUtilsTagKey;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.vestday.adapter.me.MeFunctionAdapter;
import com.to.aboomy.pager2banner.IndicatorView;
import com.garnevik.wchat.mvvm.view.BaseFragment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class VestNewMeFragment extends BaseFragment<VestFragmentNewMeBinding> implements Observer {

    /**
     * Rows shown by mFunctionAdapter. The click listener indexes into this list by position. It
     * starts with one local "setting" entry, which getFunctionData replaces with the server's
     * list.
     */
    private List<VestMeFunctionBean> mFunctionList = new ArrayList<>();
    /**
     * Created once, in the first initFunction call. Later calls reuse it and only push new items.
     */
    private MeFunctionAdapter mFunctionAdapter;
    /**
     * Stays null until initTopGuideData receives a non-empty task list. initTopGuideAdapter then
     * creates it.
     */
    private MeWomanGuideItemAdapter mTopGuideItemAdapter;

    @Override
    protected int onBindLayout() {
        return R.layout.vest_fragment_new_me;
    }

    /**
     * Configures the base class's immersion bar. Content is not padded for system windows, and
     * status-bar icons are drawn dark so they stay visible on a light background.
     */
    @Override
    protected void initView() {
        mImmersionBar.fitsSystemWindows(false)
                .keyboardEnable(false)
                .fullScreen(false)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        // Paired with deleteObserver in onDestroy. From now on update() receives pay, coin and
        // call events.
        MessageEvent.getInstance().addObserver(this);
        getBanner();
        // Must run before any function-list response arrives, because it seeds the list, creates
        // the adapter and then starts getFunctionData itself.
        initFunction();
        // Reads whatever user info is already cached in Shareds. The getUserInfo response below
        // calls initUI but not showUI, so the pay-setting and guide visibility are decided from
        // the earlier cached value.
        showUI();
        getUserInfo();
        coin_my_info();
    }

    @Override
    public void initListener() {
        mBinding.tvrecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCostActivity();
            }
        });

        mBinding.tvdy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dynamics page needs the user id. Without cached info the click does nothing.
                LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
                if (myInfo == null) {
                    return;
                }

                UserDynamicActivity.toActivity(getContext(), myInfo.getUser_id());
            }
        });

        mBinding.tvaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMyAccountActivity();
            }
        });

        mBinding.tvinivite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toInviteActivity();
            }
        });

        mBinding.lltask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTaskActivity();
            }
        });
    }

    /**
     * Replaces the function rows with the server's list. Any missing layer of the response (body
     * data or its list) leaves the current rows untouched.
     */
    private void getFunctionData() {
        OkGo.<LzyResponse<MeFunctionData>>post(ApiUrls.ME_FUNCTION_LIST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MeFunctionData>>() {
                    @Override
                    public void onError(Response<LzyResponse<MeFunctionData>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<MeFunctionData>> response) {
                        if (response == null || response.body().data == null || response.body().data.getList() == null) {
                            return;
                        }
                        // Skips UI work once the host activity is finishing or destroyed, because
                        // the response can arrive after the page has closed.
                        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                            // clear() before addAll() means the server list fully replaces the
                            // rows, including the locally seeded "setting" entry.
                            mFunctionList.clear();
                            mFunctionList.addAll(response.body().data.getList());
                            if (mFunctionAdapter != null) {
                                mFunctionAdapter.updateItems(mFunctionList);
                            }

                            // Looks for the first row whose type is "invite" and reveals the top
                            // invite shortcut for it. The loop returns at the first match. If no
                            // row has that type, tvinivite keeps the visibility it already has.
                            for (int i = 0; i < mFunctionList.size(); i++) {
                                if (mFunctionList.get(i).getType().equals("invite")) {
                                    mBinding.tvinivite.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Seeds a single "setting" row so the list is usable before the server answers. It then builds
     * the vertical list on first use and requests the real rows.
     */
    private void initFunction() {
        VestMeFunctionBean bean = new VestMeFunctionBean();
        bean.setType("setting");
        mFunctionList.add(bean);

        if (mFunctionAdapter == null) {
            mFunctionAdapter = new MeFunctionAdapter(mActivity);
            mBinding.rvBottom.setLayoutManager(new LinearLayoutManager(mActivity));
            mBinding.rvBottom.setAdapter(mFunctionAdapter);
            mFunctionAdapter.setOnItemClickListener(new MeFunctionAdapter.OnItemClickListener() {
                @Override
                public void onClick(int pos) {
                    // Guards against a stale position, for example a click delivered just after
                    // the list was replaced by a shorter one.
                    if (pos >= mFunctionList.size()) {
                        return;
                    }
                    VestMeFunctionBean vestMeFunctionBean = mFunctionList.get(pos);
                    // Dispatches on the row's type string. Types with no matching case are
                    // ignored. For example, "cost" does not open a page directly: it goes through
                    // toGetMoneySettingActivity, which first checks identity with the server.
                    switch (vestMeFunctionBean.getType()) {
                        case "cost":
                            toGetMoneySettingActivity();
                            break;
                        case "account":
                            toMyAccountActivity();
                            break;
                        case "invite":
                            toInviteActivity();
                            break;
                        case "task":
                            toTaskActivity();
                            break;
                        case "help":
                            toHelpActivity();
                            break;
                        case "face":
                            toFaceActivity();
                            break;
                        case "identify":
                            toIdentityCenterActivity();
                            break;
                        case "setting":
                            toSettingActivity();
                            break;
                    }
                }
            });
        }

        // Shows the seeded row immediately. The real rows arrive later through getFunctionData.
        mFunctionAdapter.updateItems(mFunctionList);
        getFunctionData();
    }

    /**
     * Lazily creates the horizontal guide list. The guide container is made visible only when the
     * adapter is first created here.
     */
    private void initTopGuideAdapter() {
        if (mTopGuideItemAdapter == null) {
            mTopGuideItemAdapter = new MeWomanGuideItemAdapter(mActivity);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.rvWomanGuide.setLayoutManager(linearLayoutManager);
            mBinding.rvWomanGuide.setAdapter(mTopGuideItemAdapter);
            mBinding.llWomanGuide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests coin info with caching disabled. It is called from initData, from onResume and from
     * update() on pay, coin-change and call-over events. The success handler only checks the
     * fragment's lifecycle and reads nothing from the body.
     */
    private void coin_my_info() {
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.COIN_MY_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                    }
                });
    }

    /**
     * Fetches the current user's profile, bypassing the cache so counts and avatar are fresh on
     * each call.
     */
    private void getUserInfo() {
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                        // Hands the failure to the base class's error view, with -1 as the code.
                        showErrorView(-1);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                        // Must come before initUI, which reads the profile back from Shareds
                        // rather than from this response.
                        Shareds.getInstance().setMyInfo(response.body().data);
                        initUI();
                        // Clears the base class's status view once data has been rendered.
                        clearStatus();
                    }
                });
    }

    /**
     * Renders the cached profile into the header. It returns without touching views when the
     * fragment is detached, not added, or has no cached profile.
     */
    private void initUI() {
        if (isDetached()) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
        if (userInfoBean == null) {
            return;
        }

        ImageLoadeUtils.loadImage(userInfoBean.getAvatar(), mBinding.ivHead);
        mBinding.tvName.setText(userInfoBean.getNick_name());
        mBinding.tvId.setText("ID: " + userInfoBean.getUser_profile_id());
        // A real_avatar value of 1 shows the verified mark. Any other value shows the other badge
        // instead.
        if (userInfoBean.getReal_avatar() == 1) {
            mBinding.ivreal.setVisibility(View.VISIBLE);
            mBinding.stvreal.setVisibility(View.GONE);
        } else {
            mBinding.ivreal.setVisibility(View.GONE);
            mBinding.stvreal.setVisibility(View.VISIBLE);
        }

        // Shows the level badge only for positive levels. For example, level 3 shows "LV3", and 0
        // hides the badge.
        if (userInfoBean.level > 0) {
            mBinding.tvleveltip.setText("LV" + userInfoBean.level);
            mBinding.lllevel.setVisibility(View.VISIBLE);
        } else {
            mBinding.lllevel.setVisibility(View.GONE);
        }

        // A gender value of 1 picks one icon and background pair. Every other value, including 0,
        // picks the other pair.
        if (userInfoBean.getGender() == 1) {
            mBinding.ivsex.setImageResource(R.mipmap.ivsexl);
            mBinding.llsexbg.setBackgroundResource(R.drawable.bg_main_sex_man);
        } else {
            mBinding.ivsex.setImageResource(R.mipmap.ivsexo);
            mBinding.llsexbg.setBackgroundResource(R.drawable.bg_main_sex_women);
        }
        mBinding.tvSex.setText(userInfoBean.getAge() + "岁");
        // Each count is concatenated with "" so setText receives text. An int passed directly
        // would be looked up as a string resource id.
        mBinding.tvgoodfriends.setText(userInfoBean.friend_num + "");
        mBinding.tvAttentionNum.setText(userInfoBean.getFollow_num()  + "");
        mBinding.tvFansNum.setText(userInfoBean.getFans_num() + "");
        mBinding.tvVisitorNum.setText(userInfoBean.getVisit_num() + "");

        if (userInfoBean.getGender() == 1) {
            mBinding.ivsex.setImageResource(R.mipmap.ivsexman);
        } else {
            mBinding.ivsex.setImageResource(R.mipmap.ivsexwomen);
        }
        mBinding.tvSex.setText(userInfoBean.getAge() + "");
    }

    /**
     * Bound through ButterKnife for the listed view ids. Head/edit, attention, fans, visitor and
     * the big-gift view go ahead only when ClickUtils.isFastClick() returns true. The other ids
     * act on every click.
     */
    @OnClick({R.id.iv_head, R.id.tv_edit, R.id.ll_gfriend, R.id.ll_attention, R.id.ll_fans, R.id.ll_visitor, R.id.ll_setting, R.id.ll_help, R.id.llfacesetting, R.id.llauthcenter, R.id.ll_woman_guide_big_gift, R.id.llpaysetting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_edit:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toUserInfoDetailActivity();
                break;
            case R.id.ll_gfriend:
                ActivityUtils.startActivity(MsgFriendActivity.class);
                break;
            case R.id.ll_attention:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toAttentionActivity();
                break;
            case R.id.ll_fans:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toFansActivity();
                break;
            case R.id.ll_visitor:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toVisitorActivity();
                break;
            case R.id.ll_setting:
                toSettingActivity();
                break;
            case R.id.llfacesetting:
                toFaceActivity();
                break;
            case R.id.llauthcenter:
                toIdentityCenterActivity();
                break;
            case R.id.llpaysetting:
                toGetMoneySettingActivity();
                break;
            case R.id.ll_help:
                toHelpActivity();
                break;
            case R.id.ll_woman_guide_big_gift:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showGuideWomanGiftDialog();
                break;
        }
    }

    /**
     * 查看访客
     */
    private void toVisitorActivity() {
        // Opens the visitor list, then reports the "me_visitors" event through UmEvent.
        startActivity(new Intent(mActivity, MyVisitorActivity.class));
        UmEvent.onEventObject("me_visitors", "我的-访客", "访客");
    }

    /**
     * 查看粉丝
     */
    private void toFansActivity() {
        startActivity(new Intent(mActivity, MyFansActivity.class));
        UmEvent.onEventObject("me_fans", "我的-粉丝", "粉丝");
    }

    /**
     * 查看关注
     */
    private void toAttentionActivity() {
        startActivity(new Intent(mActivity, MyAttentionActivity.class));
        UmEvent.onEventObject("me_followers", "我的-关注", "关注");
    }

    /**
     * 查看个人详情
     */
    private void toUserInfoDetailActivity() {
        // Uses the id from Shareds.getUserId() rather than the cached profile object, so it works
        // even before getUserInfo has answered.
        UserDetailNewActivity.toActivity(mActivity, Shareds.getInstance().getUserId());
        UmEvent.onEventObject("me_edit", "我的-编辑资料", "编辑资料");
    }

    /**
     * 查看设置
     */
    private void toSettingActivity() {
        // Reached both from the ll_setting view and from a function row of type "setting".
        startActivity(new Intent(mActivity, SettingActivity.class));
    }

    /**
     * 实名认证
     */
    private void toIdentityCenterActivity() {
        startActivity(new Intent(getActivity(), IdentityCenterActivity.class));
    }

    /**
     * 面容设置
     */
    private void toFaceActivity() {
        FaceSettingActivity.toActivity(mActivity);
    }

    /**
     * 客服会话
     */
    private void toHelpActivity() {
        // Starts a customer-service session through SerSessionUtils instead of opening an activity
        // from this fragment.
        SerSessionUtils.startServiceSeeeion();
    }

    /**
     * 邀请有奖
     */
    private void toInviteActivity() {
        // The invite page is a web view loaded from the profile's invite link, so it needs cached
        // user info. Without it the tap is ignored and no event is logged.
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) {
            return;
        }
        Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
        intent.putExtra("url", myInfo.getInvite_link());
        intent.putExtra("title", "邀请有奖");
        startActivity(intent);

        UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");
    }

    /**
     * 跳转到任务中心
     */
    private void toTaskActivity() {
        // Opens the daily reward page through its own static helper, then reports the event.
        EveryRedPackActivity.toActivity();
        UmEvent.onEventObject("me_daily_reward", "每日有奖", "每日有奖");
    }

    /**
     * 充值界面
     */
    private void toCostActivity() {
        startActivity(new Intent(mActivity, TopUpMoneyActivity.class));
        UmEvent.onEventObject("me_pay", "我的-充值", "充值");
    }

    /**
     * 跳转到我的账户
     */
    private void toMyAccountActivity() {
        // Shared by the account shortcut and function rows of type "account".
        MyNewAccountActivity.toActivity();
        UmEvent.onEventObject("me_account", "我的-账户", "账户");
    }

    /**
     * 收费设置
     */
    private void toGetMoneySettingActivity() {
        // The event is reported right away, before the identity check answers, so it is counted
        // even if the charge page never opens.
        IsIdentity();
        UmEvent.onEventObject("me_feessettings", "我的-收费设置", "收费设置");
    }

    /**
     * Shows a loading dialog and asks the server whether the user may open the charge settings.
     * Both callbacks close the dialog first, so it never stays up after a response.
     */
    private void IsIdentity() {
        LoadingDialogUtil.getInstance().showLoadingDialog(getActivity());
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.CHECK_IDENTITY)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();

                        // Only a MyServerException carrying code 400005 or 400006 opens the
                        // identity dialog, after which the method returns. Every other failure,
                        // including network errors, falls through to the charge page. For example,
                        // code 400006 leads to the dialog, while a timeout leads to
                        // ChargeSettingActivity.
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            if (myServerException != null) {
                                switch (myServerException.getCode()) {
                                    case 400005:
                                    case 400006:
                                        showIdentityDialog();
                                        return;
                                }
                            }
                        }

                        toChargeActivity();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();

                        // A detached fragment cannot start activities, so a late success is
                        // dropped.
                        if (isDetached()) {
                            return;
                        }

                        toChargeActivity();
                    }
                });
    }

    /**
     * 收费界面
     */
    private void toChargeActivity() {
        startActivity(new Intent(mActivity, ChargeSettingActivity.class));
    }

    private void showIdentityDialog() {
        new IdentityAuthDialog(getActivity()).show();
    }

    /**
     * Runs on the main thread via EventBus. It ignores the event when the host activity is gone or
     * the fragment is detached, and also when the event carries no image list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompressHeadEvent(CompressHeadEvent compressHeadEvent) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
            return;
        }
        if (compressHeadEvent.getImages() == null) {
            return;
        }
        compressImages(compressHeadEvent.getImages());
    }

    /**
     * Reacts only to the "me" tab tag, and only when isFastClick() returns true. It reloads the
     * guide panel and may show the avatar guide dialog. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainTabEvent(MainTabEvent mainTabEvent) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
            return;
        }
        if (mainTabEvent.tag.equals("me")) {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            initTopGuideData();
            showCompleteHeadDialog();
        }
    }


    /**
     * Refreshes the guide task panel, for example after a task's state changes, under the same
     * lifecycle guards as the other handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskRefreshEvent(TaskRefreshEvent taskRefreshEvent) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
            return;
        }
        initTopGuideData();
    }

    /**
     * 压缩图片
     * @param images
     */
    private void compressImages(List<String> images){
        for(int i = 0;i < images.size();i++){
            //压缩
            Luban.with(mActivity)
                    .load(images.get(i))
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returns false for empty paths and for GIFs, checked
                            // case-insensitively, so that "A.GIF" lowercases to "a.gif" and is
                            // rejected. Only paths that pass are compressed.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    }).setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {

                            // Only an existing output file is uploaded. A null or missing file is
                            // dropped without a message.
                            if(null != file && file.exists()) {
                                undateImage(file.getPath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Compression failures are logged with the exception message and shown
                            // as a short toast. The image is not retried.
                            String msg = "压缩出错"+e.getMessage();
                            LogUtils.e(msg);
                            ToastUtils.showShort("压缩出错");
                        }
                    }).launch();

        }
    }

    /**
     * 更新图片
     * @param url
     */
    private void undateImage(String url) {
        // Uploads the local file through OssUtils. On success the returned image path is sent to
        // the server as the new avatar. A failure is only logged.
        OssUtils.putOnePhoto(mActivity, url, new OssUtils.LoadCallBack() {
            @Override
            public void onError(String msg) {
                String RulShow = " 上传失败 onError ";
                LogUtils.e(RulShow);
            }

            @Override
            public void onSuccess(String imgUrl) {
                undateHead(imgUrl);
            }
        });
    }

    /**
     * Saves the uploaded image as the avatar. The server receives the path as "poster", while the
     * page needs a full URL built locally.
     */
    private void undateHead(String poster) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_AVATAR)
                .params("poster", poster)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // Stops before touching views or the shared profile when the page is gone,
                        // so the cached avatar is not updated in that case.
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
                            return;
                        }
                        // Builds the display URL by prefixing the stored photo base path. For a
                        // base B and poster "a.jpg", the result is B + "a.jpg".
                        String url = SpUtilsTagKey.getOssPhotoPath() + poster;
                        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
                        if(null != userInfoBean){
                            // Writes the new avatar back into the shared profile, so screens
                            // reading Shareds show it without another getUserInfo call.
                            userInfoBean.setAvatar(url);
                            Shareds.getInstance().setMyInfo(userInfoBean);
                        }
                        ImageLoadeUtils.loadImage(url, mBinding.ivHead);
                    }
                });
    }

    /**
     * Loads banner items without caching. A response with no body data or no list leaves the
     * banner as it is.
     */
    private void getBanner(){
        OkGo.<LzyResponse<BannerBean>>post(ApiUrls.BANNER_LIST)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BannerBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<BannerBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BannerBean>> response) {
                        if (isDetached() || mActivity == null) {
                            return;
                        }
                        if (null == response || null == response.body().data || null == response.body().data.getList()) {
                            return;
                        }
                        //设置list
                        List<BannerBean.ListBean> list = response.body().data.getList();
                        initBanner(list);
                    }
                });
    }

    /**
     * Builds the banner only when the list has items, and hides it for a null or empty list. A new
     * indicator and BannerAdapter are created on every call.
     */
    private void initBanner(List<BannerBean.ListBean> list){
        if(null == mBinding.banner){
            return;
        }

        if (null != list && list.size() > 0) {
            mBinding.banner.setVisibility(View.VISIBLE);
            IndicatorView indicatorView = new IndicatorView(mActivity)
                    .setIndicatorColor(Color.DKGRAY)
                    .setIndicatorSelectorColor(Color.WHITE);
            ViewGroup.MarginLayoutParams params1 = indicatorView.getParams();
            // Converts 10 dp to pixels for the indicator's bottom margin, so the gap is the same
            // physical size on every screen density.
            params1.bottomMargin = ScreenUtils.dip2px(mActivity, 10);
            mBinding.banner.setIndicator(indicatorView);
            mBinding.banner.setAutoPlay(true);
            BaseRecyclerMoreAdapter<BannerBean.ListBean> adapter = new BannerAdapter(mActivity);
            mBinding.banner.setAdapter(adapter);
            adapter.updateItems(list);
        } else {
            mBinding.banner.setVisibility(View.GONE);
        }
    }

    /**
     * Decides the guide panel and pay-setting visibility from the cached profile. Gender 0 shows
     * pay settings and fetches guide data. Any other gender, or no cached profile, hides both
     * views.
     */
    private void showUI() {
        if (Shareds.getInstance().getMyInfo() != null) {
            if (Shareds.getInstance().getMyInfo().getGender() == 0) {
                // For this case the guide container itself is shown only after initTopGuideData
                // finds tasks.
                initTopGuideData();
                mBinding.llpaysetting.setVisibility(View.VISIBLE);
            } else {
                mBinding.llpaysetting.setVisibility(View.GONE);
                mBinding.llWomanGuide.setVisibility(View.GONE);
            }
        } else {
            mBinding.llpaysetting.setVisibility(View.GONE);
            mBinding.llWomanGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the "host_new" guide data. A non-empty task list shows the panel and fills it. A
     * null or empty list hides it.
     */
    private void initTopGuideData() {
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "host_new")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                            DialogGuideNewBean host_new = response.body().data.getHost_new();
                            // A list of size 0 counts the same as a missing one, so the panel is
                            // never shown empty.
                            if (host_new != null && host_new.getTask_list() != null && host_new.getTask_list().size() != 0) {
                                mBinding.llWomanGuide.setVisibility(View.VISIBLE);
                                initTopGuideAdapter();
                                if (mTopGuideItemAdapter != null) {
                                    mTopGuideItemAdapter.updateItems(host_new.getTask_list());
                                }
                            } else {
                                mBinding.llWomanGuide.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the same "host_new" request as initTopGuideData, but opens a dialog instead of filling
     * the panel. When there are no tasks nothing is shown.
     */
    private void showGuideWomanGiftDialog() {
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "host_new")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                            DialogGuideNewBean host_new = response.body().data.getHost_new();
                            if (host_new != null && host_new.getTask_list() != null && host_new.getTask_list().size() != 0) {
                                new GuideWomanUserDialog(mActivity, host_new).show();
                            }
                        }
                    }
                });
    }


    /**
     * A saved reminder under "guide_dialog_put_head" whose isCanShow() is false suppresses both
     * the request and the dialog. With nothing saved, the request is always made.
     */
    private void showCompleteHeadDialog() {
        String dataString = SpUtils.getString("guide_dialog_put_head", "");
        if (!TextUtils.isEmpty(dataString)) {
            Gson gson1 = new Gson();
            NotifyRemindBean remindBean = gson1.fromJson(dataString, NotifyRemindBean.class);
            if (remindBean != null && !remindBean.isCanShow()) {
                return;
            }
        }
        // Asks for the "user_avatar" popup. The dialog opens only when the response contains that
        // section.
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "user_avatar")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                            DialogCompleteHeadBean dialogCompleteHeadBean = response.body().data.getUser_avatar();
                            if (dialogCompleteHeadBean == null) {
                                return;
                            }
                            new GuideUpHeadDialog(mActivity, dialogCompleteHeadBean).show();
                        }
                    }
                });
    }


    /**
     * Refreshes the profile and coins each time the page resumes, so counts and avatar changed in
     * pages opened from here show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        coin_my_info();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // java.util.Observable keeps a reference to every registered observer. Removing it here
        // stops update() from reaching a destroyed fragment and lets the fragment be released.
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * Called by MessageEvent's notifyObservers. Only EventBean arguments are handled. Pay success,
     * a coin change or a finished call each trigger a coin refresh, and every other argument is
     * ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || arg == null) {
            return;
        }

        if (arg instanceof EventBean) {
            EventBean event = (EventBean) arg;
            if (event.isPay_success() || event.isMsg_user_coin_change()) {
                coin_my_info();
            } else if (event.isMsg_call_over()) {
                coin_my_info();
            }
        }
    }
}
