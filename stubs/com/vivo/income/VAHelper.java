package com.vivo.income;

import android.os.Build;

/**
 * Stand-in for the ad base library's device helper.
 */
public class VAHelper {
    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
