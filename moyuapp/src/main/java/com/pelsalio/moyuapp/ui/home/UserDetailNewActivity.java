/*
 * Shows a user's profile page, either the viewer's own or someone else's, chosen by comparing the
 * user id from the launching Intent with the logged-in user id. On every resume it asks
 * UserDetailPresenter for the main details and the extra data. The presenter answers through
 * getUserDetailData, which fills the banner, prices, level, voice, lock states and social rows,
 * and through getExtraData, which fills gifts, love tags, moments and signature and may pop
 * dialogs. The stored mDetailsBean, callVideoBean and callSoundBean are the shared state that the
 * click handlers read later to gate chat, follow and calls. EventBus is registered in init and
 * unregistered in onDestroy; in between it delivers moment-count updates and gift events. Gift
 * events drive a grow-then-shrink gift animation that isPlayAnim limits to one at a time.
 */
package com.pelsalio.moyuapp.ui.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.coorchice.library.SuperTextView;
import com.gavin.view.flexible.FlexibleLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.ChatAccostBean;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.base.httpbean.GifButtionStateBean;
import com.pelsalio.moyuapp.bean.home.HasCallCouponBean;
import com.pelsalio.moyuapp.bean.home.RotationBean;
import com.pelsalio.moyuapp.bean.home.SocialBean;
import com.pelsalio.moyuapp.bean.home.UserDetailExtraBean;
import com.pelsalio.moyuapp.bean.home.UserDetailGiftBean;
import com.pelsalio.moyuapp.bean.home.UserDetailsBean;
import com.pelsalio.moyuapp.bean.message.ChatLockBean;
import com.pelsalio.moyuapp.bean.message.NotifyRemindBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.AccostDialog;
import com.pelsalio.moyuapp.dialog.AccostNoteDialog;
import com.pelsalio.moyuapp.dialog.CallNoteDialog;
import com.pelsalio.moyuapp.dialog.GuideCompleteInfoDialog;
import com.pelsalio.moyuapp.dialog.HeartNoteDialog;
import com.pelsalio.moyuapp.dialog.WelfareUserDetailDialog;
import com.pelsalio.moyuapp.event.AccostGiftEvent;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.listener.CouponCallback;
import com.pelsalio.moyuapp.ui.dynamic.activity.PublishDynamicActivity;
import com.pelsalio.moyuapp.ui.dynamic.activity.UserDynamicActivity;
import com.pelsalio.moyuapp.ui.gift.fragment.GiftDialog;
import com.pelsalio.moyuapp.ui.home.adapter.GiftQianAdapter;
import com.pelsalio.moyuapp.ui.home.adapter.SocialAdapter;
import com.pelsalio.moyuapp.ui.home.adapter.UserDetailBannerAdapter;
import com.pelsalio.moyuapp.ui.home.adapter.UserDetailFlexAdapter;
import com.pelsalio.moyuapp.ui.home.adapter.UserDetailMomentAdapter;
import com.pelsalio.moyuapp.ui.home.presenter.UserDetailPresenter;
import com.pelsalio.moyuapp.ui.home.presenter.UserDetailView;
import com.pelsalio.moyuapp.ui.me.activity.SetSignatureActivity;
import com.pelsalio.moyuapp.ui.me.activity.VoiceintroduceActivity;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.SthViewShowCheckUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：用户详情页
 *
 */
public class UserDetailNewActivity extends BaseActivity implements UserDetailView {

    /**
     * Pull-to-stretch container; initFlexLayout makes the banner its stretchable header.
     */
    @BindView(R.id.flexblelayout)
    FlexibleLayout mFlexibleLayout;

    /**
     * Tag beside the name, filled from the social entry whose type is "诉求" and shown only when
     * such an entry exists.
     */
    @BindView(R.id.stvjytypetip)
    SuperTextView stvjytypetip;
    @BindView(R.id.tveditbaseinfo)
    TextView tveditbaseinfo;
    @BindView(R.id.ivsex)
    ImageView ivsex;
    @BindView(R.id.llsexbg)
    LinearLayout llsex;
    @BindView(R.id.scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_username)
    TextView mTvUsername;

