package com.vivo.income;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad base library's float icon ad: a placeholder icon at (posX, posY) over the activity.
 */
public abstract class AbsFIcon {
    private final Activity activity;
    private final String posId;
    protected int posX;
    protected int posY;

    public AbsFIcon(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void load_and_show_with_delay(long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(posId)) {
                Log.e("悬浮icon", "load failed: empty pos id");
                return;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = posX;
            params.topMargin = posY;
            activity.addContentView(new AdView(activity, "悬浮icon " + posId, 0xFFF48FB1, "关闭", this::afterClose),
                    params);
        }, ms);
    }

    public abstract void afterClose();
}
