/*
 * Shows a two-column grid of users for one home tab, chosen by the type string passed to
 * newInstance, and plays a gift animation when an accost gift is sent from this tab. initView
 * reads the type from arguments, builds the adapter and decides whether the man variant is shown;
 * initData then copies the type into the view model and triggers the first load, so initView has
 * to run first or the request goes out with the default "rec". Three EventBus subscribers react on
 * the main thread: a search event replaces the view model's filter list and reloads, a tagged
 * message pulls to refresh and scrolls to the top, and a gift event of type 1 plays a two-stage
 * animation. The isPlayAnim flag is shared by both animation stages and keeps a new gift from
 * starting while one is still on screen.
 */
package com.pelsalio.moyuapp.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.HomeSubFragmentAdapter;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.databinding.FragmentHomeSubLayoutBinding;
import com.pelsalio.moyuapp.event.AccostGiftEvent;
import com.pelsalio.moyuapp.event.SearchEvent;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.HomeSubViewModel;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home Fragment
 */
public class HomeSubNoHeadViewFragment  extends BaseRefreshMvvmFragment<FragmentHomeSubLayoutBinding, HomeSubViewModel, Object> {

    private HomeSubFragmentAdapter communityHomeAdapter;

    /**
     * Default until initView overwrites it from the arguments; Bundle.getString returns null when
     * the "type" key is absent.
     */
    private String type = "rec";

