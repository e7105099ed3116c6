/*
 * Shows a full-screen-style loading spinner as a DialogFragment: an image rotating endlessly, plus
 * an optional message. showDialog stores the message, forces the dialog to be non-cancelable and
 * shows it. initView then builds the rotation, applies cancelability, shows or hides the message
 * and starts spinning. The animation is cancelled when the view is destroyed.
 */
package com.pelsalio.moyuapp.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.BaseDialogFragment;
import com.orhanobut.logger.Logger;

/**
 * @Description 加载中的弹框
 */
public class LoadingDialog extends BaseDialogFragment {

    @BindView(R.id.progress_wheel)
    ImageView progressWheel;
    @BindView(R.id.progress_msg)
    TextView tvMsg;
    /**
     * Created once per instance and reused if the view is rebuilt.
     */
    private RotateAnimation animation;
    private String showTxt;
    /**
     * Boxed Boolean, set only by showDialog, and always to false there.
     */
    private Boolean isCancelable;

    public static LoadingDialog newInstance() {
        Logger.d("newInstance");
        return new LoadingDialog();
    }

    @Override
    public void initView() {
        if(animation==null){
            // Rotates 0→720 degrees about the image's center; at 800 ms per cycle that is two
            // turns, about 900 degrees per second.
            animation = new RotateAnimation(0, 720,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

        }
        // These settings are reapplied on every initView, even when the animation already exists.
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(800);
        animation.setFillAfter(false);
        animation.setRepeatCount(Animation.INFINITE);
        setOutCancel(isCancelable);
        // A null or empty message hides the text view so only the spinner shows.
        if (TextUtils.isEmpty(showTxt)){
            tvMsg.setText("");
            tvMsg.setVisibility(View.GONE);
        }else {
            tvMsg.setText(showTxt);
            tvMsg.setVisibility(View.VISIBLE);
        }
        progressWheel.startAnimation(animation);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_loading_progress;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the endless rotation when the view is torn down.
        if (animation != null) {
            animation.cancel();
        }
    }


    /**
     * @param showTxt    显示的文字内容
     * @param cancelable 未使用，弹框始终不可外部取消
     */
    public void showDialog(FragmentManager fm, String showTxt, boolean cancelable) {
        // Stored before show() so initView can read it when the view is created.
        this.showTxt =showTxt;
        this.isCancelable = false;
        show(fm);
    }
}
