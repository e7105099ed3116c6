/*
 * Lets the signed-in user set prices for voice calls, video calls and private messages, and switch
 * three profile display flags on or off. init() starts three requests to USER_COIN_SET_DETAIL: one
 * with no coin_type for calls, one with 1 for video and one with 2 for messages. Each fills a bean
 * list and a matching text list for a wheel picker; init() then paints the switches and prices
 * from the user info read through Shareds. Before acting, click handlers reload that info into
 * mData. Picking a price checks the charm value with isCanSetting and posts USER_COIN_SET, while
 * switches post the opposite of the current state. After a successful write, mData is updated,
 * saved back with Shareds.setMyInfo, and the matching view is redrawn.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.me.ChargeBean;
import com.pelsalio.moyuapp.bean.me.ChargeSettingBean;
import com.pelsalio.moyuapp.bean.me.SettingShowBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能 收费设置
 */
public class ChargeSettingActivity extends BaseActivity {

    @BindView(R.id.iv_call_on)
    ImageView iv_call_on;

    @BindView(R.id.iv_video_on)
    ImageView iv_video_on;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_call_money)
    TextView tv_call_money;

    @BindView(R.id.tv_video_money)
    TextView tv_video_money;

    @BindView(R.id.tv_private_msg)
    TextView tv_chat_money;

    @BindView(R.id.layout_video_money)
    RelativeLayout rlVideoSetting;

    @BindView(R.id.layout_call_money)
    RelativeLayout rlSoundCallSetting;

    @BindView(R.id.layout_private_msg)
    RelativeLayout rlMsgSetting;

    @BindView(R.id.iv_wall_on)
    ImageView ivWallOn;

    @BindView(R.id.iv_ml_on)
    ImageView ivMLOn;

    @BindView(R.id.iv_location_on)
    ImageView ivLocationOn;

    @BindView(R.id.tv_cost_web)
    TextView tvCostWeb;

    /**
     * User info last read from Shareds. The request callbacks change this same object and then
     * store it back, so the shown state and the stored state change together only after a server
     * success.
     */
    private LoginBean.UserInfoBean mData;

    /**
     * Set by all three detail callbacks from getSetting_link, so whichever response lands last
     * decides the link. While it is null or empty, tapping the explanation text does nothing.
     */
    private String noteUrl;

    /**
     * Filled together in user_coin_set_detail, where entry i of callTextList is
     * callList.get(i).getText(). This lets the index chosen on the picker wheel address the bean
     * directly.
     */
    private ArrayList<ChargeSettingBean> callList = new ArrayList<>();
    private List<String> callTextList = new ArrayList<>();

    /**
     * Video and message tiers follow the same pairing: videoList with videoTextList, and msgList
     * with msgTextList, each pair filled in the same order by its own detail request.
     */
    private ArrayList<ChargeSettingBean> videoList = new ArrayList<>();
    private ArrayList<ChargeSettingBean> msgList = new ArrayList<>();

    private List<String> videoTextList = new ArrayList<>();

    private List<String> msgTextList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_setting;
    }

    @Override
    protected void init() {
        user_coin_set_detail();
        user_video_detail();
        user_msg_detail();
        mData = Shareds.getInstance().getMyInfo();
        if (mData == null) return;
        if (mData.getCall_permit() == 1) {
            iv_call_on.setImageResource(R.mipmap.yuying_on);
        } else {
            iv_call_on.setImageResource(R.mipmap.yuying_off);
        }
        if (mData.getVideo_permit() == 1) {
            iv_video_on.setImageResource(R.mipmap.yuying_on);
        } else {
            iv_video_on.setImageResource(R.mipmap.yuying_off);
        }
        // Each price is the stored setting string followed by a unit suffix: per message for chat,
        // per minute for voice and video calls.
        tv_chat_money.setText(mData.getChat_coin_setting() + "金币/条");
        tv_call_money.setText(mData.getCoin_setting() + "金币/分钟");
        tv_video_money.setText(mData.getVideo_coin_setting() + "金币/分钟");
        if (mData.getShow_charm() == 1) {
            ivMLOn.setImageResource(R.mipmap.yuying_on);
        } else {
            ivMLOn.setImageResource(R.mipmap.yuying_off);
        }
        if (mData.getShow_location() == 1) {
            ivLocationOn.setImageResource(R.mipmap.yuying_on);
        } else {
            ivLocationOn.setImageResource(R.mipmap.yuying_off);
        }
        if (mData.getShow_gift() == 1) {
            ivWallOn.setImageResource(R.mipmap.yuying_on);
        } else {
            ivWallOn.setImageResource(R.mipmap.yuying_off);
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_location_on, R.id.iv_ml_on, R.id.iv_wall_on, R.id.layout_video, R.id.layout_video_money, R.id.layout_call, R.id.layout_call_money, R.id.layout_private_msg, R.id.tv_cost_web})
    public void onClick(View v) {
        // Every branch except back and the web link first reloads mData from Shareds, so decisions
        // use the most recently saved info rather than the copy taken in init().
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_video_money:
                mData = Shareds.getInstance().getMyInfo();
                // The video price picker opens only while video is enabled (video_permit equals
                // 1); otherwise the tap is ignored.
                if (mData == null || mData.getVideo_permit() != 1) return;
                selectVideo();
                break;
            case R.id.layout_call_money:
                mData = Shareds.getInstance().getMyInfo();
                if (mData == null) return;
                // The call price picker has the same gate, using call_permit.
                if (mData.getCall_permit() != 1) return;
                selectCall();
                break;
            case R.id.layout_private_msg:
                mData = Shareds.getInstance().getMyInfo();
                if (mData == null) return;
                // The message price has no permit flag, so the picker opens whenever user info
                // exists.
                selectMsg();
                break;
            case R.id.layout_video:
                mData = Shareds.getInstance().getMyInfo();
                if (mData == null) return;
                // Sends the opposite of the current flag: video_permit 1 sends op 0, and any other
                // value sends op 1. The icon only changes later, inside the request's onSuccess.
                if (mData.getVideo_permit() == 1) {
                    user_video_permit(0);
                } else {
                    user_video_permit(1);
                }
                break;
            case R.id.layout_call:
                mData = Shareds.getInstance().getMyInfo();
                if (mData == null) return;
                // Same inversion for calls: call_permit 1 sends op 0, and anything else sends op
                // 1.
                if (mData.getCall_permit() == 1) {
                    user_call_permit(0);
                } else {
                    user_call_permit(1);
                }
                break;
            case R.id.iv_location_on:
                // These three switch taps return early whenever ClickUtils.isFastClick() returns
                // false, so such taps send no request.
                if (!ClickUtils.isFastClick()) return;
                mData = Shareds.getInstance().getMyInfo();
                if (mData == null) return;
                // Type code 2 reaches the location branch of setShow; 1 selects charm and 0
                // selects gift.
                setShow(2, mData.getShow_location(), ivLocationOn);
                break;
            case R.id.iv_ml_on:
                if (!ClickUtils.isFastClick()) return;
                mData = Shareds.getInstance().getMyInfo();
                if (mData == null) return;
                setShow(1, mData.getShow_charm(), ivMLOn);
                break;
            case R.id.iv_wall_on:
                if (!ClickUtils.isFastClick()) return;
                mData = Shareds.getInstance().getMyInfo();
                if (mData == null) return;
                setShow(0, mData.getShow_gift(), ivWallOn);
                break;
            case R.id.tv_cost_web:
                if (!ClickUtils.isFastClick()) return;
                // No link has arrived from any detail response yet, so there is no page to open.
                if (TextUtils.isEmpty(noteUrl)) return;
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", noteUrl);
                intent.putExtra("title", "收费设置说明");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new picker on every tap, listing whatever videoTextList holds at that moment. The
     * builder calls only set style: five visible rows, no wrap-around scrolling, and fixed text
     * colours and sizes.
     */
    private void selectVideo() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= videoList.size()) return;
                // options1 is the index chosen on the only wheel, and the size check just above
                // stops an index beyond the bean list. The tier's level_limit is compared with the
                // user's charm value. Example: with charm "120", a tier limited to 100 is saved,
                // while a tier limited to 150 only shows a toast containing 150.
                int levelLimit = videoList.get(options1).getLevel_limit();
                if (isCanSetting(levelLimit)) {
                    // The coin amount is turned into a string because it is posted as my_coin_set
                    // and later stored back into mData as that same string.
                    coinSetVideo(videoList.get(options1).getCoin() + "");
                } else {
                    ToastUtil.showToast("魅力值不足，魅力值" + levelLimit + "以上可设置该金额");
                }
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3.0f)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(false, false, false)
                .setTextXOffset(0, 0, 0)
                .build();
        // Supplying a single list makes a one-level picker, which is why only options1 is read in
        // the listener.
        pvOptions.setPicker(videoTextList);
        pvOptions.show();
    }

    /**
     * Same flow as selectVideo, but over the message tiers; an allowed choice is saved through
     * coinSetPrivateMsg.
     */
    private void selectMsg() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= msgList.size()) return;
                // Same charm check as for video, using the message tier's level_limit.
                int levelLimit = msgList.get(options1).getLevel_limit();
                if (isCanSetting(levelLimit)) {
                    coinSetPrivateMsg(msgList.get(options1).getCoin() + "");
                } else {
                    ToastUtil.showToast("魅力值不足，魅力值" + levelLimit + "以上可设置该金额");
                }
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3.0f)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(false, false, false)
                .setTextXOffset(0, 0, 0)
                .build();
        pvOptions.setPicker(msgTextList);
        pvOptions.show();
    }

    /**
     * Same flow again over the call tiers; an allowed choice is saved through coinSetMy.
     */
    private void selectCall() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= callList.size()) return;
                // Same charm check, using the call tier's level_limit.
                int levelLimit = callList.get(options1).getLevel_limit();
                if (isCanSetting(levelLimit)) {
                    coinSetMy(callList.get(options1).getCoin() + "");
                } else {
                    ToastUtil.showToast("魅力值不足，魅力值" + levelLimit + "以上可设置该金额");
                }
            }
        }).setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3.0f)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(false, false, false)
                .setTextXOffset(0, 0, 0)
                .build();
        pvOptions.setPicker(callTextList);
        pvOptions.show();
    }

    /**
     * Loads the voice-call price tiers. Unlike the video request (coin_type 1) and the message
     * request (coin_type 2) to the same URL, it sends no coin_type.
     */
    private void user_coin_set_detail() {
        OkGo.<LzyResponse<ChargeBean>>post(ApiUrls.USER_COIN_SET_DETAIL)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChargeBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                        // The response arrives asynchronously, so views are left alone once the
                        // activity is finishing or destroyed.
                        if (isFinishing() || isDestroyed() || mContext == null) return;
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        // Taken before the list check, so a response with an empty tier list still
                        // updates the explanation link.
                        noteUrl = response.body().data.getSetting_link();
                        // A missing or empty tier list hides the call-price row, so the user
                        // cannot open an empty picker from it.
                        if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                            rlSoundCallSetting.setVisibility(View.GONE);
                            return;
                        }
                        rlSoundCallSetting.setVisibility(View.VISIBLE);
                        // Both lists are cleared before refilling because onSuccess can run twice:
                        // once through onCacheSuccess and again for the network body. Without the
                        // clear, every tier would appear twice.
                        callTextList.clear();
                        callList.clear();
                        for (ChargeSettingBean chargeSettingBean : response.body().data.getList()) {
                            callTextList.add(chargeSettingBean.getText());
                        }
                        callList.addAll(response.body().data.getList());
                    }

                    // cached data is shown the same way as a fresh response
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                        // Under FIRST_CACHE_THEN_REQUEST the cached body lands here first; the
                        // network body later replaces it through the clear and refill in
                        // onSuccess.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChargeBean>> response) {
                        super.onError(response);
                        if (isFinishing() || isDestroyed() || mContext == null) return;
                        // A failed request hides the row, even if cached tiers were already shown
                        // and loaded into the lists.
                        rlSoundCallSetting.setVisibility(View.GONE);
                    }

                });
    }

    /**
     * Requests the video tiers with coin_type 1; the handling mirrors user_coin_set_detail, but
     * uses the video row and lists.
     */
    private void user_video_detail() {
        OkGo.<LzyResponse<ChargeBean>>post(ApiUrls.USER_COIN_SET_DETAIL)
                .params("coin_type", 1)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChargeBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                        if (isFinishing() || isDestroyed() || mContext == null) return;
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        // Also overwrites the shared explanation link.
                        noteUrl = response.body().data.getSetting_link();
                        // An empty tier list hides the video-price row.
                        if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                            rlVideoSetting.setVisibility(View.GONE);
                            return;
                        }
                        rlVideoSetting.setVisibility(View.VISIBLE);
                        // Cleared first for the same reason as the call lists: the cache delivery
                        // and the network delivery both pass through onSuccess.
                        videoTextList.clear();
                        videoList.clear();
                        for (ChargeSettingBean chargeSettingBean : response.body().data.getList()) {
                            videoTextList.add(chargeSettingBean.getText());
                        }
                        videoList.addAll(response.body().data.getList());
                    }

                    // cached data is shown the same way as a fresh response
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChargeBean>> response) {
                        super.onError(response);
                        if (isFinishing() || isDestroyed() || mContext == null) return;
                        // On failure the video-price row is hidden.
                        rlVideoSetting.setVisibility(View.GONE);
                    }

                });
    }

    /**
     * Requests the message tiers with coin_type 2, handled like the other two detail requests but
     * with the message row and lists.
     */
    private void user_msg_detail() {
        OkGo.<LzyResponse<ChargeBean>>post(ApiUrls.USER_COIN_SET_DETAIL)
                .params("coin_type", 2)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChargeBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                        Logger.d(" onSuccess ");
                        if (isFinishing() || isDestroyed() || mContext == null) return;
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        // Also overwrites the shared explanation link.
                        noteUrl = response.body().data.getSetting_link();
                        // An empty tier list hides the message-price row.
                        if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                            rlMsgSetting.setVisibility(View.GONE);
                            return;
                        }
                        rlMsgSetting.setVisibility(View.VISIBLE);
                        // Cleared before refilling so a cache delivery followed by a network
                        // delivery does not duplicate entries.
                        msgTextList.clear();
                        msgList.clear();
                        for (ChargeSettingBean chargeSettingBean : response.body().data.getList()) {
                            msgTextList.add(chargeSettingBean.getText());
                        }
                        msgList.addAll(response.body().data.getList());
                    }

                    // cached data is shown the same way as a fresh response
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChargeBean>> response) {
                        super.onError(response);
                        Logger.d(" onError " + response.getException().getMessage());
                        if (isFinishing() || isDestroyed() || mContext == null) return;
                        // On failure the message-price row is hidden.
                        rlMsgSetting.setVisibility(View.GONE);
                    }

                });
    }

    /**
     * Saves the voice-call price. Only my_coin_set is sent, matching the call detail request,
     * which also has no coin_type.
     */
    private void coinSetMy(String coin) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_COIN_SET)
                .params("my_coin_set", coin)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // Changes the mData instance that onClick reloaded before opening the
                        // picker, then stores it so the next reload sees the new price.
                        mData.setCoin_setting(coin);
                        Shareds.getInstance().setMyInfo(mData);
                        tv_call_money.setText(coin + "金币/分钟");
                        ToastUtil.showToast("保存成功");
                    }

                    // Errors go only to JsonCallback's own handling; the shown price and the
                    // stored setting stay as they were.
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Saves the message price with coin_type 2, the same type code the message tiers were loaded
     * with.
     */
    private void coinSetPrivateMsg(String coin) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_COIN_SET)
                .params("my_coin_set", coin)
                .params("coin_type", "2")
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The new price goes into the chat setting of mData, is stored, and is
                        // shown with the per-message suffix.
                        mData.setChat_coin_setting(coin);
                        Shareds.getInstance().setMyInfo(mData);
                        tv_chat_money.setText(coin + "金币/条");
                        ToastUtil.showToast("保存成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Saves the video price with coin_type 1, matching the type code of the video tier request.
     */
    private void coinSetVideo(String coin) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_COIN_SET)
                .params("my_coin_set", coin)
                .params("coin_type", 1)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The new price goes into the video setting of mData, is stored, and is
                        // shown with the per-minute suffix.
                        mData.setVideo_coin_setting(coin);
                        Shareds.getInstance().setMyInfo(mData);
                        tv_video_money.setText(coin + "金币/分钟");
                        ToastUtil.showToast("保存成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * op is the requested new state, 1 for on and 0 for off. The icon and the stored call_permit
     * change only in onSuccess, so a failed request leaves both unchanged.
     */
    private void user_call_permit(int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_CALL_PERMIT)
                .params("op", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The icon follows the requested op rather than anything read from the
                        // response body.
                        if (op == 1) {
                            iv_call_on.setImageResource(R.mipmap.yuying_on);
                        } else {
                            iv_call_on.setImageResource(R.mipmap.yuying_off);
                        }
                        // Stored so the next tap reads the new flag and sends the inverse again.
                        mData.setCall_permit(op);
                        Shareds.getInstance().setMyInfo(mData);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                });
    }

    /**
     * Same pattern as user_call_permit, but for video, posting to USER_VIDEO_PERMIT.
     */
    private void user_video_permit(int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_VIDEO_PERMIT)
                .params("op", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        if (op == 1) {
                            iv_video_on.setImageResource(R.mipmap.yuying_on);
                        } else {
                            iv_video_on.setImageResource(R.mipmap.yuying_off);
                        }
                        // Saving video_permit also decides whether the video price picker can open
                        // on the next tap.
                        mData.setVideo_permit(op);
                        Shareds.getInstance().setMyInfo(mData);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                });
    }

    /**
     * Maps the type code to a show_type string: 0 gives gift, 1 gives charm, and any other value
     * gives location. The request asks for the inverse of showState, and imageView is the icon to
     * repaint on success.
     */
    private void setShow(final int type, final int showState, final ImageView imageView) {
        String show_type = "gift";
        if (type == 0) {
            show_type = "gift";
        } else if (type == 1) {
            show_type = "charm";
        } else {
            show_type = "location";
        }
        // request the opposite of the current state
        int op = 1;
        // Only a showState of exactly 1 gives op 0; 0 or any other value gives op 1. Example:
        // show_location 0 sends show_type location with op 1.
        if (showState == 1) {
            op = 0;
        }
        // op is reassigned above, so it is copied into a final local that the anonymous callback
        // can read.
        final int value = op;
        OkGo.<LzyResponse<SettingShowBean>>post(ApiUrls.USER_SETTING_SHOW)
                .params("show_type", show_type)
                .params("op", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SettingShowBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SettingShowBean>> response) {
                        // Skips all updates once the activity is going away.
                        if (mContext == null || isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Repaints from the requested value: 1 shows the on icon, 0 shows the off
                        // icon.
                        if (value == 1) {
                            if (imageView != null) {
                                imageView.setImageResource(R.mipmap.yuying_on);
                            }
                        } else {
                            if (imageView != null) {
                                imageView.setImageResource(R.mipmap.yuying_off);
                            }
                        }
                        // The same type code chooses which flag of mData to update. If mData is
                        // null, the icon still changes but nothing is saved.
                        if (type == 0) {
                            if (mData != null) {
                                mData.setShow_gift(value);
                                Shareds.getInstance().setMyInfo(mData);
                            }
                        } else if (type == 1) {
                            if (mData != null) {
                                mData.setShow_charm(value);
                                Shareds.getInstance().setMyInfo(mData);
                            }
                        } else {
                            if (mData != null) {
                                mData.setShow_location(value);
                                Shareds.getInstance().setMyInfo(mData);
                            }
                        }
                        Logger.d(" onSuccess -->> ");
                    }

                    @Override
                    public void onError(Response<LzyResponse<SettingShowBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }
                });
    }

    /**
     * 是否可设置价格
     *
     * @param level
     */
    public boolean isCanSetting(int level) {
        if (mData == null) return false;
        if (TextUtils.isEmpty(mData.getCharm_value())) return false;
        // The charm value is stored as a string in the user info, so it is parsed here on every
        // check.
        int charm_value = Integer.valueOf(mData.getCharm_value());
        if (charm_value >= level) {
            return true;
        }
        return false;
    }

}
