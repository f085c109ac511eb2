package gamelib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import gamelib.api.AdsType;
import gamelib.api.IAdApi;

/**
 * Stand-in for the game framework that loads the plug-in: only what the plug-in calls.
 */
public class GameApi {
    public static final String Tag = "GameApi";
    public static IAdApi adApi;

    public static void postShowBannerWithTimeMillis(long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> adApi.adApiShowAds(AdsType.Banner), ms);
    }

    public static void postLoadAds(AdsType type, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> adApi.adApiLoadAds(type), ms);
    }

    public static void postShowNative() {
        adApi.adApiShowAds(AdsType.Native);
    }

    public static boolean defaultRateShowAd(int point) {
        if (GameConfig.mode == Mode.Review) return false;
        adApi.showAtPoint(point);
        return true;
    }

    public static boolean canShowSplash(Activity activity) {
        return GameConfig.mode != Mode.Review;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void onRewardAdsSuccess() {
        Log.e(Tag, "onRewardAdsSuccess");
    }

    public static void onRewardAdsFailed(String msg) {
        Log.e(Tag, "onRewardAdsFailed " + msg);
    }
}
