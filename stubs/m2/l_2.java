package m2;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback: what a shown interstitial reports.
 */
public abstract class l_2 {
    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(a_2 adError) {
    }

    /** Shown. */
    public void e() {
    }
}
