/*
 * Full-size overlay that inflates the novice guide layout into itself and dismisses on a tap
 * anywhere on it. The tap hides the view, detaches it from its parent and stores false under the
 * isFirstJoinRoom preference.
 */
package com.soldatec.penglive.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;

public class LiveGuideView extends FrameLayout implements View.OnClickListener {

    private Context mContext;

    public LiveGuideView(Context context) {
        super(context);
        init(context);
    }

    public LiveGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors route here, so the layout and the click listener are set however the
     * view is created.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.live_guide_novice, this);
        setOnClickListener(this);
    }

    public void showGuide() {
        setVisibility(VISIBLE);
    }

    /**
     * The view must be attached to a ViewGroup parent when this runs. It removes itself from that
     * parent, so showGuide alone cannot bring it back; it would have to be added again.
     */
    public void hideGuide() {
        setVisibility(GONE);
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public void onClick(View v) {
        hideGuide();
        SharedUtil.save("isFirstJoinRoom",false);
    }
}
