package m2;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdSize: a banner as wide as asked and 50 dp high.
 */
public class g_2 {
    final int widthDp;
    final int heightDp;

    g_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The adaptive banner size for the given width. */
    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp, 50);
    }
}
