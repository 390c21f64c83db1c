package m2;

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
public class i_2 extends View {
    private String adUnitId;
    private g_2 adSize;
    private c_2 adListener;
    private Runnable heldResult;
    private boolean paused;
    private boolean destroyed;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the request. */
    public void b(f_2 adRequest) {
        boolean online = getContext().getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> deliver(() -> {
            if (online) {
                setBackgroundColor(Color.LTGRAY);
                adListener.i();
            } else {
                adListener.g(new m_2("Network error: no ad for " + adUnitId));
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

    /** Destroys the banner. */
    public void a() {
        destroyed = true;
    }

    /** Pauses the banner. */
    public void c() {
        paused = true;
    }

    /** Resumes the banner. */
    public void d() {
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
