/*
 * Lets the signed-in user view and edit their profile. Basic fields come from the Shareds profile
 * cache, which initAllInfo re-reads on each onResume. Photo wall, tags, questions and review notes
 * arrive through the presenter's getOtherInfo callback, and social fields come from a direct OkGo
 * post. Edits go out three ways: pickers call presenter.updateUserInfo for basic fields,
 * editSoical posts social fields, and media goes from the picker through onActivityResult, Luban
 * compression and an OSS upload to presenter.updateUserExtraInfo. imgPos, selectPhotoType and
 * fromSelectImage must be set before a picker opens, because they are read again when its result
 * returns.
 */
package com.pelsalio.moyuapp.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.VideoInfoBean;
import com.pelsalio.moyuapp.bean.home.EditSocialBean;
import com.pelsalio.moyuapp.bean.home.EditUserNoteBean;
import com.pelsalio.moyuapp.bean.home.EditUserOtherBean;
import com.pelsalio.moyuapp.bean.home.JobBean;
import com.pelsalio.moyuapp.bean.home.PhotoWallBean;
import com.pelsalio.moyuapp.bean.home.UserSocialBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.me.JsonBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.EditWantDialog;
import com.pelsalio.moyuapp.event.DelWallEvent;
import com.pelsalio.moyuapp.ui.home.adapter.UserPhotoWallAdapter;
import com.pelsalio.moyuapp.ui.home.presenter.EditUserInfoPresenter;
import com.pelsalio.moyuapp.ui.home.view.EditUserInfoView;
import com.pelsalio.moyuapp.ui.me.activity.SetNickNameActivity;
import com.pelsalio.moyuapp.ui.me.activity.SetSignatureActivity;
import com.pelsalio.moyuapp.ui.me.activity.VoiceintroduceActivity;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.MessageUtils;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.PermissionInter;
import com.pelsalio.moyuapp.utils.PersissionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtilsTagKey;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.Utils;
import com.pelsalio.moyuapp.view.CirImageView;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.recyclerview.dragHelpher.MyItemTouchCallback;
import com.pelsalio.moyuapp.view.recyclerview.dragHelpher.OnWxRecyclerItemClickListener;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 用户主页 - 编辑信息
 */
public class UserEditInfoActivity extends BaseActivity implements EditUserInfoView {
    /**
     * Request codes passed to ImagePicker.start. onActivityResult uses them to send a video result
     * to undateVideoInfo and an image result to compressImages.
     */
    private final static int REQUEST_CODE_CHOOSE_VIDEO_MORE = 101;
    private final static int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;

