package com.vivo.income;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the ad base library's interstitial: one ad that loads on the main looper and shows as a
 * placeholder dialog.
 */
public abstract class AbsInter {
    private final Activity activity;
    private final String posId;
    private final String kind;
    private long loadedAt;

    public AbsInter(Activity activity, String posId, boolean video) {
        this(activity, posId, video ? "插屏视频" : "插屏");
    }

    AbsInter(Activity activity, String posId, String kind) {
        this.activity = activity;
        this.posId = posId;
        this.kind = kind;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                afterAdLoadFailed("empty pos id");
            } else {
                loadedAt = System.currentTimeMillis();
            }
        });
    }

    public boolean isAdReady() {
        return loadedAt != 0;
    }

    /** When the ready ad was loaded; 0 when none is. */
    public long sortBasis() {
        return loadedAt;
    }

    public void showAd() {
        if (!isAdReady()) return;
        loadedAt = 0;
        AdView view = AdView.showDialog(activity, kind + " " + posId, 0xFFFFCC80, this::afterAdClosed);
        view.setOnClickListener(v -> onAdClick());
        afterAdShow();
    }

    public void onAdClick() {
    }

    public abstract void afterAdShow();

    public abstract void afterAdClosed();

    public abstract void afterAdLoadFailed(String msg);
}
