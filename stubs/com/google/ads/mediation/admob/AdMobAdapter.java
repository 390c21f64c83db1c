package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads' AdMob adapter, which the code uses only as the key of its
 * network extras.
 */
public class AdMobAdapter {
}
