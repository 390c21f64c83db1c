package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' AdView, the banner: no ad service is reached. A load brings an
 * ad (a grey bar of the ad size) while the system reports an active network, else it fails with a
 * network error. The result is posted to the main looper; a paused banner holds it back until it is
 * resumed, and a destroyed one delivers nothing.
 */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private Runnable heldResult;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        boolean online = getContext().getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> deliver(() -> {
            if (online) {
                setBackgroundColor(Color.LTGRAY);
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError("Network error: no ad for " + adUnitId));
            }
        }));
    }

    private void deliver(Runnable result) {
        if (destroyed) {
            return;
        }
        if (paused) {
            heldResult = result;
        } else if (adListener != null) {
            result.run();
        }
    }

    public void destroy() {
        destroyed = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (heldResult != null) {
            Runnable result = heldResult;
            heldResult = null;
            deliver(result);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.widthDp * density), (int) (adSize.heightDp * density));
    }
}
