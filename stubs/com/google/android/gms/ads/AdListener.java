package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: what a banner reports once its load ends.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
