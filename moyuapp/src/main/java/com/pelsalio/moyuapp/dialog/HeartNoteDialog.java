/*
 * Explains that a chat feature is locked until an intimacy value is reached. The title is chosen
 * from the type code, and the unlock value and tip come from the ChatLockBean. The sure button
 * only dismisses.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.ChatLockBean;

/**
 * 心动值可解锁  说明
 */
public class HeartNoteDialog extends BaseDialog {
    /**
     * Codes 0–3 pick the title in initData; any other value keeps the layout's title text.
     */
    private int type;  //0 语音邀请 1视频邀请  2发送图片  3视频
    /**
     * May be null, in which case the value and note views keep their layout text.
     */
    private ChatLockBean chatLock;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_close_value)
    TextView mTvCloseValue;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_sure)
    TextView mTvSure;


    public HeartNoteDialog(@NonNull Context context,int type, ChatLockBean chatLock) {
        super(context);
        this.type = type;
        this.chatLock = chatLock;

    }

    @Override
    protected void initData() {
        switch (type) {
            case 0:
                mTvTitle.setText("邀请语音通话(未解锁)");
                break;
            case 1:
                mTvTitle.setText("邀请视频通话(未解锁)");
                break;
            case 2:
                mTvTitle.setText("发送图片(未解锁)");
                break;
            case 3:
                mTvTitle.setText("发送视频(未解锁)");
                break;
            default:
                break;
        }
        if (chatLock != null) {
            // The lock value is embedded in fixed text, e.g. a value of 50 shows 亲密值50°C可解锁.
            mTvCloseValue.setText("亲密值" + chatLock.getLock_close_value() + "°C可解锁");
            // Concatenating with an empty string turns any tip into text; a null tip displays as
            // the word null.
            mTvNote.setText("" + chatLock.getTip());
        }
    }


    /**
     * Only the sure button is bound here; it closes the dialog without any other action.
     */
    @OnClick({R.id.tv_sure})
    public void onClick() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_heart_note;
    }

}
