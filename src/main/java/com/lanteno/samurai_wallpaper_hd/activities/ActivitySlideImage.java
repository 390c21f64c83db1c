/*
 * Full-screen pager over the asset image paths passed in the IMAGE_CATNAME extra. Each page is a
 * new center-cropped ImageView, which ImageHelper fills when the ViewPager asks for that page and
 * which is removed again when the pager drops it. The pager opens on the POSITION_ID extra, or on
 * the first page when that extra is absent.
 */
package com.lanteno.samurai_wallpaper_hd.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanteno.samurai_wallpaper_hd.R;

import common.ImageHelper;

/**
 * Shows the images of IMAGE_CATNAME full screen, one page each, starting at POSITION_ID.
 */
public class ActivitySlideImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image);

        String[] images = getIntent().getStringArrayExtra("IMAGE_CATNAME");
        ImageHelper imageHelper = new ImageHelper(this);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view belongs
                // to a page only when they are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ActivitySlideImage.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageHelper.load(images[position], imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This is set after the adapter, so the index is checked against the page count. ViewPager
        // clamps it: with three images, a value of 5 opens page 2 and -1 opens page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("POSITION_ID", 0));
    }
}
