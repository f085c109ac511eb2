/*
 * Drives the plug-in end to end under Robolectric. A splash is built from the launcher intent, the
 * looper runs until it leaves, and the game activity is built from the intent the splash started.
 * An ImpAd then becomes GameApi.adApi, is started, loads interstitials and a reward video, and
 * shows a banner, the video and ad point 31. Nothing is asserted: the run only has to finish.
 */
package vivo.income;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import gamelib.GameApi;
import gamelib.activity.HealthGameAnnouncementActivity;
import gamelib.api.AdsType;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The plug-in run as on a vivo phone: the launcher starts SplashActivity, the game loads ImpAd and calls it, a
 * player closes each ad. It prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // The brand is set before the splash is built, because the splash shows its ad only on a
        // vivo brand; on other brands it goes straight to the game.
        ShadowBuild.setBrand("vivo");

        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Six seconds covers the splash's five-second stay, so it has already started the game
        // when the next line looks.
        idleMainLooper(6, SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity game = Robolectric.buildActivity(HealthGameAnnouncementActivity.class, next).setup().get();

        ImpAd ad = new ImpAd();
        GameApi.adApi = ad;
        // The SDK is started with the application before the ads, because a banner shown before
        // the SDK start fails to load.
        ad.adApiInitAdApp(game.getApplication());
        ad.adApiInitAd(game, 0, true);
        ad.adApiLoadAds(AdsType.Inter);
        ad.adApiLoadAds(AdsType.Vedio);
        // Runs the posted loads, so the reward video is ready when it is shown below; without this
        // the show fails instead.
        idleMainLooper();
        ad.adApiShowAds(AdsType.Banner);
        ad.adApiShowAds(AdsType.Vedio);
        ad.showAtPoint(31);
        // Each second of looper time, every dialog still open is dismissed, standing in for a
        // player closing each ad as it comes.
        for (int second = 0; second < 60; second++) {
            idleMainLooper(1, SECONDS);
            // getShownDialogs keeps dialogs that were already dismissed, hence the isShowing
            // check.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) dialog.dismiss();
            }
        }
    }
}
