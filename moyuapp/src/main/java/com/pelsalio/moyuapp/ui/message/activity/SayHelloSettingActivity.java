/*
 * Shows the greeting settings for four message types (text, picture, voice, video), each as a
 * count badge or a not-set pill. The settings are fetched from the server into sayHelloBean, which
 * initView reads to restyle the four badges. A fetch runs from initData, from every onResume, and
 * whenever a SAY_HELLO_INFO_UPDATE event is posted on EventBus. Tapping a row opens that type's
 * editor and passes it the current bean. EventBus registration in init is paired with
 * unregistration in onDestroy.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.base.httpbean.SayHelloBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SayHelloSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.stv_hello_text)
    SuperTextView stv_hello_text;
    @BindView(R.id.stv_hello_picture)
    SuperTextView stv_hello_picture;
    @BindView(R.id.stv_hello_voice)
    SuperTextView stv_hello_voice;
    @BindView(R.id.stv_hello_video)
    SuperTextView stv_hello_video;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;

    /**
     * Null until a fetch succeeds. It is passed to the editors as it stands, so a tap before the
     * first response sends null.
     */
    private SayHelloBean sayHelloBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_say_hello_setting;
    }


    @Override
    protected void init() {
        super.init();
        // Needed before eventBus can receive SAY_HELLO_INFO_UPDATE; onDestroy undoes it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // onResume fetches again, so this is not the only load.
        getSettingInfo();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.rrl_text, R.id.rrl_pic, R.id.rrl_voice, R.id.rrl_video})
    public void onClick(View view) {
        // The bundle is built for every click, including back, under the key sayHelloBean that the
        // four editors receive.
        Bundle bundle = new Bundle();
        bundle.putSerializable("sayHelloBean", sayHelloBean);
        // Each row id opens its own editor. The picture row opens HelloImageActivity and the voice
        // row opens AutoWaySettingActivity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rrl_text:
                ActivityUtils.startActivity(bundle, EditTextSHActivity.class);
                break;
            case R.id.rrl_pic:
                ActivityUtils.startActivity(bundle, HelloImageActivity.class);
                break;
            case R.id.rrl_voice:
                ActivityUtils.startActivity(bundle, AutoWaySettingActivity.class);
                break;
            case R.id.rrl_video:
                ActivityUtils.startActivity(bundle, EditVideoSHActivity.class);
                break;

        }
    }


    /**
     * NO_CACHE means every call goes to the network and never reads a stored copy. On success the
     * bean is replaced and the badges are redrawn; on error only the base callback runs and the
     * old bean stays.
     */
    private void getSettingInfo() {

        ((PostRequest) OkGo.<LzyResponse<SayHelloBean>>post(ApiUrls.SAY_HELLO_SETTING).tag(this).cacheMode(CacheMode.NO_CACHE))
                .execute(new JsonCallback<LzyResponse<SayHelloBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<SayHelloBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SayHelloBean>> response) {
                        sayHelloBean = response.body().data;
                        initView();
                    }
                });
    }


    /**
     * Delivered on the main thread and matched by the exact tag string. Other MessageEventBus tags
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEventBus event) {
        if ("SAY_HELLO_INFO_UPDATE".equals(event.getTag())) {
            getSettingInfo();
        }

    }


    /**
     * All four types follow the same rule. If msg_num is above 0, the badge becomes a 28×28 dp
     * bubble showing the count, with white text on a left-to-right gradient from FD5748 to FF7B9A.
     * Otherwise it becomes a 66×28 dp white pill with a 1 dp FF4C75 outline and the
     * no_setting_d_tips text. For example, msg_num 3 shows "3" in the gradient bubble, and 0 shows
     * the outlined pill. Nothing is drawn while sayHelloBean is null.
     */
    private void initView() {
        if (sayHelloBean != null) {
            tv_title.setText(sayHelloBean.getIntro_title());
            tv_sub_title.setText(sayHelloBean.getIntro_desc());

            // Assumes getMsg_text() is not null, which holds for each of the four sub-objects
            // below.
            if (sayHelloBean.getMsg_text().getMsg_num() > 0) {
                // Joining with "" turns the count into a String. Passing the int alone would call
                // the setText overload that treats it as a string resource id.
                stv_hello_text.setText("" + sayHelloBean.getMsg_text().getMsg_num());
                stv_hello_text.setSolid(mContext.getResources().getColor(R.color.color_FFE8E7));
                // dp2px turns the density-independent size into pixels for this screen, so the
                // bubble is the same physical size on any display.
                stv_hello_text.setWidth(ConvertUtils.dp2px(28));
                stv_hello_text.setHeight(ConvertUtils.dp2px(28));
                stv_hello_text.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                stv_hello_text.setShaderEndColor(mContext.getResources().getColor(R.color.color_FF7B9A));
                stv_hello_text.setShaderStartColor(mContext.getResources().getColor(R.color.color_FD5748));
                stv_hello_text.setShaderEnable(true);
                stv_hello_text.setShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
            } else {
                stv_hello_text.setText(mContext.getResources().getText(R.string.no_setting_d_tips));
                stv_hello_text.setStrokeColor(mContext.getResources().getColor(R.color.color_FF4C75));
                stv_hello_text.setTextColor(mContext.getResources().getColor(R.color.color_FF4C75));
                stv_hello_text.setStrokeWidth(ConvertUtils.dp2px(1));
                stv_hello_text.setSolid(mContext.getResources().getColor(R.color.color_ffffff));
                stv_hello_text.setWidth(ConvertUtils.dp2px(66));
                stv_hello_text.setHeight(ConvertUtils.dp2px(28));

            }

            // Voice uses the same count-or-pill rule as text.
            if (sayHelloBean.getMsg_voice().getMsg_num() > 0) {
                stv_hello_voice.setText("" + sayHelloBean.getMsg_voice().getMsg_num());
                stv_hello_voice.setSolid(mContext.getResources().getColor(R.color.color_FFE8E7));
                stv_hello_voice.setWidth(ConvertUtils.dp2px(28));
                stv_hello_voice.setHeight(ConvertUtils.dp2px(28));
                stv_hello_voice.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                stv_hello_voice.setShaderEndColor(mContext.getResources().getColor(R.color.color_FF7B9A));
                stv_hello_voice.setShaderStartColor(mContext.getResources().getColor(R.color.color_FD5748));
                stv_hello_voice.setShaderEnable(true);
                stv_hello_voice.setShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
            } else {
                stv_hello_voice.setText(mContext.getResources().getText(R.string.no_setting_d_tips));
                stv_hello_voice.setStrokeColor(mContext.getResources().getColor(R.color.color_FF4C75));
                stv_hello_voice.setStrokeWidth(ConvertUtils.dp2px(1));
                stv_hello_voice.setSolid(mContext.getResources().getColor(R.color.color_ffffff));
                stv_hello_voice.setWidth(ConvertUtils.dp2px(66));
                stv_hello_voice.setHeight(ConvertUtils.dp2px(28));
                stv_hello_voice.setTextColor(mContext.getResources().getColor(R.color.color_FF4C75));

            }
            // Picture follows the same rule; it drives the stv_hello_picture badge.
            if (sayHelloBean.getMsg_image().getMsg_num() > 0) {
                stv_hello_picture.setText("" + sayHelloBean.getMsg_image().getMsg_num());
                stv_hello_picture.setSolid(mContext.getResources().getColor(R.color.color_FFE8E7));
                stv_hello_picture.setWidth(ConvertUtils.dp2px(28));
                stv_hello_picture.setHeight(ConvertUtils.dp2px(28));
                stv_hello_picture.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                stv_hello_picture.setShaderEndColor(mContext.getResources().getColor(R.color.color_FF7B9A));
                stv_hello_picture.setShaderStartColor(mContext.getResources().getColor(R.color.color_FD5748));
                stv_hello_picture.setShaderEnable(true);
                stv_hello_picture.setShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);

            } else {
                stv_hello_picture.setText(mContext.getResources().getText(R.string.no_setting_d_tips));
                stv_hello_picture.setStrokeColor(mContext.getResources().getColor(R.color.color_FF4C75));
                stv_hello_picture.setStrokeWidth(ConvertUtils.dp2px(1));
                stv_hello_picture.setSolid(mContext.getResources().getColor(R.color.color_ffffff));
                stv_hello_picture.setWidth(ConvertUtils.dp2px(66));
                stv_hello_picture.setHeight(ConvertUtils.dp2px(28));
                stv_hello_picture.setTextColor(mContext.getResources().getColor(R.color.color_FF4C75));
            }

            // Video follows the same rule, and its final text color in this branch is the white
            // set after the size.
            if (sayHelloBean.getMsg_video().getMsg_num() > 0) {
                stv_hello_video.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                stv_hello_video.setText("" + sayHelloBean.getMsg_video().getMsg_num());
                stv_hello_video.setSolid(mContext.getResources().getColor(R.color.color_FFE8E7));
                stv_hello_video.setWidth(ConvertUtils.dp2px(28));
                stv_hello_video.setHeight(ConvertUtils.dp2px(28));
                stv_hello_video.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                stv_hello_video.setShaderEndColor(mContext.getResources().getColor(R.color.color_FF7B9A));
                stv_hello_video.setShaderStartColor(mContext.getResources().getColor(R.color.color_FD5748));
                stv_hello_video.setShaderEnable(true);
                stv_hello_video.setShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);

            } else {
                stv_hello_video.setText(mContext.getResources().getText(R.string.no_setting_d_tips));
                stv_hello_video.setStrokeColor(mContext.getResources().getColor(R.color.color_FF4C75));
                stv_hello_video.setStrokeWidth(ConvertUtils.dp2px(1));
                stv_hello_video.setSolid(mContext.getResources().getColor(R.color.color_ffffff));
                stv_hello_video.setWidth(ConvertUtils.dp2px(66));
                stv_hello_video.setHeight(ConvertUtils.dp2px(28));
                stv_hello_video.setTextColor(mContext.getResources().getColor(R.color.color_FF4C75));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, such as after an editor closes, so the badges show
        // the server's current counts.
        getSettingInfo();
    }
}
