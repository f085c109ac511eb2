/*
 * Runs the unified splash: it decides whether the splash appears and supplies its ad parameters.
 * On exit it opens the health game announcement once per process, then finishes. Static helpers
 * start the splash after a delay or on resume.
 */
package vivo.income;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.vivo.income.AbsUnifiedSplashActivity;
import com.vivo.income.VAHelper;

import gamelib.GameApi;
import gamelib.activity.HealthGameAnnouncementActivity;

import vivo.VivoApi;

public class SplashActivity extends AbsUnifiedSplashActivity {


    static boolean skip_hga = false;

    public static boolean first_skip;
    public static long last_leave = 0;

    @Override
    protected boolean skipSplash() {
        // The splash appears only on vivo-brand devices that GameApi allows, and first_skip
        // records whether it was skipped.
        if (VAHelper.isBrandVivo() && GameApi.canShowSplash(this)) {
            first_skip = false;
            return false;
        } else {
            first_skip = true;
            return true;
        }
    }

    @Override
    protected void initAdParams() {
        splash_pos_id = VivoApi.ads_splash_pos_id;

        title = GameApi.getAppName(SplashActivity.this);
        desc = "居家旅行解压放松必备";
        orientation = 2;
    }

    @Override
    protected void goToMainActivity() {
        // skip_hga is static, so only the first exit in a process opens the announcement; later
        // exits just finish.
        if (!skip_hga) {
            Intent intent = new Intent(this, HealthGameAnnouncementActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
            skip_hga = true;
        }
        SplashActivity.this.finish();
    }

    public static void launch(final Activity activity, long delay) {
        Log.e("开屏", "launch " + delay);
        // new Handler() binds to the calling thread's looper, so launch has to be called on a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, SplashActivity.class);
                activity.startActivity(intent);
            }
        }, delay);
    }

    public static void launch_on_resume(Activity activity) {
        // The splash relaunches only after more than 5000 ms since last_leave. While last_leave is
        // 0 this check always passes.
        if (System.currentTimeMillis() - last_leave > 5 * 1000) {
            Intent intent = new Intent(activity, SplashActivity.class);
            activity.startActivity(intent);
        }
    }
}
