/*
 * Passes rewarded-video results to GameApi. On failure the SDK's code and message are dropped and
 * a fixed message is reported instead.
 */
package vivo.income;

import android.app.Activity;

import com.vivo.income.AbsVideo;

import gamelib.GameApi;

public class VideoWrapper extends AbsVideo {
    public VideoWrapper(Activity ctx, String posId) {
        super(ctx, posId);
    }

    @Override
    public void onRewardSuccess() {
        GameApi.onRewardAdsSuccess();
    }

    @Override
    public void onRewardFailed(int code, String msg) {
        GameApi.onRewardAdsFailed("播放失败");
    }
}
