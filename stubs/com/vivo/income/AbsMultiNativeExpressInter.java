package com.vivo.income;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad base library's pool of native-express interstitials, shown in bursts.
 */
public abstract class AbsMultiNativeExpressInter {
    private final List<AbsInter> ads = new ArrayList<>();
    private int max = Integer.MAX_VALUE;
    private int osMin;
    private int left;

    public AbsMultiNativeExpressInter(Activity activity, List<String> posIds, int max) {
        for (int i = 0; i < max; i++) {
            ads.add(new AbsInter(activity, posIds.get(i % posIds.size()), "原生模板插屏") {
                @Override
                public void afterAdShow() {
                    onMultiAdShow();
                }

                @Override
                public void afterAdClosed() {
                    showNext();
                    loadAd();
                }

                @Override
                public void afterAdLoadFailed(String msg) {
                    new Handler(Looper.getMainLooper()).postDelayed(this::loadAd, LoadToken.retryInterval());
                }
            });
        }
    }

    public void load() {
        for (AbsInter ad : ads) {
            if (!ad.isAdReady()) ad.loadAd();
        }
    }

    public boolean isAdReady() {
        for (AbsInter ad : ads) {
            if (ad.isAdReady()) return true;
        }
        return false;
    }

    /** Later shows show at least osMin and at most max ads. */
    public void setControllers(int max, int osMin) {
        this.max = max;
        this.osMin = osMin;
    }

    public void show(int count) {
        left = Math.min(Math.max(count, osMin), max);
        showNext();
    }

    private void showNext() {
        if (left <= 0) {
            full();
            return;
        }
        for (AbsInter ad : ads) {
            if (ad.isAdReady()) {
                left--;
                ad.showAd();
                return;
            }
        }
        notEnough(left);
    }

    public abstract void onMultiAdShow();

    public abstract void full();

    public abstract void notEnough(int left);
}