    @BindView(R.id.tvleveltip)
    TextView tvleveltip;
    @BindView(R.id.lllevel)
    LinearLayout lllevel;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    /**
     * Follow button whose label is switched between "关注" and "已关注" by setAttention.
     */
    @BindView(R.id.tv_attention)
    SuperTextView mTvAttention;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.tv_gift_more)
    TextView tvGiftMore;
    @BindView(R.id.rv_love_tags)
    RecyclerView rvLoveTags;
    @BindView(R.id.ll_add_love_tags)
    LinearLayout llLoveTags;
    @BindView(R.id.tv_moment_more)
    TextView tvMomentMore;
    @BindView(R.id.rv_moment)
    RecyclerView mRvMoment;
    @BindView(R.id.tv_sign)
    SuperTextView tv_sign;
    @BindView(R.id.ll_add_dt)
    LinearLayout llAddMoment;
    @BindView(R.id.ll_moment)
    LinearLayout llMoment;

    @BindView(R.id.iv_gift)
    ImageView ivGIft;
    /**
     * Wave view that runs while the voice intro plays; its isPlaying state decides whether
     * playVoice starts or stops audio.
     */
    @BindView(R.id.lvv)
    LineWaveVoiceView lvv;
    @BindView(R.id.tv_title_moment)
    TextView tvTitleMoment;
    @BindView(R.id.tv_title_gift)
    TextView tvTitleGift;
    @BindView(R.id.tv_title_love)
    TextView tvTitleLove;
    @BindView(R.id.tv_title_social)
    TextView tvTitleSocial;
    /**
     * Bottom action bar with the call, chat and follow buttons, visible only on another user's
     * profile.
     */
    @BindView(R.id.cl_bottom)
    LinearLayout clBottom;
    @BindView(R.id.llincludeliketag)
    LinearLayout llincludeliketag;
    @BindView(R.id.llincludegif)
    LinearLayout llincludegif;
    @BindView(R.id.tvplprice)
    TextView tvplprice;
    @BindView(R.id.llgiftitle)
    LinearLayout llgiftitle;
    @BindView(R.id.llvoiceme)
    LinearLayout llvoiceme;
    @BindView(R.id.llincludebaseinfo)
    LinearLayout llincludebaseinfo;
    @BindView(R.id.lldyrview)
    LinearLayout lldyrview;
    @BindView(R.id.rlplaypricerview)
    RelativeLayout rlplaypricerview;

    /**
     * Edit-profile entry shown only on one's own profile; addNoteEditAnim only runs while it is
     * visible.
     */
    @BindView(R.id.fl_edit)
    FrameLayout flEdit;
    @BindView(R.id.iv_note_edit)
    ImageView ivNoteEdit;

    @BindView(R.id.rv_social)
    RecyclerView rvSocial;

    @BindView(R.id.tv_coupon_note)
    TextView tvCouponNote;
    @BindView(R.id.tvonline)
    ImageView tvonline;


    /**
     * Created once in initPresenter and reused for every reload and action request.
     */
    private UserDetailPresenter mPresenter;
    private GiftDialog mGiftDialog;


    private UserDetailMomentAdapter mMomentAdapter;


    /**
     * Latest details from the presenter, null until the first answer; click handlers, playVoice
     * and initOtherInfo all read it.
     */
    private UserDetailsBean mDetailsBean;


    private GiftQianAdapter mGiftAdapter;

    private int free_call_coupon;
    /**
     * Profile owner's id from the Intent; 0 means no id was passed, and then initPresenter makes
     * no request.
     */
    private int mCurrentUserId = 0;

    /**
     * Set once the moments grid has been built, so later reloads on resume keep the first grid
     * instead of rebuilding it.
     */
    private boolean showDyList = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }


    /**
     * Shared heartbeat AnimatorSet built lazily by setBigAnimation and cancelled by
     * stopHeartBeatAnimation.
     */
    private AnimatorSet set;


    /**
     * Scale animators created on the first setBigAnimation call and bound to the view passed that
     * time.
     */
    private ObjectAnimator bigScaleY;
    private ObjectAnimator bigScaleX;
    /**
     * Lock entries picked out of the details' functions list; a value of 1 from getLocked blocks
     * the matching call button. They are not cleared, so an entry stays until a later list
     * replaces it.
     */
    private ChatLockBean callVideoBean;
    private ChatLockBean callSoundBean;

    //当前是否正在有礼物播放动画
    private boolean isPlayAnim;

    /**
     * Starts this screen for a user id stored under "profile_user_id", the same key getIntents
     * reads back.
     */
    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDetailNewActivity.class);
        intent.putExtra("profile_user_id", userId);
        context.startActivity(intent);
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        super.init();
        // Must stay paired with the unregister in onDestroy, or the activity would keep receiving
        // events after it is gone.
        EventBus.getDefault().register(this);
        // Runs before setMyView because isSelf depends on mCurrentUserId having been read from the
        // Intent.
        getIntents();
        // 使状态栏透明,并且状态栏字体变黑色，
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);

        initFlexLayout();
        setMyView();

    }

    /**
     * Sets the banner to half the window height, for example 960 px on a 1920 px tall window, then
     * attaches it as the stretch header.
     */
    private void initFlexLayout() { //设置banner区域的高度
        //获取控件
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        //进行修改参数
        layoutParams.height = ScreenUtils.getWindowsHeight(mContext) / 2;
        //重新设置
        mBanner.setLayoutParams(layoutParams);
        mFlexibleLayout.setEnable(true);
        // The ready listener lets stretching begin only while the scroll view is at its very top
        // (scrollY 0). Refreshing is turned off, and the default refresh view simply completes at
        // once.
        mFlexibleLayout.setHeader(mBanner)
                .setReadyListener(() -> (mScrollView != null) && (mScrollView.getScrollY() == 0)) //返回滑动控件
                .setRefreshable(false)
                .setDefaultRefreshView(mFlexibleLayout::onRefreshComplete);  //组件不支持刷新
    }

    /**
     * Without the extra, mCurrentUserId keeps its default of 0, so no profile is loaded.
     */
    private void getIntents() {
        Intent intent = getIntent();
        if (intent.hasExtra("profile_user_id")) {
            mCurrentUserId = intent.getIntExtra("profile_user_id", 0);
        }
    }


    private void setMyView() {
        // Own profile hides the bottom action bar and shows the edit entry; another user's profile
        // does the reverse. Both branches set the same section titles.
        if (isSelf()) { //展示编辑 隐藏底部
            clBottom.setVisibility(View.GONE);
            flEdit.setVisibility(View.VISIBLE);
            tvTitleGift.setText("礼物墙");
            tvTitleMoment.setText("最新动态");
        } else {//展示底部 隐藏编辑
            clBottom.setVisibility(View.VISIBLE);
            flEdit.setVisibility(View.GONE);
            tvTitleGift.setText("礼物墙");
            tvTitleMoment.setText("最新动态");
            if (Shareds.getInstance().getMyInfo() != null) {
                Shareds.getInstance().getMyInfo().getGender();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in init means the page refetches each time it returns to the
        // foreground, for example after the user edits their own profile.
        initPresenter();
    }

    /**
     * True when the viewed id equals the stored logged-in user id. It decides the
     * edit-versus-action layout and the add prompts in each section.
     */
    public boolean isSelf() {
        return mCurrentUserId == Shareds.getInstance().getUserId();
    }

    /**
     * 初始化p层
     */
    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new UserDetailPresenter(this, this);
        }
        // Both requests use the id as a string; their answers come back through getUserDetailData
        // and getExtraData in whatever order they finish.
        if (mPresenter != null && mCurrentUserId != 0) {
            mPresenter.getUserDetail(mCurrentUserId + "");
            mPresenter.getUserDetailExtra(mCurrentUserId + "");
        }
    }


    /**
     * Butter Knife sends clicks from the views listed here into this method, and the switch picks
     * the action by view id; ids without a case fall to default and do nothing.
     */
    @OnClick({2131296829, 2131298256, 2131296900, 2131297978, 2131297172, 2131298101, 2131296715, 2131297901,
            2131298036, 2131297798, 2131296721, 2131297129, 2131297903, 2131296711, 2131297070, 2131297069})
    public void onClick(View view) {
        // Several branches continue only when ClickUtils.isFastClick() returns true, so rapid
        // repeat taps are dropped before any request or screen opens.
        switch (view.getId()) {
            case R.id.llvoiceme: //设置音频介绍
                ActivityUtils.startActivity(VoiceintroduceActivity.class);
                break;

            case R.id.tv_sign: //设置签名
                if (isSelf()) { //只有自己才能编辑签名
                    startActivity(new Intent(mContext, SetSignatureActivity.class));
                }
                break;
            case R.id.fl_edit: //编辑资料
                UmEvent.onEventObject("ud_data", "主页-编辑资料", "编辑资料");
                UserEditInfoActivity.toActivity(mContext);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_voice: //播放语音介绍
                playVoice();
                break;
            case R.id.tv_phone: //语音通话
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // When the voice-call lock entry has locked 1, a HeartNoteDialog (mode 0) opens
                // and the call does not start; with no lock entry the call proceeds.
                if (callSoundBean != null && callSoundBean.getLocked() == 1) {
                    new HeartNoteDialog(mContext, 0, callSoundBean).show();
                    return;
                }
                UmEvent.onEventObject("ud_scall", "主页-语音通话", "语音通话");
                startCallVoice();
                break;
            case R.id.fl_video: //视频通话
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Same lock gate as the voice call, but with mode 1 for video.
                if (callVideoBean != null && callVideoBean.getLocked() == 1) {
                    new HeartNoteDialog(mContext, 1, callVideoBean).show();
                    return;
                }
                // Asks the server for the free-coupon count first. With at least one coupon the
                // user chooses in CallNoteDialog; with zero coupons or on any error the video call
                // starts without a coupon.
                getCouponNum(new CouponCallback() {
                    @Override
                    public void onError() {
                        startCallVideo(false);
                    }

                    @Override
                    public void onSuccess(int freeCallCoupon) {
                        if (freeCallCoupon > 0) {
                            showCallNoteDialog(true);
                        } else {
                            startCallVideo(false);
                        }
                    }
                });
                // Runs as soon as the coupon request is sent, before its answer, so it is logged
                // even if the call never starts.
                UmEvent.onEventObject("ud_vcall", "主页-视频通话", "视频通话");
                break;
            case R.id.fl_msg: //打开私信
                UmEvent.onEventObject("ud_chat", "主页-私信", "私信");
                // Chat is refused only when details are loaded and can_chat is not 1; if details
                // have not arrived yet, the chat request still goes out.
                if (mDetailsBean != null) {
                    if (mDetailsBean.getCan_chat() != 1) {
                        ToastUtil.showToast("该用户暂时无法私聊哦~");
                        return;
                    }
                }
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.startChat(mCurrentUserId + "");
                }
                break;

            case R.id.ll_add_love_tags:   //添加爱好
                LoveTagsActivity.toActivity(mContext, null);
                break;

            case R.id.tveditbaseinfo: //添加其他信息
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                EditSocialActivity.toActivity(mContext);
                break;
            case R.id.tv_moment_more: //更多动态
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("ud_moments", "主页-更多动态", "更多动态");
                UserDynamicActivity.toActivity(mContext, mCurrentUserId);
                break;
            case R.id.ll_add_dt: //添加动态
                startActivity(new Intent(mContext, PublishDynamicActivity.class));
                break;
            case R.id.tv_attention: //关注
                // The toast is chosen from the current is_liked before the server answers. The
                // stored state changes only in attentionSuccess, so the next tap toggles from the
                // confirmed value.
                if (mPresenter != null && mDetailsBean != null) {
                    if (mDetailsBean.getIs_liked() == 1) {
                        mPresenter.userAttention(mCurrentUserId + "", 0);
                        if (!isSelf()) {
                            ToastUtil.showToast("已取消关注");
                        }
                    } else {
                        mPresenter.userAttention(mCurrentUserId + "", 1);
                        if (!isSelf()) {
                            ToastUtil.showToast("关注成功");
                        }
                    }
                }
                break;

            case R.id.tv_gift_more: //更多礼物
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UserGiftWallActivity.toActivity(mContext, mCurrentUserId);
                break;

            default:
                break;
        }
    }


    /**
     * Toggles the voice intro: it stops audio and the wave when the wave is playing, otherwise it
     * starts the link. It does nothing when there is no voice link.
     */
    private void playVoice() {
        if (mDetailsBean == null || mDetailsBean.getVoice() == null || TextUtils.isEmpty(mDetailsBean.getVoice().getLink())) {
            return;
        }
        if (lvv.isPlaying()) {
            AudioUtil.getInstance().stop();
            lvv.stopPlay();
        } else {
            AudioUtil.getInstance().playVoice(mContext, mDetailsBean.getVoice().getLink());
            // Only onStop and haveWindowPermission act: playback ending stops the wave, and the
            // wave starts only when the player reports permission true.
            AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                @Override
                public void onStop() {
                    if (lvv != null) {
                        lvv.stopPlay();
                    }
                }

                @Override
                public void onDuration(int duration) {

                }

                @Override
                public void haveWindowPermission(boolean havePermission) {
                    Logger.d(" haveWindowPermission = " + havePermission);
                    if (havePermission) {
                        lvv.startPlay();
                    }
                }
            });
        }
    }

    /**
     * Presenter callback for the main details. It ignores answers that arrive after the activity
     * is finishing or destroyed, or that carry no bean, so stale views are never touched.
     */
    @Override
    public void getUserDetailData(UserDetailsBean userDetailsBean) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mContext == null) {
            return;
        }
        if (userDetailsBean == null) {
            return;
        }
        // Stored before the helpers below run, because playVoice, setLockStatus and initOtherInfo
        // read the field rather than the parameter.
        this.mDetailsBean = userDetailsBean;

        // Starts the voice intro automatically as soon as details arrive, if a link exists.
        playVoice();
        setLockStatus();
        initBanner(userDetailsBean);
        initOtherInfo();
        //添加编辑痕迹
        if (isSelf()) {
            // The edit-hint animation runs only on one's own profile while profile_complete is not
            // 1.
            if (this.mDetailsBean != null) {
                if (this.mDetailsBean.getProfile_complete() != 1) {
                    addNoteEditAnim();
                }
            }
        }

        initSocialInfo(userDetailsBean);

        initDyFragment();
    }

    /**
     * 设置锁住的按钮
     */
    private void setLockStatus() {

        if (mDetailsBean == null) {
            return;
        }
        if (mDetailsBean == null || mDetailsBean.getFunctions() == null) {
            return;
        }
        List<ChatLockBean> chatLockBeanList = mDetailsBean.getFunctions();
        // Null entries and entries without a type are skipped. "video_call" and "voice_call" fill
        // the two lock fields, any other type is ignored, and a repeated type keeps the last one
        // in the list.
        for (ChatLockBean chatLockBean : chatLockBeanList) {
            if (chatLockBean == null || TextUtils.isEmpty(chatLockBean.getType())) {
                continue;
            }
            switch (chatLockBean.getType()) {
                case "video_call":
                    callVideoBean = chatLockBean;
                    break;
                case "voice_call":
                    callSoundBean = chatLockBean;
                    break;
            }
        }

    }

    private void initDyFragment() {
    }

    /**
     * Empty or missing social data hides the list. The section header and the edit link stay only
     * on one's own profile so the owner can add data; otherwise the whole block is hidden.
     */
    private void initSocialInfo(UserDetailsBean userDetailsBean) {
        if (userDetailsBean == null || userDetailsBean.getSocial_profile() == null || userDetailsBean.getSocial_profile().size() == 0) {
            rvSocial.setVisibility(View.GONE);
            if (isSelf()) { //自己需要显示添加按钮
                tvTitleSocial.setVisibility(View.VISIBLE);
                llincludebaseinfo.setVisibility(View.VISIBLE);
                tveditbaseinfo.setVisibility(View.VISIBLE);
            } else {
                tvTitleSocial.setVisibility(View.GONE);
                llincludebaseinfo.setVisibility(View.GONE);
                tveditbaseinfo.setVisibility(View.GONE);
            }
            return;
        } else {
            tveditbaseinfo.setVisibility(View.GONE);
            tvTitleSocial.setVisibility(View.VISIBLE);
            llincludebaseinfo.setVisibility(View.VISIBLE);
            rvSocial.setVisibility(View.VISIBLE);
        }
        // Each call builds a fresh two-column grid and adapter, so a reload replaces the earlier
        // rows rather than appending to them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvSocial.setLayoutManager(gridLayoutManager);

        BaseRecyclerMoreAdapter<SocialBean> socialAdapter = new SocialAdapter(mContext);
        rvSocial.setAdapter(socialAdapter);
        socialAdapter.addItems(userDetailsBean.getSocial_profile());

        // Every entry is checked. When several have the type "诉求", the last one's value is the one
        // left on the tag.
        for (int i = 0; i < userDetailsBean.getSocial_profile().size(); i++) {
            if (userDetailsBean.getSocial_profile().get(i).getType().equals("诉求")) {
                stvjytypetip.setText(userDetailsBean.getSocial_profile().get(i).getValue());
                stvjytypetip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the header: prices, follow label, level badge (shown only for a level above 0), gender
     * icon and name, voice chip and online dot.
     */
    private void initOtherInfo() {
        if (mDetailsBean == null) {
            return;
        }
        showNvPrice();
        setAttention(mDetailsBean.getIs_liked());
        int level = mDetailsBean.getLevel();
        if (level > 0) {
            tvleveltip.setText(mDetailsBean.getLevel() + "");
            lllevel.setVisibility(View.VISIBLE);
        } else {
            lllevel.setVisibility(View.GONE);
        }
        if (mDetailsBean.getGender() == 1) { //1表示男性
            ivsex.setImageResource(R.mipmap.ivsexl);
            llsex.setBackgroundResource(R.drawable.bg_main_sex_man);
        } else {
            ivsex.setImageResource(R.mipmap.ivsexo);
            llsex.setBackgroundResource(R.drawable.bg_main_sex_women);
        }
        mTvUsername.setText(mDetailsBean.getNick_name());
        // With a voice present the chip shows its duration with an "s" suffix, e.g. 15 becomes
        // "15s". Without one, the record prompt appears only on one's own profile.
        if (mDetailsBean.getVoice() != null) {
            llVoice.setVisibility(View.VISIBLE);
            tvVoiceTime.setText(mDetailsBean.getVoice().getDuration() + "s");
            llvoiceme.setVisibility(View.GONE);
        } else { //需要引导自己上传声音
            if (isSelf()) {
                llvoiceme.setVisibility(View.VISIBLE);
            } else {
                llvoiceme.setVisibility(View.GONE);
            }
            llVoice.setVisibility(View.GONE);
        }

        // Any status other than 1 hides the online marker.
        if (mDetailsBean.getOnline_status() == 1) { //显示在线状态 1表示在线
            tvonline.setVisibility(View.VISIBLE);
        } else {
            tvonline.setVisibility(View.GONE);
        }


    }

    /**
     * Shows the price row when at least one of the voice, video or chat rates is non-zero, listing
     * only the non-zero ones.
     */
    private void showNvPrice() {
        // The "#" pattern prints whole numbers only, so 30.0 becomes "30" and 2.7 becomes "3".
        DecimalFormat decimalFormat = new DecimalFormat("#");
        if ((mDetailsBean.getCoin_setting() != 0.00) || (mDetailsBean.getVideo_coin_setting() != 0.00)
                || (mDetailsBean.getChat_coin_setting() != 0)) {
            tvplprice.setVisibility(View.VISIBLE);
            rlplaypricerview.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            if (mDetailsBean.getCoin_setting() != 0.00) { //语音
                sb.append("语音:" + decimalFormat.format(mDetailsBean.getCoin_setting()) + "金币/分钟");
            }
            if (mDetailsBean.getVideo_coin_setting() != 0.00) { //视频
                // Entries after the first are preceded by two carriage returns, e.g. voice 30 and
                // video 50 give "语音:30金币/分钟\r\r视频:50金币/分钟".
                sb.append("\r\r视频:" + decimalFormat.format(mDetailsBean.getVideo_coin_setting()) + "金币/分钟");
            }
            if (mDetailsBean.getChat_coin_setting() != 0) { //私信
                sb.append("\r\r私信:" + decimalFormat.format(mDetailsBean.getChat_coin_setting()) + "金币/条");
            }
            tvplprice.setText(sb.toString());
        } else {
            tvplprice.setVisibility(View.GONE);
            rlplaypricerview.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback for the extra data, with the same stale-activity and null guards as
     * getUserDetailData.
     */
    @Override
    public void getExtraData(UserDetailExtraBean userDetailExtraBean) {

        if (isDestroyed() || isFinishing()) {
            return;
        }

        if (mContext == null) {
            return;
        }
        if (userDetailExtraBean == null) {
            return;
        }

        // Fills the sections first and then shows the welfare dialog and, after it, the
        // profile-completion dialog, so when both apply the second appears above the first.
        initGiftInfo(userDetailExtraBean.getGift_info());
        initLoveTagInfo(userDetailExtraBean.getLove_tag_info());
        initDyPicAdapter(userDetailExtraBean.getMoment_info());
        initSignInfo(userDetailExtraBean.getText_intro());
        showWelfareDialog(userDetailExtraBean.getPop_recharge());  //显示福利弹窗
        guideCompelteInfoDialog(userDetailExtraBean.getPop_fixprofile());  //引导用户完善信息弹窗


    }

    /**
     * 引导用户完善信息弹窗
     *
     * @param profileBean
     */
    private void guideCompelteInfoDialog(UserDetailExtraBean.ProfileBean profileBean) {
        // Never shown on one's own profile or when the server sends no profile data.
        if (profileBean == null) {
            return;
        }

        if (isSelf()) {
            return;
        }
        // Display is throttled only when the viewer's gender is not 0 and a reminder record is
        // stored; then NotifyRemindBean.isCanShow() decides. In every other case the dialog shows
        // on each load.
        if (Shareds.getInstance().getMyInfo() != null) {
            if (Shareds.getInstance().getMyInfo().getGender() != 0) {
                String notifyRemindJson = SpUtils.getString("guide_author_to_complete_all_info", "");
                if (!TextUtils.isEmpty(notifyRemindJson)) {
                    NotifyRemindBean notifyRemindBean = new Gson().fromJson(notifyRemindJson, NotifyRemindBean.class);
                    if (notifyRemindBean != null && !notifyRemindBean.isCanShow()) {
                        return;
                    }
                }
            }
        }
        // After showing, the current time is saved as the new reminder record, which the check
        // above reads on the next load.
        new GuideCompleteInfoDialog(mContext, profileBean).show();
        NotifyRemindBean notifyRemindBean = new NotifyRemindBean(System.currentTimeMillis());
        SpUtils.put("guide_author_to_complete_all_info", new Gson().toJson(notifyRemindBean));

    }


    private void showWelfareDialog(UserDetailExtraBean.PopBean popRecharge) {
        if (popRecharge == null) {
            return;
        }
        // Shown only when the server flag is 1.
        if (popRecharge.getShow() == 1) {
            new WelfareUserDetailDialog(mContext, popRecharge).show();
        }

    }


    /**
     * POSTs the coupon query tagged with this activity and reports the free-call coupon count
     * through the callback.
     */
    private void getCouponNum(CouponCallback couponCallback) {
        Logger.d(" getCouponNum -->>  ");
        OkGo.<LzyResponse<HasCallCouponBean>>post(ApiUrls.HAS_CALL_COUPON)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                        // A missing body or data counts as an error, and the callback fires even
                        // if the activity is closing, so the caller falls back to a call without a
                        // coupon.
                        if (response == null || response.body().data == null) {
                            Logger.d("  onError -->> null ");
                            if (couponCallback != null) {
                                couponCallback.onError();
                            }
                            return;

                        }
                        // A successful answer is dropped once the activity is finishing, so no
                        // call starts from a closed screen.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        int freeCallCoupon = response.body().data.getFree_call_coupon();
                        Logger.d(" free_call_coupon = " + freeCallCoupon);
                        if (couponCallback != null) {
                            couponCallback.onSuccess(freeCallCoupon);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                        super.onError(response);
                        // The error path also stops if the activity is finishing; otherwise it
                        // reports an error, and the caller then starts the video call without a
                        // coupon.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        Logger.d("  onError -->> ");
                        if (couponCallback != null) {
                            couponCallback.onError();
                        }

                    }
                });
    }

    private void checkGifShowStates() {
        SthViewShowCheckUtils.getInstance().checkViewShow(new SthViewShowCheckUtils.RequestResultCallBack() {
            @Override
            public void success(GifButtionStateBean gifButtionStateBean) {

            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Same rule as the social block: tags show in a flowing Flexbox layout when present; when
     * absent, the add entry stays only for the owner.
     */
    private void initLoveTagInfo(UserDetailExtraBean.TagInfoDTO tagInfoDTO) {
        if (tagInfoDTO == null || tagInfoDTO.getList() == null || tagInfoDTO.getList().size() == 0) {
            rvLoveTags.setVisibility(View.GONE);
            if (isSelf()) { //自己需要显示添加按钮
                llincludeliketag.setVisibility(View.VISIBLE);
                tvTitleLove.setVisibility(View.VISIBLE);
                llLoveTags.setVisibility(View.VISIBLE);
            } else {
                llincludeliketag.setVisibility(View.GONE);
                tvTitleLove.setVisibility(View.GONE);
                llLoveTags.setVisibility(View.GONE);
            }
        } else {
            llLoveTags.setVisibility(View.GONE);
            tvTitleLove.setVisibility(View.VISIBLE);
            llincludeliketag.setVisibility(View.VISIBLE);
            rvLoveTags.setVisibility(View.VISIBLE);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            rvLoveTags.setLayoutManager(flexboxLayoutManager);
            BaseRecyclerMoreAdapter<String> flexAdapter = new UserDetailFlexAdapter(mContext);
            rvLoveTags.setAdapter(flexAdapter);
            flexAdapter.updateItems(tagInfoDTO.getList());
        }

    }

    /**
     * With no intro, the owner sees an invite text on the sign view, which opens
     * SetSignatureActivity when tapped. Other viewers see the view hidden.
     */
    private void initSignInfo(String textIntro) {
        if (TextUtils.isEmpty(textIntro)) {
            if (isSelf()) { //展示添加签名
                tv_sign.setText(" + 完善我的社交资料");
            } else {
                tv_sign.setVisibility(View.GONE);
            }
        } else {
            tv_sign.setVisibility(View.VISIBLE);
            tv_sign.setText(textIntro);

        }
    }

    /**
     * A null moment block returns with the separator hidden and the other moment views left as
     * they were.
     */
    private void initDyPicAdapter(UserDetailExtraBean.MomentInfoDTO momentInfo) {
        lldyrview.setVisibility(View.GONE);
        if (momentInfo == null) {
            return;
        }
        tvTitleMoment.setVisibility(View.VISIBLE);
        llMoment.setVisibility(View.VISIBLE);
        mRvMoment.setVisibility(View.VISIBLE);
        llAddMoment.setVisibility(View.GONE);
        lldyrview.setVisibility(View.GONE);
        // A non-empty list shows the grid and the separator; an empty list hides the grid. The
        // owner then gets the add-moment prompt and the separator, while others lose the title as
        // well.
        List<String> listStr = momentInfo.getList();
        if (listStr != null && listStr.size() > 0) { //获取到动态
            lldyrview.setVisibility(View.VISIBLE);
            // Built only once. The grid shows at most four moments but receives the full count, so
            // with 7 moments it shows 4 and is told 7.
            if (!showDyList) {
                int allSize = listStr.size();
                if (listStr.size() > 4) {
                    listStr = listStr.subList(0, 4);
                }
                mRvMoment.setLayoutManager(new GridLayoutManager(mContext, 3));
                mMomentAdapter = new UserDetailMomentAdapter();
                mRvMoment.setAdapter(mMomentAdapter);
                mMomentAdapter.setNewInstance(listStr);
                // A tap on an item's rivhead child opens the full moment list for this user.
                mMomentAdapter.setAllSize(allSize);
                showDyList = true;
                mMomentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (view.getId() == R.id.rivhead) {
                            UserDynamicActivity.toActivity(mContext, mCurrentUserId);
                        }
                    }
                });
            }
        } else {
            mRvMoment.setVisibility(View.GONE);
            llMoment.setVisibility(View.GONE);
            if (isSelf()) {
                //需要显示添加图片
                llAddMoment.setVisibility(View.VISIBLE);//展示添加动态tip
                lldyrview.setVisibility(View.VISIBLE);//展示线
            } else {
                lldyrview.setVisibility(View.GONE);//隐藏线
                tvTitleMoment.setVisibility(View.GONE);
            }
        }

    }

    /**
     * A null gift block hides every gift view. A block with an empty list shows the views first
     * and then hides them again below.
     */
    private void initGiftInfo(UserDetailExtraBean.GiftInfoDTO giftInfo) {
        if (giftInfo == null) {
            tvTitleGift.setVisibility(View.GONE);
            rvGift.setVisibility(View.GONE);
            tvGiftMore.setVisibility(View.GONE);
            llgiftitle.setVisibility(View.GONE);
            llincludegif.setVisibility(View.GONE);
            return;
        }

        tvTitleGift.setVisibility(View.VISIBLE);
        rvGift.setVisibility(View.VISIBLE);
        tvGiftMore.setVisibility(View.VISIBLE);
        llgiftitle.setVisibility(View.VISIBLE);
        llincludegif.setVisibility(View.VISIBLE);

        List<UserDetailGiftBean> giftList = giftInfo.getList();

        if (giftList != null && giftList.size() > 0) {
            // At most four gifts show in one row of a four-column grid; the trimmed list is
            // written back into giftInfo before the adapter takes it.
            if (giftList.size() > 4) {
                giftList = giftList.subList(0, 4);
                giftInfo.setList(giftList);
            }
            rvGift.setLayoutManager(new GridLayoutManager(mContext, 4));
            mGiftAdapter = new GiftQianAdapter();
            rvGift.setAdapter(mGiftAdapter);
            mGiftAdapter.setNewInstance(giftInfo.getList());
            // Any child click in any gift cell opens the gift wall, whatever the position.
            mGiftAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    UserGiftWallActivity.toActivity(mContext, mCurrentUserId);
                }
            });
        } else {
            rvGift.setVisibility(View.GONE);
            tvGiftMore.setVisibility(View.GONE);
            tvTitleGift.setVisibility(View.GONE);
            llgiftitle.setVisibility(View.GONE);
            llincludegif.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the banner items, with a video item (type 1) first when a video link exists, followed
     * by one image item (type 0) per poster.
     */
    private void initBanner(UserDetailsBean userDetailsBean) {
        List<RotationBean> rotationBeanList = new ArrayList<>();
        boolean isHveVideo = false;
        if (!TextUtils.isEmpty(userDetailsBean.getVideo_link())) {
            isHveVideo = true;
            RotationBean rotationBean = new RotationBean();
            rotationBean.setType(1);
            rotationBean.setLink(userDetailsBean.getVideo_link());
            rotationBeanList.add(rotationBean);
        }
        if (userDetailsBean.getBig_poster() != null) {
            for (String pic : userDetailsBean.getBig_poster()) {
                RotationBean rotationBean = new RotationBean();
                rotationBean.setType(0);
                rotationBean.setLink(pic);
                rotationBeanList.add(rotationBean);
            }
        }
        // Dark grey dots with white for the selected one, lifted 30 dp from the bottom edge.
        IndicatorView indicatorView = new IndicatorView(this).setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE);
        ViewGroup.MarginLayoutParams params = indicatorView.getParams();
        params.bottomMargin = ScreenUtils.dip2px(mContext, 30.f);

        mBanner.setIndicator(indicatorView);
        // Auto-scrolling is turned off when a video is present, so the first slide is not swapped
        // away from it.
        mBanner.setAutoPlay(!isHveVideo);
        BaseRecyclerMoreAdapter<RotationBean> adapter = new UserDetailBannerAdapter(mContext);
        mBanner.setAdapter(adapter);
        adapter.updateItems(rotationBeanList);
    }


    /**
     * 用户详情获取数据失败
     *
     * @param errorMsg
     */
    @Override
    public void showUserDetailError(String errorMsg) {

    }

    /**
     * 扩展的用户数据获取失败
     *
     * @param errorMsg
     */
    @Override
    public void showExtraError(String errorMsg) {

    }

    /**
     * 关注取消关注
     *
     * @param liked 1是关注  0 是未关注
     */
    @Override
    public void attentionSuccess(int liked) {
        // Presenter confirmation of a follow change; the value 1 means followed.
        LogUtils.d(" liked =  " + liked);
        if (mDetailsBean != null) {
            // Saving the value into the bean lets the next tap on the follow button choose the
            // opposite action.
            mDetailsBean.setIs_liked(liked);
        }
        setAttention(liked);
    }

    /**
     * The button stays visible in both states; only its text changes.
     */
    private void setAttention(int liked) {
        if (mTvAttention == null) {
            return;
        }
        if (liked == 1) { //已关注
            mTvAttention.setVisibility(View.VISIBLE);
            mTvAttention.setText("已关注");
        } else {
            mTvAttention.setVisibility(View.VISIBLE);
            mTvAttention.setText("关注");
        }
    }

    /**
     * 关注取消关注失败
     *
     * @param string
     */
    @Override
    public void attentionError(String string) {

    }

    /**
     * Stops the voice player and the heartbeat pulse as soon as the page is closed, before
     * onDestroy runs.
     */
    @Override
    public void finish() {
        super.finish();
        //关闭播放器
        AudioUtil.getInstance().stop();

        stopHeartBeatAnimation();

    }

    /**
     * Audio stops whenever the page leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AudioUtil.getInstance().stop();

    }


    /**
     * Cancels the pulse only while it runs; it does nothing if setBigAnimation never built the
     * set.
     */
    public void stopHeartBeatAnimation() {
        if (set != null && set.isRunning()) {
            set.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AudioUtil.getInstance().stop();

        stopHeartBeatAnimation();


        // The gift dialog is dismissed only if it was created and is still showing.
        if (mGiftDialog != null && mGiftDialog.isShowing()) {
            mGiftDialog.dismiss();
        }

    }

    private void showVideoButtonAnim(int videoBep) {

    }

    /**
     * Starts the edit-hint animation one second later, and only while the edit entry is visible,
     * which setMyView arranges only for one's own profile.
     */
    private void addNoteEditAnim() {
        int visibility = flEdit.getVisibility();
        if (visibility == View.VISIBLE) {
            flEdit.postDelayed(() -> {
                if (mContext == null) {
                    return;
                }
                // The delayed task can fire after the page closed, so it checks the activity and
                // the hint view again before animating.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (ivNoteEdit == null) {
                    return;
                }
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_user_edit_note);
                ivNoteEdit.startAnimation(animation);
                // The listener receives this activity so it can react when the hint animation
                // ends.
                animation.setAnimationListener(new NoteEditAnimListener(this));
            }, 1000);
        }
    }


    /**
     * Builds the pulse once and restarts it on each call. Both axes scale from 1 to 1.1 and back
     * through PulseInterpolator, repeating without end (a repeat count of -1) on the view passed
     * first.
     */
    private void setBigAnimation(View fl_video) {
        if (bigScaleX == null) {
            bigScaleX = ObjectAnimator.ofFloat(fl_video, "scaleX", 1f, 1.1f);
            bigScaleX.setRepeatCount(-1);
        }

        if (bigScaleY == null) {
            bigScaleY = ObjectAnimator.ofFloat(fl_video, "scaleY", 1f, 1.1f);
            bigScaleY.setRepeatCount(-1);

        }

        if (set == null) {
            set = new AnimatorSet();
            set.play(bigScaleX).with(bigScaleY);
            set.setInterpolator(new PulseInterpolator());
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // The AnimatorSet duration applies to both scale animators, so each pulse cycle lasts
            // 3 s.
            set.setDuration(3000);
        }

        set.start();
    }


    /**
     * Maps time to a heartbeat shape: a quick rise over the first third of the cycle and a slower
     * squared fall over the remaining two thirds.
     */
    static class PulseInterpolator implements TimeInterpolator {

        /**
         * Scaled input runs from 0 to 6; the split point is 6 × (1 − 0.6666666), which is about 2.
         */
        @Override
        public float getInterpolation(float input) {
            //当前周期
            input *= 6f;
            float factor = 0.6666666f;
            float pulse;
            // Rising part: sin(π/2 × (x − 1)) × 0.5 + 0.5 goes from 0 at x=0 to 0.5 at x=1 and 1
            // at x=2. For example, input 0.25 gives x=1.5 and about 0.85.
            if (input >= 0 && input < (6.0f * (1.f - factor))) {
                pulse = (6 * 0.33333334f);
                return (float) (Math.sin((3.1416f / pulse) * ((input) - (pulse / 2.0f) - 0)) * 0.5f + 0.5f);

            } else if (input >= (6.0f * (1.f - factor)) && input < 6) {
                // Falling part: v = sin(π/4 × (x − 8)) × 0.5 + 0.5 is 1 at x=2, 0.5 at x=4 and 0
                // at x=6. Squaring it makes the drop steeper, e.g. input 0.5 gives x=3, v≈0.85 and
                // about 0.73.
                pulse = (6 * 0.6666666f);
                double v = Math.sin((3.1416f / pulse) * ((input) - (2.6666667f * 6 / 2.0f) - 0)) * 0.5f + 0.5f;
                return (float) Math.pow(v, 2);
            }


            // Reached only when the scaled input is 6 or more, i.e. an input of 1, so the pulse
            // ends at scale 1.
            return 0;
        }

    }

    /**
     * 播放礼物动画，大动画
     *
     * @param filePath
     */
    private void starGiftLargeAnimation(String filePath) {
        // Every early exit clears isPlayAnim, so a failed attempt never leaves the flag stuck at
        // true.
        if (mContext == null) {
            isPlayAnim = false;
            return;
        }
        if (isDestroyed()) {
            isPlayAnim = false;
            return;
        }
        if (isFinishing()) {
            isPlayAnim = false;
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            isPlayAnim = false;
            return;
        }
        if (ivGIft == null) {
            isPlayAnim = false;
            return;
        }
        // A gift arriving while another is animating is dropped, not queued.
        if (isPlayAnim) {
            return;
        }
        // The flag stays true until playSmallAnimation ends or fails, which blocks any new gift
        // until then.
        isPlayAnim = true;
        ivGIft.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mContext, filePath, ivGIft);
        //播放放大到小的动画
        ObjectAnimator scaleX5 = ObjectAnimator.ofFloat(ivGIft, "scaleX", 0, 1.2f, 1);// 从0 到1.2 再到1
        // Over 2 s the image grows from 0 past 1.2 back to 1 and fades in from 0. When that
        // finishes, the listener hands over to the shrink-out animation.
        ObjectAnimator scaleY5 = ObjectAnimator.ofFloat(ivGIft, "scaleY", 0, 1.2f, 1);
        ObjectAnimator alpha5 = ObjectAnimator.ofFloat(ivGIft, "alpha", 0, 1, 1);
        AnimatorSet animatorSet5 = new AnimatorSet();
        animatorSet5.play(scaleX5).with(scaleY5).with(alpha5);
        animatorSet5.setDuration(2000);
        animatorSet5.start();

        animatorSet5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> end ");
                //播放小动画
                if (mContext == null) {
                    isPlayAnim = false;
                    return;
                }
                // The page may have closed during the 2 s grow, so the flag is cleared and the
                // second stage skipped.
                if (isDestroyed() || isFinishing()) {
                    isPlayAnim = false;
                    return;
                }
                if (ivGIft == null) {
                    isPlayAnim = false;
                    return;
                }
                // The second stage is what finally clears isPlayAnim.
                playSmallAnimation(ivGIft);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 礼物消失的小动画
     */
    private void playSmallAnimation(ImageView ivGift) {
        // Fades and shrinks the gift to nothing over 1 s, then hides it and releases the
        // isPlayAnim lock.
        try {

            //消失动画
            ObjectAnimator goneAlphaAnimator = ObjectAnimator.ofFloat(ivGift, "alpha", 1, 0);
            //播放缩放动画
            ObjectAnimator scaleLeftAnimator = ObjectAnimator.ofFloat(ivGift, "scaleX", 1, 0);
            ObjectAnimator scaleTopAnimator = ObjectAnimator.ofFloat(ivGift, "scaleY", 1, 0);
            // A new local set each time, separate from the heartbeat set field.
            AnimatorSet set = new AnimatorSet();
            set.setDuration(1000);
            //播放动画
            set.playTogether(goneAlphaAnimator, scaleLeftAnimator, scaleTopAnimator);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                // Resets the translations, hides the view and releases the lock so the next gift
                // can play.
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (ivGift != null) {
                        ivGift.setTranslationX(0);
                        ivGift.setTranslationY(0);
                        ivGift.setVisibility(View.GONE);
                    }
                    //表示动画结束
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        } catch (Exception e) {
            // If building or starting the animation throws, the lock is released and the gift
            // hidden so later gifts can still play.
            isPlayAnim = false;
            if (ivGift != null) {
                ivGift.setVisibility(View.GONE);
            }
            Logger.d(" Exception =  " + e.toString());
        }

    }

    /**
     * 显示通话提醒弹窗
     *
     * @param videoCall
     */
    private void showCallNoteDialog(boolean videoCall) {
        // Coupon choice before a video call: choice 0 passes the given flag on (true here, meaning
        // use a coupon), and any other choice calls without a coupon.
        CallNoteDialog callNoteDialog = new CallNoteDialog(mContext);
        callNoteDialog.show();
        callNoteDialog.setOnChoiceListener(new CallNoteDialog.SelectListener() {
            @Override
            public void onSelect(int pos) {
                Logger.d("  pos = " + pos);
                if (pos == 0) {
                    startCallVideo(videoCall);

                } else {
                    startCallVideo(false);
                }

            }
        });
    }

    /**
     * 打开通话 true是优惠券  false是不用优惠券
     *
     * @param videoCall
     */
    private void startCallVideo(boolean videoCall) {
        //视频通话
        UmEvent.onEventObject(UmEvent.USER_HPAGE_VIDEO_CALL, UmEvent.USER_INFO_ACTIVITY_NAME, UmEvent.USER_HPAGE_VIDEO_CALL_NAME);
        // Does nothing while CallManager reports a call already in progress. Otherwise it checks
        // the video permission and only then asks the presenter to start the call, passing whether
        // to use a coupon.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCalling) {
                if (isCalling) {

                    return;
                }
                PermissionUtils.checkVideoPermission(UserDetailNewActivity.this, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (mPresenter != null)
                                mPresenter.startCallVideo(mCurrentUserId + "", videoCall);
                        } else {
                            ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                        }
                    }
                });
            }
        });

    }

    /**
     * 打开音频通话
     */
    private void startCallVoice() {
        // Logs the voice-call event and then follows the same path as startCallVideo: skip if a
        // call is already active, check permission, then call startSoundCall on the presenter.
        UmEvent.onEventObject(UmEvent.USER_HPAGE_VOICE_CALL, UmEvent.USER_INFO_ACTIVITY_NAME, UmEvent.USER_HPAGE_VOICE_CALL_NAME);
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCalling) {
                if (isCalling) {
                    return;
                }
                // If the permission is denied, a toast shows the voice permission tip and no call
                // starts.
                PermissionUtils.checkSoundPermission(UserDetailNewActivity.this, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (mPresenter != null)
                                mPresenter.startSoundCall(mCurrentUserId + "");
                        } else {
                            ToastUtil.showToast(CallConstants.VOICE_PERMISSION_TIP);
                        }
                    }
                });
            }
        });
    }

    /**
     * 接收实时的消息
     *
     * @param messageEventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDyTitle(MessageEventBus messageEventBus) {
        // EventBus handler on the main thread; it ignores events once the activity is finishing or
        // destroyed.
        if (mContext == null) {
            return;
        }
        if (mContext.isFinishing()) {
            return;
        }
        if (mContext.isDestroyed()) {
            return;
        }
        String tag = messageEventBus.getTag();
        // Only the event tagged "REFRESH_USER_HOME_DYTITLE_EVENT" is handled; other
        // MessageEventBus tags pass through untouched.
        if (!"REFRESH_USER_HOME_DYTITLE_EVENT".equals(tag)) {
            return;
        }
        // The message is cast to int, so it must hold an Integer; it is the number of moments the
        // user has.
        int sendDyNum = (int) messageEventBus.getMessage();
        // A positive count shows the moment title and the "more" link. A count of 0 or less hides
        // them, and the add-moment prompt then appears only on one's own profile.
        if (sendDyNum > 0) {
            //有新动态
            tvTitleMoment.setVisibility(View.VISIBLE);
            tvMomentMore.setVisibility(View.VISIBLE);
            llAddMoment.setVisibility(View.GONE);
        } else {
            tvTitleMoment.setVisibility(View.GONE);
            tvMomentMore.setVisibility(View.GONE);
            if (isSelf()) {
                llAddMoment.setVisibility(View.VISIBLE);
            } else {
                llAddMoment.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 接收实时的消息
     *
     * @param accostGiftEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent accostGiftEvent) {
        // Handles gift events on the main thread; only type 2 events go on to play the gift
        // animation, using the event's gift image.
        if (mContext == null) {
            return;
        }
        if (mContext.isFinishing()) {
            return;
        }
        if (mContext.isDestroyed()) {
            return;
        }
        //执行动画
        if (accostGiftEvent.getType() != 2) {
            return;
        }
        Logger.d(" AccostGiftEvent -->>  " + new Gson().toJson(accostGiftEvent));

        starGiftLargeAnimation(accostGiftEvent.getGiftUrl());
    }

    /**
     * POSTs an accost to the given user id. On success it shows a toast and plays the returned
     * gift image; on known server error codes it opens a dialog.
     */
    private void showAccostGift(int id) {
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.CHAT_ACCOST)
                .params("chat_user_id", id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        Logger.d(" onSuccess ");
                        if (mContext == null) {
                            return;
                        }
                        // The toast and animation need both a response and its data; the animation
                        // also needs a non-empty image link.
                        if (response != null) {
                            if (response.body().data != null) {
                                if (response == null) {
                                    return;
                                }
                                if (response.body().data == null) {
                                    return;
                                }
                                ToastUtil.showToast("搭讪成功!");
                                String giftUrl = response.body().data.getGift_show_image();
                                if (!TextUtils.isEmpty(giftUrl)) { //显示动画
                                    starGiftLargeAnimation(giftUrl);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                        super.onError(response);
                        Logger.d(" onError =  " + response.getException().getMessage());
                        if (response == null) {
                            return;
                        }
                        // Only MyServerException errors lead to a dialog; other failures just end
                        // here after the log line.
                        if (response.getException() == null) {
                            return;
                        }
                        if (response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            // Code 100009 opens AccostNoteDialog. Code 400015 takes the
                            // exception's data as a ChatAccostBean and opens AccostDialog with it,
                            // the target id and mode 2.
                            if (myServerException.getCode() == 100009) {
                                new AccostNoteDialog(mContext).show();
                            } else if (myServerException.getCode() == 400015) {
                                Object data = myServerException.getData();
                                ChatAccostBean chatAccostBean = (ChatAccostBean) data;
                                new AccostDialog(mContext, chatAccostBean, id, 2).show();
                            }
                        }
                    }
                });
    }


}
