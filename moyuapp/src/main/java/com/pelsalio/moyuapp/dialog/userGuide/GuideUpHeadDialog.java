/*
 * Dialog that asks the user to complete their avatar, filled from the DialogCompleteHeadBean
 * passed to the constructor. bindContent sets the note, the button label and, when one is given,
 * the avatar image. The action button posts a CompleteHeadEvent on the default EventBus and then
 * closes. Each show stores the current time, as Gson JSON of a NotifyRemindBean, under
 * "guide_dialog_put_head" through SpUtils.
 */
package com.pelsalio.moyuapp.dialog.userGuide;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.guide.DialogCompleteHeadBean;
import com.pelsalio.moyuapp.bean.message.NotifyRemindBean;
import com.pelsalio.moyuapp.dialog.BaseDialog;
import com.pelsalio.moyuapp.event.CompleteHeadEvent;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

//新手引导头像弹窗
public class GuideUpHeadDialog extends BaseDialog {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_to_up)
    TextView mTvToUp;

    private DialogCompleteHeadBean headBean;

    public GuideUpHeadDialog(@NonNull Context context, DialogCompleteHeadBean headBean) {
        super(context);
        this.headBean = headBean;
    }

    @Override
    protected void bindContent() {
        // With no bean, the views keep whatever the layout defines.
        if (headBean == null){
            return;
        }
        // Concatenating with "" turns a null getter result into the text "null" rather than
        // throwing.
        mTvNote.setText("" + headBean.getText());
        mTvToUp.setText("" + headBean.getButton_text());
        // An empty or null avatar URL skips loading, so ivHead keeps its layout image.
        if (!TextUtils.isEmpty(headBean.getAvatar())){
            ImageLoadeUtils.loadImage(mContext,headBean.getAvatar(),ivHead);
        }

    }




    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_up_head;
    }



    @OnClick({R.id.iv_del, R.id.tv_to_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_to_up:
                // When ClickUtils.isFastClick() returns false, the tap is dropped: no event is
                // posted and the dialog stays open.
                if (!ClickUtils.isFastClick()) return;
                EventBus.getDefault().post(new CompleteHeadEvent());
                dismiss();
                break;
        }

    }

    @Override
    public void show() {
        // The timestamp is written only after super.show(), so it records when the dialog was
        // actually shown.
        super.show();
        NotifyRemindBean remindBean = new NotifyRemindBean(System.currentTimeMillis());
        SpUtils.put("guide_dialog_put_head",new Gson().toJson(remindBean));
    }
}
