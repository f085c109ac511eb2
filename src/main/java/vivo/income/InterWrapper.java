/*
 * Holds a single interstitial on one position id and logs its callbacks. It asks GameApi to load
 * interstitials again, waiting 500 after a close and 5000 after a load failure.
 */
package vivo.income;

import android.app.Activity;
import android.util.Log;

import com.vivo.income.AbsInter;

import gamelib.GameApi;
import gamelib.api.AdsType;

public class InterWrapper extends AbsInter {
    public static final String Tag = "v插屏";

    public InterWrapper(Activity ctx, String posId) {
        super(ctx, posId, false);
    }

    @Override
    public void onAdClick() {
        Log.e(Tag, "onAdClick");
    }

    @Override
    public void afterAdShow() {
        Log.e(Tag, "afterAdShow");
    }

    @Override
    public void afterAdClosed() {
        Log.e(Tag, "afterAdClosed");
        GameApi.postLoadAds(AdsType.Inter, 500);
    }

    @Override
    public void afterAdLoadFailed(String msg) {
        Log.e(Tag, "afterAdLoadFailed " + msg);
        GameApi.postLoadAds(AdsType.Inter, 5000);
    }
}
