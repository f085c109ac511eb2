/*
 * Checks ImpAd, the plug-in's ad entry point, on a HealthGameAnnouncementActivity under
 * Robolectric. Each test builds a fresh ImpAd, sets it as GameApi.adApi, drives it through its
 * adApi calls and the main looper, then judges the result from log lines, from the AdViews in the
 * window's view tree, or from the latest dialog. Online switches are set as system properties
 * named p1, p2 and so on before start, and cleared after each test so that none carries into the
 * next.
 */
package vivo.income;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.income.AdView;
import com.vivo.income.LoadToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.Mode;
import gamelib.activity.HealthGameAnnouncementActivity;
import gamelib.api.AdsType;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class ImpAdTest {
    Activity activity;
    ImpAd ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HealthGameAnnouncementActivity.class).setup().get();
        ad = new ImpAd();
        GameApi.adApi = ad;
    }

    @After
    public void clearSwitches() {
        for (String key : asList("p1", "p2", "p3", "p4", "p7", "p9", "p15")) System.clearProperty(key);
    }

    /**
     * Only messages equal to msg in full are counted; a message that merely contains msg is not.
     */
    static long count(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(msg)).count();
    }

    static boolean logged(String tag, String msg) {
        return count(tag, msg) > 0;
    }

    /**
     * Walks the tree depth first and collects the view itself and every AdView below it, including
     * any AdView nested in another.
     */
    static List<AdView> adViews(View view) {
        List<AdView> found = new ArrayList<>();
        if (view instanceof AdView) found.add((AdView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(adViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    List<AdView> shown() {
        return adViews(activity.getWindow().getDecorView());
    }

    /**
     * Child 1 is the close button, added after the label text.
     */
    static void close(AdView view) {
        view.getChildAt(1).performClick();
    }

    /**
     * Fails unless the newest dialog is still open. After the dismiss, the looper runs so the
     * dismiss listener and whatever it posts, such as the next ad of a burst or a reload, take
     * effect.
     */
    static void closeDialog() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        idleMainLooper();
    }

    static void idle(long ms) {
        idleMainLooper(ms, MILLISECONDS);
    }

    /**
     * Starts the SDK before the ads, the order that bannerLoadsOnlyAfterTheSdkStart shows the
     * banner needs.
     */
    void start() {
        ad.adApiInitAdApp(activity.getApplication());
        ad.adApiInitAd(activity, 0, true);
    }

    @Test
    public void bannerLoadsOnlyAfterTheSdkStart() {
        System.setProperty("p3", "0,30000");
        // The ads start before the SDK, so this first banner load fails with the reason logged.
        ad.adApiInitAd(activity, 0, true);
        ad.adApiShowAds(AdsType.Banner);
        idle(0);
        assertTrue(logged(BannerListener.Tag, "reason: the ad SDK was not started"));
        ad.adApiInitAdApp(activity.getApplication());
        ad.adApiShowAds(AdsType.Banner);
        idle(0);
        assertTrue(logged(BannerListener.Tag, "onAdReady"));
    }

    /**
     * A pending message 0x110 is what the test takes as timed ads having started.
     */
    @Test
    public void initAdSetsTheModeAndStartsTimedAdsInAllModeOnly() {
        start();
        assertEquals(Mode.All, GameConfig.mode);
        assertTrue(ad.hasMessages(0x110));
        // With p2 at 0, the mode becomes White. With p1 at 0 as well (p2 stays 0), it becomes
        // Review.
        System.setProperty("p2", "0");
        ad.adApiInitAd(activity, 0, true);
        assertEquals(Mode.White, GameConfig.mode);
        System.setProperty("p1", "0");
        // A new ImpAd is used so that the message the first one posted does not count.
        ImpAd review = new ImpAd();
        review.adApiInitAd(activity, 0, true);
        assertEquals(Mode.Review, GameConfig.mode);
        assertFalse(review.hasMessages(0x110));
    }

    @Test
    public void loadsAndAnswersWhatCanShow() {
        start();
        // The reward video can't show until it is loaded, while interstitial, native and banner
        // answer true right after start.
        assertFalse(ad.adApiCanShowAds(AdsType.Vedio));
        assertTrue(ad.adApiCanShowAds(AdsType.Inter) && ad.adApiCanShowAds(AdsType.Native) && ad.adApiCanShowAds(AdsType.Banner));
        ad.adApiLoadAds(AdsType.Vedio);
        idle(0);
        assertTrue(ad.adApiCanShowAds(AdsType.Vedio));
    }

    @Test
    public void rewardVideoRewardsWhenWatchedAndFailsWhenNotLoaded() {
        start();
        ad.adApiShowAds(AdsType.Vedio);
        assertTrue(logged(GameApi.Tag, "onRewardAdsFailed 播放失败"));
        ad.adApiLoadAds(AdsType.Vedio);
        idle(0);
        ad.adApiShowAds(AdsType.Vedio);
        // Showing the video does not reward; closing its dialog does.
        assertFalse(logged(GameApi.Tag, "onRewardAdsSuccess"));
        closeDialog();
        assertTrue(logged(GameApi.Tag, "onRewardAdsSuccess"));
    }

    @Test
    public void bannerShowsAtTheTopAndComesBackAfterClose() {
        // With p3 at "0,2000", the SDK banner is shown with a 2 s refresh, and after a close the
        // banner comes back 2000 ms later. Later, "100,1000" gives the native-express banner
        // instead, with 1000 ms for both the refresh and the return.
        System.setProperty("p3", "0,2000");
        start();
        ad.adApiShowAds(AdsType.Banner);
        idle(0);
        assertTrue(logged("AdView", "show 横幅 banner_pos_id 2s"));
        close(shown().get(0));
        assertEquals(0, shown().size());
        idle(2000);
        assertEquals(1, shown().size());
        // Destroying the ads removes the banner that came back.
        ad.adApiDestroyAd();
        assertEquals(0, shown().size());

        System.setProperty("p3", "100,1000");
        ad.adApiShowAds(AdsType.Banner);
        idle(0);
        AdView banner = shown().get(0);
        assertTrue(logged("AdView", "show 原生模板横幅 native_express_banner_pos_id"));
        idle(1000);
        // After 1000 ms the native-express banner has refreshed, so a new AdView has replaced the
        // one seen first.
        assertFalse(shown().contains(banner));
        close(shown().get(0));
        assertEquals(0, shown().size());
        idle(1000);
        assertEquals(1, shown().size());
    }

    @Test
    public void adPointsShowBurstsOrFallBackToAnInterstitial() {
        // With p4 at "2,1,1000", point 31 acts after 1000 ms of looper time. With nothing loaded,
        // it ends in the log of one ad left unshown. Once interstitials are loaded, it shows a
        // native burst of two.
        System.setProperty("p4", "2,1,1000");
        start();
        ad.showAtPoint(31);
        idle(1000);
        assertTrue(logged("插屏", "缓存不足，剩余1没有展示"));
        ad.adApiLoadAds(AdsType.Inter);
        idle(0);
        ad.showAtPoint(31);
        idle(1000);
        assertTrue(logged("广告", "展示原生连弹次数2"));
        closeDialog();
        closeDialog();
        assertTrue(logged(MultiInter.Tag, "足量展示"));
        // Point 7 shows an interstitial video rather than a burst.
        ad.showAtPoint(7);
        assertTrue(logged("AdView", "show 插屏视频 inter_video_pos_id"));
    }

    @Test
    public void burstsShowOneAfterAnotherThenTellWhatWasLeft() {
        MultiInterVideo videos = new MultiInterVideo(activity, asList("v"), 1, false);
        videos.load();
        idle(0);
        // Only one ad is loaded but three are asked for, so after the close the remaining 2 are
        // logged as not shown.
        videos.show(3);
        assertTrue(logged("AdView", "show 插屏 v"));
        closeDialog();
        assertTrue(logged("插屏", "缓存不足，剩余2没有展示"));

        MultiInter natives = new MultiInter(activity, asList("n1", "n2"), 2);
        natives.load();
        idle(0);
        natives.setControllers(3, 2);
        // The pool turns the request into min(max(1, 2), 3) = 2 ads, so "展示" is logged twice, then
        // the burst is reported as full.
        natives.show(1);
        closeDialog();
        closeDialog();
        assertTrue(logged(MultiInter.Tag, "足量展示"));
        assertEquals(2, count(MultiInter.Tag, "展示"));
    }

    @Test
    public void failedLoadsAreRetried() {
        new MultiInterVideo(activity, asList(""), 1, true).load();
        idle(0);
        // The message starts with a space, which the exact match needs.
        assertEquals(1, count("插屏视频", " afterAdLoadFailed empty pos id"));
        // The empty pos id fails at once and again after one retry interval, so the count goes
        // from 1 to 2.
        idle(LoadToken.retryInterval());
        assertEquals(2, count("插屏视频", " afterAdLoadFailed empty pos id"));
    }

    @Test
    public void hostQuestionsHandOnToTheGame() {
        start();
        ad.adApiShowCenter();
        assertTrue(logged(ImpAd.Tag, "adApiShowAds type Native"));
        assertTrue(ad.adApiRateShowAd(8));
        assertTrue(logged("广告", "showAtPoint 8"));
        assertFalse(ad.adApiBackPressed());
        assertTrue(ad.mailiang());
    }

    @Test
    public void timedAdsShowABurstOrFallBackToAnInterstitial() {
        // p7, p9 and p15 set the timing and size of the timed ads. After 1000 ms, with no
        // interstitial loaded, a count of 2 is logged with an interstitial fallback. Once
        // interstitials are loaded, the next 1000 ms shows a video burst of 2.
        System.setProperty("p7", "1000,0");
        System.setProperty("p9", "100,0");
        System.setProperty("p15", "2,100");
        start();
        idle(1000);
        assertTrue(logged("广告", "次数2补充插屏"));
        ad.adApiLoadAds(AdsType.Inter);
        idle(1000);
        assertTrue(logged("广告", "展示视频连弹次数2"));
    }

    @Test
    public void floatIconShowsAtItsPlaceAndComesBackAfterClose() {
        start();
        // The float icon appears exactly 5000 ms after start: not at 4999 ms, but at 5000 ms.
        idle(4999);
        assertEquals(0, shown().size());
        idle(1);
        AdView icon = shown().get(0);
        // The icon sits at the margins FloatIcon sets, 250 left and 50 top.
        assertEquals(250, ((FrameLayout.LayoutParams) icon.getLayoutParams()).leftMargin);
        assertEquals(50, ((FrameLayout.LayoutParams) icon.getLayoutParams()).topMargin);
        close(icon);
        // After the close, FloatIcon's ten-second delay brings the icon back.
        idle(10000);
        assertEquals(1, shown().size());
    }

    @Test
    public void interWrapperAsksForLoadsAfterCloseAndFailure() {
        start();
        InterWrapper inter = new InterWrapper(activity, "inter");
        inter.loadAd();
        idle(0);
        inter.showAd();
        closeDialog();
        // Within 500 ms of the close, the wrapper asks ImpAd for one interstitial load.
        idle(500);
        assertEquals(1, count(ImpAd.Tag, "adApiLoadAds type Inter"));
        new InterWrapper(activity, "").loadAd();
        // A failed load asks again only after 5000 ms: still one request at 4000 ms, two at 5000
        // ms.
        idle(4000);
        assertEquals(1, count(ImpAd.Tag, "adApiLoadAds type Inter"));
        idle(1000);
        assertEquals(2, count(ImpAd.Tag, "adApiLoadAds type Inter"));
    }
}
