package x2;

import m2.m_2;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: how an interstitial load ends.
 */
public abstract class b_2 {
    /** The load failed. */
    public void a(m_2 loadAdError) {
    }

    /** The interstitial was loaded. */
    public void b(a_2 interstitialAd) {
    }
}
