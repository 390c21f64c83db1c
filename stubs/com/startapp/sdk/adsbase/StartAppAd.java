package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the StartApp SDK's full-screen ad: no ad service is reached; showing one logs it,
 * posted to the main looper.
 */
public class StartAppAd {
    public static void showAd(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> Log.i("StartAppAd", "StartApp ad shown"));
    }
}
