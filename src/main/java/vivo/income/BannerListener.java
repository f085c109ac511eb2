/*
 * Receives the callbacks for the unified banner that ImpAd creates and logs each one. A ready
 * banner view goes into the shared ImpAd.mHolder, and a closed banner makes the game request a new
 * banner after the p3 index 1 value.
 */
package vivo.income;

import android.util.Log;
import android.view.View;

import com.piao.renyong.util.Switch3;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import gamelib.GameApi;

public class BannerListener implements UnifiedVivoBannerAdListener {
    public static final String Tag = "vivo_ads_banner";

    @Override
    public void onAdClick() {
        //广告点击

        Log.e(Tag, "onAdClick");
    }

    @Override
    public void onAdClose() {
        //广告关闭
        Log.e(Tag, "onAdClosed");
        //关闭了重新发送请求
        GameApi.postShowBannerWithTimeMillis(Switch3.getValue("p3", 1));

    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        //广告加载失败

        Log.e(Tag, "reason: " + vivoAdError.getMsg());
    }

    @Override
    public void onAdReady(View view) {
        //广告加载成功 设置内容到自己广告位上
        Log.e(Tag, "onAdReady");
        // ImpAd.mHolder is static and is set only in ImpAd.adApiInitAd, so that call has to run
        // before any banner load.
        ImpAd.mHolder.showView(view);
    }

    @Override
    public void onAdShow() {
        //广告成功曝光
        Log.e(Tag, "onAdShow");
    }
}
