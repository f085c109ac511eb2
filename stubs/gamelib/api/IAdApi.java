package gamelib.api;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the game framework's interface of an ad plug-in.
 */
public interface IAdApi {
    void adApiInitAdApp(Application application);

    void adApiInitAd(Activity activity, int n, boolean canShowSplash);

    boolean adApiCanShowAds(AdsType type);

    void adApiLoadAds(AdsType type);

    void adApiShowAds(AdsType type);

    void adApiDestroyAd();

    void adApiShowCenter();

    boolean adApiBackPressed();

    boolean adApiRateShowAd(int point);

    void showAtPoint(int point);

    boolean mailiang();

    void adApiOnPause(Activity activity);

    void adApiOnResume(Activity activity);
}
