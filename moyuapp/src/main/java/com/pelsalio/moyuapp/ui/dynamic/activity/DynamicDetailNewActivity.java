/*
 * Shows one post, picked by the "moment_id" intent extra, with its author header, text, image
 * grid, voice clip, video, and a pager of comment and like lists above a comment box. init
 * registers for EventBus, reads the extras, builds the pager, indicator and input box, then asks
 * the presenter for the post; the presenter answers through getDetail, which fills the header.
 * After that, EventBus events update the like and comment counts and the reply hint, and the send
 * button posts the typed text as an event. dynamicListBean stays null until the data arrives, so
 * click handlers check it, and scorllW is shared between the count handlers and the pager
 * indicator.
 */
package com.pelsalio.moyuapp.ui.dynamic.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.dialog.DynamicMoreDialog;
import com.pelsalio.moyuapp.event.CommentEvent;
import com.pelsalio.moyuapp.event.CommentNumEvent;
import com.pelsalio.moyuapp.event.CommentTextEvent;
import com.pelsalio.moyuapp.event.LikeNumEvent;
import com.pelsalio.moyuapp.mvp.dynamic.view.DynamicDetailView;
import com.pelsalio.moyuapp.mvp.dynamic.presenter.DynamicDetailPresenter;
import com.pelsalio.moyuapp.ui.dynamic.adapter.DynamicDetailImageAdapter;
import com.pelsalio.moyuapp.ui.dynamic.fragment.DynamicCommentFragment;
import com.pelsalio.moyuapp.ui.dynamic.fragment.DynamicLikesFragment;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.main.VideoPlayActivity;
import com.pelsalio.moyuapp.ui.message.adapter.MsgFragmentAdapter;
import com.pelsalio.moyuapp.ui.voice.VoiceWindowManager;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.RoundTextView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.orhanobut.logger.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 动态详情页
 */
public class DynamicDetailNewActivity extends BaseActivity implements DynamicDetailView {

    @BindView(R.id.edit_commit)
    EditText mEditText;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    private DynamicDetailImageAdapter mImgAdapter;

    @BindView(R.id.iv_head)
    RoundedImageView iv_head;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    ExpandableTextView tv_content;//内容
    @BindView(R.id.tv_time)
    TextView tv_time;//时间

    @BindView(R.id.ivsex)
    ImageView ivsex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;//年龄性别

    @BindView(R.id.tv_attention)
    RoundTextView tv_attention;//关注
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_likes_num)
    TextView tvLikeNum;

    @BindView(R.id.my_point)
    View mPoint;
    /**
     * Distance in pixels the indicator moves per page: 60dp, plus the measured width of the
     * comment-count label when that label is shown. initPoint sets it first, and initHead and
     * onCommentNumEvent reset it whenever the count changes.
     */
    private int scorllW;

    //声音
    @BindView(R.id.iv_voice_bg)
    ImageView iv_voice_bg;
    @BindView(R.id.lvv)
    LineWaveVoiceView lvv;//声波
    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;//声音时长

    private DynamicLikesFragment likesFragment;//点赞
    private DynamicCommentFragment commentFragment;//评论

    /**
     * Stays 0 when the intent carries no "moment_id" extra, and that 0 is passed on to the
     * presenter and both fragments.
     */
    private int moment_id;

