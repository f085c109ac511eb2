package vivo.income;

import android.app.Activity;

import com.vivo.income.AbsFIcon;

public class XF extends AbsFIcon {


    public XF(Activity ctx, String posId) {
        super(ctx, posId);
        posX = 250;
        posY = 50;
    }

    @Override
    public void afterClose() {
        load_and_show_with_delay(10 * 1000);
    }
}
