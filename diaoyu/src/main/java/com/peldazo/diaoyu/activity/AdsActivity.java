/*
 * Shows the launch ad with a skip label that counts down once per second through a handler-posted
 * runnable. When the count runs out or the label is tapped, enter removes the pending tick and
 * opens the main screen.
 */
package com.peldazo.diaoyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.peldazo.diaoyu.MainActivity;
import com.peldazo.diaoyu.R;

/**
 * The launch ad: counts down three seconds (or is skipped) and opens the main screen.
 */
public class AdsActivity extends AppCompatActivity {
    private final Handler mHandler = new Handler();
    private int mLeft = 3;
    private TextView mTvSkip;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mLeft <= 0) {
                enter();
                return;
            }
            // Shows the current value and then decrements it. The label reads 3, 2, 1, and the
            // fourth tick, about three seconds in, sees 0 and enters.
            mTvSkip.setText("跳过 " + mLeft--);
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_ads);
        mTvSkip = findViewById(R.id.tv_ads_skip);
        mTvSkip.setOnClickListener(v -> enter());
        mTick.run();
    }

    private void enter() {
        mHandler.removeCallbacks(mTick);
        // Keeps a tap and the last tick that arrive together from starting the main screen twice.
        if (isFinishing()) return;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }
}
