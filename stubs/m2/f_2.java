package m2;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Mobile Ads' AdRequest and its builder (a_2): the network extras of a request.
 */
public class f_2 {
    final Map<Class<?>, Bundle> networkExtras;

    f_2(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static class a_2 {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public a_2 b(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public f_2 c() {
            return new f_2(networkExtras);
        }
    }
}
