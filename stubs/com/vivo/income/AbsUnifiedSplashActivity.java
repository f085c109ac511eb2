package com.vivo.income;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the ad base library's splash screen: a placeholder splash ad with the title and desc, shown
 * full screen until a few seconds pass or 跳过 is pressed.
 */
public abstract class AbsUnifiedSplashActivity extends Activity {
    protected String splash_pos_id;
    protected String title;
    protected String desc;
    protected int orientation;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (skipSplash()) {
            goToMainActivity();
            return;
        }
        initAdParams();
        setRequestedOrientation(orientation == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        handler.post(() -> {
            if (TextUtils.isEmpty(splash_pos_id)) {
                goToMainActivity();
                return;
            }
            setContentView(new AdView(this, "开屏 " + splash_pos_id + "\n" + title + "\n" + desc, 0xFFFFF59D,
                    "跳过", this::leave));
            handler.postDelayed(this::leave, 5000);
        });
    }

    private void leave() {
        handler.removeCallbacksAndMessages(null);
        goToMainActivity();
    }

    protected abstract boolean skipSplash();

    protected abstract void initAdParams();

    protected abstract void goToMainActivity();
}
