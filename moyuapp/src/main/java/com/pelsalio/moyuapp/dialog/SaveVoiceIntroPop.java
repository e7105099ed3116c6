/*
 * Lets the user name a saved voice greeting, capping the tag at 10 length units, where any char
 * above 255 counts as 2. An input filter trims or rejects edits that would pass the cap. The save
 * button hands the trimmed text to the SaveListener given in the constructor.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.PopSaveVoiceIntroLayoutBinding;

import com.pelsalio.moyuapp.utils.ToastUtil;

public class SaveVoiceIntroPop extends CenterPopupView {

    private SaveListener mOnItemClickListener;
    private PopSaveVoiceIntroLayoutBinding mBinding;

    /**
     * Ten units, which is five characters above 255 or ten characters at or below it.
     */
    private int MAX_LENGTH = 10;

    public SaveVoiceIntroPop(@NonNull Context context, SaveListener saveListener) {
        super(context);
        mOnItemClickListener = saveListener;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup height at 65% of the screen height.
        return (int) (ScreenUtils.getScreenHeight() * .65f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.etvoicetag.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                //汉字按 2 个长度计，超出 MAX_LENGTH 时只保留能放下的部分

                String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
                // kept is the text left once the replaced span is removed, and returning null
                // accepts the edit unchanged. Past the cap, the source is cut by a count of
                // characters rather than units. For example, with kept "abcd" (4 units) and source
                // "你好世界" (8 units), the total is 12 > 10 and kept is even, so 5 - 2 = 3
                // characters, "你好世" (6 units), remain for exactly 10.
                if (getTextLength(kept) + getTextLength(source.toString()) > MAX_LENGTH) {
                    // The text kept around the edit already holds 10 units, so the whole insertion is rejected.
                    if (getTextLength(kept) >= 10) {
                        ToastUtil.showToast("最多输入5个汉字");
                        return "";
                    } else if (getTextLength(kept) == 0) {
                        // With nothing kept, only the first five characters of the source survive,
                        // so pasting twelve ASCII letters keeps five.
                        ToastUtil.showToast("最多输入5个汉字");
                        return source.toString().substring(0, MAX_LENGTH / 2);
                    } else {
                        if (getTextLength(kept) % 2 == 0) {
                            return source.toString().substring(0, MAX_LENGTH / 2 - getTextLength(kept) / 2);
                        } else {
                            // An odd kept length rounds its half up before subtracting. For
                            // example, kept of 3 units leaves 5 - 2 = 3 characters, at most 6
                            // units, for a total of 9.
                            return source.toString().substring(0, MAX_LENGTH / 2 - (getTextLength(kept) / 2 + 1));
                        }
                    }

                }
                return null;
            }
        }});

        // Reports the cancel to the listener, if there is one, before closing.
        mBinding.ivcancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onCancel();
                }
                dismiss();
            }
        });
        mBinding.stvsave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    // Nothing happens without a listener. Blank or whitespace-only input shows a
                    // toast and keeps the popup open.
                    if (TextUtils.isEmpty(mBinding.etvoicetag.getText().toString().trim())) {
                        ToastUtil.showToast("请先输入语音快捷标签");
                    } else {
                        mOnItemClickListener.onSure(mBinding.etvoicetag.getText().toString().trim());
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * 计算字数，大于 255 的字符按 2 计
     */
    public static int getTextLength(String text) {
        // Counts UTF-16 chars, so "a你" gives 3. A character outside the BMP is stored as two
        // surrogates above 255 and gives 4.
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            if ((int) text.charAt(i) > 255) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_save_voice_intro_layout;
    }

    @Override
    protected void onDismiss() {
    }


    public interface SaveListener {
        void onSure(String content);

        void onCancel();
    }

}
