/*
 * Checks SplashActivity under Robolectric. On a vivo brand it shows the splash ad in landscape and
 * opens HealthGameAnnouncementActivity once when it leaves. On other brands, or in review mode, it
 * opens the game at once. Its static helpers start it after a delay, or on resume after a long
 * enough absence. setUp resets skip_hga and GameConfig.mode because both are static and would
 * carry over between tests.
 */
package vivo.income;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import gamelib.GameConfig;
import gamelib.Mode;
import gamelib.activity.HealthGameAnnouncementActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vivo.income.ImpAdTest.idle;
import static vivo.income.ImpAdTest.logged;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static final String GAME = HealthGameAnnouncementActivity.class.getName();

    @Before
    public void setUp() {
        SplashActivity.skip_hga = false;
        GameConfig.mode = null;
    }

    /**
     * Takes the next started intent off the shadow, so a second call gives the one after it, or
     * null.
     */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void vivoPhoneShowsTheSplashThenOpensTheGameOnce() {
        ShadowBuild.setBrand("vivo");
        SplashActivity splash = splash();
        idle(0);
        assertTrue(logged("AdView", "show 开屏 splash_pos_id\nvivo income\n居家旅行解压放松必备"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
        // Until the five seconds pass, the splash has started nothing.
        assertNull(started(splash));
        idle(5000);
        assertEquals(GAME, started(splash));
        assertTrue(splash.isFinishing());

        // This second splash is left with its button and finishes without starting the game again,
        // so the game is opened only once.
        SplashActivity again = splash();
        idle(0);
        ImpAdTest.close(ImpAdTest.adViews(again.getWindow().getDecorView()).get(0));
        assertTrue(again.isFinishing());
        assertNull(started(again));
    }

    @Test
    public void elsewhereAndInReviewModeItSkipsStraightToTheGame() {
        assertEquals(GAME, started(splash()));
        ShadowBuild.setBrand("vivo");
        GameConfig.mode = Mode.Review;
        // Cleared again so that the review-mode splash starts from the same state as the first
        // one.
        SplashActivity.skip_hga = false;
        assertEquals(GAME, started(splash()));
        assertFalse(logged("AdView", "show 开屏 splash_pos_id\nvivo income\n居家旅行解压放松必备"));
    }

    @Test
    public void launchOpensTheSplashAfterTheDelayOrOnResumeAfterFiveSeconds() {
        Activity game = Robolectric.buildActivity(HealthGameAnnouncementActivity.class).setup().get();
        // With a 1000 ms delay, nothing has started at 999 ms and the splash has started at 1000
        // ms.
        SplashActivity.launch(game, 1000);
        idle(999);
        assertNull(started(game));
        idle(1);
        assertEquals(SplashActivity.class.getName(), started(game));
        // An absence of 4 s starts nothing, while 6 s starts the splash, bracketing the five
        // seconds the test name gives.
        SplashActivity.last_leave = System.currentTimeMillis() - 4000;
        SplashActivity.launch_on_resume(game);
        assertNull(started(game));
        SplashActivity.last_leave -= 2000;
        SplashActivity.launch_on_resume(game);
        assertEquals(SplashActivity.class.getName(), started(game));
    }
}
