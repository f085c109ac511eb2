/*
 * Pool of native express popups built on AbsMultiNativeExpressInter. Its callbacks only log three
 * events: a show, a chain that reached its full count, and a chain that fell short along with how
 * many were left.
 */
package vivo.income;

import android.app.Activity;
import android.util.Log;

import com.vivo.income.AbsMultiNativeExpressInter;

import java.util.List;

public class MultiInter extends AbsMultiNativeExpressInter {
    public static final String Tag = "连弹";

    public MultiInter(Activity ctx, List<String> posIds, int max) {
        super(ctx, posIds, max);
    }

    @Override
    public void onMultiAdShow() {
        Log.e(Tag, "展示");
    }

    @Override
    public void full() {
        Log.e(Tag, "足量展示");
    }

    @Override
    public void notEnough(int left) {
        Log.e(Tag, "未足量展示 " + left);
    }
}
