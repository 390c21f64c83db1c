package x2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import m2.f_2;
import m2.l_2;
import m2.m_2;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: no ad service is reached. A load brings an
 * interstitial while the system reports an active network, else it fails with a network error; a
 * show reports shown, then dismissed, or failed to show when the activity is finishing. Each answer
 * is posted to the main looper.
 */
public class a_2 {
    private l_2 fullScreenContentCallback;

    /** Loads an interstitial for the unit and request. */
    public static void b(Context context, String adUnitId, f_2 adRequest, b_2 loadCallback) {
        boolean online = context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                loadCallback.b(new a_2());
            } else {
                loadCallback.a(new m_2("Network error: no interstitial for " + adUnitId));
            }
        });
    }

    /** Sets the callback of the shown content. */
    public void c(l_2 fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** Shows the interstitial over the activity. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                fullScreenContentCallback.c(new m2.a_2("The activity is finishing"));
            } else {
                fullScreenContentCallback.e();
                fullScreenContentCallback.b();
            }
        });
    }
}
