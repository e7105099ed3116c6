package com.pelsalio.moyuapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.accost.ManAccostShowBean;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.guide.AllDialogBean;
import com.pelsalio.moyuapp.bean.guide.AllDialogDetailBean;
import com.pelsalio.moyuapp.bean.guide.DialogAuchorInviteBean;
import com.pelsalio.moyuapp.bean.guide.DialogGuideNewBean;
import com.pelsalio.moyuapp.bean.guide.DialogNewCallDetailBean;
import com.pelsalio.moyuapp.bean.guide.DialogNewRechargeBean;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.bean.home.VoicePopDetailBean;
import com.pelsalio.moyuapp.bean.home.WelfareBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.me.CancelBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.bean.message.MsgTopBean;
import com.pelsalio.moyuapp.bean.message.MsgTopEvent;
import com.pelsalio.moyuapp.bean.message.NotifyRemindBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.databinding.FragmentHomeLayoutBinding;
import com.pelsalio.moyuapp.dialog.AuchorInviteDialog;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.FastMatchCardDialog;
import com.pelsalio.moyuapp.dialog.FastMatchLevelDialog;
import com.pelsalio.moyuapp.dialog.FastMatchNoteDialog;
import com.pelsalio.moyuapp.dialog.FastMatchPhoneDialog;
import com.pelsalio.moyuapp.dialog.GuideCompleteIdentityDialog;
import com.pelsalio.moyuapp.dialog.GuideCompletePhotoDialog;
import com.pelsalio.moyuapp.dialog.LuckPiPeiDialog;
import com.pelsalio.moyuapp.dialog.ManAccostDialog;
import com.pelsalio.moyuapp.dialog.NewUserFreeCouponsDialog;
import com.pelsalio.moyuapp.dialog.NewUserPayFirstDialog;
import com.pelsalio.moyuapp.dialog.OldUserDiscountDialog;
import com.pelsalio.moyuapp.dialog.SearchDialog;
import com.pelsalio.moyuapp.dialog.WelfareDialog;
import com.pelsalio.moyuapp.dialog.WomanIdentityDialog;
import com.pelsalio.moyuapp.dialog.redPack.DaySignDialog;
import com.pelsalio.moyuapp.dialog.userGuide.GuideWomanUserDialog;
import com.pelsalio.moyuapp.event.BannerActionEvent;
import com.pelsalio.moyuapp.event.ClassifyEvent;
import com.pelsalio.moyuapp.event.ShowDialogEvent;
import com.pelsalio.moyuapp.listener.DismissListener;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.HomeFragmentViewModel;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchActivity;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchManager;
import com.pelsalio.moyuapp.ui.fllowCall.FllowHeartCallActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.MsgHelper;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ShowDialogHelper;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.StringUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.vestday.adapter.home.VestHomeTabAdapter;
import com.garnevik.wchat.mvvm.view.BaseMvvmFragment;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// APP-首页
public class HomeFragment extends BaseMvvmFragment<FragmentHomeLayoutBinding, HomeFragmentViewModel> {

    private List<String> mTitle = Arrays.asList("精选", "新人");
    private VoicePopDetailBean voicePopDetailBean;
    private VestHomeTabAdapter mHomePageAdapter;

    private List<AllDialogBean.ShowListDTO> mDialogList = new ArrayList<>();
    private int dialogIndex;
    private int showYhVideoTab=0;
    private int viewPagerPosition=0;

    @Override
    protected String onBindBarTitleText() {
        return "kaka";
    }

    @Override
    protected boolean enableSimpleBar() {
        return false;
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    public HomeFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(HomeFragmentViewModel.class);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_home_layout;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initView() {
        clearStatus();
        // The top padding equals the status bar height, so the row sits just below the status bar.
        mBinding.llrview.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    private void initMagicIndicator() {

        mBinding.magicIndicator.setPadding(0,0,0, PUtil.dip2px(5));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, true);
                // MODE_EXACTLY draws the line at the fixed 10dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The y offset is in raw pixels, while the other sizes are converted from dp.
                indicator.setYOffset(15);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {

                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Both the selected and deselected states set bold, so titles stay bold while
                // ScaleTransitionPagerTitleView changes their size and colour.
                BadgePagerTitleView badgeView = new BadgePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                titleView.setText(mTitle.get(position));
                titleView.setTextSize(20);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setPadding(PUtil.dip2px(5));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(position);
                        // Tapping a tab clears its badge as well as switching pages.
                        badgeView.setBadgeView(null);
                    }
                });

