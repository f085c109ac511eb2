/*
 * Native express banner that requests a new banner after the p3 index 1 value when it closes, the
 * same value BannerListener uses. Load failures are ignored.
 */
package vivo.income;

import android.app.Activity;

import com.piao.renyong.util.Switch3;
import com.vivo.income.AbsNativeExpressBanner;

import gamelib.GameApi;

public class NativeExpressBanner extends AbsNativeExpressBanner {
    public NativeExpressBanner(Activity ctx, boolean top, int max, String... posIds) {
        super(ctx, top, max, posIds);
    }

    @Override
    protected void afterClosed() {
        GameApi.postShowBannerWithTimeMillis(Switch3.getValue("p3", 1));
    }

    @Override
    protected void onLoadFailed() {

    }
}
