/*
 * Drives one home list tab: a two-column grid of user cards with a header of entrance tiles, fed
 * by HomeSubViewModel and refreshed through the base refresh fragment. The view model's
 * entranceEvent fills the header titles, and listDataEvent counts list loads. Tile clicks lead
 * either to pages or to the call flows. The call flows check permission, then go to nextCall
 * (server match, then CallManager and FastMatchActivity) or to startHearCall. EventBus handlers
 * refresh the list, apply search filters and play a two-stage gift animation, which the shared
 * isPlayAnim flag keeps to one at a time.
 */
package com.pelsalio.moyuapp.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.HomeSubFragmentAdapter;
import com.pelsalio.moyuapp.adapter.HomeSubTopAdapter;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.home.HomeTopTabBean;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.bean.home.WelfareBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.databinding.FragmentHomeSubLayoutBinding;
import com.pelsalio.moyuapp.dialog.FastMatchCardDialog;
import com.pelsalio.moyuapp.dialog.FastMatchLevelDialog;
import com.pelsalio.moyuapp.dialog.FastMatchNoteDialog;
import com.pelsalio.moyuapp.dialog.FastMatchPhoneDialog;
import com.pelsalio.moyuapp.dialog.WelfareDialog;
import com.pelsalio.moyuapp.event.AccostGiftEvent;
import com.pelsalio.moyuapp.event.SearchEvent;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.HomeSubViewModel;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchActivity;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchManager;
import com.pelsalio.moyuapp.ui.fllowCall.FllowHeartCallActivity;
import com.pelsalio.moyuapp.ui.home.RankingListActivity;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;
import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * The third type argument is Object; the list items the adapter works with are ItemUserInfoBean,
 * as the card click handler shows.
 */
public class HomeSubFragment extends BaseRefreshMvvmFragment<FragmentHomeSubLayoutBinding, HomeSubViewModel, Object> {
    /**
     * Starts as "rec" and is replaced in initView by the "type" argument. initData then copies it
     * into the view model, so the argument value reaches the request only if initView has run
     * before initData.
     */
    private String type = "rec";
    private HomeSubFragmentAdapter communityHomeAdapter;
    private View mHeaderView;
    private com.pelsalio.moyuapp.adapter.HomeSubTopAdapter mEntranceTabAdapter;
    /**
     * Counts listDataEvent emissions. The location popup event is posted only when the count is
     * above 1 before the increment. So emissions one and two post nothing (count 0 then 1), and
     * the third and every later one post it (count 2, 3, ...).
     */
    private int setRefreshCount = 0;
    /**
     * True while the gift animation is running, from starGiftLargeAnimation until
     * playSmallAnimation ends. It is cleared early if the activity is gone after the first stage
     * or if the second stage throws. Gift events that arrive while it is true are dropped.
     */
    private boolean isPlayAnim;


    /**
     * Views looked up from the inflated list header in initView; they stay null until then.
     */
    private RecyclerView rvheadv;
    private TextView tvtitle1;
    private TextView tvtitle2;
    private TextView tvtitle3;
    private TextView tvsubtitle1;
    private TextView tvsubtitle2;
    private TextView tvsubtitle3;
    private LinearLayout lltoprview;
    /**
     * The three fixed header tiles, which trigger the video call, the red pack page and the voice
     * call.
     */
    private FrameLayout flvideo, fltask,flvoice;

    /**
     * initView reads the "type" argument through getArguments() without a null check, so the
     * fragment has to be created through this factory.
     */
    public static HomeSubFragment newInstance(String type) {
        HomeSubFragment homeSubFragment = new HomeSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        homeSubFragment.setArguments(bundle);
        return homeSubFragment;
    }

    /**
     * Runs on the main thread for each MessageEventBus post. Only the tag
     * "REFRESH_HOME_LDATA_EVENT" acts: it starts a pull-to-refresh and jumps the grid back to the
     * top. Any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setasdasdOneTab(MessageEventBus event) {
        if ("REFRESH_HOME_LDATA_EVENT".equals(event.getTag())) {
            //刷新首页数据
            mBinding.refreshLayout.autoRefresh();
            mBinding.rvcommunitymhp.scrollToPosition(0);
        }
    }

    /**
     * The entrance list and the first page are both requested here. type is set on the view model
     * before onViewRefresh so the refresh request carries this tab's type.
     */
    @Override
    public void initData() {
        mViewModel.getEntranceList();
        mViewModel.type = type;
        mViewModel.onViewRefresh();

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Scoped to this fragment, so each tab instance gets its own HomeSubViewModel built by the
     * shared factory.
     */
    @Override
    public HomeSubViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(HomeSubViewModel.class);
    }

