/*
 * Shows interstitials or interstitial videos as a chain of up to a requested number, one after
 * another. The constructor fills a fixed list of slots, each bound to one position id. show sorts
 * the slots and shows the first ready one. Each slot's close callback calls real_show again, until
 * expect ads have started or no slot is ready. expect and count hold the state of the current
 * chain, and a closed or failed slot reloads itself.
 */
package vivo.income;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.income.AbsInter;
import com.vivo.income.LoadToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MultiInterVideo {
    public String Tag = "插屏";
    List<OneInterVideo> interVideoList = new ArrayList<OneInterVideo>();

    int expect = 1;
    int count = 0;

    Activity mActivity;
    private boolean call_on_show_flag = false;

    public MultiInterVideo(Activity ctx, List<String> posIds, int max, boolean video) {
        mActivity = ctx;
        // Slots cycle through posIds by index, so two ids with max 5 give ids 0, 1, 0, 1, 0.
        // posIds must not be empty, or both the modulo and get(0) fail.
        for (int i = 0; i < max; i++) {
            String posId = posIds.get(i % posIds.size());
            interVideoList.add(new OneInterVideo(ctx, posId, video));
        }
        if (video) {
            Tag = "插屏视频";
        }
        Log.e(Tag, "posIds" + posIds.size() + " " + posIds.get(0) + " " + video);
    }

    public void load() {
        for (OneInterVideo oneInter : interVideoList) {
            if (!oneInter.isAdReady()) {
                oneInter.loadAd();
            }
        }
    }

    public boolean isReady() {
        for (OneInterVideo oneInter : interVideoList) {
            if (oneInter.isAdReady()) return true;
        }
        return false;
    }

    public void show(int count) {
        expect = count;

        this.count = 0;
        call_on_show_flag = true;

        sort();
        real_show();

    }

    private void printInts() {
        for (OneInterVideo oneInter : interVideoList) {
            Log.e("sort", "basis " + oneInter.sortBasis());
        }
    }

    private void sort() {
        printInts();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            interVideoList.sort(new Comparator<OneInterVideo>() {
                @Override
                public int compare(OneInterVideo o1, OneInterVideo o2) {
                    // Slots are sorted ascending by sortBasis, so the lowest value shows first.
                    // Below Android N the list keeps the order it was built in.
                    return (int) (o1.sortBasis() - o2.sortBasis());
                }
            });
        }

        printInts();
    }

    private void real_show() {

        // count is the number of ads started in this chain. With expect 3, the first call and the
        // next two closes each show one ad, and the fourth call reaches full(). When no slot is
        // ready, left counts the current ad plus the rest, for example 2 when the second of three
        // finds nothing.
        if (count >= expect) {
            full();
            call_on_show_flag = false;
        } else {
            count += 1;

            for (OneInterVideo oneInter : interVideoList) {
                if (oneInter.isAdReady()) {
                    oneInter.showAd();
                    return;
                }
            }

            notEnough(expect - count + 1);
            call_on_show_flag = false;
        }
    }

    public void full() {
        Log.e(Tag, "足量展示");
    }

    public void notEnough(int left) {
        Log.e(Tag, "缓存不足，剩余" + left + "没有展示");
    }


    class OneInterVideo extends AbsInter {

        String mPosId;

        public OneInterVideo(Activity activity, String posId, boolean video) {
            super(activity, posId, video);
            this.mPosId = posId;
        }

        @Override
        public void afterAdShow() {
            Log.e(MultiInterVideo.this.Tag, mPosId + " afterAdShow");
        }

        @Override
        public void afterAdClosed() {
            Log.e(MultiInterVideo.this.Tag, mPosId + " afterAdClosed");
            // The chain continues first, and then this slot reloads.
            real_show();
            loadAd();
        }

        @Override
        public void afterAdLoadFailed(String msg) {
            Log.e(MultiInterVideo.this.Tag, mPosId + " afterAdLoadFailed " + msg);

            // The retry runs on the main looper after LoadToken.retryInterval(). This class sets
            // no limit on the number of retries.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            }, LoadToken.retryInterval());
        }
    }

}
