/*
 * Shows the ranking screen for a video activity that the user can join or leave, switching between
 * a join panel and a ranked list. The stored SpUtils value SHOW_YH_VIDEO picks the starting state
 * in initView: 1 shows the join panel with the rules from getYhRankInfo, and 2 shows the ranked
 * list and the user's own rank from getYhRankListInfo. Join and leave requests go through
 * YHWmanViewModel, and their result events in initViewObservable swap the panels, store the new
 * state and post QUIT_YH_PLAY_EVENT on EventBus. Errors and the rule text appear in popups built
 * on first use on the top activity and then reused.
 */
package com.pelsalio.moyuapp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.YHWManAdapter;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.yhvideo.RankInfoBean;
import com.pelsalio.moyuapp.databinding.FragmentHomeYhwmanVideoLayoutBinding;
import com.pelsalio.moyuapp.dialog.yhVideo.AddYhPop;
import com.pelsalio.moyuapp.dialog.yhVideo.OutYhPop;
import com.pelsalio.moyuapp.dialog.yhVideo.YhVideoRulePop;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.YHWmanViewModel;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

import com.pelsalio.moyuapp.utils.ToastUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YHWmanFragment extends BaseRefreshMvvmFragment<FragmentHomeYhwmanVideoLayoutBinding, YHWmanViewModel, Object> {

    /**
     * Holds the last bean from either rankInfoEvent or rankListEvent; the rule tip reads
     * reward_desc from whichever arrived last.
     */
    private RankInfoBean rankInfoBean;
    private YHWManAdapter yhwManAdapter;
    private View mHeaderView;
    private SuperTextView stvout;
    private TextView tvyhruletip;

    private String type = "rec";

    /**
     * Read once in initView; after that the stored value changes only in the result observers, not
     * in this field.
     */
    private int showYhVideoTab = 0;

    public static YHWmanFragment newInstance(String typeFrom) {
        YHWmanFragment fragment = new YHWmanFragment();
        Bundle data = new Bundle();
        data.putString("type", typeFrom);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public void initData() {
        mViewModel.type = this.type;

        mViewModel.onViewRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Join button on the panel shown when not joined; the outcome comes back through the view
        // model events observed in initViewObservable.
        mBinding.includeWomanNotYhLayout.stvplayyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.addYhPlay();
            }
        });
    }

    @Override
    protected void initView() {
        showLoadingView("加载中...");

        type = getArguments().getString("type");

        // Defaults to 0 when nothing has been stored yet.
        showYhVideoTab = SpUtils.getInt("SHOW_YH_VIDEO",0);

        mBinding.rvcommunitymhp.setLayoutManager(new LinearLayoutManager(mActivity));
        yhwManAdapter = new YHWManAdapter();

        mBinding.rvcommunitymhp.setAdapter(yhwManAdapter);

        // Inflated against the list's parent so its layout params apply, but not attached there;
        // the adapter adds it as a header.
        mHeaderView = getLayoutInflater().inflate(R.layout.include_yh_video_head_layout, (ViewGroup) mBinding.rvcommunitymhp.getParent(), false);

        yhwManAdapter.addHeaderView(mHeaderView);
        // Keeps the header, with its leave button and rule tip, visible even while the ranked list
        // is empty.
        yhwManAdapter.setHeaderWithEmptyEnable(true);

        stvout = mHeaderView.findViewById(R.id.stvout);
        tvyhruletip = mHeaderView.findViewById(R.id.tvyhruletip);

        LogUtils.dTag("kaka",showYhVideoTab);

        // Values other than 0, 1 and 2 match no case and leave the views as the layout defines
        // them.
        switch (showYhVideoTab) {
            case 0://未参与 也没有退出
                clearStatus();
                break;
            case 1:
                //退出严选
                mBinding.rlbottomrview.setVisibility(View.GONE);
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.includeWomanNotYhLayout.includewomannotyhlayout.setVisibility(View.VISIBLE);
                mViewModel.getYhRankInfo();
                break;

            case 2:
                //参与了严选
                mBinding.rlbottomrview.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.includeWomanNotYhLayout.includewomannotyhlayout.setVisibility(View.GONE);
                mViewModel.getYhRankListInfo();
                break;
        }


        // Asks for confirmation first; leaving is requested only from the popup's confirm button.
        stvout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOutYhPop();
            }
        });

        tvyhruletip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until a bean has arrived and it carries a non-empty reward_desc.
                if (rankInfoBean != null) {
                    if (!TextUtils.isEmpty(rankInfoBean.reward_desc)) {
                        showRuleTipPop(rankInfoBean.reward_desc);
                    }
                }
            }
        });
    }


    @Override
    protected void initViewObservable() {
        // Fills the join panel's text only when the bean has a rule; the bean is kept either way.
        mViewModel.uc.rankInfoEvent.observe(this, bean -> {
            this.rankInfoBean = bean;

            if (bean.rule != null) {
                mBinding.includeWomanNotYhLayout.tvtitle.setText(bean.rule.title);
                mBinding.includeWomanNotYhLayout.tvsubtitle.setText(bean.rule.desc);
                mBinding.includeWomanNotYhLayout.tvcontent.setText(bean.rule.content);
            }
        });

        mViewModel.uc.rankListEvent.observe(this, bean -> {
            this.rankInfoBean = bean;

            // A null list leaves the adapter's previous items in place.
            if (this.rankInfoBean.list != null)
                yhwManAdapter.setNewInstance(this.rankInfoBean.list);


            // The own-rank lines are set only when myRank is present; otherwise the earlier text
            // stays.
            if (this.rankInfoBean.myRank != null) {
                mBinding.tvranknumtip.setText(this.rankInfoBean.myRank.ranking);
                mBinding.tvranktimetip.setText(this.rankInfoBean.myRank.msg);
            }
        });
        // Reverses the state-1 layout from initView and stores 2, so the next time this fragment
        // is created it starts in the joined state.
        mViewModel.uc.addPlayResultEvent.observe(this, bean -> {
            ToastUtil.showToast("恭喜加入成功");
            mBinding.includeWomanNotYhLayout.includewomannotyhlayout.setVisibility(View.GONE);
            mBinding.refreshLayout.setVisibility(View.VISIBLE);

            mViewModel.getYhRankListInfo();
            mBinding.rlbottomrview.setVisibility(View.VISIBLE);

            SpUtils.put("SHOW_YH_VIDEO", 2);

            EventBus.getDefault().post(new MessageEventBus("QUIT_YH_PLAY_EVENT",""));
        });
        // Mirrors the join result: stores 1, shows the join panel again and reloads the rules;
        // both results post the same tag.
        mViewModel.uc.outPlayResultEvent.observe(this, bean -> {
            mBinding.rlbottomrview.setVisibility(View.GONE);

            SpUtils.put("SHOW_YH_VIDEO", 1);

            mBinding.refreshLayout.setVisibility(View.GONE);
            mBinding.includeWomanNotYhLayout.includewomannotyhlayout.setVisibility(View.VISIBLE);

            mViewModel.getYhRankInfo();

            EventBus.getDefault().post(new MessageEventBus("QUIT_YH_PLAY_EVENT",""));
        });

        // Null or empty messages are dropped; any other message opens the error popup.
        mViewModel.uc.errorMessageEvent.observe(this, message -> {
            if (!TextUtils.isEmpty(message)) {
                addVideoPlayErrorPop(message);
            }
        });

    }

    @NonNull
    @Override
    protected RefreshWrapper onBindWrapRefresh() {
        // Ties refresh to yhwManAdapter, which initView must already have created.
        return new RefreshWrapper(mBinding.refreshLayout, yhwManAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setasdasdOneTab(MessageEventBus eventBus) {
        if ("REFRESH_HOME_LDATA_EVENT".equals(eventBus.getTag())) {
            mBinding.refreshLayout.autoRefresh();

            mBinding.rvcommunitymhp.scrollToPosition(0);
        }
    }

    @Override
    public YHWmanViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(YHWmanViewModel.class);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_home_yhwman_video_layout;
    }

    @Override
    protected String onBindBarTitleText() {
        return "卡卡";
    }

    @Override
    protected boolean enableSimpleBar() {
        return false;
    }

    @Override
    protected boolean enableLazy() {
        return true;
    }

    @Override
    protected boolean enableAdapterLoadMore() {
        // Turns off adapter load-more, so no further pages are requested through the adapter.
        return false;
    }

    /**
     * Popups are kept in fields so each is built once and reused while the fragment lives.
     */
    private AddYhPop addYhPop;
    private YhVideoRulePop rulePop;

    private void addVideoPlayErrorPop(String msg) {
        // Built on the top activity at first use and reused, with the new message, by later
        // calls. Outside touches do not close it; only its buttons can.
        if (addYhPop == null) {
            (addYhPop = (AddYhPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                    .isClickThrough(false).enableDrag(false)
                    //设置动画
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .asCustom(new AddYhPop(ActivityUtils.getTopActivity(),msg)))
                    .setOnItemClickLis(new AddYhPop.ItemClickListener() {
                        @Override
                        public void onCancel() {
                            addYhPop.dismiss();
                        }

                        @Override
                        public void onSure() {
                        }
                    });

        }
        addYhPop.setMsg(msg);
        addYhPop.show();
    }

    private OutYhPop outYhPop;

    /**
     * Built once on the top activity. Cancel dismisses it, while confirm calls outYhPlay and
     * leaves the result to outPlayResultEvent.
     */
    private void mOutYhPop() {
        if (outYhPop == null) {
            (outYhPop = (OutYhPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                    .isClickThrough(false).enableDrag(false)
                    //设置动画
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .asCustom(new OutYhPop(ActivityUtils.getTopActivity())))
                    .setOnItemClickLis(new OutYhPop.ItemClickListener() {
                        @Override
                        public void onCancel() {
                            outYhPop.dismiss();
                        }

                        @Override
                        public void onSure() {
                            mViewModel.outYhPlay();
                        }
                    });

        }
        outYhPop.show();
    }


    /**
     * Built once on the top activity; both buttons dismiss it, and outside touches do not.
     */
    private void showRuleTipPop(String msg) {
        if (rulePop == null) {
            (rulePop = (YhVideoRulePop) new XPopup.Builder(ActivityUtils.getTopActivity())
                    .isClickThrough(false).enableDrag(false)
                    //设置动画
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .asCustom(new YhVideoRulePop(ActivityUtils.getTopActivity(), msg)))
                    .setOnItemClickLis(new YhVideoRulePop.RuleClickListener() {
                        @Override
                        public void onCancel() {
                            rulePop.dismiss();
                        }

                        @Override
                        public void onSure() {
                            rulePop.dismiss();
                        }
                    });

        }
        rulePop.show();
    }
}
