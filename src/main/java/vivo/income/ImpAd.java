/*
 * Handles every ad request from the game through the IAdApi calls. It starts the SDK, builds pools
 * for interstitials, interstitial videos and native express popups, plus a rewarded video and a
 * floating icon, and sends load, show and point requests to them. Most choices read integer
 * settings from Switch3 and use them as percentages, counts and delays. As a Handler it also runs
 * a repeating timer: postShowCenter queues message 0x110, handleMessage calls showCenter, and
 * showCenter queues the next round. adApiInitAd has to run first, because it sets mActivity and
 * every pool.
 */
package vivo.income;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.piao.renyong.util.Switch3;
import com.vivo.income.ViewHolder;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.Mode;
import gamelib.api.AdsType;
import gamelib.api.IAdApi;

import java.util.ArrayList;
import java.util.List;

import vivo.VivoApi;

public class ImpAd extends Handler implements IAdApi {
    public static boolean canShowBanner = true;
    public static final String Tag = "v广告_imp";
    /**
     * The holder is shared with BannerListener, which puts loaded banner views into it. Because it
     * is static, it keeps the holder built by the latest adApiInitAd.
     */
    public static ViewHolder mHolder;
    private UnifiedVivoBannerAd mBanner;
    private Activity mActivity;
    public static VideoWrapper mVideoAd;
    FloatIcon floatIcon;

