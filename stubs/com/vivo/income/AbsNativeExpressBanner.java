package com.vivo.income;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the ad base library's native-express banner: loads from its pos ids in turn and shows a
 * placeholder banner at the top or bottom of the activity.
 */
public abstract class AbsNativeExpressBanner {
    private final Activity activity;
    private final ViewHolder holder;
    private final int max;
    private final String[] posIds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::showNeBanner;
    private int next;
    private int interval;
    private AdView view;

    public AbsNativeExpressBanner(Activity activity, boolean top, int max, String... posIds) {
        this.activity = activity;
        this.holder = new ViewHolder(activity, top);
        this.max = max;
        this.posIds = posIds;
    }

    public void showNeBanner() {
        load(1);
    }

    private void load(int tries) {
        handler.post(() -> {
            String posId = posIds[next++ % posIds.length];
            if (TextUtils.isEmpty(posId)) {
                if (tries < max) load(tries + 1);
                else onLoadFailed();
                return;
            }
            view = new AdView(activity, "原生模板横幅 " + posId, 0xFFA5D6A7, "关闭", () -> {
                close();
                afterClosed();
            });
            holder.showView(view);
            scheduleRefresh();
        });
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (view != null) view.remove();
        view = null;
    }

    /** Reloads the shown banner every s seconds; 0: never. */
    public void setInterval(int s) {
        interval = s;
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        handler.removeCallbacks(refresh);
        if (view != null && interval > 0) handler.postDelayed(refresh, interval * 1000L);
    }

    protected abstract void afterClosed();

    protected abstract void onLoadFailed();
}
