/*
 * Drives ActivityWallpaperByCategory under Robolectric to check its ad handling. It checks which
 * banner fills banner_main and whether that banner shows for a given network state. Through
 * ClickCounter and the open helper, it also checks on which slide opening an interstitial is
 * loaded, shown behind a "load ads..." dialog, or replaced by a StartApp ad. Ad results are posted
 * to the main looper, so each check idles the looper first.
 */
package com.lanteno.samurai_wallpaper_hd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.lanteno.samurai_wallpaper_hd.R;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ads.ClickCounter;

/**
 * Ad pacing over slide openings, the bottom banner and its life with the screen.
 */
public class AdsTest extends ScreenTest {

    /**
     * Sets whether the shadow ConnectivityManager reports a default network. The ad views here
     * read getActiveNetwork when a load starts, so this has to run before the load it should
     * affect.
     */
    private static void network(boolean active) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setDefaultNetworkActive(active);
    }

    private FrameLayout bannerMain() {
        return activity.findViewById(R.id.banner_main);
    }

    /**
     * Counts log entries under the tag "StartAppAd", so a StartApp ad is counted only if it is
     * logged there.
     */
    private int startAppAdsShown() {
        return ShadowLog.getLogsForTag("StartAppAd").size();
    }

    /**
     * Only creates the activity, without start or resume, so a test can change the network or
     * fields before idle delivers the posted ad results.
     */
    private ActivityController<ActivityWallpaperByCategory> create() {
        ActivityController<ActivityWallpaperByCategory> controller =
                Robolectric.buildActivity(ActivityWallpaperByCategory.class).create();
        activity = controller.get();
        return controller;
    }

    @Test
    public void bannerFillsTheContainerWithANetwork() {
        start();
        assertEquals(View.VISIBLE, bannerMain().getVisibility());
        assertEquals(1, bannerMain().getChildCount());
        assertTrue(bannerMain().getChildAt(0) instanceof AdView);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, bannerMain().getChildAt(0).getWidth());
    }

    @Test
    public void startAppBannerTakesTheContainerWhenAdMobFails() {
        network(false);
        create();
        // The AdMob load has already seen no network and will fail. Turning the network on before
        // idling means the StartApp banner created after that failure receives an ad and stays
        // visible.
        network(true);
        idle(0);
        assertEquals(1, bannerMain().getChildCount());
        assertTrue(bannerMain().getChildAt(0) instanceof Banner);
        assertEquals(View.VISIBLE, bannerMain().getVisibility());
    }

    @Test
    public void withoutNetworkTheStartAppBannerIsHidden() {
        // With no network, both the AdMob load and the StartApp banner that replaces it fail, and
        // the test expects the container to be hidden.
        network(false);
        start();
        assertTrue(bannerMain().getChildAt(0) instanceof Banner);
        assertEquals(View.GONE, bannerMain().getVisibility());
    }

    @Test
    public void emptyStartAppIdLeavesTheContainerEmpty() {
        network(false);
        create();
        activity.startAppId = "";
        idle(0);
        assertEquals(0, bannerMain().getChildCount());
    }

    @Test
    public void pausedBannerWaitsForResumeAndADestroyedOneGetsNothing() {
        // The banner must stay GONE while the activity is paused and appear once it resumes,
        // matching AdView, which holds a paused load's result until resume().
        ActivityController<ActivityWallpaperByCategory> controller = create().start().resume().pause();
        idle(0);
        assertEquals(View.GONE, bannerMain().getVisibility());
        controller.resume();
        idle(0);
        assertEquals(View.VISIBLE, bannerMain().getVisibility());

        // A new activity destroyed before its looper runs must leave its banner GONE, since a
        // destroyed AdView delivers nothing.
        create().destroy();
        idle(0);
        assertEquals(View.GONE, bannerMain().getVisibility());
    }

    @Test
    public void secondOpeningLoadsTheInterstitialAndThirdShowsItBeforeTheSlide() {
        start();
        activity.interstitialAd = null;
        // Starting at 1 makes this the second opening, which should load an interstitial because
        // none is held; the later open(1, 0) is then the third.
        ClickCounter.count = 1;
        open(0, 0);
        idle(400);
        assertNotNull(nextStarted());
        assertNotNull(activity.interstitialAd);

        open(1, 0);
        idle(400);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("load ads...", shadowOf(dialog).getMessage().toString());
        // The slide must not start until exactly adWaitMillis after the dialog appears.
        idle(ActivityWallpaperByCategory.adWaitMillis - 1);
        assertNull(nextStarted());
        idle(1);
        assertFalse(dialog.isShowing());
        assertEquals(1, nextStarted().getIntExtra("POSITION_ID", -1));
        // The shown interstitial is used up, and no StartApp ad is logged because the interstitial
        // took this turn.
        assertNull(activity.interstitialAd);
        assertEquals(0, startAppAdsShown());
    }

    @Test
    public void failedShowStillOpensTheSlideAndShowsAStartAppAd() {
        start();
        ClickCounter.count = 2;
        open(2, 1000);
        idle(400);
        // Finishing the activity makes InterstitialAd.show report failed-to-show. The test expects
        // the slide to open anyway and one StartApp ad to be logged in its place.
        activity.finish();
        idle(ActivityWallpaperByCategory.adWaitMillis);
        assertEquals(2, nextStarted().getIntExtra("POSITION_ID", -1));
        assertEquals(1, startAppAdsShown());
    }

    @Test
    public void withoutInterstitialThirdOpensAtOnceAndFifthShowsAStartAppAd() {
        start();
        activity.interstitialAd = null;
        ClickCounter.count = 2;
        // With the count starting at 2, these are openings three to five. Each starts its slide at
        // once, and the test expects a single StartApp ad over the loop and the counter back at 0
        // afterwards.
        for (int position = 0; position < 3; position++) {
            open(position, 0);
            idle(400);
            assertEquals(position, nextStarted().getIntExtra("POSITION_ID", -1));
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, startAppAdsShown());
        assertEquals(0, ClickCounter.count);
    }
}
