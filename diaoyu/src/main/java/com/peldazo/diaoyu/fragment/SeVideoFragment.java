/*
 * Shows a vertically paged video feed in which one shared player is moved into the container of
 * whichever page is selected, started, and counted with a play report. The presenter supplies
 * pages of videos: addDatas builds the adapter and the page listener, and loadMore appends the
 * next page when the last one is reached, with request_done blocking overlapping loads. Item taps
 * and the share sheet send like, collect, forward and follow requests through the presenter, whose
 * callbacks update the adapter's list at a remembered index. EventBus events from other screens
 * patch matching rows, and Aria saves a video locally behind a progress dialog.
 */
package com.peldazo.diaoyu.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.peldazo.diaoyu.Const.Const;
import com.peldazo.diaoyu.JsonUtil.JsonUtils;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.activity.ContactChooseActivity;
import com.peldazo.diaoyu.activity.GoodDetailActivity;
import com.peldazo.diaoyu.activity.LiveHallActivity;
import com.peldazo.diaoyu.activity.LoginActivity;
import com.peldazo.diaoyu.activity.ReportReasonActivity;
import com.peldazo.diaoyu.activity.SearchActivity;
import com.peldazo.diaoyu.activity.ShopListActivity;
import com.peldazo.diaoyu.activity.UserInfoActivity;
import com.peldazo.diaoyu.adapter.ShowShareAdapter;
import com.peldazo.diaoyu.adapter.TikTokAdapter;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.ToolBarFragment;
import com.peldazo.diaoyu.bean.BaseBean;
import com.peldazo.diaoyu.bean.DownloadBean;
import com.peldazo.diaoyu.bean.FocUserEvent;
import com.peldazo.diaoyu.bean.FocusEvent;
import com.peldazo.diaoyu.bean.RefreshEvent;
import com.peldazo.diaoyu.bean.ShareBean;
import com.peldazo.diaoyu.bean.VideoListBean;
import com.peldazo.diaoyu.factory.VideoItem;
import com.peldazo.diaoyu.interfaces.FragmentLifecycle;
import com.peldazo.diaoyu.presenter.VideoListPresenter;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.LogUtils;
import com.peldazo.diaoyu.utils.Utils;
import com.peldazo.diaoyu.utils.cache.PreloadManager;
import com.peldazo.diaoyu.view.VideosView;
import com.peldazo.diaoyu.widget.ListBottomSheetDialogFragment;
import com.peldazo.diaoyu.widget.OnViewPagerListener;
import com.peldazo.diaoyu.widget.ViewPagerLayoutManager;
import com.peldazo.diaoyu.widget.controller.TikTokController;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.VideoView;
import com.like.LikeButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.syd.oden.circleprogressdialog.core.CircleProgressDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Serves as the presenter's view and as the adapter's like listener; the FragmentLifecycle
 * callbacks set isResume, which gates the first autoplay.
 */
