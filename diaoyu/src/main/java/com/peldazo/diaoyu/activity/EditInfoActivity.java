/*
 * Builds on the profile form with four text fields, plus an avatar view and a two-button sex
 * choice added in code, all prefilled from the "myBean" extra. A new avatar comes from the picture
 * selector through onActivityResult, which stages the compressed path on the presenter at once.
 * The text fields and the sex are staged only when stage runs. The sex is stored as 1 or 2
 * according to button position.
 */
package com.peldazo.diaoyu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;

import java.util.List;

/**
 * Edits the profile of "myBean": avatar (tap it to pick one), nickname, signature, area, birthday and sex.
 */
public class EditInfoActivity extends ProfileFormActivity {
    /**
     * The order matters: index 0 maps to sex 1 and index 1 to sex 2, both when prefilling and when
     * staging.
     */
    private static final String[] SEXES = {"男", "女"};
    private ImageView mHead;
    private RadioGroup mSex;

    @Override
    protected String provideTitle() {
        return "编辑资料";
    }

    @Override
    protected String[] hints() {
        return new String[]{"昵称", "个性签名" + OPTIONAL, "所在地" + OPTIONAL, "生日（如1990-01-01）" + OPTIONAL};
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mHead = findViewById(R.id.iv_form_head);
        mHead.setVisibility(View.VISIBLE);
        head("点击头像更换");
        mHead.setOnClickListener(v -> PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE).enableCrop(true).compress(true).forResult(PictureConfig.CHOOSE_REQUEST));
        mSex = new RadioGroup(this);
        mSex.setOrientation(LinearLayout.HORIZONTAL);
        for (String sex : SEXES) {
            RadioButton rb = new RadioButton(this);
            // Each button needs its own id because RadioGroup checks and reports its choice by id.
            rb.setId(View.generateViewId());
            rb.setText(sex);
            mSex.addView(rb);
        }
        ((LinearLayout) findViewById(R.id.ll_form)).addView(mSex);
        MyBean bean = (MyBean) getIntent().getSerializableExtra("myBean");
        if (bean != null) {
            GlideLoad.getInstance().glideLoad(this, GeneralUtil.getImagePath(bean.image_head), mHead, 2);
            fill(0, bean.nickName);
            fill(1, bean.getSign());
            fill(2, bean.area);
            fill(3, bean.birthday);
            // Any other sex value, such as 0, leaves both buttons unchecked.
            if (bean.sex == 1 || bean.sex == 2) mSex.check(mSex.getChildAt(bean.sex - 1).getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) return;
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        // An empty pick list keeps the current avatar and whatever path was staged before.
        if (picked.isEmpty()) return;
        String path = picked.get(0).getCompressPath();
        presenter.setImage_head(path);
        GlideLoad.getInstance().glideLoad(this, path, mHead, 2);
    }

    @Override
    protected void stage(String[] v) {
        presenter.setNickName(v[0]);
        presenter.setSign(v[1]);
        presenter.setArea(v[2]);
        presenter.setBirth(v[3]);
        // With nothing checked, getCheckedRadioButtonId is -1, findViewById returns null,
        // indexOfChild gives -1 and the staged sex becomes 0. The first button gives 1 and the
        // second gives 2.
        presenter.setSex(mSex.indexOfChild(findViewById(mSex.getCheckedRadioButtonId())) + 1);
    }
}
