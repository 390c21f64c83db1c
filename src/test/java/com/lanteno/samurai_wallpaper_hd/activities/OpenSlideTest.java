/*
 * Uses ScreenTest's press and open helpers to check that a tap or a one-second hold on a row,
 * followed by a click on its lyt_parent, starts ActivitySlideImage 400 ms later. The started
 * intent must carry the three image paths and the tapped position, and the slide screen must then
 * draw that image. A press that lands below a row must leave no row with a click listener, so
 * nothing starts.
 */
package com.lanteno.samurai_wallpaper_hd.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanteno.samurai_wallpaper_hd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tap or a long press arms a row, and a click on it opens the slide screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenSlideTest extends ScreenTest {

    /**
     * Nothing may start before 400 ms, and the intent must exist at exactly 400 ms. It also checks
     * the title, image and cid arrays the slide receives, one element per grid entry.
     */
    private Intent openedAfter400ms() {
        idle(399);
        assertNull(nextStarted());
        idle(1);
        Intent intent = nextStarted();
        assertEquals(ActivitySlideImage.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(new String[] {"Samurai", "Samurai", "Samurai"}, intent.getStringArrayExtra("IMAGE_ARRAY"));
        assertArrayEquals(IMAGES, intent.getStringArrayExtra("IMAGE_CATNAME"));
        assertArrayEquals(new String[] {"1", "1", "1"}, intent.getStringArrayExtra("ITEMID"));
        return intent;
    }

    @Test
    public void tapThenClickOpensTheSlideAtThatImage() {
        start();
        open(1, 0);
        Intent intent = openedAfter400ms();
        assertEquals(1, intent.getIntExtra("POSITION_ID", -1));

        // Building the slide from the captured intent checks that the pager opens at POSITION_ID
        // and that its page count follows IMAGE_CATNAME.
        ActivitySlideImage slide = Robolectric.buildActivity(ActivitySlideImage.class, intent).setup().get();
        ViewPager pager = slide.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        View screen = slide.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The centre pixel of the rendered window must be the expected colour of the image at
        // position 1, which needs NATIVE graphics to produce real pixels.
        assertEquals(0xFF4CAF50, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
    }

    @Test
    public void longPressThenClickOpensTheSlide() {
        start();
        open(2, 1000);
        assertEquals(2, openedAfter400ms().getIntExtra("POSITION_ID", -1));
    }

    @Test
    public void pressBetweenRowsDoesNothing() {
        start();
        View first = activity.recyclerView.getLayoutManager().findViewByPosition(0);
        // Aims 20 pixels below the first row's bottom edge, where the test expects no row to be
        // hit.
        press(first.getX() + 10, first.getY() + first.getHeight() + 20, 1000);
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            assertFalse(activity.recyclerView.getChildAt(i).hasOnClickListeners());
        }
        idle(1000);
        assertNull(nextStarted());
    }
}
