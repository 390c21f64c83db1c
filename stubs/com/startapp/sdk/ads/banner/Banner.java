package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the StartApp SDK's banner: no ad service is reached. It loads when it is created
 * and, posted to the main looper, receives an ad (a grey bar 50 dp high) while the system reports
 * an active network, else fails to.
 */
public class Banner extends View {

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        boolean online = activity.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
        setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                setBackgroundColor(Color.LTGRAY);
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }
}