//    视频播放
    @BindView(R.id.player)
    SmallGSYVideoPlayer mPlayer;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    //网络请求数据成功之后才赋值
    private DynamicListBean.ListBean dynamicListBean;

    private int show_comment;//0-只展示点赞 1-点赞和评论都展示
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_comment_text)
    TextView tvCommentText;
    @BindView(R.id.tv_likes_text)
    TextView tvLikeText;

    /**
     * Null until getData runs at the end of init, which is why the follow click checks it.
     */
    private DynamicDetailPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_new_detail;
    }

    private void getData() {
        // Needs moment_id already read from the intent, so it must run after the extras are parsed
        // in init.
        mPresenter = new DynamicDetailPresenter(this, this, moment_id);
        mPresenter.getDynamicData();
    }

    private void initHead() {

        // Returns early if called before getDetail has stored the data.
        if (dynamicListBean == null) {
            return;
        }

        //顶部图片九宫格
        if (mImgAdapter == null) {
            //多图 九宫格
            rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
            mImgAdapter = new DynamicDetailImageAdapter(mContext);
            rvImage.setAdapter(mImgAdapter);
            if (dynamicListBean.getThumb_images() != null) {
                Logger.d(" getThumb_images =  " + dynamicListBean.getThumb_images().size());
                mImgAdapter.addItems(dynamicListBean.getThumb_images());
            }
        }

        //头像
        ImageLoadeUtils.loadImage(dynamicListBean.getAvatar(), iv_head);
        //名字
        tv_name.setText(dynamicListBean.getNick_name());
        //时间
        tv_time.setText(dynamicListBean.getPub_time());

        //文字
        if (!TextUtils.isEmpty(dynamicListBean.getWords())) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setContent(dynamicListBean.getWords());
        } else {
            tv_content.setVisibility(View.GONE);
        }

        //评论数
        int comment_num = dynamicListBean.getComment_num();
        if (comment_num > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(comment_num + "");
            // The label has zero width until it is laid out, so the width is read in a posted
            // runnable. For example, at density 3 with a 30px-wide label, scorllW becomes 180 + 30
            // = 210.
            tvCommentNum.post(new Runnable() {
                @Override
                public void run() {
                    scorllW = ScreenUtils.dip2px(mContext, 60) + tvCommentNum.getWidth();
                }
            });
        } else {
            // With no comments the count label is gone, so the indicator step falls back to 60dp
            // alone.
            scorllW = ScreenUtils.dip2px(mContext, 60);
            tvCommentNum.setVisibility(View.GONE);
        }

        //点赞数
        int like_num = dynamicListBean.getLike_num();
        if (like_num > 0) {
            tvLikeNum.setVisibility(View.VISIBLE);
            tvLikeNum.setText(like_num + "");
        } else {
            tvLikeNum.setVisibility(View.GONE);
        }

        //是否是自己的动态
        if (Shareds.getInstance().getUserId() == dynamicListBean.getUser_id()) {
            tv_attention.setVisibility(View.GONE);
        } else {
            tv_attention.setVisibility(View.VISIBLE);
        }

        //关注状态
        if (dynamicListBean.getIs_followed() == 1) {
            tv_attention.setText("已关注");
            tv_attention.setTextColor(Color.parseColor("#D1D1D1"));
            tv_attention.getDelegate().setStrokeColor(Color.parseColor("#D1D1D1"));
        } else {
            tv_attention.setText("+关注");
            tv_attention.setTextColor(Color.parseColor("#F55363"));
            tv_attention.getDelegate().setStrokeColor(Color.parseColor("#F55363"));
        }

        //性别
        if (dynamicListBean.getGender() == 1) {
            ivsex.setImageResource(R.mipmap.ivsexman);
        } else {
            ivsex.setImageResource(R.mipmap.ivsexwomen);
        }

        //年龄
        tv_sex.setText(dynamicListBean.getAge() + "岁");

        //语音
        if (dynamicListBean.getVoice() != null) {
            setVoiceLength(dynamicListBean.getVoice().getDuration());
        } else {
            iv_voice_bg.setVisibility(View.GONE);
            lvv.setVisibility(View.GONE);
            tv_voice_time.setVisibility(View.GONE);
        }

