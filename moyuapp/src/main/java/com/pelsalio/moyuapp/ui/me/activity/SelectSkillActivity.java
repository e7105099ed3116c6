/*
 * Loads the skill tag list from the server, shows it as tappable tags in a TagFlowLayout, and
 * saves the chosen tags when the user leaves. Tapping a tag flips its selected flag between 0 and
 * 1 in mDatas and redraws every tag. Leaving, by the back icon or the back key, gathers the
 * selected entries, stores them in the cached user info and posts their names comma-joined as
 * "skills". The screen closes when that request finishes, or at once if the list never loaded.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.home.UserDetailsBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.me.SkillListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.RoundTextView;
import com.pelsalio.moyuapp.view.flowview.FlowLayout;
import com.pelsalio.moyuapp.view.flowview.TagFlowLayout;
import com.pelsalio.moyuapp.view.flowview.TagAdapter;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 标签
 */
public class SelectSkillActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tfl_skill)
    TagFlowLayout tfl_skill;
    /**
     * Server list, null until getSkillList succeeds, so onBackPressed treats null as not loaded;
     * each entry's selected field holds its selection state.
     */
    private List<UserDetailsBean.SkillsEntity> mDatas;
    /**
     * Filled only in onBackPressed, with the entries whose selected flag is 1.
     */
    private List<UserDetailsBean.SkillsEntity> selectDatas = new ArrayList<>();
    private LoginBean.UserInfoBean myInfo;
    /**
     * Set on the first save so later back presses are ignored while the update is running; it is
     * never reset because the screen finishes afterwards.
     */
    private boolean mSubmitting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_skill;
    }

    @Override
    protected void init() {
        myInfo = Shareds.getInstance().getMyInfo();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the back icon through onBackPressed so it also saves.
                onBackPressed();
            }
        });
        getSkillList();
    }

    @Override
    public void onBackPressed() {
        // With no list loaded there is nothing to save, so the screen just closes.
        if (mDatas == null) {
            finish();
            return;
        }
        if (mSubmitting) {
            return;
        }
        mSubmitting = true;
        String sumbitString = "";
        // Builds a trailing-comma string from the selected names; for example, selecting "x" and
        // "y" gives "x,y,", which is trimmed to "x,y" below.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getSelected() == 1) {
                selectDatas.add(mDatas.get(i));
                sumbitString += mDatas.get(i).getSkill() + ",";
            }
        }
        int sumbitk = sumbitString.length();
        // The trailing comma is stripped only when at least one name was added; with no selection
        // an empty "skills" value is sent.
        if (sumbitk > 0) {
            sumbitString = sumbitString.substring(0, sumbitk - 1);
        }
        // The local cache is updated before the request, whatever the server later answers.
        myInfo.setSkills(selectDatas);
        Shareds.getInstance().setMyInfo(myInfo);
        updateUserInfo(sumbitString);
    }

    /**
     * 获取标签列表
     */
    private void getSkillList() {
        // NO_CACHE forces a network fetch; the request is tagged with this activity.
        OkGo.<LzyResponse<SkillListBean>>post(ApiUrls.SKILL_LIST).cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SkillListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SkillListBean>> response) {
                        mDatas = response.body().data.getList();
                        // The adapter is given mDatas itself, so the flag changes in onSelected
                        // are seen by getView on redraw.
                        TagAdapter tagAdapter = new TagAdapter<UserDetailsBean.SkillsEntity>(mDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, UserDetailsBean.SkillsEntity s, int spanCount, int a) {
                                RoundTextView lable = (RoundTextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flash_point_lable,
                                        parent, false);
                                lable.setText(s.getSkill());
                                // Flag 0 draws the outlined unselected style; any other value
                                // fills with the entry's bg_color, when it has one, and removes
                                // the stroke.
                                if (s.getSelected() == 0) {
                                    lable.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    // Converts a 0.5dp border to pixels.
                                    lable.getDelegate().setStrokeWidth(PUtil.dip2px(0.5f));
                                    lable.getDelegate().setStrokeColor(Color.parseColor("#D2D2D2"));
                                } else {
                                    if (!TextUtils.isEmpty(s.getBg_color())) {
                                        lable.getDelegate().setBackgroundColor(Color.parseColor(s.getBg_color()));
                                    }
                                    lable.getDelegate().setStrokeWidth(0);
                                }
                                return lable;
                            }

                            @Override
                            public void onSelected(int position, View view) {
                                super.onSelected(position, view);
                                // Toggles the flag: 0 becomes 1, and any other value becomes 0.
                                if (mDatas.get(position).getSelected() == 0) {
                                    mDatas.get(position).setSelected(1);
                                } else {
                                    mDatas.get(position).setSelected(0);
                                }
                                // Redraws all tags so getView applies the new state.
                                notifyDataChanged();
                            }
                        };
                        tfl_skill.setAdapter(tagAdapter);
                    }

                    @Override
                    public void onError(Response<LzyResponse<SkillListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo(String sumbitString) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)
                .params("skills", sumbitString)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Finishing in onFinish closes the screen after either success or error.
                        finish();
                    }
                });
    }

}
