package com.peldazo.diaoyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.peldazo.diaoyu.MainActivity;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.utils.SPUtils;

/**
 * The intro shown on the first launch; entering clears "first_login" so later launches show the ad.
 */
public class IntroActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_intro);
        findViewById(R.id.bt_intro_enter).setOnClickListener(v -> {
            SPUtils.put(this, "first_login", false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