//        视频
        if (dynamicListBean.getVideo() != null && dynamicListBean.getVideo().getLink() != null) {
            mPlayer.setVisibility(View.VISIBLE);
            mPlayer.setUp(dynamicListBean.getVideo().getLink(), false, "");
            mPlayer.setParams(dynamicListBean.getVideo().getWidth(), dynamicListBean.getVideo().getHeight());
            mPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String videoUrl = dynamicListBean.getVideo().getLink();
                    VideoPlayActivity.toVideoActivity(mContext, videoUrl);
                }
            });

        } else {
            mPlayer.setVisibility(View.GONE);
        }
    }

    /**
     * Page order depends on show_comment. With 1, comments are page 0 and likes are page 1,
     * matching the indexes used by the tv_comment_text and tv_likes_text clicks. Otherwise the
     * likes list is the only page.
     */
    private void initFragment() {

        List<Fragment> list = new ArrayList<>();
        likesFragment = DynamicLikesFragment.getInstance(moment_id);
        commentFragment = DynamicCommentFragment.getInstance(moment_id);
        if (show_comment == 1) {// 0-只展示点赞 1-点赞和评论都展示
            list.add(commentFragment);
            list.add(likesFragment);
        } else {
            list.add(likesFragment);
        }

        MsgFragmentAdapter adapter = new MsgFragmentAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);

    }

    /**
     * Moves the small indicator under the tab labels as the pager scrolls, by setting its left
     * margin to 14dp plus scorllW times the fractional page position.
     */
    private void initPoint() {

        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPoint.getLayoutParams();
        final int sLeftMargin = ScreenUtils.dip2px(mContext, 14);
        scorllW = ScreenUtils.dip2px(mContext, 60);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int i1) {
                Logger.d(" onPageScrolled positionOffset = " + positionOffset);
                // Example: with scorllW = 210px, page 0 and offset 0.5, l = 105; adding 14dp (42px
                // at density 3) puts the indicator at a left margin of 147px.
                float l = scorllW * (i + positionOffset);
                params.leftMargin = (int) l + sLeftMargin;
                mPoint.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * The fragments and the listeners only need moment_id and show_comment, so they are built
     * before the data request. The indicator, bottom bar and comment tab are hidden when only
     * likes are shown.
     */
    private void initView() {
        initFragment();
        initPoint();
        initEdit();

        mPoint.setVisibility(show_comment == 1 ? View.VISIBLE : View.GONE);
        rlBottom.setVisibility(show_comment == 1 ? View.VISIBLE : View.GONE);
        tvCommentText.setVisibility(show_comment == 1 ? View.VISIBLE : View.GONE);

    }

    private void initEdit() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps the send icon between its active and idle images depending on whether the
                // box has any text. Sending itself does not check this.
                if (s.toString().length() > 0) {
                    ivSend.setImageResource(R.mipmap.send_comment_pass);
                } else {
                    ivSend.setImageResource(R.mipmap.send_comment);
                }
            }
        });
    }


    @Override
    protected void init() {
        super.init();

        // Registered before the request starts so no count or reply event is missed; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        moment_id = intent.getIntExtra("moment_id", 0);
        // Defaults to 0, which shows only the likes page.
        show_comment = intent.getIntExtra("show_comment", 0);
        Logger.d(" moment_id = " + moment_id);

        initView();
        getData();
    }

    /**
     * Sets the bubble width from the clip length: 5 seconds or less uses the base dimension, and
     * each second above five adds 0.5dp through PUtil.dip2px. For example, 15s adds dip2px(5) to
     * the base width.
     */
    private void setVoiceLength(int length) {
        iv_voice_bg.setVisibility(View.VISIBLE);
        lvv.setVisibility(View.VISIBLE);
        tv_voice_time.setVisibility(View.VISIBLE);
        tv_voice_time.setText(length + "s");

        if (length <= 5) {
            iv_voice_bg.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.item_voide_length);
        } else {
            iv_voice_bg.getLayoutParams().width = (int) (mContext.getResources().getDimension(R.dimen.item_voide_length) + PUtil.dip2px(.5f * (length - 5)));
        }

    }

    /**
     * Presenter callback with the loaded post. It returns without touching views if the activity
     * is already closing, since the response may arrive late.
     */
    @Override
    public void getDetail(DynamicListBean.ListBean listBean) {
        if (isFinishing() || isDestroyed() || mContext == null) {
            return;
        }

        dynamicListBean = listBean;
        // Passes the author id and comment count to the comment fragment built in initFragment
        // before the header is filled.
        if (commentFragment != null) {
            commentFragment.setUserId(listBean.getUser_id());
            commentFragment.setCommentNum(listBean.getComment_num());
        }

        initHead();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeNumEvent(LikeNumEvent event) {
        if (isFinishing() || isDestroyed() || mContext == null) {
            return;
        }
        // The label is shown for a positive count and hidden for zero.
        tvLikeNum.setVisibility(Integer.parseInt(event.getNum()) > 0 ? View.VISIBLE : View.GONE);
        tvLikeNum.setText(event.getNum() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentNumEvent(CommentNumEvent event) {
        if (isFinishing() || isDestroyed() || mContext == null) {
            return;
        }
        tvCommentNum.setText(event.getNum() + "");
        // A count of zero or less hides the label and resets the indicator step to 60dp. A
        // positive count re-measures the label after layout, as initHead does.
        if (Integer.parseInt(event.getNum()) <= 0) {
            scorllW = ScreenUtils.dip2px(mContext, 60);
            tvCommentNum.setVisibility(View.GONE);
            return;
        }
        tvCommentNum.setVisibility(View.VISIBLE);
        tvCommentNum.post(new Runnable() {
            @Override
            public void run() {
                scorllW = ScreenUtils.dip2px(mContext, 60) + tvCommentNum.getWidth();
            }
        });
    }

    /**
     * 评论回复
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentEvent event) {
        if (mContext == null || isFinishing() || isDestroyed())
            return;
        // Ignores reply events without a target bean, since the hint needs its nickname.
        if (event.getBean() == null) {
            return;
        }

        // Opens the keyboard only if the layout check says it is closed, so a second reply tap
        // just changes the hint.
        if (!isSoftShowing()) {
            mEditText.requestFocus();
            mEditText.setFocusable(true);
            showSoftKeyboard();
        }

        // The hint shows which user the reply is for; hintSoftKeyboard later restores the default
        // hint.
        mEditText.setHint(MessageFormat.format("回复@{0}:", event.getBean().getNickname()));
    }

    @OnClick({R.id.iv_voice_bg, R.id.iv_head, R.id.iv_back, R.id.tv_name, R.id.tv_attention, R.id.iv_more, R.id.iv_send, R.id.tv_comment_text, R.id.tv_likes_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
                // Profile clicks do nothing until the post has loaded, since the author id comes
                // from it.
                if (dynamicListBean == null) {
                    return;
                }
                UserDetailNewActivity.toActivity(mContext, dynamicListBean.getUser_id());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more://更多弹窗
                if (mContext == null || dynamicListBean == null) {
                    return;
                }

                DynamicMoreDialog dialog = new DynamicMoreDialog(this, true, dynamicListBean.getUser_id(), moment_id);
                dialog.show();
                break;

            case R.id.iv_voice_bg://语音
                // Does nothing without a loaded post that has a non-empty voice link.
                if (dynamicListBean == null || dynamicListBean.getVoice() == null || TextUtils.isEmpty(dynamicListBean.getVoice().getLink()))
                    return;
                //暂停和播放
                if (lvv.isPlaying()) {
                    AudioUtil.getInstance().stop();
                    lvv.stopPlay();
                    return;
                }
                AudioUtil.getInstance().play(mContext, dynamicListBean.getVoice().getLink());
                // The wave animation and the floating voice window start only when the audio
                // helper reports window permission as true. The listener stops the animation when
                // playback ends.
                AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                    @Override
                    public void haveWindowPermission(boolean have) {
                        if (have) {
                            VoiceWindowManager.getInstance().startPlayVoiceInWindow2(mContext, dynamicListBean);
                            lvv.startPlay();
                        }
                    }

                    @Override
                    public void onDuration(int length) {
                    }

                    @Override
                    public void onStop() {
                        if (lvv != null){
                            lvv.stopPlay();
                        }
                    }
                });
                break;

            case R.id.tv_attention://关注
                if (dynamicListBean == null || mPresenter == null) {
                    return;
                }

                // Sends 0 to the presenter for a followed post and 1 otherwise; the tapped button
                // is passed along with the post.
                if (dynamicListBean.getIs_followed() == 1) {
                    mPresenter.user_follow((RoundTextView) view, dynamicListBean, 0);//取消关注
                } else {
                    mPresenter.user_follow((RoundTextView) view, dynamicListBean, 1);//关注
                }
                break;
            case R.id.iv_send:
                // Rapid repeat taps are dropped by ClickUtils.isFastClick, so one tap posts one
                // comment event.
                if (!ClickUtils.isFastClick())
                    return;
                // The typed text goes out as an EventBus event to whichever subscriber handles it,
                // and then the box is cleared and the keyboard closed.
                EventBus.getDefault().post(new CommentTextEvent(mEditText.getText().toString()));
                hintSoftKeyboard();
                break;
            case R.id.tv_comment_text:
                if (mViewPager != null) {
                    // Index 0 is the comment page only when show_comment is 1, and that is the
                    // only case in which this label is visible.
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_likes_text:
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Keeps the inline video in step with the activity lifecycle, paired with onPause.
        if (mPlayer != null) {
            mPlayer.onVideoResume();
        }
    }

    /**
     * 显示软件盘
     */
    private void showSoftKeyboard() {
        try {
            if (mContext == null)
                return;
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED asks the input method to show even if it would normally stay hidden. Any
            // exception is ignored, so a failure just leaves the keyboard closed.
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.onVideoPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (mPlayer != null) {
            // Clears the player's callbacks before the activity closes so they are not run against
            // a finishing screen.
            mPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Audio keeps playing when the floating voice window is still shown; otherwise it stops
        // with the screen. All video players are released either way.
        if (!VoiceWindowManager.getInstance().getIsShown()) {
            AudioUtil.getInstance().stop();
        }
        GSYVideoManager.releaseAllVideos();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 隐藏软件盘
     */
    private void hintSoftKeyboard() {
        try {
            // Clearing the text also sets the send icon back to idle through the text watcher, and
            // the default hint replaces any reply hint.
            mEditText.setText("");
            mEditText.setHint("就等着你的评论啦～");
            InputMethodManager immHide = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (immHide == null)
                return;
            immHide.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 键盘显示判断
     */
    public boolean isSoftShowing() {
        // Treats the keyboard as open when the visible frame's bottom plus the navigation bar
        // height is below two thirds of the decor view height. For example, with a decor height of
        // 2400, a bottom of 1300 and no bar, 1600 > 1300 gives true.
        int screenHeight = mContext.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom + getSoftButtonsBarHeight();
    }

    /**
     * 获取底部虚拟键高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        // Returns the real display height minus the usable height, or 0 if the real height is not
        // larger. For example, 2400 real and 2280 usable gives a 120px bar.
        if (null == mContext)
            return 0;
        DisplayMetrics metrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        mContext.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

}
