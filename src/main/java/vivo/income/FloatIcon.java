/*
 * A float icon ad placed at (250, 50) that loads and shows again ten seconds after it is closed.
 */
package vivo.income;

import android.app.Activity;

import com.vivo.income.AbsFIcon;

public class FloatIcon extends AbsFIcon {


    public FloatIcon(Activity ctx, String posId) {
        super(ctx, posId);
        posX = 250;
        posY = 50;
    }

    @Override
    public void afterClose() {
        load_and_show_with_delay(10 * 1000);
    }
}
