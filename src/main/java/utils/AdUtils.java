package utils;

import android.content.Context;
import android.os.Bundle;

/**
 * Network extras for the AdMob requests.
 */
public class AdUtils {
    /**
     * Asks for non-personalised ads.
     */
    public static Bundle createExtras(Context context) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }
}
