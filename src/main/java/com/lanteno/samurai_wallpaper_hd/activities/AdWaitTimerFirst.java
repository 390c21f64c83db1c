/*
 * Countdown used on the tap path's third counted click. It holds the "load ads..." dialog for the
 * wait, then dismisses it and shows the activity's interstitial. It attaches AdCloseListenerFirst,
 * which starts the slide intent once the ad is dismissed or fails to show.
 */
package com.lanteno.samurai_wallpaper_hd.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;

class AdWaitTimerFirst extends CountDownTimer {
    final ItemClickHandler handler;
    final ProgressDialog dialog;
    final Intent intent;

    AdWaitTimerFirst(ItemClickHandler handler, long millisInFuture, long countDownInterval, ProgressDialog dialog, Intent intent) {
        super(millisInFuture, countDownInterval);

        this.handler = handler;
        this.dialog = dialog;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        handler.activity.interstitialAd.show(handler.activity);
        handler.activity.interstitialAd.setFullScreenContentCallback(new AdCloseListenerFirst(this));
    }
}
