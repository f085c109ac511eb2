package com.vivo.income;

import android.app.Activity;

/**
 * Stand-in for the ad base library's reward video: watched to its close, it rewards and loads the next one.
 */
public abstract class AbsVideo extends AbsInter {
    public AbsVideo(Activity activity, String posId) {
        super(activity, posId, "激励视频");
    }

    public void showAd(Activity activity) {
        if (isAdReady()) showAd();
        else onRewardFailed(-1, "not loaded");
    }

    @Override
    public void afterAdShow() {
    }

    @Override
    public void afterAdClosed() {
        onRewardSuccess();
        loadAd();
    }

    @Override
    public void afterAdLoadFailed(String msg) {
    }

    public abstract void onRewardSuccess();

    public abstract void onRewardFailed(int code, String msg);
}
