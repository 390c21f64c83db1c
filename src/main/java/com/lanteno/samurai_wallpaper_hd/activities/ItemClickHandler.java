/*
 * Opens the slide screen for a grid item and paces ads with ClickCounter.count, a counter that
 * both click paths advance. A tap or long press installs a click listener on the item's lyt_parent
 * view. Clicking that view waits 400 ms, then runs openSlide on the tap path or openSlideWithTimer
 * on the long-press path. Each run sends the position and the activity's three parallel arrays to
 * ActivitySlideImage, with an ad step on some counts.
 */
package com.lanteno.samurai_wallpaper_hd.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.lanteno.samurai_wallpaper_hd.R;
import com.startapp.sdk.adsbase.StartAppAd;

import ads.ClickCounter;

class ItemClickHandler implements ActivityWallpaperByCategory.ItemClickListener {
    final ActivityWallpaperByCategory activity;

    ItemClickHandler(ActivityWallpaperByCategory activity) {
        this.activity = activity;
    }

    /**
     * The slide is not opened here; it opens when lyt_parent is clicked. A later long press on the
     * same item replaces this listener with the timer variant.
     */
    @Override
    public void onItemClick(View view, int position) {
        FrameLayout parentLayout = view.findViewById(R.id.lyt_parent);
        parentLayout.setOnClickListener(clicked -> openSlideDelayed(position, clicked));
    }

    @Override
    public void onItemLongClick(View view, int position) {
        FrameLayout parentLayout = view.findViewById(R.id.lyt_parent);
        parentLayout.setOnClickListener(clicked -> openSlideWithTimerDelayed(position, clicked));
    }

    /**
     * Cycle of five counted clicks. Click 1 opens the slide. Click 2 opens it and starts loading
     * an interstitial. Click 3 shows the interstitial after adWaitMillis if one has loaded and
     * opens the slide when the ad closes, or opens the slide at once if none has loaded. Click 4
     * opens the slide. Click 5 opens it, shows a StartApp ad and resets the counter to 0.
     */
    private void openSlide(int position) {
        ClickCounter.count++;
        Intent intent = new Intent(activity.getApplicationContext(), ActivitySlideImage.class);
        intent.putExtra("POSITION_ID", position);
        // IMAGE_ARRAY carries category names, IMAGE_CATNAME carries image URLs and ITEMID carries
        // cids, all indexed like POSITION_ID.
        intent.putExtra("IMAGE_ARRAY", activity.categoryNameArray);
        intent.putExtra("IMAGE_CATNAME", activity.imageUrlArray);
        intent.putExtra("ITEMID", activity.categoryIdArray);

        if (ClickCounter.count == 1) {

            activity.startActivity(intent);

        } else if (ClickCounter.count == 2) {


            activity.startActivity(intent);

            activity.loadInterstitialAd();

        } else if (ClickCounter.count == 3) {


            if (activity.interstitialAd != null) {

                ProgressDialog progressDialog = new ProgressDialog(activity);

                progressDialog.setMessage("load ads...");

                progressDialog.show();

                // The tick interval is 1000 ms, but onTick does nothing, so only the finish
                // matters.
                new AdWaitTimerFirst(this, ActivityWallpaperByCategory.adWaitMillis, 1000, progressDialog, intent).start();

            } else {


                activity.startActivity(intent);
            }


        } else if (ClickCounter.count == 4) {
            activity.startActivity(intent);

        } else if (ClickCounter.count == 5) {
            activity.startActivity(intent);

            StartAppAd.showAd(activity);

            ClickCounter.count = 0;

        }
    }

    private void openSlideDelayed(int position, View view) {
        new Handler().postDelayed(() -> openSlide(position), 400L);
    }

    /**
     * Runs the same five-step cycle on the same shared counter as openSlide, but the third step
     * uses AdWaitTimerSecond and its close listener.
     */
    private void openSlideWithTimer(int position) {
        ClickCounter.count++;
        Intent intent = new Intent(activity.getApplicationContext(), ActivitySlideImage.class);
        intent.putExtra("POSITION_ID", position);
        intent.putExtra("IMAGE_ARRAY", activity.categoryNameArray);
        intent.putExtra("IMAGE_CATNAME", activity.imageUrlArray);
        intent.putExtra("ITEMID", activity.categoryIdArray);

        if (ClickCounter.count == 1) {

            activity.startActivity(intent);

        } else if (ClickCounter.count == 2) {


            activity.startActivity(intent);

            activity.loadInterstitialAd();

        } else if (ClickCounter.count == 3) {


            if (activity.interstitialAd != null) {

                ProgressDialog progressDialog = new ProgressDialog(activity);

                progressDialog.setMessage("load ads...");

                progressDialog.show();

                new AdWaitTimerSecond(this, ActivityWallpaperByCategory.adWaitMillis, 1000, progressDialog, intent).start();

            } else {


                activity.startActivity(intent);
            }


        } else if (ClickCounter.count == 4) {
            activity.startActivity(intent);

        } else if (ClickCounter.count == 5) {
            activity.startActivity(intent);

            StartAppAd.showAd(activity);

            ClickCounter.count = 0;

        }
    }

    private void openSlideWithTimerDelayed(int position, View view) {
        new Handler().postDelayed(() -> openSlideWithTimer(position), 400L);
    }
}