                badgeView.setInnerPagerTitleView(titleView);
                return badgeView;
            }
        });

        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPagerPosition = position;
                // Pages 0 and 1 show the message strip whenever MsgHelper has entries. Page 2
                // exists only when the third tab was added, and it always hides the strip.
                switch (position) {
                    case 0:
                    case 1:
                        mBinding.ivtopbgyh.setVisibility(View.GONE);
                        if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
                            mBinding.clMtNote.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.clMtNote.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        mBinding.clMtNote.setVisibility(View.GONE);
                        // The top background appears only when the flag equals 2. Any other
                        // non-zero value still adds the third tab but keeps the background hidden.
                        if (2==showYhVideoTab) {
                            mBinding.ivtopbgyh.setVisibility(View.VISIBLE);
                        }else{
                            mBinding.ivtopbgyh.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        showYhVideoTab = SpUtils.getInt("SHOW_YH_VIDEO",0);
        // Gender 0 picks the second title set. A missing user profile falls into the other branch.
        if (Shareds.getInstance().getMyInfo() != null&&Shareds.getInstance().getMyInfo().getGender()==0) {//女用户
            // The title count must match the pages VestHomeTabAdapter builds from the same flag,
            // because the indicator takes its tab count from mTitle.size(). A flag of 0 gives 2
            // tabs and any other value gives 3.
            if (showYhVideoTab==0){
                mTitle = Arrays.asList("精选", "活跃");
            }else{
                mTitle = Arrays.asList("精选", "活跃", "特惠视频");
            }
        }else{
            if (showYhVideoTab==0){
                mTitle = Arrays.asList("精选", "找对象");
            }else{
                mTitle = Arrays.asList("精选", "找对象", "特惠视频");
            }
        }

        // The adapter goes on the pager before initMagicIndicator runs, because
        // ViewPagerHelper.bind and the navigator read the titles and the pager as they stand at
        // that moment.
        mHomePageAdapter = new VestHomeTabAdapter(getChildFragmentManager(),showYhVideoTab);
        mBinding.viewPager.setAdapter(mHomePageAdapter);
        // The limit equals the tab count, so every page stays alive once it has been created. For
        // example, 3 tabs give a limit of 3.
        mBinding.viewPager.setOffscreenPageLimit(mTitle.size());
        initMagicIndicator();
        mBinding.viewPager.setCurrentItem(0);
        // These three home requests start independently. Their dialogs may open in any order,
        // depending on which response arrives first.
        getIndexPopDetail();
        showManAccostDialog();
        getAllDialog();
        if(Shareds.getInstance().getMyInfo()!=null&&Shareds.getInstance().getMyInfo().getGender()==0){
            // For gender 0 the classify icon starts out selected, matching the toggle in onClick.
            mBinding.ivClassify.setSelected(true);
        }
    }

    // 获取所有弹窗数据
    private void getAllDialog() {
        Logger.d("  getAllDialog --->> ");
        // Both collections are emptied before the request, so a failed request leaves no dialogs
        // queued or parked.
        mDialogList.clear();
        ShowDialogHelper.extraDialogMap.clear();
        // Requests are tagged with this fragment so OkGo can cancel them by tag.
        OkGo.<LzyResponse<AllDialogBean>>post(ApiUrls.ALL_DIALOG).tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogBean>> response) {
                        // Callbacks can arrive after the host activity has finished or the
                        // fragment has been detached. A dialog needs a live activity window, so
                        // the response is dropped in those cases.
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            List<AllDialogBean.ShowListDTO> showList = response.body().data.getShow_list();
                            if (showList != null && showList.size() > 0) {
                                for (AllDialogBean.ShowListDTO data : showList) {
                                    // Only entries with show == 1 are kept. Those with trigger_num
                                    // == 0 go into the queue in server order. The rest are parked
                                    // in extraDialogMap by type for later triggers, so a second
                                    // entry with the same type replaces the first.
                                    if (data.getShow() == 1) {
                                        if (data.getTrigger_num() == 0) {
                                            mDialogList.add(data);
                                        } else {
                                            ShowDialogHelper.extraDialogMap.put(data.getType(), data);
                                        }
                                    }
                                }
                            }
                            LogUtils.json("首页弹窗汇总", ShowDialogHelper.extraDialogMap);
                            LogUtils.json("首页弹窗汇总-立即显示的", mDialogList);

                            // Starts the queue at whatever dialogIndex holds. Nothing is posted
                            // when no entry is due now.
                            if (mDialogList != null && mDialogList.size() > 0) {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                            }
                        }
                    }
                });
    }

    private void showManAccostDialog() {
        // Only gender 0 skips this dialog. With no profile loaded, the request still goes out.
        if (Shareds.getInstance().getMyInfo() != null) {
            // 女性用户不弹窗
            if (Shareds.getInstance().getMyInfo().getGender() == 0) return;
        }
        Logger.d("  showManAccostDialog -->> ");
        String manAccostData = SpUtils.getString("man_accost_show_dialog", "");
        // A stored record with isRemind() true stops the request entirely. With no stored record,
        // the dialog is always requested.
        if (!TextUtils.isEmpty(manAccostData)) {
            ManAccostShowBean bean = new Gson().fromJson(manAccostData, ManAccostShowBean.class);
            if (bean != null) {
                Logger.d(" showManAccostDialog isRemind = " + bean.isRemind());
                // 不再提示
                if (bean.isRemind()) return;
            }
        }
        OkGo.<LzyResponse<RecListBean>>post(ApiUrls.MAN_ACCOST_LIST).tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        Logger.d(" showManAccostDialog onSuccess -->> " + new Gson().toJson(response.body().data));
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
                        if (response != null && response.body().data != null) {
                            List<RecListBean.ListBean> list = response.body().data.getList();
                            if (list != null && list.size() > 0) {
                                ManAccostDialog manAccostDialog = new ManAccostDialog(mActivity, list);
                                manAccostDialog.show();
                            }
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @OnClick({R.id.iv_search, R.id.iv_sort, R.id.iv_classify, R.id.cl_mt_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sort:
            case R.id.iv_search:
                // The action runs only when isFastClick() returns true. Any other result ignores
                // the tap.
                if (!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("hp_screen", "首页_筛选", "筛选");
                SearchDialog dialog = new SearchDialog(mActivity);
                dialog.show();
                break;
            case R.id.iv_classify:
                if (!ClickUtils.isFastClick()) return;
                // The icon's selected state is flipped locally before ClassifyEvent is posted.
                // This fragment keeps no other record of the choice.
                mBinding.ivClassify.setSelected(!mBinding.ivClassify.isSelected());
                EventBus.getDefault().post(new ClassifyEvent());
                break;
            case R.id.cl_mt_note://消息中心
                if (!ClickUtils.isFastClick()) return;
                // Opens the chat for the first entry in MsgHelper.mList. This is the same entry
                // that onMsgEvent shows in the strip.
                if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
                    if (MsgHelper.mList.get(0) != null && MsgHelper.mList.get(0).getTargetId() != null) {
                        Intent intent = new Intent(mActivity, ChatActivity.class);
                        intent.putExtra("im_account", MsgHelper.mList.get(0).getTargetId());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("id为空");
                    }
                }
                break;
        }
    }

    // 热门首页弹窗数据
    private void getIndexPopDetail() {
        Logger.d(" getIndexPopDetail -->> ");
        OkGo.<LzyResponse<VoicePopDetailBean>>post(ApiUrls.INDEX_POP_DETAIL).tag(this)
                .execute(new JsonCallback<LzyResponse<VoicePopDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<VoicePopDetailBean>> response) {
                        super.onError(response);
                        Logger.d(" getIndexPopDetail onError" + response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<VoicePopDetailBean>> response) {
                        Logger.d(" getIndexPopDetail onSuccess");
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) return;
                        voicePopDetailBean = response.body().data;
                        // The recommendation popup is requested only when there is no apply_host
                        // block or its show value is not 1.
                        if (voicePopDetailBean == null || voicePopDetailBean.getApply_host() == null || voicePopDetailBean.getApply_host().getShow() != 1) {
                            getReCommendList();
                        }
                        // A non-empty cancel_info opens a confirm dialog. Pressing OK sends the
                        // account-cancel request before the dialog closes.
                        if (voicePopDetailBean != null && !TextUtils.isEmpty(voicePopDetailBean.getCancel_info())) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(mActivity, "温馨提示");
                            confirmDialog.setShowHint(voicePopDetailBean.getCancel_info());
                            confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                @Override
                                public void onClickOk() {
                                    cancelLoginOut();
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                                @Override
                                public void onClick() {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.show();
                        }
                    }
                });
    }

    // 拉取推荐用户列表
    private void getReCommendList() {
        Logger.d("  getReCommendList -->>");
        OkGo.<LzyResponse<RecListBean>>post(ApiUrls.RECOMMEND_LIST).cacheMode(CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse<RecListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                Logger.d(" getReCommendList -->> onSuccess   ");
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) return;
                // The lucky-match popup shows at most once per marker: it is skipped while the
                // stored "today_no_tips" value equals the current formatTime() string. An empty
                // list also suppresses it.
                String curTime = StringUtils.formatTime();
                String oldTime = Shareds.getInstance().getString("today_no_tips", "");
                if (!oldTime.equals(curTime) && response.body().data != null && response.body().data.getList() != null && !response.body().data.getList().isEmpty()) {
                    LuckPiPeiDialog dialog = new LuckPiPeiDialog(getActivity(), response.body().data.getList());
                    dialog.show();
                }
            }

            @Override
            public void onError(Response<LzyResponse<RecListBean>> response) {
                super.onError(response);
                Logger.d("getReCommendList -->>  onError ");
            }
        });
    }

    /**
     * Delivered on the main thread because it touches views. It returns early once the activity
     * has finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent event) {
        if(mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Shows the first MsgHelper entry. For example, 3 unread messages display as "3条未读消息". An
        // empty or null list hides the strip.
        if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
            mBinding.clMtNote.setVisibility(View.VISIBLE);
            MsgTopBean msgTopBean = MsgHelper.mList.get(0);
            ImageLoadeUtils.loadImage(mActivity, msgTopBean.getImg(), mBinding.ivMtHead);
            mBinding.tvMtNickName.setText(msgTopBean.getName());
            int count = msgTopBean.getUnReadCount();
            mBinding.tvMtTotal.setText(count + "条未读消息");
        } else {
            mBinding.clMtNote.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgTopViewEvent(MessageEventBus messageEventBus) {
        // Re-reads the flag because it may have changed since initData. The background shows only
        // on page 2 with the flag at 2, and it is hidden in every other case.
        showYhVideoTab = SpUtils.getInt("SHOW_YH_VIDEO",0);
        if (2 == viewPagerPosition) {
            if (2 == showYhVideoTab) {
                mBinding.ivtopbgyh.setVisibility(View.VISIBLE);
            }else{
                mBinding.ivtopbgyh.setVisibility(View.GONE);
            }
        } else {
            mBinding.ivtopbgyh.setVisibility(View.GONE);
        }
    }

    private void showAuthorInviteDialog() {
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "host_invite")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()) return;
                        if (response != null && response.body().data != null) {
                            DialogAuchorInviteBean host_invite = response.body().data.getHost_invite();
                            if (host_invite == null) {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                                return;
                            }
                            String guideAuchorInviteDialog = Shareds.getInstance().getString("guide_auchor_invite_dialog", "");
                            if (!TextUtils.isEmpty(guideAuchorInviteDialog)) {
                                NotifyRemindBean notifyRemindBean = new Gson().fromJson(guideAuchorInviteDialog, NotifyRemindBean.class);
                                if (notifyRemindBean != null) {
                                    // When the stored remind setting forbids this dialog, an event
                                    // is still posted so the queue continues past it.
                                    if (!notifyRemindBean.isCanShow()) {
                                        Logger.d("  no show ");
                                        EventBus.getDefault().post(new ShowDialogEvent(1));
                                        return;
                                    }
                                }
                            }
                            AuchorInviteDialog inviteDialog = new AuchorInviteDialog(mActivity, host_invite);
                            inviteDialog.setCloseListener(new DismissListener() {
                                @Override
                                public void onDismiss() {
                                    EventBus.getDefault().post(new ShowDialogEvent(1));
                                }
                            });
                            inviteDialog.show();
                        } else {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        }
                    }
                });
    }

    private void showNewWomanGuideDialog() {
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "host_new")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        Logger.d("  onError -->> ");
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (response == null || response.body().data == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) return;
                        DialogGuideNewBean host_new = response.body().data.getHost_new();
                        // The new-host guide opens only when the task list has at least one item.
                        // Its request carries no tag.
                        if (host_new == null || host_new.getTask_list() == null || host_new.getTask_list().size() == 0) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        GuideWomanUserDialog dialog = new GuideWomanUserDialog(mActivity, host_new);
                        dialog.setOnDismissListener(d -> EventBus.getDefault().post(new ShowDialogEvent(1)));
                        dialog.show();
                    }
                });
    }

    private void showNewUserFirstPayDialog() {
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "new_recharge")
                .tag(this).execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                Logger.d(" onError -->> ");
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (mActivity == null || mActivity.isFinishing()) return;
                if (response != null && response.body().data != null) {
                    DialogNewRechargeBean new_recharge = response.body().data.getNew_recharge();
                    // When new_recharge is missing no dialog opens and the queue moves on.
                    if (new_recharge == null) {
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                        return;
                    }
                    NewUserPayFirstDialog firstDialog = new NewUserPayFirstDialog(mActivity, new_recharge);
                    firstDialog.setCloseListener(new DismissListener() {
                        @Override
                        public void onDismiss() {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        }
                    });
                    firstDialog.show();
                }
            }
        });
    }

    private void showCallFreeDialog() {
        Logger.d(" showCallFreeDialog -->>");
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "new_call")
                .tag(this).execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                Logger.d(" onError -->>  ");
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (mActivity == null || mActivity.isFinishing()) return;
                if (response != null && response.body().data != null) {
                    Logger.d(" showCallFreeDialog onSuccess -->>  " + new Gson().toJson(response.body().data));
                    // When new_call is missing no dialog opens and the queue moves on.
                    if (response.body().data.getNew_call() == null) {
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                        return;
                    }
                    DialogNewCallDetailBean new_call = response.body().data.getNew_call();
                    NewUserFreeCouponsDialog couponsDialog = new NewUserFreeCouponsDialog(mActivity, new_call);
                    couponsDialog.setCloseListener(new DismissListener() {
                        @Override
                        public void onDismiss() {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        }
                    });
                    couponsDialog.show();
                }
            }
        });
    }

    private void showOldUserDiscountDialog() {
        OldUserDiscountDialog dialog = new OldUserDiscountDialog(mActivity);
        dialog.show();
    }

    private void showGuideComleteIdentityDialog() {
        GuideCompleteIdentityDialog dialog = new GuideCompleteIdentityDialog(mActivity);
        dialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        dialog.show();
    }

    private void showGuideCompeltePhotoDialog() {
        GuideCompletePhotoDialog dialog = new GuideCompletePhotoDialog(mActivity);
        dialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        dialog.show();
    }

    // 注销登录
    private void cancelLoginOut() {
        // option 0 is sent with every cancel request made from this screen.
        OkGo.<LzyResponse<CancelBean>>post(ApiUrls.CANCEL_ACCOUNT).cacheMode(CacheMode.NO_CACHE).params("option", 0).tag(this)
                .execute(new JsonCallback<LzyResponse<CancelBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CancelBean>> response) {
                        super.onError(response);
                        Logger.d(" 注销 onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                        Logger.d(" 注销 onSuccess ");
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                        // result 1 counts as success. Any other value shows the retry toast.
                        if (response.body().data != null && response.body().data.getResult() == 1) {
                            ToastUtil.showToast("提交成功~");
                        } else {
                            ToastUtil.showToast("提交失败,请重试~");
                        }
                    }
                });
    }

    private void showWomanIdentity() {
        WomanIdentityDialog dialog = new WomanIdentityDialog(getActivity());
        dialog.show();
    }

    private void showWelfareDialog() {
        Logger.d(" showWelfareDialog --->> ");
        OkGo.<LzyResponse<WelfareBean>>post(ApiUrls.WELFARE).tag(this)
                .execute(new JsonCallback<LzyResponse<WelfareBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<WelfareBean>> response) {
                        super.onError(response);
                        ToastUtil.showToast(response == null || response.getException() == null ? "" : response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WelfareBean>> response) {
                        Logger.d(" onSuccess-->> " + response.body().data);
                        // The null checks here come after the log line above, which already reads
                        // response.body().
                        if (getActivity() == null) return;
                        if (response == null || response.body() == null || response.body().data == null) {
                            return;
                        }
                        WelfareDialog dialog = new WelfareDialog(getActivity(), response.body().data);
                        dialog.show();
                    }
                });
    }

    // 首页弹窗事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(ShowDialogEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || isDetached()) return;
        if (mDialogList == null || mDialogList.size() == 0) return;
        Logger.d(" onDialogEvent -->> dialogIndex  = " + dialogIndex);
        // Extra events that arrive after the last entry fall out here, so posting ShowDialogEvent
        // more than once is harmless.
        if (dialogIndex < 0 || dialogIndex >= mDialogList.size()) return;
        AllDialogBean.ShowListDTO data = mDialogList.get(dialogIndex);
        // The index advances before the handler runs. An EventBus post from the main thread to a
        // MAIN subscriber is delivered at once, so the default branch below re-enters this method,
        // and it must see the next entry rather than the same one.
        dialogIndex++;
        Logger.d(" onDialogEvent -->> type = " + data.getType());
        switch (data.getType()) {
            case "sign_in":// 每日签到
                showDaySignDialog();
                break;
            case "new_recharge":// 首充弹窗
                showNewUserFirstPayDialog();
                break;
            case "new_call":// 免费通话卡弹窗
                showCallFreeDialog();
                break;
            case "old_recharge":// 老用户充值
                showOldUserDiscountDialog();
                break;
            case "host_new":// 真人新手认证引导
                showNewWomanGuideDialog();
                break;
            case "host_invite":// 真人邀请弹窗
                showAuthorInviteDialog();
                break;
            case "host_fix_profile1":// 真人完善资料弹窗
                showGuideComleteIdentityDialog();
                break;
            case "host_fix_profile2":// 真人完善照片
                showGuideCompeltePhotoDialog();
                break;
            default:
                // Types with no handler post straight away so the queue skips them instead of
                // stalling.
                EventBus.getDefault().post(new ShowDialogEvent(1));
                break;
        }
    }

    private void showDaySignDialog() {
        DaySignDialog daySignDialog = new DaySignDialog(mActivity);
        daySignDialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        daySignDialog.showDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(BannerActionEvent event) {
        if (mActivity == null || mActivity.isFinishing() || isDetached()) return;
        Logger.d(" onActionEvent -->> " + event.getAction());
        switch (event.getAction()) {
            // wish_tree is accepted but does nothing on this screen. Unknown actions show the
            // update-prompt toast.
            case "wish_tree":
                break;
            case "daily_gift":
                // daily_gift loads the welfare data and shows the dialog only when the data is
                // present.
                showWelfareDialog();
                break;
            default:
                ToastUtil.showToast("请下载最新版本哦");
                break;
        }
    }

    private void toSoundCall() {
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        // A known user with a non-zero gender starts a heart call directly. Gender 0, and also a
        // missing profile, go to the fast-match request instead. Call type 0 means voice here.
        if (myInfo != null && myInfo.getGender() != 0) {
            PermissionUtils.checkSoundPermission(mActivity, aBoolean -> {
                if (aBoolean) {
                    UmEvent.onEventObject(UmEvent.MESSAGE_RDM_VOICE,UmEvent.MESSAGE_FRAGMENT_NAME,UmEvent.MESSAGE_RDM_VOICE_NAME);
                    startHearCall(0);
                } else {
                    ToastUtil.showToast(CallConstants.SOUND_PERMISSION_TIP);
                }
            });
        } else {
            PermissionUtils.checkSoundPermission(mActivity, aBoolean1 -> {
                if (aBoolean1) {
                    nextCall(0);
                } else {
                    ToastUtil.showToast(CallConstants.SOUND_PERMISSION_TIP);
                }
            });
        }
    }

    /**
     * 开始通话
     *
     * @param callType
     */
    private void startHearCall(int callType) {
        if (mActivity == null) return;
        // 检测是否忙线中
        CallManager.getInstance().checkCallState(aBoolean -> {
            if (!aBoolean) {
                FllowHeartCallActivity.toActivity(callType, false);
            }
        });
    }

    private void toVideoCall() {
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        // Unlike the voice path, video does nothing when no profile is loaded. Call type 1 means
        // video.
        if (myInfo == null) return;
        if (myInfo.getGender() != 0) {
            PermissionUtils.checkVideoPermission(getActivity(), aBoolean -> {
                if (aBoolean) {
                    startHearCall(1);
                } else {
                    ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                }
            });
        } else {
            PermissionUtils.checkVideoPermission(getActivity(), aBoolean1 -> {
                if (aBoolean1) {
                    nextCall(1);
                } else {
                    ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                }
            });
        }

    }

    /**
     * 进入灵魂速配
     */
    private void nextCall(int callType) {
        // The catch covers only exceptions thrown while building and enqueuing the request. The
        // callbacks run later, so this catch does not cover them.
        try {
            OkGo.<LzyResponse<CallBean>>post(ApiUrls.FAST_MATCH_CALL)
                    .params("call_type", callType)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            super.onError(response);
                            Logger.d(" onError -->> ");
                            if (response == null || response.getException() == null) return;
                            // Only MyServerException errors are acted on. Network and parse
                            // failures end here without any message to the user.
                            if (response.getException() instanceof MyServerException) {
                                MyServerException ex = (MyServerException) response.getException();
                                if (ex == null) return;
                                Logger.d(" ErrorCode = " + ex.getCode());
                                switch (ex.getCode()) {
                                    case 400006:// 没房卡
                                        FastMatchCardDialog cardDialog = new FastMatchCardDialog(mActivity, callType);
                                        cardDialog.show();
                                        break;
                                    case 100010:// 没认证
                                        FastMatchPhoneDialog authDialog = new FastMatchPhoneDialog(mActivity, callType);
                                        authDialog.show();
                                        break;
                                    case 400015:
                                        // 声音/视频签名优化
                                        String tip = "";
                                        // The tip is filled only when the exception carries a
                                        // CallBean. Otherwise the note dialog gets the initial
                                        // value.
                                        if (ex.getData() != null && ex.getData() instanceof CallBean) {
                                            CallBean bean = (CallBean) ex.getData();
                                            if (bean != null) tip = bean.getTip();
                                        }
                                        FastMatchNoteDialog noteDialog = new FastMatchNoteDialog(mActivity, callType, tip);
                                        noteDialog.show();
                                        break;
                                    case 400016://速配等级不足
                                        FastMatchLevelDialog levelDialog = new FastMatchLevelDialog(mActivity, callType);
                                        levelDialog.show();
                                        break;
                                    default:
                                        ToastUtil.showToast(ex.getMsg());
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            Logger.d(" onSuccess -->> ");
                            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                                return;
                            }
                            if (response != null && response.body().data != null) {
                                // A response without user_info is ignored, so no call starts and
                                // no activity opens.
                                if (response.body().data.getUser_info() == null) return;
                                // The CallBean is stored before the call is placed, so
                                // FastMatchActivity and the call code can both read it.
                                FastMatchManager.getInstance().setCallBean(response.body().data);
                                if (callType == 0) {
                                    //声音
                                    CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_MATCH);
                                } else {
                                    //视频
                                    Logger.d("  support_face = " + response.body().data.getSupport_face());
                                    // support_face is an int flag, and only 1 enables it. It must
                                    // be set before sendVideoCall.
                                    CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                                    CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_MATCH,
                                            response.body().data.jHConfig);
                                }

                                // The match screen opens after the call has been sent, for both
                                // voice and video.
                                FastMatchActivity.toActivity(callType, false);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.d("  Exception = " + e.toString());
        }
    }
}