    @Override
    protected void initView() {
        // Shows the loading view before any data is requested.
        showLoadingView("加载中...");
        type = getArguments().getString("type");
        LogUtils.iTag("KAKA", type);
        mBinding.rvcommunitymhp.setLayoutManager(new GridLayoutManager(mActivity, 2));

        this.communityHomeAdapter = new HomeSubFragmentAdapter();
        mBinding.rvcommunitymhp.setAdapter(communityHomeAdapter);
        // showMan is true only when the stored user info exists and its gender is 0. A missing
        // user info gives false.
        if (null != Shareds.getInstance().getMyInfo() && Shareds.getInstance().getMyInfo().getGender() == 0) {
            communityHomeAdapter.setShowMan(true);
        } else {
            communityHomeAdapter.setShowMan(false);
        }
        communityHomeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the llhtsrview child of a card reacts. It opens the detail page for that
                // card's user_id.
                switch (view.getId()) {
                    case R.id.llhtsrview:
                        ItemUserInfoBean itemUserInfoBean = HomeSubFragment.this.communityHomeAdapter.getData().get(position);
                        UserDetailNewActivity.toActivity(mContext, itemUserInfoBean.getUser_id());
                        break;
                }

            }
        });
        // The recycler's parent is passed only to supply layout params. attachToRoot is false
        // because the adapter adds the header itself on the next line.
        this.mHeaderView = getLayoutInflater().inflate(R.layout.include_hfragment_head_layout, (ViewGroup) mBinding.rvcommunitymhp.getParent(), false);
        communityHomeAdapter.addHeaderView(mHeaderView);

        // Keeps the header shown together with the empty view, so the entrance tiles stay usable
        // when the user list is empty.
        communityHomeAdapter.setHeaderWithEmptyEnable(true);

        rvheadv = mHeaderView.findViewById(R.id.rvheadv);
        tvtitle1 = mHeaderView.findViewById(R.id.tvtitle1);
        tvtitle2 = mHeaderView.findViewById(R.id.tvtitle2);
        tvtitle3 = mHeaderView.findViewById(R.id.tvtitle3);
        tvsubtitle1 = mHeaderView.findViewById(R.id.tvsubtitle1);
        tvsubtitle2 = mHeaderView.findViewById(R.id.tvsubtitle2);
        tvsubtitle3 = mHeaderView.findViewById(R.id.tvsubtitle3);
        lltoprview = mHeaderView.findViewById(R.id.lltoprview);

        flvideo = mHeaderView.findViewById(R.id.flvideo);
        fltask = mHeaderView.findViewById(R.id.fltask);
        flvoice = mHeaderView.findViewById(R.id.flvoice);

        // Four columns for the entrance tiles. The user grid itself uses two.
        rvheadv.setLayoutManager(new GridLayoutManager(mContext, 4));

        mEntranceTabAdapter = new com.pelsalio.moyuapp.adapter.HomeSubTopAdapter();
        rvheadv.setAdapter(mEntranceTabAdapter);

        // Each header tile acts only when ClickUtils.isFastClick() returns true; otherwise the
        // click is dropped.
        flvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                {
                    toVideoCall();
                }
            }
        });
        fltask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                {
                    EveryRedPackActivity.toActivity();
                }
            }
        });
        flvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                {
                    toSoundCall();
                }
            }
        });

        fltask = mHeaderView.findViewById(R.id.fltask);
        flvoice = mHeaderView.findViewById(R.id.flvoice);

        // Entrance tile clicks go through two steps. The tile's type string becomes an int code,
        // and the code selects the action. An unknown type keeps -1, matches no case, and the
        // click does nothing. For example, "voice_match" gives 1, which logs an analytics event
        // and calls toSoundCall.
        mEntranceTabAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.llmain:

                        // This local type shadows the fragment's type field. It is the tile's
                        // type, not the tab type.
                        String type = mEntranceTabAdapter.getData().get(position).type;
                        int value = -1;
                        // A null tile type would throw here, because a switch on a String calls
                        // hashCode on it.
                        switch (type) {
                            case "rank":
                                value = 4;
                                break;
                            case "video_match":
                                value = 0;
                                break;
                            case "voice_match":
                                value = 1;
                                break;
                            case "daily_task":
                                value = 2;
                                break;
                            case "invite":
                                value = 3;
                                break;
                            case "free_call":
                                value = 5;
                                break;
                        }
                        // Inside these cases, return leaves the whole listener when
                        // ClickUtils.isFastClick() is false; break only ends the switch.
                        switch (value) {
                            case 0:
                                if (!ClickUtils.isFastClick()) {
                                    return;
                                }
                                {
                                    //视频速配
                                    if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
                                        UmEvent.onEventObject("hp_fllow_vcall", "首页_视频随心聊", "视频随心聊");
                                    } else {
                                        UmEvent.onEventObject("hp_speed_vcall", "首页_视频速配", "视频速配");
                                    }
                                    toVideoCall();
                                }
                                break;
                            case 1:
                                if (!ClickUtils.isFastClick()) {
                                    return;
                                }
                                {
                                    //语音速配
                                    if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
                                        UmEvent.onEventObject("hp_fllow_scall", "首页_语音随心聊", "语音随心聊");
                                    } else {
                                        UmEvent.onEventObject("hp_speed_scall", "首页_语音速配", "语音速配");
                                    }
                                    toSoundCall();
                                }
                                break;
                            case 2:
                                if (!ClickUtils.isFastClick()) {
                                    return;
                                }
                                {
                                    EveryRedPackActivity.toActivity();
                                }
                                break;
                            case 4:
                                if (!ClickUtils.isFastClick()) {
                                    return;
                                }
                                {
                                    UmEvent.onEventObject("hp_ranklist", "首页_排行榜", "排行榜");
                                    // Starts the ranking page from the host activity rather than
                                    // from the fragment.
                                    Intent intent = new Intent(mActivity, RankingListActivity.class);
                                    mActivity.startActivity(intent);
                                }
                                break;
                            case 5:
                                if (!ClickUtils.isFastClick()) {
                                    return;
                                }
                                {
                                    // Shows nothing by itself. The dialog appears only after the
                                    // welfare request succeeds.
                                    showWelfareDialog();
                                }
                                break;
                            case 3:
                                if (!ClickUtils.isFastClick()) {
                                    return;
                                }
                                {
                                    // The invite page needs the user's invite link, so with no
                                    // stored user info the click does nothing.
                                    if (Shareds.getInstance().getMyInfo() == null) {
                                        return;
                                    }
                                    Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                                    intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                                    intent.putExtra("title", "邀请有奖");
                                    startActivity(intent);
                                    // The analytics event is logged after the web page has been
                                    // started.
                                    UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");
                                }
                                break;
                        }
                        break;
                }

            }
        });

    }


    /**
     * The entrance handler walks the list with an explicit Iterator so it can remove "rank" and
     * "free_call" entries in place without a ConcurrentModificationException. Every entry,
     * including removed ones, still reaches the switch below, but only video_match, daily_task and
     * voice_match have cases. Each entry's getType() must be non-null, because equals is called on
     * it.
     */
    @Override
    protected void initViewObservable() {
        mViewModel.uc.entranceEvent.observe(this, homeTopEntranceBean -> {
            Iterator<HomeTopTabBean> it = homeTopEntranceBean.getList().iterator();
            while (it.hasNext()) {
                HomeTopTabBean homeTopTabBean = it.next();
                if (homeTopTabBean.getType().equals("rank") || homeTopTabBean.getType().equals("free_call")) {
                    it.remove();
                }

                // The top row is made visible only when a video_match entry is present. Nothing
                // here hides it again.
                if (homeTopTabBean.getType().equals("video_match")) {
                    lltoprview.setVisibility(View.VISIBLE);
                }

                // Slot mapping: video_match goes to title/subtitle 1, daily_task to 2 and
                // voice_match to 3. This matches the header tiles, whose clicks start video, the
                // red pack page and voice.
                switch (homeTopTabBean.getType()) {

                    case "video_match":
                        tvtitle1.setText(homeTopTabBean.name);
                        tvsubtitle1.setText(homeTopTabBean.sub_title);
                        break;
                    case "voice_match":
                        tvtitle3.setText(homeTopTabBean.name);
                        tvsubtitle3.setText(homeTopTabBean.sub_title);
                        break;
                    case "daily_task":
                        tvtitle2.setText(homeTopTabBean.name);
                        tvsubtitle2.setText(homeTopTabBean.sub_title);
                        break;
                }
            }

        });
        // The Boolean payload is not read. Only the number of emissions matters.
        mViewModel.uc.listDataEvent.observe(this, aBoolean -> {

            if (1 < setRefreshCount) {
                EventBus.getDefault().post(new MessageEventBus("SHOW_LOCATION_POP_YIP_EVENT", "SHOW_LOCATION_POP_YIP_EVENT"));
            }
            setRefreshCount++;
        });
    }

    /**
     * The remaining overrides only return fixed settings to the base fragment: bar title text,
     * layout id, lazy loading on, simple bar off and adapter load-more on.
     */
    @Override
    protected String onBindBarTitleText() {
        return "卡卡";
    }


    @Override
    protected int onBindLayout() {
        return R.layout.fragment_home_sub_layout;
    }

    @Override
    protected boolean enableLazy() {
        return true;
    }

    @Override
    protected boolean enableSimpleBar() {
        return false;
    }

    @Override
    protected boolean enableAdapterLoadMore() {
        return true;
    }


    /**
     * Returns at once if the host activity is missing, finishing or destroyed, or if the fragment
     * is detached. After that, the animation plays only for event type 1 while this fragment is
     * user-visible and not hidden. That check leaves out tab instances the user cannot see.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
            return;
        }
        Logger.d(" isHidden =  " + isHidden());
        if (getUserVisibleHint() && !isHidden() && event.getType() == 1) {
            // Gson serializes the whole event only to log it.
            Logger.d(" AccostGiftEvent -->>  " + new Gson().toJson(event));

            starGiftLargeAnimation(event.getGiftUrl(), event.getLocation());
        }


    }

    /**
     * Pairs the refresh layout with communityHomeAdapter. The adapter is created in initView, so
     * it is null if this is called before initView runs.
     */
    @Override
    @NonNull
    protected WrapRefresh onBindWrapRefresh() {

        return new WrapRefresh(mBinding.refreshLayout, communityHomeAdapter);
    }


    /**
     * Acts only while the fragment is user-visible and shown. It replaces the view model's filter
     * list in place with the event's list, then reloads. When paramList is null, the reload still
     * runs, with no filter change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
            return;
        }
        if (getUserVisibleHint() && isVisible()) {
            Logger.d("  onSearchEvent -->> isVisible = " + isVisible() + " getUserVisibleHint = " + getUserVisibleHint());
            if (null != mViewModel.paramList) {
                mViewModel.paramList.clear();
                mViewModel.paramList.addAll(event.getList());
            }
            mViewModel.onViewRefresh();
        }
    }

    /**
     * First stage of the gift animation. Over 2000 ms the image grows from 0 to 1.2 and settles at
     * 1.0 while fading in. The evenly spread values put the 1.2 peak at the midpoint of the
     * animation's progress. When it ends, the listener chains to playSmallAnimation, which holds
     * the flag until it finishes.
     */
    private void starGiftLargeAnimation(String gift_url, final int[] location) {
        if (isPlayAnim) {
            return;
        }
        // An empty gift URL or a missing ivgift view leaves isPlayAnim false, so the next event
        // can still play.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || TextUtils.isEmpty(gift_url)
                || null == mBinding.ivgift) {
            return;
        }

        if (isPlayAnim) {
            return;

        }
        // The flag is set before the image loads so that any gift event during the roughly 3
        // seconds of both stages is dropped.
        isPlayAnim = true;
        mBinding.ivgift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mActivity, gift_url, mBinding.ivgift);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBinding.ivgift, "scaleX", 0f, 1.2f,
                1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBinding.ivgift, "scaleY", 0f, 1.2f,
                1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBinding.ivgift, "alpha", 0f, 1.0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY).with(alpha);
        set.setDuration(2000);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> end ");
                // If the activity went away during the first stage, the second stage is skipped
                // and the flag is released here instead.
                if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing() && mBinding.ivgift != null) {
                    playSmallAnimation(mBinding.ivgift, location);
                } else {
                    isPlayAnim = false;
                }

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
     * Second stage: over 1000 ms the gift flies from where it sits to the event's location while
     * it fades and shrinks to 0. For example, a start of (100, 800) and a target of (540, 300)
     * give translations of 440 and -500. A null location keeps it in place, so it only fades and
     * shrinks.
     */
    private void playSmallAnimation(ImageView ivgift, int[] location) {
        try {
            final float translationX;
            final float translationY;
            int[] startLocation = new int[2];
            // Both points are screen coordinates, so the event's location must be in the same
            // on-screen space for the difference to land on the target.
            ivgift.getLocationOnScreen(startLocation); // 获取开始点的坐标
            if (null != location) {
                translationX = location[0] - startLocation[0];
                translationY = location[1] - startLocation[1];
            } else {
                translationX = 0;
                translationY = 0;
            }


            ObjectAnimator translationanimatorX = ObjectAnimator.ofFloat(ivgift, "translationX", 0f, translationX);
            ObjectAnimator translationanimatorY = ObjectAnimator.ofFloat(ivgift, "translationY", 0f, translationY);
            ObjectAnimator alphaanimator = ObjectAnimator.ofFloat(ivgift, "alpha", 1f, 0.0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivgift, "scaleX", 1f, 0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivgift, "scaleY", 1f, 0f);

            AnimatorSet set = new AnimatorSet();
            set.setDuration(1000);
            set.playTogether(translationanimatorX, translationanimatorY, alphaanimator, scaleX, scaleY);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Translation is reset and the view hidden so that the next gift starts its
                    // pop-in at the view's own position, not at the last target.
                    if (ivgift != null) {
                        ivgift.setTranslationX(0);
                        ivgift.setTranslationY(0);
                        ivgift.setVisibility(View.GONE);
                    }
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
            isPlayAnim = false;
            if (ivgift != null) {
                ivgift.setVisibility(View.GONE);
            }

            Logger.d(" Exception =  " + e.toString());
        }
    }

    /**
     * Voice calls use call_type 0. Gender 0, or no stored user info, goes through nextCall for a
     * server match. Any other gender logs the random-voice analytics event and opens
     * startHearCall. In both cases a denied permission shows a tip toast and opens the app's
     * settings page.
     */
    private void toSoundCall() {
        LoginBean.UserInfoBean myInfoBean = Shareds.getInstance().getMyInfo();
        if (null == myInfoBean || myInfoBean.getGender() == 0) {

            PermissionUtils.checkSoundPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    if (aBoolean) {
                        nextCall(0);
                    } else {
                        ToastUtil.showToast(CallConstants.SOUND_PERMISSION_TIP);
                        openCloseTipSetting();
                    }
                }
            });
        } else {

            PermissionUtils.checkSoundPermission(mActivity, aBoolean -> {
                if (aBoolean) {
                    UmEvent.onEventObject(UmEvent.MESSAGE_RDM_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_RDM_VOICE_NAME);
                    startHearCall(0);
                } else {
                    ToastUtil.showToast(CallConstants.SOUND_PERMISSION_TIP);
                    openCloseTipSetting();

                }
            });
        }

    }

    /**
     * Video calls use call_type 1 and, unlike toSoundCall, need stored user info. Without it the
     * method returns. Gender 0 goes to nextCall(1) and any other gender to startHearCall(1); a
     * denied permission shows the video tip and opens settings.
     */
    private void toVideoCall() {
        LoginBean.UserInfoBean myInfoBean = Shareds.getInstance().getMyInfo();
        if (null == myInfoBean) {
            return;
        }

        if (myInfoBean.getGender() == 0) {
            PermissionUtils.checkVideoPermission(this.getActivity(), new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    if (aBoolean) {
                        nextCall(1);
                    } else {
                        ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                        openCloseTipSetting();
                    }
                }
            });


        } else {
            PermissionUtils.checkVideoPermission(this.getActivity(), new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    if (aBoolean) {
                        startHearCall(1);
                    } else {
                        ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                        openCloseTipSetting();

                    }
                }
            });
        }
    }

    /**
     * Opens FllowHeartCallActivity only when CallManager reports no call in progress; otherwise
     * the request is silently dropped. type is passed through unchanged: 0 from toSoundCall, 1
     * from toVideoCall.
     */
    private void startHearCall(final int type) {
        if (mActivity == null) {
            return;
        }

        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCalling) {

                if (!isCalling) {
                    FllowHeartCallActivity.toActivity(type, false);
                }
            }
        });

    }

    /**
     * Posts call_type to the match endpoint, with the request tagged by this fragment. A
     * synchronous exception while building or sending is only logged.
     */
    private void nextCall(final int call_type) {
        try {
            Logger.d(" nextCall = " + call_type);

            OkGo.<LzyResponse<CallBean>>post(ApiUrls.PHONESTART2).params("call_type", call_type).tag(this).execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                @Override
                public void onError(Response<LzyResponse<CallBean>> response) {
                    // Only MyServerException failures are handled. Other failures get nothing
                    // beyond the base callback's handling.
                    super.onError(response);
                    Logger.d(" onError -->> ");
                    if (getActivity() == null) {
                        return;
                    }
                    if (response != null && response.getException() != null) {
                        if (response.getException() instanceof MyServerException) {
                            MyServerException errorData = (MyServerException) response
                                    .getException();
                            if (errorData != null) {
                                Logger.d(" ErrorCode = " + errorData.getCode());
                                // Each listed server code opens its own fast-match dialog for the
                                // same call_type. Any other code shows the server's message as a
                                // toast.
                                switch (errorData.getCode()) {
                                    case 100010:
                                        new FastMatchPhoneDialog(mActivity, call_type).show();
                                        break;
                                    case 400006:
                                        new FastMatchCardDialog(mActivity, call_type).show();
                                        break;
                                    case 400016:
                                        new FastMatchLevelDialog(mActivity, call_type).show();
                                        break;
                                    case 400015:
                                        // The tip comes from a CallBean attached to the error and
                                        // stays empty when no CallBean is attached.
                                        String tipmsg = "";
                                        if (errorData.getData() != null && (errorData.getData() instanceof CallBean)) {
                                            CallBean callBean = (CallBean) errorData.getData();
                                            if (null != callBean) {
                                                tipmsg = callBean.getTip();
                                            }

                                        }
                                        new FastMatchNoteDialog(mActivity, call_type, tipmsg).show();
                                        break;

                                    default:
                                        ToastUtil.showToast(errorData.getMsg());
                                }
                            }

                        }
                    }
                }

                @Override
                public void onSuccess(Response<LzyResponse<CallBean>> response) {
                    Logger.d(" onSuccess -->> ");

                    // Acts only when the activity is alive and the response carries data with
                    // user_info. Otherwise a successful response does nothing.
                    if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing() && response != null && response.body().data != null && response.body().data.getUser_info() != null) {
                        // The CallBean is stored in FastMatchManager before the call is placed and
                        // FastMatchActivity opens.
                        FastMatchManager.getInstance().setCallBean(response.body().data);
                        // call_type 0 places a sound call. Any other value places a video call,
                        // first setting the face flag from support_face, where only a value of 1
                        // counts as true.
                        if (call_type == 0) {
                            CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.MATCH_CALL_SOURCE);
                        } else {
                            Logger.d("  support_face = " + response.body().data.getSupport_face());
                            CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                            CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.MATCH_CALL_SOURCE, (response.body()).data.jHConfig);
                        }
                        FastMatchActivity.toActivity(call_type, false);
                    }
                }
            });

        } catch (Exception e) {
            Logger.d("  Exception = " + e.toString());
        }
    }

    /**
     * Opens the app's system details page so the user can grant the permission. Failures are only
     * printed, so the caller carries on.
     */
    private void openCloseTipSetting() {
        try {
            com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server for the welfare data and shows WelfareDialog only when the response has data
     * and the fragment still has an activity. On error it toasts the exception message, or an
     * empty string when no exception is attached.
     */
    private void showWelfareDialog() {

        Logger.d(" showWelfareDialog --->> ");

        OkGo.<LzyResponse<WelfareBean>>post(ApiUrls.CALL_RECEIVE).tag(this).execute(new JsonCallback<LzyResponse<WelfareBean>>(false) {
            @Override
            public void onSuccess(Response<LzyResponse<WelfareBean>> response) {
                Logger.d(" onSuccess-->> " + response.body().data);
                if (getActivity() == null) {
                    return;
                }
                if (response.body() != null && response.body().data != null) {
                    new WelfareDialog(getActivity(), response.body().data).show();
                }
            }

            @Override
            public void onError(Response<LzyResponse<WelfareBean>> response) {
                super.onError(response);
                if (getActivity() == null) {
                    return;
                }
                String errorMsg = "";
                if (response != null && response.getException() != null) {
                    errorMsg = response.getException().getMessage();
                }
                ToastUtil.showToast(errorMsg);
            }
        });

    }

}