    /**
     * Stores the tab type under "type", the key initView reads back, so instances should be
     * created here rather than with the bare constructor.
     */
    public static HomeSubNoHeadViewFragment newInstance(String type) {
        HomeSubNoHeadViewFragment fragment = new HomeSubNoHeadViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // The type must be on the view model before onViewRefresh so the first request is made for
        // this tab.
        mViewModel.type = type;
        mViewModel.onViewRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        showLoadingView("加载中...");
        // Requires arguments to be set, as newInstance does; getArguments() returns null
        // otherwise.
        type = getArguments().getString("type");
        mBinding.rvcommunitymhp.setLayoutManager(new GridLayoutManager(mActivity, 2));
        communityHomeAdapter = new HomeSubFragmentAdapter();
        mBinding.rvcommunitymhp.setAdapter(communityHomeAdapter);
        // Gender 0 selects the man variant; any other gender, or no stored profile, leaves it off.
        if(Shareds.getInstance().getMyInfo() != null){
            if(Shareds.getInstance().getMyInfo().getGender()==0){
                communityHomeAdapter.setShowMan(true);
            }else {
                communityHomeAdapter.setShowMan(false);
            }
        }else {
            communityHomeAdapter.setShowMan(false);
        }
        communityHomeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A tap on the item's llhtsrview opens the detail page for that row's user id; a
                // tap on tv_chat_msg is matched but does nothing.
                if (view.getId() == R.id.llhtsrview) {
                    UserDetailNewActivity.toActivity(mContext, communityHomeAdapter.getData().get(position).getUser_id());
                } else if (view.getId() == R.id.tv_chat_msg) {

                }
            }
        });
    }

    /**
     * True from the start of the large gift animation until the small one ends or throws; while
     * true, new gift events are dropped, not queued.
     */
    private boolean isPlayAnim = false;

    /**
     * Flies the view from where it is now to the screen point in location while fading and
     * shrinking it to nothing over 1000 ms. The offset is the target minus the view's own screen
     * position: with the view at (300, 500) and location (100, 900), it moves by (-200, 400). With
     * a null location both offsets stay 0 and the view only fades and shrinks in place.
     */
    private void playSmallAnimation(ImageView view, int[] location) {
        try {
            int[] locationiv = new int[2];
            view.getLocationOnScreen(locationiv);
            int deletX = 0;
            int deletY = 0;
            if (location != null) {
                deletX = location[0] - locationiv[0];
                deletY = location[1] - locationiv[1];
            }
            ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0.0F, deletX);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0.0F, deletY);
            ObjectAnimator alphaX = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.0F);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.0F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.0F);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.playTogether(translationX, translationY, alphaX, scaleX, scaleY);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Translation is reset so the next gift appears at its layout position; scale
                    // and alpha are left at 0, which does not matter because the large animation
                    // starts them from 0 again.
                    if (view != null) {
                        view.setTranslationX(0);
                        view.setTranslationY(0);
                        view.setVisibility(View.GONE);
                    }
                    // Clearing the flag here is what lets the next gift event play.
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
        } catch (Exception ex) {
            // On any failure the flag is cleared and the view hidden so later gifts are not
            // blocked by a half-played animation.
            isPlayAnim = false;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * First stage: pops the gift image in by scaling from 0 past 1.2 back to 1.0 while fading in
     * over 2000 ms, then hands the same view to playSmallAnimation. Returns without animating when
     * the activity is gone, the URL is empty or the image view is missing.
     */
    private void starGiftLargeAnimation(String gitUrl, int[] location) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || TextUtils.isEmpty(gitUrl) || mBinding.ivgift == null) {
            // Early exits clear the flag, so a refused gift never leaves later gifts blocked.
            isPlayAnim = false;
            return;
        }
        // A gift arriving while one is playing is ignored.
        if (isPlayAnim) {
            return;
        }
        isPlayAnim = true;
        mBinding.ivgift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mActivity, gitUrl, mBinding.ivgift);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBinding.ivgift, "scaleX", 0.0f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBinding.ivgift, "scaleY", 0.0f, 1.2f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBinding.ivgift, "alpha", 0.0f, 1.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY).with(alpha);
        set.setDuration(2000);
        set.start();

        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The activity can be finished during the 2 seconds of the first stage, so it is
                // checked again before chaining the second stage.
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || mBinding.ivgift == null) {
                    isPlayAnim = false;
                    return;
                }
                playSmallAnimation(mBinding.ivgift, location);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent event) {
        // Several tab instances may be subscribed at once; hidden, detached or not-visible ones
        // return here, so a gift plays only in the tab the user is looking at.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached() || !getUserVisibleHint() || isHidden()) {
            return;
        }
        // Only type 1 events animate; other types are ignored.
        if (event.getType() == 1) {
            starGiftLargeAnimation(event.getGiftUrl(), event.getLocation());
        }
    }

    @Override
    protected boolean enableSimpleBar() {
        return false;
    }

    @Override
    protected String onBindBarTitleText() {
        return "卡卡";
    }

    @Override
    protected boolean enableLazy() {
        // Lazy loading lets the base class delay data loading until the tab is shown.
        return true;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_home_sub_layout;
    }

    @Override
    @NonNull
    protected RefreshWrapper onBindWrapRefresh() {
        // Uses the adapter built in initView, so the base class must ask for this wrapper after
        // initView or the wrapper gets a null adapter.
        return new RefreshWrapper(mBinding.refreshLayout, communityHomeAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        // Checks isVisible() rather than isHidden() as the gift handler does, so only an on-screen
        // tab applies the search.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached() || !getUserVisibleHint() || !isVisible()) {
            return;
        }
        // The list is refilled in place, keeping the view model's reference; if paramList is null
        // the reload runs with the existing filters.
        if(mViewModel.paramList != null){
            mViewModel.paramList.clear();
            mViewModel.paramList.addAll(event.getList());
        }
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected boolean enableAdapterLoadMore() {
        // Lets the base class add paging when the list is scrolled to the end.
        return true;
    }

    @Override
    public HomeSubViewModel initViewModel() {
        // The factory builds the view model, which is scoped to this fragment, so each tab
        // instance gets its own.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(HomeSubViewModel.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setasdasdOneTab(MessageEventBus arguments) {
        // Unlike the other handlers there is no visibility check, so every subscribed tab reloads
        // and scrolls to the top.
        if ("REFRESH_HOME_LDATA_EVENT".equals(arguments.getTag())){
            mBinding.refreshLayout.autoRefresh();
            mBinding.rvcommunitymhp.scrollToPosition(0);
        }
    }
}
