package com.vivo.income;

/**
 * Stand-in for the ad base library's load pacing.
 */
public class LoadToken {
    public static long retryInterval() {
        return 10 * 1000;
    }
}