    /**
     * Shown next to the nickname only when the cached nickname is non-empty and its review status
     * is not 1.
     */
    @BindView(R.id.tv_nick_status)
    TextView tvNickStatus;

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_que_right)
    ImageView mIvQueRight;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_voice_time)
    TextView mTvVoiceTime;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    /**
     * Holds the income value: editSoical and getUserSoicalInfo write the "income" field here, and
     * the rl_account row opens selectAccount.
     */
    @BindView(R.id.tv_account)
    TextView mTvInCome;
    @BindView(R.id.tv_sign_title)
    TextView mTvSignTitle;
    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.tv_want)
    TextView mTvWant;
    @BindView(R.id.tv_tags_num)
    TextView mTvTagsNum;
    @BindView(R.id.tv_love_tags_num)
    TextView mTvLoveTagsNum;
    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.ll_voice)
    LinearLayout mLlVoice;
    @BindView(R.id.lvv)
    LineWaveVoiceView mLvv;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.rl_nick)
    RelativeLayout mRlNick;
    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;
    @BindView(R.id.tv_voice_status)
    TextView tvVoiceStatus;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;

    /**
     * The tvNote* views and the two note views after them show per-section notes from the server's
     * reward_text. Each one is visible only while its text is non-empty.
     */
    @BindView(R.id.tv_note_info)
    TextView tvNoteInfo;
    @BindView(R.id.tv_note_voice)
    TextView tvNoteVoice;
    @BindView(R.id.tv_note_wall)
    TextView tvNoteWall;
    @BindView(R.id.tv_note_question)
    TextView tvNoteQuestion;
    @BindView(R.id.tv_note_sign)
    TextView tvNoteSign;
    @BindView(R.id.tv_note_tag)
    TextView tvNoteTag;
    @BindView(R.id.tv_note_love_tag)
    TextView tvLoveTagNote;
    @BindView(R.id.tv_social_info)
    TextView tvSocialNote;
    /**
     * Created once in initPhotoWallAdater. The same instance is given to the drag callback and the
     * RecyclerView, so slot changes are reported to it with notifyItemChanged.
     */
    private UserPhotoWallAdapter mPhotoAdapter;
    /**
     * Photo wall slots. initPhotoWallAdater refills it with six empty beans: slot 0 holds the
     * video (type 2) and slots 1 to 5 hold images (type 1). The same list object goes to
     * MyItemTouchCallback and the adapter, so it is cleared and refilled, never reassigned.
     */
    private List<PhotoWallBean> mWallBeanList = new ArrayList<>();
    ///录音及读写权限
    private List<PermissionItem> permissions = new ArrayList<>();
    private EditUserInfoPresenter mPresenter;
    /**
     * Set to 0 by the avatar click and to 1 by a wall slot click. onActivityResult reads it later,
     * so it must be set before getImage opens the picker.
     */
    private int selectPhotoType;//0 头像，1图片墙

    /**
     * Stored from the last getOtherInfo response and passed unchanged to TagsActivity,
     * LoveTagsActivity and QuestionListActivity. They stay null until the first response arrives.
     */
    private int[] tags;
    private int[] loveTags;

    private List<EditUserOtherBean.QuestionBean> question;


    /**
     * Wall slot (1 to 5) last clicked in the adapter. compressImages copies it when the picker
     * returns, so an upload lands in the slot that was clicked even if imgPos changes while it
     * runs.
     */
    private int imgPos;

    /**
     * Cached profile loaded in initAllInfo on every resume. Birthday, city and avatar edits change
     * this object and write it back with Shareds.setMyInfo, so other readers of the cache see the
     * change before the server replies.
     */
    private LoginBean.UserInfoBean myInfo;

    /**
     * 是否是因为加载图片Activity 的返回
     */
    private boolean fromSelectImage;

    /**
     * 申请权限后进入语音介绍页
     */
    private void addVoice() {
        // The listener is registered before setPermissionList starts the request. Only onFinish
        // moves on, opening the voice intro screen; deny, close and guarantee do nothing, so the
        // user stays here.
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, VoiceintroduceActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDeny() {

            }

            @Override
            public void onClose() {
            }

            @Override
            public void onGuarantee() {
            }
        });
        // Starts the permission flow for the record-audio and storage items built in init.
        PersissionUtils.setPermissionList(mContext, permissions);
    }

    /**
     * 压缩图片
     *
     * @param images          选择的图片
     * @param ChooseImageType 0 选择头像，1 选择图片墙
     */
    private void compressImages(final List<String> images, final int ChooseImageType) {
        // Every selected path is compressed and uploaded on its own, and results can arrive in any
        // order. For the photo wall each result writes to the imgPos slot chosen before the picker
        // returned. For the avatar each result replaces the avatar. Either way, the last upload to
        // finish wins.
        final int slot = imgPos;
        // Each path gets its own Luban job. For n selected images, n compress-and-upload chains
        // run independently, and each success calls undateImage with the same type and slot.
        for (int i = 0; i < images.size(); i++) {
            Luban.with(this)
                    .load(images.get(i))
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returning false tells Luban not to compress a path. Empty paths and
                            // any file whose lower-cased name ends in ".gif" are excluded, so
                            // "a.GIF" is left alone.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // A missing or absent output file is dropped without a message. Only
                            // an existing file goes on to the OSS upload.
                            if (file != null && file.exists()) {
                                undateImage(file.getPath(), ChooseImageType, slot);
                            }
                        }

                        // Shows the library's error message on a toast. No upload happens for that
                        // image, and the other images carry on.
                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            String message = "";
                            message = "压缩出错" + e.getMessage();
                            ToastUtil.showToast(message);
                        }
                    }).launch();

        }
    }

    /**
     * 删除视频墙
     */
    private void delVideoWall() {
        // Sends empty poster_video and poster_video_duration values through the presenter, which
        // clears the wall video on the server. Nothing is sent if the presenter has not been
        // created.
        Logger.d("  delVideoWall ");
        if (mPresenter != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("poster_video", "");
            params.put("poster_video_duration", "");
            if (mPresenter != null) {
                mPresenter.updateUserExtraInfo(params);
            }
        }
    }

    /**
     * 处理接口返回
     *
     * @param name
     */
    private void doOnSuccess(String name) {
        // Both presenter success callbacks end here. The null check is needed because a switch on
        // a null String throws NullPointerException. The "poster" and "poster_video" cases take no
        // further action beyond the log.
        Logger.d(" doOnSuccess = " + name);
        if (name == null)
            return;
        switch (name) {
            case "poster":
                break;
            case "poster_video":
                break;
        }
    }

    /**
     * 编辑
     *
     * @param keyName
     * @param value
     */
    private void editSoical(final String keyName, final String value) {
        // Posts one social field as a single form parameter. The row is only updated after the
        // server replies with non-null data, and it shows the exact value that was sent (height
        // "172", not "172cm"). A key not listed in the switch changes no row.
        OkGo.<LzyResponse<EditSocialBean>>post(ApiUrls.EDIT_SOCIAL_INFO)//
                .params(keyName, value)//
                .tag(this)//
                .execute(new JsonCallback<LzyResponse<EditSocialBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EditSocialBean>> response) {
                        // Stops UI work once the screen is finishing, or when the reply carries no
                        // data. In those cases the row keeps its old text.
                        if (mContext == null || mContext.isFinishing() || response == null || response.body().data == null)
                            return;
                        switch (keyName) {
                            case "height":
                                setTextComplete(2, mTvHeight, value);
                                break;
                            case "weight":
                                setTextComplete(2, mTvWeight, value);
                                break;
                            case "marriage":
                                setTextComplete(2, mTvMarriage, value);
                                break;
                            case "job":
                                setTextComplete(2, mTvJob, value);
                                break;
                            case "income":
                                setTextComplete(2, mTvInCome, value);
                                break;
                            case "want":
                                setTextComplete(2, mTvWant, value);
                                break;
                        }
                    }
                });

    }

    /**
     * Builds the "poster" value sent by undatePhotoWall. It takes the bare image names of type-1
     * slots in list order, skipping the video slot and empty names, and joins them with commas.
     * Example: slots [video, a.jpg, empty, b.jpg, empty, empty] give "a.jpg,b.jpg". With no images
     * the result is "".
     */
    private String getAllPhotoWallValue() {
        String photoLink = "";
        StringBuilder stringBuilder = new StringBuilder();
        if (mWallBeanList != null) {
            for (int i = 0; i < mWallBeanList.size(); i++) {
                PhotoWallBean photoWallBean = mWallBeanList.get(i);
                if (photoWallBean.getType() == 1) {//图片
                    if (!TextUtils.isEmpty(photoWallBean.getName())) {
                        String name = photoWallBean.getName();//没拼接前缀
                        Logger.d(" imgName =  " + name);
                        stringBuilder.append(name);
                        stringBuilder.append(",");
                    }
                }
            }
        }
        photoLink = stringBuilder.toString();
        // The loop adds a comma after every name, so the last one is cut off: "a.jpg,b.jpg,"
        // becomes "a.jpg,b.jpg".
        if (photoLink.length() > 0 && photoLink.endsWith(",")) {
            photoLink = photoLink.substring(0, photoLink.lastIndexOf(","));
        }
        return photoLink;
    }


    /**
     * Image-only picker. Its result comes back with REQUEST_CODE_CHOOSE_IMAGE_MORE, and
     * selectPhotoType (and imgPos for the wall) must already be set because onActivityResult
     * routes by them.
     */
    private void getImage() {
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//是否显示拍照按钮
                .showImage(true)//是否显示图片
                .showVideo(false)//是否显示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(0)//设置最大选择图片数目
                .setShowOriginal(false)//设置前台是否可以选择原图
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE); // 打开相册
    }

    /**
     * Fetches the social profile on every resume and fills each row through setTextComplete. A
     * field that is empty on the server leaves its row with whatever text it already had.
     */
    private void getUserSoicalInfo() {
        OkGo.<LzyResponse<UserSocialBean>>post(ApiUrls.USER_SOCIAL_INFO)//
                .tag(this)//
                .execute(new JsonCallback<LzyResponse<UserSocialBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserSocialBean>> response) {
                        if (mContext == null || mContext.isFinishing() || response == null || response.body().data == null)
                            return;
                        Logger.d(" getUserSoicalInfo = " + new Gson().toJson(response.body().data));
                        UserSocialBean userSocialBean = response.body().data;
                        if (!TextUtils.isEmpty(userSocialBean.getHeight()))
                            setTextComplete(2, mTvHeight, userSocialBean.getHeight());
                        if (!TextUtils.isEmpty(userSocialBean.getWeight()))
                            setTextComplete(2, mTvWeight, userSocialBean.getWeight());
                        if (!TextUtils.isEmpty(userSocialBean.getJob()))
                            setTextComplete(2, mTvJob, userSocialBean.getJob());
                        if (!TextUtils.isEmpty(userSocialBean.getIncome()))
                            setTextComplete(2, mTvInCome, userSocialBean.getIncome());
                        if (!TextUtils.isEmpty(userSocialBean.getMarriage()))
                            setTextComplete(2, mTvMarriage, userSocialBean.getMarriage());
                        if (!TextUtils.isEmpty(userSocialBean.getWant()))
                            setTextComplete(2, mTvWant, userSocialBean.getWant());
                    }
                });
    }


    /**
     * //从相册中获取视频
     */
    private void getvideo() {
        // Video-only picker for wall slot 0. The result arrives with
        // REQUEST_CODE_CHOOSE_VIDEO_MORE and goes to undateVideoInfo, which checks duration and
        // file size again after picking.
        ImagePicker.getInstance()
                .setTitle("视频")//设置标题
                .showCamera(true)//是否显示拍照按钮
                .showImage(false)//是否显示图片
                .showVideo(true)//是否显示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(0)//设置最大选择图片数目
                .setShowOriginal(false)//设置前台是否可以选择原图
                .setVideoMinDuration(3000)//视频最小时长
                .setVideoMaxDuration(30000)//视频最大时长
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(mContext, REQUEST_CODE_CHOOSE_VIDEO_MORE); // 打开相册
    }

    /**
     * 初始化个人信息
     */
    private void initAllInfo() {
        // Re-read on every resume, so any change written to the Shareds cache while another screen
        // was open shows up here on return.
        myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) {
            // With no cached profile, every basic row keeps its layout text and myInfo stays null.
            ToastUtil.showToast("获取信息失败,请重新进入当前界面");
            return;
        }
        if (TextUtils.isEmpty(myInfo.getNick_name())) {
            setRedText(mTvNick, "添加");
            tvNickStatus.setVisibility(View.GONE);
        } else {
            // Any nickname status other than 1 shows the pending-review label. The nickname text
            // is shown in both cases.
            if (myInfo.getNick_name_status() != 1) {
                tvNickStatus.setVisibility(View.VISIBLE);
                tvNickStatus.setText("待审核");
            } else
                tvNickStatus.setVisibility(View.GONE);
            setNormalText(mTvNick, myInfo.getNick_name());
        }
        //头像
        ImageLoadeUtils.loadImage(myInfo.getAvatar(), mIvHead);
        //性别
        mTvSex.setText(myInfo.getGender() == 1 ? "男" : "女");

        //生日
        if (TextUtils.isEmpty(myInfo.getBirthday())) {
            setRedText(mTvBirthday, "添加");
        } else {
            setNormalText(mTvBirthday, myInfo.getBirthday());
        }

        //城市
        if (TextUtils.isEmpty(myInfo.getCity())) {
            setRedText(mTvCity, "添加");
        } else {
            setNormalText(mTvCity, myInfo.getCity());
        }
        //个人签名
        if (TextUtils.isEmpty(myInfo.getSelf_intro())) {
            tvSignStatus.setVisibility(View.GONE);
            setRedText(mTvSign, "添加个性签名~");
        } else {
            // When the signature status is not 1, the pending label replaces the signature row
            // text, which is hidden. The row never shows the signature itself, only the fixed
            // "set" text.
            if (myInfo.getSelf_intro_status() != 1) {
                tvSignStatus.setVisibility(View.VISIBLE);
                tvSignStatus.setText("待审核");
                mTvSign.setVisibility(View.GONE);
            } else {
                mTvSign.setVisibility(View.VISIBLE);
                tvSignStatus.setVisibility(View.GONE);
            }
            setNormalText(mTvSign, "已设置");
        }
        //声音
        if (myInfo.getVoice() == null) {
            // Without a voice the whole voice row is hidden, which also makes its play button
            // (ll_voice) unreachable. startPlayVoice relies on this because it reads
            // myInfo.getVoice() directly.
            mLlVoice.setVisibility(View.GONE);
        } else {
            LoginBean.UserInfoBean.VoiceBean voiceBean = myInfo.getVoice();
            mLlVoice.setVisibility(View.VISIBLE);
            mTvVoiceTime.setText(voiceBean.getDuration() + "s");

            Logger.d("  getStatus = " + voiceBean.getStatus());
            // Status 1 hides the label, 0 shows pending review and -1 shows rejected. Any other
            // status makes the label visible with the text it already had.
            if (voiceBean.getStatus() != 1) {
                tvVoiceStatus.setVisibility(View.VISIBLE);
                if(voiceBean.getStatus()==0) {
                    tvVoiceStatus.setText("待审核");
                }else if(voiceBean.getStatus()==-1){
                    tvVoiceStatus.setText("审核不通过");
                }
            } else
                tvVoiceStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Job picker data as parallel lists: options2Items.get(i) holds the children of
     * options1Items.get(i). selectJob indexes both with the same picker position.
     */
    private List<JobBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Reads job.json through Utils.getJson and parses it with parseData. Each parent's child list
     * is added at the same index as its parent, which keeps the two lists lined up for the
     * two-level picker.
     */
    private void initJsonData() {
        String JsonData = Utils.getJson(this, "job.json");//获取json文件数据
        ArrayList<JobBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (JobBean bean : jsonBean) {
            ArrayList<String> childs = bean.getChild();

            options2Items.add(childs);
        }

    }

    private void initPhotoWall(EditUserOtherBean bean) {
        // Consumes the one-shot flag set by onActivityResult, skipping only the first reply after
        // a pick.
        if (fromSelectImage) {
            fromSelectImage = false;
            return;
        }
        List<PhotoWallBean> posters = bean.getPoster();
        Logger.d(" poster =  " + (posters == null ? 0 : posters.size()));
        if (posters == null || posters.size() == 0)
            return;
        // The six slots from initPhotoWallAdater must already exist, because this method
        // overwrites slots by index and never adds new ones.
        if (mWallBeanList == null || mWallBeanList.size() == 0)
            return;
        PhotoWallBean videoWall = null;
        List<PhotoWallBean> posterList = new ArrayList<>();
        for (PhotoWallBean wallBean : posters) {
            Logger.d("  wallBean = " + wallBean.getLink());
            // Type 2 goes to slot 0; if several are present, the last one wins. Type 1 beans keep
            // server order, and other types are ignored.
            if (wallBean.getType() == 2) {
                videoWall = wallBean;
            } else if (wallBean.getType() == 1) {
                posterList.add(wallBean);
            }

        }
        if (videoWall != null) {
            mWallBeanList.set(0, videoWall);
        }
        if (posterList.size() > 0) {
            for (int i = 0; i < posterList.size(); i++) {
                // Images fill slots 1 onward, and any beyond the last slot are dropped. With 7
                // images and 6 slots, images 0 to 4 go into slots 1 to 5 and the last two are not
                // shown. Slots with no server bean keep their old content.
                if (mWallBeanList.size() > i + 1) {
                    mWallBeanList.set(i + 1, posterList.get(i));
                }
            }
        }
        if (mPhotoAdapter != null) mPhotoAdapter.notifyDataSetChanged();
    }

    private void initPhotoWallAdater() {
        // Clearing and refilling, rather than building a new list, keeps the instance given to the
        // drag callback and adapter the same.
        mWallBeanList.clear();
        for (int i = 0; i < 6; i++) {
            PhotoWallBean photoWallBean = new PhotoWallBean();
            mWallBeanList.add(photoWallBean);
        }
        if (mPhotoAdapter == null) {
            mPhotoAdapter = new UserPhotoWallAdapter(mContext);
        }
        // Three columns over six slots gives two rows of three on the wall.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        mRvPhoto.setLayoutManager(layoutManager);
        MyItemTouchCallback callback = new MyItemTouchCallback(mPhotoAdapter, mWallBeanList);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRvPhoto);
        mRvPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.updateItems(mWallBeanList);
        mPhotoAdapter.setOnClickItemListener(new UserPhotoWallAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                Logger.d("  onItemClick = " + position);
                // Slot 0 always opens the video picker. Other slots record their position and type
                // 1 before opening the image picker, because onActivityResult reads both when the
                // picker returns.
                if (position == 0) {
                    getvideo();
                } else {
                    imgPos = position;
                    selectPhotoType = 1;
                    getImage();
                }
            }
        });
        mRvPhoto.addOnItemTouchListener(new OnWxRecyclerItemClickListener(mRvPhoto) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onOtherClick(MotionEvent e) {
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // Long press on slot 0 does nothing, so only image slots start a drag and the
                // video stays in the first position.
                if (vh.getLayoutPosition() == 0) {
                    return;
                }
                Logger.d("  ");
                itemTouchHelper.startDrag(vh);
            }
        });
    }

    /**
     * The presenter is created once, and the photo wall is built here in init. Both therefore
     * exist before onResume first calls getOtherInfo, whose reply initPhotoWall writes into the
     * six slots.
     */
    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new EditUserInfoPresenter(this, this);
        }
        initPhotoWallAdater();
    }

    /**
     * 选择收入
     */
    private void selectAccount() {
        // Income labels are sent to the server exactly as shown; the picker starts at index 0.
        final List<String> accounts = new ArrayList<>();
        accounts.add("不限");
        accounts.add("5w以下");
        accounts.add("10w-20w");
        accounts.add("20w-30w");
        accounts.add("30w-50w");
        accounts.add("50w-100w");
        accounts.add("100w以上");
        OptionsPickerView<String> options = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores a position outside the list before indexing into it.
                if (options1 >= accounts.size()) {
                    return;
                }
                String account = accounts.get(options1);

                editSoical("income", account + "");
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21).setLineSpacingMultiplier((float) 3)// 条目间距倍数
                .setSelectOptions(0).setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747")) // 设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#A3A2A6")).setTitleBgColor(Color.parseColor("#ffffff")) // 标题背景颜色
                .setSubmitColor(Color.parseColor("#333333")).setCancelColor(Color.parseColor("#333333")).setSubCalSize(16)
                .setCyclic(true, true, true)
                // 设置offset偏移量
                .setTextXOffset(0, 0, 0)
                .build();

        options.setPicker(accounts);

        options.show();
    }

    /**
     * 选择城市
     */
    private void selectCity() {
        if (mPresenter == null)
            return;
        // The presenter loads the city data and exposes it as two parallel lists:
        // cityChildItems.get(i) holds the second-level names under cityItems.get(i).
        mPresenter.initJsonData();
        final List<JsonBean> options1Items = mPresenter.cityItems;
        final ArrayList<ArrayList<String>> options2Items = mPresenter.cityChildItems;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 >= options1Items.size()) {
                    return;
                }
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getName();
                String txNext = options1Items.get(options1).getCityList().get(option2).getName();
                // When both levels have the same name, it is shown once. For example "A" and "A"
                // give "A", while "A" and "B" give "A B". The displayed text is then cached in
                // myInfo and sent as "city" before the server replies.
                if (tx.equals(txNext)) {
                    setNormalText(mTvCity, tx);
                } else {
                    setNormalText(mTvCity, tx + " " + txNext);
                }
                myInfo.setCity(mTvCity.getText().toString());
                Shareds.getInstance().setMyInfo(myInfo);
                mPresenter.updateUserInfo("city", mTvCity.getText().toString());
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21).setLineSpacingMultiplier((float) 3)// 条目间距倍数
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747")) // 设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#A3A2A6")).setTitleBgColor(Color.parseColor("#ffffff")) // 标题背景颜色
                .setSubmitColor(Color.parseColor("#333333")).setCancelColor(Color.parseColor("#333333")).setSubCalSize(16)
                .setCyclic(true, true, false)
                // 设置offset偏移量
                .setTextXOffset(0, 0, 0)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * 选择身高
     */
    private void selectHeight() {
        // Builds 41 entries, "150cm" to "190cm". setSelectOptions(10) below opens the wheel at
        // index 10, which is "160cm".
        final List<String> heights = new ArrayList<>();
        for (int i = 150; i <= 190; i++) {
            heights.add(i + "cm");
        }
        OptionsPickerView<String> options = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 >= heights.size()) {
                    return;
                }
                String tx = "";
                // Removes the unit before sending, so "172cm" is posted as height "172". The row
                // then shows "172".
                if (!TextUtils.isEmpty(heights.get(options1))
                        && heights.get(options1).endsWith("cm"))
                    tx = heights.get(options1).replace("cm", "");
                editSoical("height", tx);
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21).setLineSpacingMultiplier((float) 3)// 条目间距倍数
                .setSelectOptions(10).setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747")) // 设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#A3A2A6")).setTitleBgColor(Color.parseColor("#ffffff")) // 标题背景颜色
                .setSubmitColor(Color.parseColor("#333333")).setCancelColor(Color.parseColor("#333333")).setSubCalSize(16)
                .setCyclic(true, true, true)
                // 设置offset偏移量
                .setTextXOffset(0, 0, 0)
                .build();

        options.setPicker(heights);

        options.show();
    }

    /**
     * 选择职业
     */
    private void selectJob() {
        initJsonData();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first-level position is range-checked; the second-level position is
                // used directly on that parent's child list.
                if (options1 >= options1Items.size()) {
                    return;
                }
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getName();
                String text = options1Items.get(options1).getChild().get(option2);
                if (!TextUtils.isEmpty(text)) {
                    // A "不限" child means the whole category, so the parent name is sent instead.
                    // Any other child name is sent as it is. An empty child sends nothing.
                    if (text.equals("不限") && !TextUtils.isEmpty(tx)) {
                        editSoical("job", tx);
                    } else {
                        editSoical("job", text);
                    }
                }

            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21).setLineSpacingMultiplier((float) 3)// 条目间距倍数
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747")) // 设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#A3A2A6")).setTitleBgColor(Color.parseColor("#ffffff")) // 标题背景颜色
                .setSubmitColor(Color.parseColor("#333333")).setCancelColor(Color.parseColor("#333333")).setSubCalSize(16)
                .setCyclic(true, true, false)
                // 设置offset偏移量
                .setTextXOffset(0, 0, 0)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * 选择生日
     */
    private void selectTime() {
        // Calendar months are zero-based, so month arguments 0 and 11 mean the first and last
        // months of the year. The picker is limited to the range set below and opens on
        // selectedDate.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1969, 0, 1);
        endDate.set(2002, 11, 31);
        selectedDate.set(1996, 4, 20);

        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is formatted as year-month-day with zero padding. The text is shown,
                // cached in myInfo and sent as "birthday"; the cache is written even when the
                // presenter is null.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                setNormalText(mTvBirthday, format.format(date));
                myInfo.setBirthday(mTvBirthday.getText().toString());
                Shareds.getInstance().setMyInfo(myInfo);
                if (mPresenter != null)
                    mPresenter.updateUserInfo("birthday", mTvBirthday.getText().toString());
            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21).setLineSpacingMultiplier((float) 3)// 条目间距倍数
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747")) // 设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#A3A2A6")).setTitleBgColor(Color.parseColor("#ffffff")) // 标题背景颜色
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)//年月日标签大小
                .setGravity(Gravity.CENTER)
                // 设置offset偏移量
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build().show();
    }

    /**
     * 选择想要
     */
    private void selectWant() {
        // Six fixed choices, each sent as "want" exactly as written. The picker opens on the first
        // one.
        final List<String> wants = new ArrayList<>();
        wants.add("交友");
        wants.add("同城约会");
        wants.add("寻找伴侣");
        wants.add("网恋奔现");
        wants.add("找人结婚");
        wants.add("线上陪伴");
        OptionsPickerView<String> options = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 >= wants.size()) {
                    return;
                }
                if (!TextUtils.isEmpty(wants.get(options1))) {
                    if (wants.get(options1).equals("自定义")) {
                        //弹输入框
                        showEditDialog();
                    } else {
                        editSoical("want", wants.get(options1) + "");
                    }
                }
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21).setLineSpacingMultiplier((float) 3)// 条目间距倍数
                .setSelectOptions(0).setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747")) // 设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#A3A2A6")).setTitleBgColor(Color.parseColor("#ffffff")) // 标题背景颜色
                .setSubmitColor(Color.parseColor("#333333")).setCancelColor(Color.parseColor("#333333")).setSubCalSize(16)
                .setCyclic(true, true, true)
                // 设置offset偏移量
                .setTextXOffset(0, 0, 0)
                .build();

        options.setPicker(wants);

        options.show();
    }

    /**
     * 选择体重
     */
    private void selectWeight() {
        // Builds 51 entries, "30kg" to "80kg". setSelectOptions(10) opens the wheel on "40kg".
        final List<String> weights = new ArrayList<>();
        for (int i = 30; i <= 80; i++) {
            weights.add(i + "kg");
        }
        OptionsPickerView<String> options = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 >= weights.size()) {
                    return;
                }
                String tx = "";
                if (!TextUtils.isEmpty(weights.get(options1)) && weights.get(options1).endsWith("kg")) {
                    // Keeps the text before "kg", so "65kg" is posted as weight "65".
                    tx = weights.get(options1).substring(0, weights.get(options1).indexOf("kg"));
                }
                Logger.d(" 体重 = " + tx);
                editSoical("weight", tx);
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21).setLineSpacingMultiplier((float) 3)// 条目间距倍数
                .setSelectOptions(10).setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747")) // 设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#A3A2A6")).setTitleBgColor(Color.parseColor("#ffffff")) // 标题背景颜色
                .setSubmitColor(Color.parseColor("#333333")).setCancelColor(Color.parseColor("#333333")).setSubCalSize(16)
                .setCyclic(true, true, true)
                // 设置offset偏移量
                .setTextXOffset(0, 0, 0)
                .build();

        options.setPicker(weights);
        options.show();
    }

    /**
     * 选择婚姻状态
     */
    private void selectmarry() {
        // Six fixed marriage labels, sent as "marriage" exactly as chosen.
        final List<String> marries = new ArrayList<>();
        marries.add("单身");
        marries.add("恋爱中");
        marries.add("已婚");
        marries.add("丧偶");
        marries.add("离异");
        marries.add("保密");
        OptionsPickerView<String> options = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 >= marries.size()) {
                    return;
                }
                editSoical("marriage", marries.get(options1) + "");
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21).setLineSpacingMultiplier((float) 3)// 条目间距倍数
                .setSelectOptions(0).setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747")) // 设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#A3A2A6")).setTitleBgColor(Color.parseColor("#ffffff")) // 标题背景颜色
                .setSubmitColor(Color.parseColor("#333333")).setCancelColor(Color.parseColor("#333333")).setSubCalSize(16)
                .setCyclic(true, true, true)
                // 设置offset偏移量
                .setTextXOffset(0, 0, 0)
                .build();

        options.setPicker(marries);

        options.show();
    }

    /**
     * Style for a filled value: null becomes "" and the text uses colorT9. setRedText below uses
     * colorMain for "add" and "go set" prompts. Both do nothing when the view or context is null.
     */
    private void setNormalText(TextView textView, String text) {
        if (text == null) {
            text = "";
        }
        if (textView != null && mContext != null) {
            textView.setText(text);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorT9));
        }
    }

    private void setRedText(TextView textView, String text) {
        if (textView != null && mContext != null) {
            textView.setText(text);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        }
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, UserEditInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * 图片墙 某个图片更换
     *
     * @param photoName 上传后的图片名，没拼接前缀
     */
    private void toUndatePhotoWall(String photoName) {
        // Uses the current imgPos. Callers that must keep the slot chosen at pick time use the
        // two-argument form.
        toUndatePhotoWall(photoName, imgPos);
    }

    private void toUndatePhotoWall(String photoName, final int pos) {
        // pos is the slot recorded when the image was chosen, so a slot clicked during the upload
        // does not receive it. The bean keeps the bare name for the server and the prefixed link
        // for display.
        if (mWallBeanList != null && mWallBeanList.size() > pos) {
            // The bean keeps the bare name for the server (read by getAllPhotoWallValue) and the
            // OSS photo prefix plus name as the link shown in the wall.
            String photoImg = SpUtilsTagKey.getOssPhotoPath() + photoName;
            Logger.d(" img  = " + photoImg);
            PhotoWallBean wallBean = mWallBeanList.get(pos);
            wallBean.setLink(photoImg);
            wallBean.setName(photoName);
            wallBean.setType(1);
            // runOnUiThread makes the adapter update happen on the main thread, whatever thread
            // the upload callback runs on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPhotoAdapter.notifyItemChanged(pos, "");
                }
            });
            // Sends the whole list of wall names, not just the new one, so the server's poster
            // value matches every image slot now filled.
            undatePhotoWall();
        }

    }

    /**
     * 更新头像
     *
     * @param poster 上传后的图片名，没拼接前缀
     */
    private void undateHead(String poster) {
        // The server receives the bare name under "poster". The cache and the avatar view use the
        // OSS photo prefix plus the name, and the image load goes through runOnUiThread.
        if (mPresenter != null)
            mPresenter.updateUserInfo("poster", poster);
        String imgPoster = SpUtilsTagKey.getOssPhotoPath() + poster;
        Logger.d(" undateHead =  " + imgPoster);
        if (myInfo != null) {
            myInfo.setAvatar(imgPoster);
            Shareds.getInstance().setMyInfo(myInfo);
        }
        runOnUiThread(() -> ImageLoadeUtils.loadImage(imgPoster, mIvHead));
    }

    /**
     * 选择图片后，上传图片
     *
     * @param img
     * @param chooseImageType 0 选择头像，1 选择图片墙
     */
    private void undateImage(String img, final int chooseImageType) {
        // Uses the current imgPos. compressImages uses the three-argument form with the slot
        // copied when the picker returned.
        undateImage(img, chooseImageType, imgPos);
    }

    private void undateImage(String img, final int chooseImageType, final int pos) {
        // Uploads one compressed file to OSS. On success, type 1 fills wall slot pos and any other
        // type replaces the avatar; on failure a toast is shown and nothing changes.
        OssUtils.putOnePhoto(mContext, img, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String photoName) {
                Logger.d(" 上传成功 onSuccess name = " + photoName);
                Logger.d(" 上传成功 onSuccess photoType = " + chooseImageType);
                if (chooseImageType == 1) {//图片墙
                    toUndatePhotoWall(photoName, pos);
                } else {
                    undateHead(photoName);
                }
            }

            @Override
            public void onError(String msg) {
                Logger.d(" 上传失败 onError ");
                runOnUiThread(() -> ToastUtil.showToast("图片上传失败"));
            }
        });
    }

    /**
     * 修改视频墙信息
     */
    private void undateVideoInfo(List<String> list) {
        // Only the first selected path is used. MessageUtils supplies the duration checked below
        // and sent with the upload.
        final String fullVideoPath = list.get(0);
        final VideoInfoBean videoInfo = MessageUtils.getVideoBean(fullVideoPath);
        // A zero duration skips the check, so only a known duration under 3 is rejected. For
        // example, 2 shows the too-short toast and nothing is uploaded.
        if (videoInfo != null && videoInfo.duration != 0 && videoInfo.duration < 3) {
            ToastUtil.showToast("视频录制过短,不能少于3s");
            return;
        }
        // 30 * 1024 * 1024 = 31,457,280 bytes. A larger existing file is rejected before upload; a
        // path that does not exist skips this check.
        if (new File(fullVideoPath).exists() && new File(fullVideoPath).length() > 30 * 1024 * 1024) {
            ToastUtil.showToast("视频文件不能大于30M");
            return;
        }
        OssUtils.putOneVideo(mContext, fullVideoPath, new OssUtils.LoadCallBack() {

            @Override
            public void onSuccess(String videoName) {
                String videoImg = SpUtilsTagKey.getOssVideoPath() + videoName;
                // Type 2 marks slot 0 as the video, which also keeps it out of
                // getAllPhotoWallValue. The video name goes to the server through its own params
                // below.
                PhotoWallBean wallBean = mWallBeanList.get(0);
                Logger.d(" videoUrl  = " + videoImg);
                Logger.d(" name  = " + videoName);
                wallBean.setLink(videoImg);
                wallBean.setType(2);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPhotoAdapter != null)
                            mPhotoAdapter.notifyItemChanged(0, "");
                    }
                });
                HashMap<String, String> params = new HashMap<>();
                params.put("poster_video", videoName);
                // If MessageUtils returned no info, the duration is sent as an empty string.
                params.put("poster_video_duration", videoInfo == null ? "" : videoInfo.duration + "");
                if (mPresenter != null) {
                    mPresenter.updateUserExtraInfo(params);
                }
            }

            @Override
            public void onError(String msg) {
                runOnUiThread(() -> ToastUtil.showToast("视频上传失败"));
            }
        });
    }

    /**
     * EventBus delivers this on the main thread. Type 1 resends the full list of image names from
     * mWallBeanList; any other type clears the video on the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DelEvent(DelWallEvent event) {
        if (isDestroyed() || isFinishing() || mContext == null)
            return;
        Logger.d(" DelWallEvent =  " + event.getType());
        if (event.getType() == 1) {
            undatePhotoWall();
        } else {
            delVideoWall();
        }
    }

    /**
     * Presenter callback after updateUserInfo succeeds. It is dropped once the screen is finishing
     * or destroyed.
     */
    @Override
    public void undateOnsuccess(String name) {
        if (isDestroyed() || isFinishing())
            return;
        doOnSuccess(name);
    }

    /**
     * Presenter reply to the getOtherInfo request sent in onResume. It fills the wall first, then
     * stores tags, love tags and questions so the click handlers can pass them to their screens.
     */
    @Override
    public void getOtherInfo(EditUserOtherBean bean) {
        if (isDestroyed() || isFinishing() || mContext == null)
            return;
        if (bean == null)
            return;
        //图片墙
        initPhotoWall(bean);
        //个性标签
        tags = bean.getTags();
        int tags_total = bean.getTags_total();
        // A filled list shows "count/total". For example, 3 tags with a total of 10 shows "3/10".
        // An empty or null list shows the red "go set" prompt.
        if (tags == null || tags.length == 0) {
            setRedText(mTvTagsNum, "去设置");
        } else {
            setNormalText(mTvTagsNum, tags.length + "/" + tags_total);
        }
        //爱情标签
        loveTags = bean.getLove_tags();
        int love_tags_total = bean.getLove_tags_total();
        if (loveTags == null || loveTags.length == 0) {
            setRedText(mTvLoveTagsNum, "去设置");
        } else {
            setNormalText(mTvLoveTagsNum, loveTags.length + "/" + love_tags_total);
        }
        //问题
        question = bean.getQuestion();
        int question_total = bean.getQuestion_total();
        if (question == null || question.size() == 0) {
            setRedText(mTvQuestionNum, "去设置");
        } else {
            setNormalText(mTvQuestionNum, question.size() + "/" + question_total);
        }

        //备注
        EditUserNoteBean reward_text = bean.getReward_text();
        // Each note is shown only while its text is non-empty. A null reward_text leaves every
        // note view as it was.
        if (reward_text != null) {
            if (TextUtils.isEmpty(reward_text.getVoice())) {
                tvNoteVoice.setVisibility(View.GONE);
            } else {
                tvNoteVoice.setVisibility(View.VISIBLE);
                tvNoteVoice.setText(reward_text.getVoice());
            }
            if (TextUtils.isEmpty(reward_text.getProfile())) {
                tvNoteInfo.setVisibility(View.GONE);
            } else {
                tvNoteInfo.setVisibility(View.VISIBLE);
                tvNoteInfo.setText(reward_text.getProfile());
            }
            if (TextUtils.isEmpty(reward_text.getPoster())) {
                tvNoteWall.setVisibility(View.GONE);
            } else {
                tvNoteWall.setVisibility(View.VISIBLE);
                tvNoteWall.setText(reward_text.getPoster());
            }
            if (TextUtils.isEmpty(reward_text.getQuestion())) {
                tvNoteQuestion.setVisibility(View.GONE);
            } else {
                tvNoteQuestion.setVisibility(View.VISIBLE);
                tvNoteQuestion.setText(reward_text.getQuestion());
            }
            if (TextUtils.isEmpty(reward_text.getTags())) {
                tvNoteTag.setVisibility(View.GONE);
            } else {
                tvNoteTag.setVisibility(View.VISIBLE);
                tvNoteTag.setText(reward_text.getTags());
            }
            if (TextUtils.isEmpty(reward_text.getSelf_intro())) {
                tvNoteSign.setVisibility(View.GONE);
            } else {
                tvNoteSign.setVisibility(View.VISIBLE);
                tvNoteSign.setText(reward_text.getSelf_intro());
            }
            if (!TextUtils.isEmpty(reward_text.getLove_tags())){
                tvLoveTagNote.setVisibility(View.VISIBLE);
                tvLoveTagNote.setText(reward_text.getLove_tags());
            }else
                tvLoveTagNote.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(reward_text.getSocial_profile())){
                tvSocialNote.setVisibility(View.VISIBLE);
                tvSocialNote.setText(reward_text.getSocial_profile());
            }else
                tvSocialNote.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback after updateUserExtraInfo succeeds. Each sent key, such as "poster" or
     * "poster_video", is passed through doOnSuccess.
     */
    @Override
    public void undateExtraOnsuccess(HashMap<String, String> params) {
        if (isDestroyed() || isFinishing())
            return;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            doOnSuccess(entry.getKey());
        }
    }

    /**
     * Parses the job.json array one element at a time. An exception stops the loop and returns the
     * jobs parsed so far; an element that is not an object makes optJSONObject return null and
     * lands in the catch, and a string that is not an array returns an empty list.
     */
    public ArrayList<JobBean> parseData(String result) {//Gson 解析
        ArrayList<JobBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JobBean entity = gson.fromJson(data.optJSONObject(i).toString(), JobBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public void setTextComplete(int type, TextView textView, String text) {
        // Empty text returns before the type is checked, so even type 0 (the add prompt) changes
        // nothing when the text is empty.
        if (textView == null || TextUtils.isEmpty(text))
            return;
        // Types 2 and 1 both show the text in colorT9; type 0 shows the red add prompt instead.
        // Any other type leaves the view as it is.
        if (type == 2) {
            textView.setTextColor(getResources().getColor(R.color.colorT9));
            textView.setText(text);
        } else if (type == 0) {
            textView.setText("添加");
            textView.setTextColor(getResources().getColor(R.color.colorMain));
        } else if (type == 1) {
            textView.setTextColor(getResources().getColor(R.color.colorT9));
            textView.setText(text);
        }
    }

    /**
     * 弹框输入
     */
    private void showEditDialog() {
        // Confirming the dialog only updates the want row on screen. Unlike the picker choices, it
        // sends no request.
        final EditWantDialog editWantDialog = new EditWantDialog(mContext);
        editWantDialog.setOnSureListener(new EditWantDialog.OnSureListener() {
            @Override
            public void onSure(String text) {
                setTextComplete(1, mTvWant, text);
            }

        });
        editWantDialog.show();
    }

    /**
     * 更新图片墙
     */
    public void undatePhotoWall() {
        Logger.d(" undatePhotoWall -->> ");
        String value = getAllPhotoWallValue();
        Logger.d(" value = " + value);
        HashMap<String, String> params = new HashMap<>();
        params.put("poster", value);
        if (mPresenter != null)
            mPresenter.updateUserExtraInfo(params);
    }

    private void startPlayVoice() {
        // Acts as a toggle: a second tap while playing stops the audio and the wave animation.
        // Otherwise it plays the cached voice link and starts the animation.
        if (mLvv.isPlaying()) {
            AudioUtil.getInstance().stop();//停止播放
            mLvv.stopPlay();
        } else {
            AudioUtil.getInstance().playLocal(mContext, myInfo.getVoice().getLink());
            AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                @Override
                public void haveWindowPermission(boolean permission) {

                }

                // When playback ends by itself, the wave view is stopped so it matches the audio.
                // The null check covers a callback arriving after the view is gone.
                @Override
                public void onStop() {
                    if (mLvv != null)
                        mLvv.stopPlay();
                }

                @Override
                public void onDuration(int duration) {
                }
            });
            mLvv.startPlay();
        }
    }

    /**
     * EventBus registration here is paired with the unregister in onDestroy. The permission list
     * is built before addVoice can use it, and initPresenter prepares the wall before the first
     * onResume.
     */
    @Override
    protected void init() {
        super.init();
        EventBus.getDefault().register(this);
        permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音",
                R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读写",
                R.drawable.permission_ic_storage));
        initPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(" onActivityResult -->> ");
        // Only a successful result with a non-empty "selectItems" list continues. Cancelling
        // leaves fromSelectImage false, so the next getOtherInfo reply refreshes the wall as
        // usual.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
            if (selectItems == null || selectItems.size() == 0)
                return;
            // Set before either branch runs. onResume follows this callback, and initPhotoWall
            // must see the flag when that resume's reply arrives.
            fromSelectImage = true;
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_VIDEO_MORE:
                    undateVideoInfo(selectItems);
                    break;
                case REQUEST_CODE_CHOOSE_IMAGE_MORE:
                    //压缩图片
                    compressImages(selectItems, selectPhotoType);
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.rl_account, R.id.rl_birthday
            , R.id.rl_city
            , R.id.rl_height, R.id.rl_job, R.id.rl_love_tags
            , R.id.rl_marriage, R.id.rl_nick, R.id.rl_question
            , R.id.rl_sign, R.id.rl_tags, R.id.rl_voice, R.id.rl_want
            , R.id.rl_weight, R.id.ll_voice,R.id.rl_head, R.id.rl_title})
    public void onClick(View view) {
        // Cases guarded by ClickUtils.isFastClick only go ahead when it returns true. Height,
        // weight, job, income, marriage, want, signature and question rows have no such guard.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_voice:
                startPlayVoice();
                break;
            case R.id.rl_head:
            case R.id.iv_head:
                if (!ClickUtils.isFastClick())
                    return;
                // Type 0 makes the picked image replace the avatar; imgPos is not used on this
                // path.
                selectPhotoType = 0;
                getImage();//图片选择
                break;
            case R.id.rl_nick:
                if (!ClickUtils.isFastClick())
                    return;
                startActivity(new Intent(mContext, SetNickNameActivity.class));
                break;
            case R.id.rl_birthday:
                if (!ClickUtils.isFastClick())
                    return;
                selectTime();
                break;
            case R.id.rl_city:
                if (!ClickUtils.isFastClick())
                    return;
                selectCity();
                break;
            case R.id.rl_sign:
                startActivity(new Intent(mContext, SetSignatureActivity.class));
                break;
            case R.id.rl_voice:
                if (!ClickUtils.isFastClick())
                    return;
                addVoice();
                break;
            case R.id.rl_height:
                selectHeight();
                break;
            case R.id.rl_weight:
                selectWeight();
                break;
            case R.id.rl_job:
                selectJob();
                break;
            case R.id.rl_account:
                selectAccount();
                break;
            case R.id.rl_marriage:
                selectmarry();
                break;
            case R.id.rl_want:
                selectWant();
                break;
            case R.id.rl_tags:
                if (!ClickUtils.isFastClick())
                    return;
                TagsActivity.toActivity(mContext, tags);
                break;
            case R.id.rl_love_tags:
                if (!ClickUtils.isFastClick())
                    return;
                LoveTagsActivity.toActivity(mContext, loveTags);
                break;
            case R.id.rl_question:
                QuestionListActivity.toActivity(mContext, question);
                break;
        }
    }

    @Override
    public void finish() {
        // Runs before the screen below resumes, so its own voice and listener are not touched.
        if (mLvv != null && mLvv.isPlaying()) {
            AudioUtil.getInstance().stop();
        }
        // Clearing the shared AudioUtil listener drops the callback that refers to this screen's
        // wave view.
        AudioUtil.getInstance().setEventListener(null);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this screen, which was registered in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cached basic info is shown first; the extra info and social info requests then refill
        // the rows asynchronously. After a picker result, the extra info wall data is skipped once
        // through fromSelectImage.
        initAllInfo();

        //发送请求
        if (mPresenter != null)
            mPresenter.getOtherInfo(Shareds.getInstance().getUserId() + "");
        //获取个人社交信息
        getUserSoicalInfo();
    }
}
