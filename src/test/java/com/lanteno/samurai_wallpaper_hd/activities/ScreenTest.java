/*
 * Base for the activity tests. It runs under Robolectric, resets the shared ClickCounter before
 * each test, builds a fully set-up ActivityWallpaperByCategory, and simulates touches on its
 * RecyclerView while advancing the main looper's clock by hand. Subclasses press or open rows,
 * then idle the looper and read the next started intent.
 */
package com.lanteno.samurai_wallpaper_hd.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanteno.samurai_wallpaper_hd.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.ClickCounter;

/**
 * Starts the screen and touches its grid as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static final String[] IMAGES = {"images/red.png", "images/green.png", "images/blue.png"};

    ActivityWallpaperByCategory activity;

    /**
     * ClickCounter.count is static, so without this reset a value left by one test would change
     * which opening shows an ad in the next.
     */
    @Before
    public void resetCount() {
        ClickCounter.count = 0;
    }

    void start() {
        activity = Robolectric.buildActivity(ActivityWallpaperByCategory.class).setup().get();
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task due by then. idle(0)
     * runs only tasks that are already due, such as just-posted ad results.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Presses the grid at (x, y) for holdMillis, then lifts. */
    void press(float x, float y, long holdMillis) {
        // Both events share the down time, and the up event's time is read after idling, so the
        // gesture lasts exactly holdMillis on the looper clock.
        long down = SystemClock.uptimeMillis();
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(holdMillis);
        activity.recyclerView.dispatchTouchEvent(
                MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps (or, held for a second, long-presses) the row, then clicks the lyt_parent that this armed. */
    void open(int position, long holdMillis) {
        View row = activity.recyclerView.getLayoutManager().findViewByPosition(position);
        press(row.getX() + row.getWidth() / 2f, row.getY() + row.getHeight() / 2f, holdMillis);
        row.findViewById(R.id.lyt_parent).performClick();
    }

    /**
     * Each call takes one entry from the shadow's queue of started activities and returns null
     * once the queue is empty.
     */
    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
