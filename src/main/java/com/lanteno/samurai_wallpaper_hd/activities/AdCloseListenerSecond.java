package com.lanteno.samurai_wallpaper_hd.activities;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * The slide intent held by the timer is started only from these callbacks, so the slide opens
 * after the ad closes or fails to show.
 */
class AdCloseListenerSecond extends FullScreenContentCallback {
    final AdWaitTimerSecond timer;

    AdCloseListenerSecond(AdWaitTimerSecond timer) {
        super();

        this.timer = timer;
    }

    /**
     * Called when the ad failed to show full screen content.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        Log.d("TAG", "The ad failed to show.");
        // Called when fullscreen content failed to show.
        timer.handler.activity.startActivity(timer.intent);

        // Once the slide is started, a StartApp ad is shown in place of the failed interstitial.
        StartAppAd.showAd(timer.handler.activity);
    }

    /**
     * Called when fullscreen content is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Make sure to set your reference to null so you don't
        // show it a second time.
        timer.handler.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    /**
     * Called when fullscreen content is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        timer.handler.activity.startActivity(timer.intent);

        Log.d("TAG", "The ad was dismissed.");
    }
}
