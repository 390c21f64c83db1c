package m2;

/**
 * Stand-in for Google Mobile Ads' LoadAdError: why a banner or interstitial did not load.
 */
public class m_2 extends a_2 {
    public m_2(String message) {
        super(message);
    }
}
