/*
 * Checks a fully set-up ActivityWallpaperByCategory in four ways: the grid shows only the asset
 * entries whose cid equals AppConfig.selectedCid; every listed entry is also written to the
 * database; pull to refresh reloads the same entries after three seconds; and the toolbar's up
 * button finishes the screen. Entries are compared as "cid image" strings, read once from the
 * activity's list and once straight from the categories table.
 */
package com.lanteno.samurai_wallpaper_hd.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanteno.samurai_wallpaper_hd.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import common.AppConfig;
import models.CategoryModel;

/**
 * The grid of the selected category, pull to refresh, and the action bar.
 */
public class GridTest extends ScreenTest {

    private String[] shown() {
        List<String> images = new ArrayList<>();
        for (CategoryModel category : activity.wallpaperCategories) {
            images.add(category.getCid() + " " + category.getImage());
        }
        return images.toArray(new String[0]);
    }

    /**
     * Rows are read in id order, which is insertion order, so comparisons also check the order in
     * which entries were stored.
     */
    private List<String> stored() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = activity.databaseHelper.getReadableDatabase()
                .rawQuery("SELECT cid, image FROM categories ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        }
        return rows;
    }

    /**
     * The selected cid is 1, and these are its entries in the order the assets list them.
     */
    private static final String[] SELECTED = {"1 images/red.png", "1 images/green.png", "1 images/blue.png"};

    @Test
    public void startListsOnlyTheSelectedCidInAssetOrderAndStoresEach() {
        start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(AppConfig.appTitle, toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        // The layout manager is expected to be a two-column StaggeredGridLayoutManager; the cast
        // throws if it is another type.
        assertEquals(2, ((StaggeredGridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        assertArrayEquals(SELECTED, shown());
        assertEquals(3, activity.recyclerView.getChildCount());
        assertEquals(List.of(SELECTED), stored());
    }

    @Test
    public void pullToRefreshReloadsAfterThreeSeconds() {
        start();
        SwipeRefreshLayout swipeRefresh = activity.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(true);
        // The listener is read by reflection from SwipeRefreshLayout's private field and called
        // directly, instead of performing a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipeRefresh, "mListener").onRefresh();
        // Refreshing must still be on at 2999 ms and off at 3000 ms.
        idle(2999);
        assertTrue(swipeRefresh.isRefreshing());
        idle(1);
        assertFalse(swipeRefresh.isRefreshing());
        assertArrayEquals(SELECTED, shown());
        assertEquals(3, activity.categoryAdapter.getItemCount());
        assertArrayEquals(IMAGES, activity.imageUrlArray);
        // The visible list is replaced rather than extended, but each load stores its entries
        // again, so the table ends up holding the three rows twice, in the same order.
        List<String> twice = new ArrayList<>(List.of(SELECTED));
        twice.addAll(List.of(SELECTED));
        assertEquals(twice, stored());
    }

    @Test
    public void menuIsInflatedAndUpArrowFinishes() {
        start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(activity.onCreateOptionsMenu(toolbar.getMenu()));
        // The navigation icon is drawn by an ImageButton child of the toolbar, so clicking each
        // ImageButton child reaches it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
