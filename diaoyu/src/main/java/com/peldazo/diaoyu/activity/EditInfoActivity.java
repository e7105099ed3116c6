package com.peldazo.diaoyu.activity;

import com.peldazo.diaoyu.bean.MyBean;

/**
 * Edits the profile of "myBean": nickname, signature, area and birthday.
 */
public class EditInfoActivity extends ProfileFormActivity {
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
        MyBean bean = (MyBean) getIntent().getSerializableExtra("myBean");
        if (bean != null) {
            fill(0, bean.nickName);
            fill(1, bean.getSign());
            fill(2, bean.area);
            fill(3, bean.birthday);
        }
    }

    @Override
    protected void stage(String[] v) {
        presenter.setNickName(v[0]);
        presenter.setSign(v[1]);
        presenter.setArea(v[2]);
        presenter.setBirth(v[3]);
    }
}
