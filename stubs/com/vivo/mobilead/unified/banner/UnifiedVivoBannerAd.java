package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.income.AdView;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's banner: a plain placeholder view handed to the listener.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private AdView view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String posId = params.positionId;
            if (!VivoAdManager.getInstance().isStarted(activity.getApplication())) {
                listener.onAdFailed(new VivoAdError("the ad SDK was not started"));
            } else if (TextUtils.isEmpty(posId)) {
                listener.onAdFailed(new VivoAdError("empty pos id"));
            } else {
                view = new AdView(activity, "横幅 " + posId + " " + params.refreshIntervalSeconds + "s",
                        0xFF90CAF9, "关闭", listener::onAdClose);
                view.setOnClickListener(v -> listener.onAdClick());
                listener.onAdReady(view);
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        if (view != null) view.remove();
    }
}