public class SeVideoFragment extends ToolBarFragment<VideoListPresenter> implements VideosView<VideoListBean.VideoList>,FragmentLifecycle,View.OnClickListener, TikTokAdapter.OnLikedListener {
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_store)
    ImageView ivStore;
    @Bind(R.id.iv_live)
    ImageView ivLive;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.empty_view)
    View emptyView;


    private ViewPagerLayoutManager mLayoutManager;
    private TikTokAdapter mTikTokAdapter;
    /**
     * Shared by playTimes and downloadVideo; each clears it and then puts only its own encrypted
     * parameter.
     */
    private HttpParams mParams;
    /**
     * Feed type read from the arguments; type 1 also needs a known location before a request is
     * sent.
     */
    private int mType;
    /**
     * Scratch bundle reused for every activity launch; each use clears it first so extras from an
     * earlier launch are not carried into the next.
     */
    private Bundle mBundle;
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    /**
     * The one player for the whole feed; startPlay detaches it from the previous page and adds it
     * to the selected one.
     */
    private VideoView mVideoView;

    /**
     * 是否已开始播放
     */
    private boolean is_play = false;
    /**
     * 当前播放的位置
     */
    private int mPosition = 0;

    /**
     * Index of the video whose like or unlike request was last sent; like() applies the answer
     * here for any type other than 4, 6 or 7.
     */
    private int position;
    private List<VideoListBean.VideoList> mData;
    private volatile boolean mShouldPlay;
    private int mCurrentPosition = -1;
    /**
     * Page the player currently sits in. It starts at 0, so page 0 is started by onInitComplete
     * rather than by onPageSelected, which skips the current page.
     */
    private int mCurPos;
    /**
     * One-based page number; requestDataRefresh resets it to 1 and loadData raises it before
     * asking for the next page.
     */
    private int page = 1;
    private ArrayList<VideoItem> mItemList;
    /**
     * Six entries for the sheet's top row; their positions are the cases of the first click
     * listener in showShare.
     */
    List<ShareBean> list1 = new ArrayList<>();
    /**
     * Five entries for the bottom row; entry 4 is the collect item, whose icon showShare changes
     * to match the video.
     */
    List<ShareBean> list2 = new ArrayList<>();
    /**
     * Index of the last item whose child view was tapped; forward, collect, follow and focusUser
     * results are all applied here.
     */
    private int pos;
    private CircleProgressDialog mDialog;
    /**
     * Last share-sheet choice: a top-row position as it is, a bottom-row position plus 10 (so save
     * is 11). openTips picks its message from this value.
     */
    private int share_flag = -1;
    /**
     * False from loadData until loadMore runs, so reaching the bottom again does not send a second
     * page request.
     */
    private boolean request_done = true;
    /**
     * True until the first list request is sent; setUserVisibleHint loads on first visibility
     * while it is true, and onResume holds playback until it is false.
     */
    private boolean is_first = true;
    private boolean isVisible = true;
    /**
     * Set only by onFragmentResume and onFragmentPause; onInitComplete reads it before
     * autoplaying.
     */
    private boolean isResume = false;



    /**
     * The type goes into the arguments, which initAllMembersView reads back, so an instance needs
     * a "type" argument there.
     */
    public static SeVideoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SeVideoFragment fragment = new SeVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initAllMembersView(View rootView) {
        super.initAllMembersView(rootView);
        // Both registrations let the Subscribe- and Download-annotated methods below receive their
        // events.
        EventBus.getDefault().register(this);
        Aria.download(this).register();
        Bundle arguments = getArguments();
        // mType has to be set before requestDataRefresh, which checks it against the location
        // rule.
        mType = arguments.getInt("type");
        requestDataRefresh();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getContext());
        mBundle = new Bundle();
        // Fills both share rows once; showShare later changes only the collect icon.
        initShareData();
        ivStore.setOnClickListener(this);
        ivLive.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
    }


    /**
     * Builds the single looping, center-cropped player with its controller and gives the list a
     * vertical paging layout manager; the page listener is attached later, in addDatas.
     */
    private void initVideoView() {
        mVideoView = new VideoView(getActivity());
        mVideoView.setLooping(true);

        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);

        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);

        mLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * Attaches the paging callbacks that drive playback; addDatas calls it each time new data
     * arrives, setting a new listener each time.
     */
    private void initRecyclerView() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            // Runs once the first page is laid out; playback starts at mPosition (0) only if
            // nothing has played yet, the host has reported the fragment resumed, and this is the
            // visible page.
            @Override
            public void onInitComplete() {
                //自动播放第一条视频
                if (!is_play && isResume && isVisible) {
                    startPlay(mPosition);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // A page leaving the screen frees the player only if it is the page the player was
                // playing in.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the page that is already playing does nothing, so settling back on it
                // does not restart the video.
                if (mCurPos == position) return;
                startPlay(position);
                // While a page request is pending, request_done is false and no second one is
                // sent; loadMore sets it back.
                if (isBottom && request_done) {//滑到底部进行加载
                    loadData();
                }
            }
        });
    }

    /**
     * Plays the video at the given adapter index inside the first attached child. This relies on
     * the paging layout showing one page at a time and on the adapter putting its view holder in
     * the item view's tag.
     */
    private void startPlay(int position) {
        View itemView = mRecyclerView.getChildAt(0);
        // No page is laid out yet, for example before data arrives; onInitComplete then starts
        // playback later.
        if (itemView == null) return;
        final TikTokAdapter.ViewHolder viewHolder = (TikTokAdapter.ViewHolder) itemView.getTag();
        //播放前释放播放器
        mVideoView.release();
        // The player view has to leave its old container before addView below, because a view can
        // have only one parent.
        Utils.removeViewFormParent(mVideoView);

        VideoListBean.VideoList videoBean = mTikTokAdapter.videos.get(position);

        // The preload manager supplies the URL handed to the player in place of video_path itself.
        String proxyUrl = PreloadManager.getInstance(getContext()).getPlayUrl(videoBean.video_path);
        Log.e("startPlay", "startPlay: position: " + position + "  url: " + proxyUrl);
        mVideoView.setUrl(proxyUrl);
        // The page's own overlay view joins the controller, so the controls follow the player to
        // the new page.
        mController.addControlComponent(viewHolder.mTikTokView, true);

        //将播放器添加进视频容器
        final FrameLayout frameLayout = viewHolder.mPlayerContainer;
        // Index 0 puts the player beneath the container's other children, keeping the page's
        // overlay drawn on top of the video.
        frameLayout.addView(mVideoView, 0);
        mVideoView.start();
        // is_play is set after start, which stops onInitComplete from autoplaying again.
        mCurPos = position;
        playTimes(videoBean.videoId);
        is_play = true;
    }

    /**
     * Reports one play of videoId as operation type 5, sent as a single "parameter" field holding
     * the map encrypted by GeneralUtil. The answer is only logged, so a failed report leaves
     * playback alone.
     */
    private void playTimes(String videoId) {
        if (mParams == null) {
            mParams = new HttpParams();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("videoId", videoId);
        map.put("type", 5);

        String s = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter", s);

        OkGo.<String>post("http://api.app.example/api.php/Video/videoOperate")
                .params(mParams)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {

                                 BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);

                                 if (baseBean.code == 200) {

                                     Log.e("播放", "+1");

                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 LogUtils.e(response.body() + "请求失败");
                             }
                         }
                );
    }

    /**
     * Reloads from page 1. While presenter is null nothing is sent and is_first stays true, so a
     * later setUserVisibleHint(true) tries again.
     */
    public void requestDataRefresh() {
        page = 1;
        if (presenter != null) {
            // A nearby feed (type 1) needs both coordinates above zero. For example, a latitude of
            // 0 shows the empty view with a relocate hint, hides the list and returns without a
            // request, leaving is_first true.
            if (mType == 1 && (Const.LATITUDE <= 0 || Const.LONGITUDE <= 0)) {
                emptyView.setVisibility(View.VISIBLE);
                TextView tvTips = emptyView.findViewById(R.id.tv_tips);
                tvTips.setText("请重新定位");
                mRecyclerView.setVisibility(View.GONE);
                return;
            }
            presenter.setLat(Const.LATITUDE);
            presenter.setLng(Const.LONGITUDE);
            presenter.setCity(Const.CITY);
            presenter.setType(mType);
            presenter.getList(rootView, page, Const.VIDEO_COUNT, 0);
            is_first = false;
        }

    }

    /**
     * Has three paths. Becoming visible before the first load starts the load. Becoming hidden
     * after a load pauses the player. Every other case resumes the player if a video has played,
     * or else starts one at mPosition; for example, becoming visible again after a load resumes
     * playback.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser && is_first) {
            requestDataRefresh();
        } else if (!isVisibleToUser && !is_first) {
            // Called directly here rather than by the framework; it pauses the player without
            // releasing it.
            this.onPause();
        } else {
            if (mVideoView != null) {
                if (is_play) {
                    mVideoView.resume();
                } else {
                    // startPlay returns early when no page is laid out, so nothing plays before
                    // data arrives.
                    startPlay(mPosition);
                }
            }
        }
    }

    @Override
    public void hideProgress() {

    }

    /**
     * The layout must contain every id that the ViewBinder requires.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_sevideo;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onBackPressed() {

    }


    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityDestroy() {

    }

    /**
     * The base class keeps the result in presenter, through which every list and operation request
     * is sent.
     */
    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is resumed only once the first list request has been sent, and only while
        // this page is the one the user sees.
        if (mVideoView != null && !is_first && isVisible) {
            mVideoView.resume();
        }
    }

    /**
     * Pauses without releasing, so onResume or setUserVisibleHint can continue the same video.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * Releases the player, drops the EventBus registration and cancels the preload tasks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // mPreloadManager is assigned in initAllMembersView, so this expects that setup to have
        // run.
        mPreloadManager.removeAllPreloadTask();
    }


    /**
     * Requests the next page. request_done is cleared first, so the bottom check in onPageSelected
     * stays quiet until loadMore answers.
     */
    private void loadData() {
        request_done = false;
        page++;
        if (presenter != null) {
            presenter.getList(rootView, page, Const.VIDEO_COUNT, 2);
        }
    }

    /**
     * The store and live buttons open their screens directly; search requires a login, judged by
     * an empty id string from the app model.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_live:
                startActivity(LiveHallActivity.class);
                break;
            case R.id.iv_store:
                startActivity(ShopListActivity.class);
                break;
            case R.id.iv_search:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SearchActivity.class);
                }
                break;
        }
    }

    /**
     * Handles the first load: the empty view and the list swap visibility by whether data has
     * items, the page listener is attached, and a fresh adapter with new click listeners replaces
     * any earlier one.
     */
    @Override
    public void addDatas(List<VideoListBean.VideoList> data, int requestType) {

        if (data == null || data.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }


        // Attached before the adapter is set, so the listener is in place when the first page is
        // laid out.
        initRecyclerView();

        mTikTokAdapter = new TikTokAdapter(getContext(), data);

        mRecyclerView.setAdapter(mTikTokAdapter);

        mTikTokAdapter.setOnItemChildClickListener(new TikTokAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(TikTokAdapter adapter, View view, int position) {
                VideoListBean.VideoList videoList = adapter.videos.get(position);
                // pos is recorded before the login check, so forward, collect and follow results
                // from the presenter land on this item.
                pos = position;
                // Every child action requires a login; without one the login screen opens instead.
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    switch (view.getId()) {
                        case R.id.ll_comment:
                            ListBottomSheetDialogFragment
                                    .newInstance(videoList.videoId)
                                    .show(getChildFragmentManager(), "dialogFragment");
                            break;
                        case R.id.iv_headPic:
                            mBundle.clear();
                            mBundle.putString("memberId", videoList.memberId);
                            mBundle.putInt("is_focus", videoList.is_focus);
                            startActivity(UserInfoActivity.class, mBundle);
                            break;

                        case R.id.ll_forward:

                            showShare(videoList);

                            break;
                        case R.id.iv_status:
                            String memberId = videoList.memberId;
                            // Follow toggle: is_focus 1 sends operation 12 and any other value
                            // sends 11. focus() then sets is_focus to 2 or 1 on every video by the
                            // same member.
                            if (videoList.is_focus == 1) {
                                presenter.newsChange(rootView, memberId, 12);
                            } else {
                                presenter.newsChange(rootView, memberId, 11);
                            }
                            break;
                        case R.id.ll_buy:
                            mBundle.clear();
                            mBundle.putString("productId", videoList.productId);
                            startActivity(GoodDetailActivity.class,mBundle);
                            break;
                    }
                }
            }
        });
        mTikTokAdapter.setOnLikedListener(this);
    }

    /**
     * Shows the bottom share sheet for one video. The top row sends to a contact, forwards or
     * shares to apps; the bottom row saves, reports, copies the id or toggles collect. Each tap
     * stores share_flag, acts, and dismisses the sheet.
     */
    private void showShare(VideoListBean.VideoList data) {
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_share_1)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentInAnim(R.anim.dialog_bottom_in)
                .contentOutAnim(R.anim.dialog_bottom_out)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    ShowShareAdapter adapter1;
                    ShowShareAdapter adapter2;

                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        final RecyclerView view1 = anyLayer.getView(R.id.recycle_view);
                        RecyclerView view2 = anyLayer.getView(R.id.recycle_view2);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        view1.setLayoutManager(layoutManager1);
                        view2.setLayoutManager(layoutManager2);
                        adapter1 = new ShowShareAdapter(getContext(), list1);
                        // The collect icon follows is_collect, where 1 means collected and 2 not
                        // collected. Because list2 is shared, any other value keeps the icon the
                        // previous sheet left.
                        if (data.is_collect == 1) {
                            list2.get(4).resId = R.mipmap.fenxiang_shoucanghou;
                        } else if (data.is_collect == 2) {
                            list2.get(4).resId = R.mipmap.fenxiang_shoucang;
                        }
                        adapter2 = new ShowShareAdapter(getContext(), list2);

                        view1.setAdapter(adapter1);
                        view2.setAdapter(adapter2);

                        // path is fixed once per opening of the sheet, so repeated taps on save
                        // target the same file.
                        final String path;
                        String titledPath = data.video_title != null
                                ? Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + data.video_title + ".mp4"
                                : null;

                        // The title is used as the file name only if the canonical path stays
                        // inside the cache directory. For example, a title of "../x" resolves
                        // outside it and falls back to a random name.
                        if (titledPath != null && isInsideCacheDir(titledPath)) {
                            path = titledPath;
                        } else {
                            // The fallback name is random: v lies in [1, 10), so s = (int)(5 * v)
                            // lies in 5..49. The current time in milliseconds is appended, so two
                            // videos do not share a name, and an existing file skips the
                            // download.
                            double v = 1 + Math.random() * 9;
                            int s = (int) (5 * v);
                            path = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + s + "_" + System.currentTimeMillis() + ".mp4";
                        }


                        if (adapter1 != null) {
                            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // share_flag keeps the raw top-row position, 0 to 5, which
                                    // openTips reads later.
                                    share_flag = position;
                                    String url = "http://api.app.example/api.php/Detail/share/videoId/" + data.videoId;
                                    switch (position) {
                                        case 0:
                                            mBundle.clear();
                                            mBundle.putSerializable("video", data);
                                            mBundle.putInt("type", 1);
                                            startActivity(ContactChooseActivity.class, mBundle);

                                            break;
                                        case 1: //转发

                                            // Operation 4 is a forward; when it succeeds, like()
                                            // raises share_count at pos.
                                            presenter.videoOperate(rootView, data.videoId, 4);

                                            break;
                                        case 2: //QQ
                                            QQShare(QQ.NAME, url, "乐娱交友", "我分享了一个视频");
                                            break;
                                        case 3: //QQ空间
                                            QQShare(QZone.NAME, url, "乐娱交友", "我分享了一个视频");
                                            break;
                                        case 4: //微信
                                            wechatShare(Wechat.NAME, url, "乐娱交友", "我分享了一个视频");
                                            break;
                                        case 5: //朋友圈
                                            wechatShare(WechatMoments.NAME, url, "乐娱交友", "我分享了一个视频");
                                            break;
                                    }
                                    anyLayer.dismiss();
                                }
                            });
                        }

                        if (adapter2 != null) {
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Bottom-row positions are offset by 10, so save (position 1)
                                    // becomes 11, the value openTips reports as a local save.
                                    share_flag = position + 10;
                                    switch (position) {
                                        case 1:
                                            // Asks the server for a download address first; the
                                            // file is then written to path.
                                            downloadVideo(data.videoId, path);
                                            break;
                                        case 2:
                                            mBundle.clear();
                                            mBundle.putString("videoId", data.videoId);
                                            startActivity(ReportReasonActivity.class, mBundle);
                                            break;
                                        case 3:
                                            GeneralUtil.getCopy(getContext(), data.videoId);
                                            break;
                                        case 4:
                                            // Toggles collect: 1 sends 7 to remove and 2 sends 6
                                            // to add. like() then stores the opposite state at
                                            // pos.
                                            if (data.is_collect == 1) { //取消收藏
                                                presenter.videoOperate(rootView, data.videoId, 7);
                                            } else if (data.is_collect == 2) {//收藏
                                                presenter.videoOperate(rootView, data.videoId, 6);
                                            }
                                            break;
                                    }
                                    anyLayer.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onShown(AnyLayer layer) {

                    }
                })
                .show();
    }

    /**
     * Resolves both paths canonically, which removes "." and ".." and follows links. It then
     * requires the directory plus a trailing separator as a prefix, so a cache dir of /a/cache
     * rejects /a/cache2/x.mp4. An IOException while resolving counts as outside.
     */
    private static boolean isInsideCacheDir(String filePath) {
        try {
            String dir = new File(Const.QNYun.DEFAULT_CACHE_DIR_PATH).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(dir.endsWith(File.separator) ? dir : dir + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds both rows from parallel arrays; each loop runs over the icon array, so each name
     * array must be at least as long.
     */
    private void initShareData() {
        list1.clear();
        list2.clear();
        String[] name1 = {"私信好友", "转发", "QQ", "QQ空间", "微信", "朋友圈"};
        int[] resId1 = {R.mipmap.fenxiang_sixinhaoyou, R.mipmap.fenxiang_zhuanfa, R.mipmap.fenxiang_qq, R.mipmap.fenxiang_qqkongjian, R.mipmap.fenxiang_weixin, R.mipmap.fenxiang_pengyouquan};

        for (int i = 0; i < resId1.length; i++) {
            ShareBean bean = new ShareBean();
            bean.name = name1[i];
            bean.resId = resId1[i];
            list1.add(bean);
        }


        String[] name2 = {"帮上热门", "保存本地", "举报", "复制链接", "收藏"};
        int[] resId2 = {R.mipmap.fenxiang_remen, R.mipmap.fenxiang_baocun, R.mipmap.fenxiang_jubao, R.mipmap.fenxiang_fuzhilianjie, R.mipmap.fenxiang_shoucang};

        for (int i = 0; i < resId2.length; i++) {
            ShareBean bean = new ShareBean();
            bean.name = name2[i];
            bean.resId = resId2[i];
            list2.add(bean);
        }
    }

    /**
     * Replaces the list contents in place and sets the same adapter again, which makes the list
     * rebind every row.
     */
    @Override
    public void refresh(List<VideoListBean.VideoList> data, int requestType) {
        mTikTokAdapter.videos.clear();
        mTikTokAdapter.videos.addAll(data);
        mRecyclerView.setAdapter(mTikTokAdapter);
        mShouldPlay = true;
        mCurrentPosition = -1;

        if (mShouldPlay) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }

    /**
     * request_done is set back before the size check, so an empty page still lets a later scroll
     * try again; for example, an empty page 3 is followed by a request for page 4.
     */
    @Override
    public void loadMore(List<VideoListBean.VideoList> data, int requestType) {
        request_done = true;
        if (data.size() > 0) {
            mTikTokAdapter.videos.addAll(data);
            mTikTokAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Sends operation 1 for the video at pos and stores pos in position for like(); unLiked does
     * the same with operation 2.
     */
    @Override
    public void liked(LikeButton v, int pos) {
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            startActivity(LoginActivity.class);
        } else {
            if (mTikTokAdapter != null) {
                String videoId = mTikTokAdapter.videos.get(pos).videoId;
                presenter.videoOperate(rootView, videoId, 1);
                position = pos;
            }
        }
    }

    @Override
    public void unLiked(LikeButton v, int pos) {
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            startActivity(LoginActivity.class);
        } else {
            if (mTikTokAdapter != null) {
                String videoId = mTikTokAdapter.videos.get(pos).videoId;
                presenter.videoOperate(rootView, videoId, 2);
                position = pos;
            }
        }
    }

    /**
     * Handles presenter success by type: 6 and 7 set is_collect at pos to 1 and 2, 4 counts a
     * forward at pos, and every other type toggles the like at position.
     */
    @Override
    public void like(List<String> lists, int type) {
        if (type == 6) {
            toast("收藏成功");
            mTikTokAdapter.videos.get(pos).is_collect = 1;
        } else if (type == 7) {
            toast("取消收藏成功");
            mTikTokAdapter.videos.get(pos).is_collect = 2;
        } else if (type == 4) {
            toast("转发成功");
            mTikTokAdapter.videos.get(pos).share_count++;
            mTikTokAdapter.notifyItemChanged(pos, "4");
            EventBus.getDefault().post("dynamic");
        } else {
            List<VideoListBean.VideoList> datas = mTikTokAdapter.videos;
            // The toggle reads the current state rather than the request type. For example, goods
            // 10 with is_good 2 becomes is_good 1 and goods 11.
            if (datas.get(position).is_good == 1) {
                datas.get(position).is_good = 2;
                datas.get(position).goods--;
            } else {
                datas.get(position).is_good = 1;
                datas.get(position).goods++;
            }
            EventBus.getDefault().post("like");
            // The event also reaches this fragment's own event() handler, whose "zan" case redraws
            // the row with payload "1".
            EventBus.getDefault().post(new RefreshEvent("zan", datas.get(position).videoId, datas.get(position).goods, datas.get(position).is_good));
        }
    }

    /**
     * Applies a follow result to every video by the member at pos, since one author can own
     * several pages: 12 sets is_focus to 2 and 11 sets it to 1, with "toAttention" posted once per
     * matching row.
     */
    @Override
    public void focus(List<String> lists, int type) {
        List<VideoListBean.VideoList> datas = mTikTokAdapter.videos;
        String memberId = datas.get(pos).memberId;
        for (int i = 0; i < datas.size(); i++) {
            if (memberId.equals(datas.get(i).memberId)) {
                if (type == 12) {
                    datas.get(i).is_focus = 2;
                } else if (type == 11) {
                    datas.get(i).is_focus = 1;
                }
                EventBus.getDefault().post("toAttention");
                mTikTokAdapter.notifyItemChanged(i, "3");

            }
        }
    }

    /**
     * Asks the server for a downloadable address for videoId. Then it either starts an Aria
     * download to path behind a progress dialog, or goes straight to openTips when the file
     * already exists.
     */
    private void downloadVideo(String videoId, String path) {
        if (mParams == null) {
            mParams = new HttpParams();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("videoId", videoId);

        String s = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter", s);

        OkGo.<String>post("http://api.app.example/api.php/Video/getvideowater")
                .params(mParams)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {

                                 BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);

                                 if (baseBean.code == 200) {
                                     DownloadBean downloadBean = JsonUtils.GsonToBean(response.body(), DownloadBean.class);
                                     DownloadBean.Download data = downloadBean.data;
                                     File file = new File(path);

                                     // With a titled path, this is the case once the same title
                                     // has been saved before.
                                     if (file.exists()) {
                                         openTips();
                                     } else {
                                         Aria.download(SeVideoFragment.this)
                                                 .load(data.video_path)     //读取下载地址
                                                 .setFilePath(path) //设置文件保存的完整路径
                                                 .start();   //启动下载
                                         // The dialog is kept in mDialog so running() can update
                                         // it and taskComplete() or taskFail() can close it.
                                         mDialog = new CircleProgressDialog(getContext());
                                         mDialog.setTextColor(Color.parseColor("#FFFFFF"));
                                         mDialog.setCancelable(false);
                                         mDialog.showDialog();
                                     }

                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 LogUtils.e(response.body() + "请求失败");
                             }
                         }
                );
    }

    /**
     * Shows the percentage in the dialog while one is open; the speed values are read but unused.
     */
    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        int p = task.getPercent();    //任务进度百分比
        String speed = task.getConvertSpeed();    //转换单位后的下载速度
        int speed1 = task.getSpeed();   //原始byte长度速度

        if (mDialog != null) {
            mDialog.changeText("保存到本地，" + p + "%");
        }
        Log.e("progress", p + "");
    }


    /**
     * Asks the media scanner to index the saved file, closes the dialog and shows the save
     * message; mDialog is cleared so later callbacks skip it.
     */
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态
        Log.e("下载地址", task.getFilePath());

        try {
            //下载完成后通知系统媒体库更新
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + task.getFilePath())));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        openTips();
    }

    /**
     * The error toast appears only while a dialog is open, that is, for a download started by
     * downloadVideo.
     */
    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            toast("下载出错，请重试");
        }
    }

    /**
     * Applies changes other screens broadcast. "refresh" adds one comment to each row with the
     * videoId, "zan" copies the like state and count, and "gz" compares the id field with memberId
     * to set follow state.
     */
    @Subscribe
    public void event(RefreshEvent event) {
        List<VideoListBean.VideoList> data = mTikTokAdapter.videos;

        switch (event.getFlag()) {
            case "refresh":
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).videoId.equals(event.getVideoId())) {
                        VideoListBean.VideoList video = data.get(i);
                        video.comment += 1;
                        mTikTokAdapter.notifyItemChanged(i, "2");
                    }
                }
                break;

            case "zan":
                List<VideoListBean.VideoList> videos = mTikTokAdapter.videos;
                for (int i = 0; i < videos.size(); i++) {
                    if (videos.get(i).videoId.equals(event.getVideoId())) {
                        videos.get(i).is_good = event.getStatus();
                        videos.get(i).goods = event.getNum();
                        mTikTokAdapter.notifyItemChanged(i, "1");
                        // Returns at the first match, so "zan" updates only one row per videoId,
                        // while "refresh" updates every match.
                        return;
                    }
                }

                break;

            case "gz":
                for (int i = 0; i < data.size(); i++) {
                    if (event.getVideoId().equals(data.get(i).memberId)) {
                        // Status 12 maps to is_focus 2 and 11 to 1, the same mapping focus() uses.
                        if (event.getStatus() == 12) {
                            data.get(i).is_focus = 2;
                        } else if (event.getStatus() == 11) {
                            data.get(i).is_focus = 1;
                        }
                        EventBus.getDefault().post("toAttention");
                        mTikTokAdapter.notifyItemChanged(i, "3");

                    }
                }
                break;
        }


    }

    /**
     * Picks the follow-up from share_flag. Values 2 to 5 show the save folder and open the
     * matching app when it is installed, 11 only shows the folder, and 1 shows the forward
     * message. Any other value, including 0 and -1, shows nothing.
     */
    private void openTips() {
        switch (share_flag) {
            case 1:
                toast("转发成功");
                break;
            case 2:
            case 3:
                toast("已保存到本地" + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                if (GeneralUtil.isQQClientAvailable(getContext())) {
                    Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    startActivity(intent);
                } else {
                    toast("请安装QQ客户端");
                }
                break;
            case 4:
            case 5:
                toast("已保存到本地" + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                if (msgApi != null && msgApi.isWXAppInstalled()) {
                    // Only the component is taken from the launch intent; it is set on a fresh
                    // MAIN/LAUNCHER intent with NEW_TASK.
                    Intent sintent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName cn = sintent.getComponent();
                    intent.setComponent(cn);
                    startActivity(intent);
                } else {
                    toast("用户未安装微信");
                }
                break;
            case 11:
                toast("已保存到本地" + Const.QNYun.DEFAULT_CACHE_DIR_PATH);
                break;

        }
    }

    /**
     * A "toHome" event sets is_focus to 2 on every video by that member; other flags are ignored.
     */
    @Subscribe
    public void focusOrNot(FocusEvent event) {
        if (event.getFlag().equals("toHome")) {
            List<VideoListBean.VideoList> datas = mTikTokAdapter.videos;
            for (int i = 0; i < datas.size(); i++) {
                if (event.getMemberId().equals(datas.get(i).memberId)) {
                    mTikTokAdapter.videos.get(i).is_focus = 2;
                    mTikTokAdapter.notifyItemChanged(i, "3");
                }
            }
        }
    }

    /**
     * A "userTo" event copies the focus value onto the video at pos, the item last tapped, such as
     * the avatar that opened the user page.
     */
    @Subscribe
    public void focusUser(FocUserEvent event) {
        if (event.getFlag().equals("userTo")) {
            mTikTokAdapter.videos.get(pos).is_focus = event.getFocus();
            mTikTokAdapter.notifyItemChanged(pos, "3");
        }
    }

    /**
     * Host-driven; while isResume is false, onInitComplete does not autoplay the first page.
     */
    @Override
    public void onFragmentPause() {
        isResume = false;
    }

    @Override
    public void onFragmentResume() {
        isResume = true;
    }

}
