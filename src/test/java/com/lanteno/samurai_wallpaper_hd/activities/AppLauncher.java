/*
 * Finds the launcher activity through the package manager instead of naming it, so the output
 * follows whatever the manifest declares. It then casts that activity to
 * ActivityWallpaperByCategory to read its loaded entries, and renders its whole window to a PNG.
 */
package com.lanteno.samurai_wallpaper_hd.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import models.CategoryModel;

/**
 * The host's part: starts the manifest's launcher activity, prints its title and grid entries and
 * writes target/screen.png. Run by `mvn -q test -Dtest=AppLauncher` (the plain test run skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityWallpaperByCategory activity =
                (ActivityWallpaperByCategory) Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Title: " + activity.getTitle());
        for (CategoryModel category : activity.wallpaperCategories) {
            System.out.println("Entry: " + category.getName() + ", " + category.getImage() + ", cid " + category.getCid());
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized from the decor view after setup() has laid it out. NATIVE graphics
        // mode makes draw() paint real pixels into it.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The relative path resolves against the working directory, so a target directory must
        // already exist there. PNG is lossless and ignores the quality value of 100.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}
