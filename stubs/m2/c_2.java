package m2;

/**
 * Stand-in for Google Mobile Ads' AdListener: what a banner reports once its load ends.
 */
public abstract class c_2 {
    /** The load failed. */
    public void g(m_2 loadAdError) {
    }

    /** An ad was loaded. */
    public void i() {
    }
}