    private NativeExpressBanner nebanner;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x110:
                showCenter();
                break;
        }
    }

    @Override
    public void adApiInitAdApp(Application application) {
        Log.e(Tag, "adApiInitAdApp");
        VivoAdManager.getInstance().init(application, VivoApi.app_ads_id);
    }

    @Override
    public void adApiInitAd(Activity ctx, int i, boolean canShowSplash) {
        Log.e(Tag, "adApiInitAd" + " ads_ctr " + i + " type " + canShowSplash);
        mActivity = ctx;

        // When p1 index 0 is 0 the mode is Review. Otherwise p2 index 0 picks White for 0 and All
        // for 1. Any other p2 value leaves GameConfig.mode unchanged.
        int period = Switch3.getValue("p2", 0);
        if (Switch3.getValue("p1", 0) == 0) {
            GameConfig.mode = Mode.Review;
        } else if (period == 0) {
            GameConfig.mode = Mode.White;
        } else if (period == 1) {
            GameConfig.mode = Mode.All;
        }

        mHolder = new ViewHolder(ctx, true);

        nebanner = new NativeExpressBanner(mActivity, true, 2, VivoApi.ads_native_express_banner_pos_id);
        mVideoAd = new VideoWrapper(mActivity, VivoApi.ads_video_pos_id);
        floatIcon = new FloatIcon(ctx, VivoApi.ads_xuanfu_pos_id);
        floatIcon.load_and_show_with_delay(5000);

        // The same list is reused for all three pools. MultiInterVideo reads the ids inside its
        // constructor, so clearing the list afterwards does not change a pool that is already
        // built.
        List<String> list = new ArrayList<String>();
        list.add(VivoApi.ads_inter_video_pos_id);
        multiVideo = new MultiInterVideo(ctx, list, 5, true);
        list.clear();
        list.add(VivoApi.ads_inter_pos_id);
        multiInter = new MultiInterVideo(ctx, list, 1, false);
        list.clear();
        list.add(VivoApi.ads_native_express_pos_id_1);
        list.add(VivoApi.ads_native_express_pos_id_2);
        multiNeInter = new MultiInter(ctx, list, 5);

        // The center timer starts only in All mode. The native express pool gets p18 index 1 as
        // its first argument and p18 index 0 as its second.
        if (GameConfig.mode == Mode.All) {
            int os_min = Switch3.getValue("p18", 0);
            int max = Switch3.getValue("p18", 1);
            multiNeInter.setControllers(max, os_min);
            postShowCenter();
        }

    }

    /**
     * The result lies in [inf, inf + sup). For example, p7 values 30000 and 10000 with a random
     * 0.5 give 30000 + 5000 = 35000 ms before the next round.
     */
    private long centerDelay() {
        int inf = Switch3.getValue("p7", 0);
        int sup = Switch3.getValue("p7", 1);
        return (inf + (int) (Math.random() * sup));
    }

    public void postShowCenter() {
        // Any pending 0x110 is removed first, so at most one center round is queued even if
        // postShowCenter is called twice.
        removeMessages(0x110);
        sendEmptyMessageDelayed(0x110, centerDelay());
    }

    @Override
    public boolean adApiCanShowAds(AdsType index) {
        Log.e(Tag, "adApiInitAd" + " type " + index);
        if (index == AdsType.Native) {
            index = AdsType.Inter;
        }
        switch (index) {
            // Only the rewarded video reports real readiness. Inter and Banner always answer true,
            // and every other type answers false.
            case Vedio:
                return (mVideoAd.isAdReady());
            case Inter:
            case Native:
                return true;
            case Banner:
                return true;
        }

        return false;
    }


    @Override
    public void adApiLoadAds(AdsType index) {
        Log.e(Tag, "adApiLoadAds type " + index);

        if (index == AdsType.Native) {
            index = AdsType.Inter;
        }

        switch (index) {
            // An Inter request refills all three popup pools. multiInter and multiVideo reload
            // only the slots that are not ready.
            case Inter:
            case Native:
                multiInter.load();
                multiVideo.load();
                multiNeInter.load();
                break;
            case Vedio:
                mVideoAd.loadAd();
                break;
            default:
                break;
        }
    }


    @Override
    public void adApiShowAds(AdsType index) {
        Log.e(Tag, "adApiShowAds type " + index);
        if (index == AdsType.Native) {
            index = AdsType.Inter;
        }

        switch (index) {
            case Vedio:
                mVideoAd.showAd(mActivity);
                break;
            case Inter:
            case Native:
                break;
            case Banner:
                if (mBanner != null) mBanner.destroy();
                // p3 index 1 is divided by 1000 to give the refresh interval in seconds. Integer
                // division truncates, so 30500 gives 30 and anything under 1000 gives 0.
                int interval = Switch3.getValue("p3", 1) / 1000;
                // With a p3 index 0 percent chance the native express banner is shown again.
                // Otherwise a new unified banner is loaded with a fresh BannerListener.
                if (randomRate(Switch3.getValue("p3", 0))) {
                    nebanner.close();
                    nebanner.showNeBanner();
                    nebanner.setInterval(interval);
                } else {
                    AdParams.Builder builder = new AdParams.Builder(VivoApi.ads_banner_pos_id_bigger);
                    builder.setRefreshIntervalSeconds(interval);
                    mBanner = new UnifiedVivoBannerAd(mActivity, builder.build(), new BannerListener());
                    mBanner.loadAd();
                }
                break;
        }
    }

    @Override
    public void adApiDestroyAd() {
        Log.e(Tag, "adApiDestroyAd ");
        if (mBanner != null) mBanner.destroy();
    }

    @Override
    public void adApiShowCenter() {
        Log.e(Tag, "adApiShowCenter ");
        GameApi.postShowNative();
    }

    @Override
    public boolean adApiBackPressed() {
        Log.e(Tag, "adApiShowCenter ");
        return false;
    }

    @Override
    public boolean adApiRateShowAd(int point) {
        return GameApi.defaultRateShowAd(point);
    }

    /**
     * This flag is static, so the native/video alternation for point 32 carries across ImpAd
     * instances for as long as the process lives.
     */
    static boolean flag_for_ad32_type_1_is_native = true;

    @Override
    public void showAtPoint(final int point) {
        Log.e("广告", "showAtPoint " + point);
        // Points are handled on the UI thread, and unknown points do nothing. Point 7 shows one
        // interstitial video only if one is ready, and it has no fallback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (point) {
                    case 31:
                        showAd31();
                        break;
                    case 32:
                        showAd32();
                        break;
                    case 33:
                        showAd33();
                        break;
                    case 7:
                        if (multiVideo.isReady()) {
                            multiVideo.show(1);
                        }
                        break;
                }
            }
        });
    }

    private void showAd31() {
        // Count, type and delay come from p4. After the delay, type 1 shows native express popups
        // and type 2 shows interstitial videos, both with the interstitial fallback. Other types
        // show nothing.
        final int c = Switch3.getValue("p4", 0);
        final int type = Switch3.getValue("p4", 1);
        int delay = Switch3.getValue("p4", 2);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    showAdWithCount(1, c, true);
                } else if (type == 2) {
                    showAdWithCount(2, c, true);
                }
            }
        }, delay);
    }

    private void showAd32() {
        int c = Switch3.getValue("p5", 0);
        int type = Switch3.getValue("p5", 1);
        // The point is skipped unless a roll passes at the p5 index 2 percentage. Type 1
        // alternates between native and video, starting with native.
        if (randomRate(Switch3.getValue("p5", 2))) {
            if (type == 1) { // both
                if (flag_for_ad32_type_1_is_native) {
                    showAdWithCount(1, c, true);
                    flag_for_ad32_type_1_is_native = false;
                } else {
                    showAdWithCount(2, c, true);
                    flag_for_ad32_type_1_is_native = true;
                }
            } else if (type == 2) { // n
                showAdWithCount(1, c, true);
            } else if (type == 3) { // v
                showAdWithCount(2, c, true);
            }
        }
    }


    static boolean flag_for_ad33_type_2_is_native = true;

    /**
     * This works like point 31 but reads p6. Type 2 alternates native and video through its own
     * static flag.
     */
    private void showAd33() {
        final int s33c = Switch3.getValue("p6", 0);
        final int s33type = Switch3.getValue("p6", 1);
        final int s33delay = Switch3.getValue("p6", 2);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                if (s33type == 1) {//原生
                    showAdWithCount(1, s33c, true);
                } else if (s33type == 2) {//原生视频都有
                    if (flag_for_ad33_type_2_is_native) {
                        showAdWithCount(1, s33c, true);
                        flag_for_ad33_type_2_is_native = false;
                    } else {
                        showAdWithCount(2, s33c, true);
                        flag_for_ad33_type_2_is_native = true;
                    }
                }
            }
        }, s33delay);
    }

    /**
     * Math.random() * 100 lies in [0, 100). A rate of 0 therefore never passes, 100 or more always
     * passes, and 30 passes for rolls below 30.
     */
    public static boolean randomRate(int rate) {
        return Math.random() * 100 < rate;
    }


    /**
     * ad_type 1 uses multiNeInter, 2 uses multiVideo and 3 uses multiInter. Each shows count ads
     * in a row when at least one is ready. If the chosen pool is empty and fill is true, one
     * multiInter show starts instead. The return value reflects only the chosen pool, never the
     * fallback.
     */
    private boolean showAdWithCount(int ad_type, int count, boolean fill) {
        boolean show = false;
        StringBuilder sb = new StringBuilder();

        if (ad_type == 1) {
            show = multiNeInter.isAdReady();
            if (show) {
                multiNeInter.show(count);
                sb.append("展示原生连弹");
            }
        }else if (ad_type == 2) {
            show = multiVideo.isReady();
            if (show) {
                multiVideo.show(count);
                sb.append("展示视频连弹");
            }
        } else if(ad_type == 3){
            show = multiInter.isReady();
            if (show) {
                multiInter.show(count);
                sb.append("展示插屏连弹");
            }
        }

        sb.append("次数" + count);
        if (!show && fill) {
            multiInter.show(1);
            sb.append("补充插屏");
        }

        Log.e("广告", sb.toString());
        return show;
    }

    private MultiInterVideo multiInter;
    private MultiInterVideo multiVideo;

    private MultiInter multiNeInter;


    /**
     * Returns count with a p percent chance, otherwise 1. With count 3 and p 40, a roll of 25
     * gives 3 and a roll of 70 gives 1.
     */
    int centerRandomTimes(int count, int p) {
        int res = 1;
        if (Math.random() * 100 < p) res = count;
        return res;
    }

    private void showCenter() {

        int videoO = Switch3.getValue("p9", 0);
        int nativeO = Switch3.getValue("p9", 1);

        boolean isExponential = Switch3.getValue("p8", 0) == 1;

        //1-原生；2-视频
        double r = Math.random() * 100;
        // One roll r picks the pool using cumulative percentages. With p9 values 30 and 50, r = 20
        // shows video, r = 60 shows native and r = 90 shows plain interstitials. Repeat counts
        // come from p15, p14 and p16, and a p8 value of 1 turns on the fallback.
        if (r < videoO) {
            showAdWithCount(2, centerRandomTimes(Switch3.getValue("p15", 0), Switch3.getValue("p15", 1)), isExponential);

        } else if(r < videoO + nativeO){
            showAdWithCount(1, centerRandomTimes(Switch3.getValue("p14", 0), Switch3.getValue("p14", 1)), isExponential);

        } else {
            showAdWithCount(3, centerRandomTimes(Switch3.getValue("p16", 0), Switch3.getValue("p16", 1)), isExponential);
        }

        // Queuing the next round here keeps the rounds repeating for as long as the looper runs.
        postShowCenter();
    }

    @Override
    public boolean mailiang() {
        return true;
    }

    @Override
    public void adApiOnPause(Activity activity) {

    }

    @Override
    public void adApiOnResume(Activity activity) {

    }

}
