/*
 * Shows the wallpaper categories whose cid matches AppConfig.selectedCid in a two-column staggered
 * grid. An adaptive AdMob banner sits at the bottom and falls back to a StartApp banner, and an
 * interstitial is requested up front. Category data comes from the MaterialWallpaper array in the
 * GDPR.json asset: loadCategories filters it, writes each match through DatabaseHelper, fills
 * wallpaperCategories, copies its names, image URLs and cids into three parallel lists and arrays,
 * then attaches a new CategoryAdapter. Pull-to-refresh waits three seconds, clears everything and
 * runs the same load again. Taps and long presses go through RecyclerTouchListener to
 * ItemClickHandler, which reads the parallel arrays and the interstitialAd field directly.
 */
package com.lanteno.samurai_wallpaper_hd.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanteno.samurai_wallpaper_hd.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.ads.banner.Banner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import adapters.CategoryAdapter;

import database.DatabaseHelper;

import common.AppConfig;
import common.ImageHelper;

import models.CategoryModel;

import utils.AdUtils;
import utils.GridSpacingItemDecoration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityWallpaperByCategory extends AppCompatActivity {
    /**
     * Parallel to imageUrlArray and categoryIdArray: index i of all three describes the same
     * category, in wallpaperCategories order, and ItemClickHandler sends all three as intent
     * extras.
     */
    String[] categoryNameArray;
    String[] categoryIdArray;
    String[] imageUrlArray;

    RecyclerView recyclerView;
    String admobBannerId;
    String startAppId;
    FrameLayout bannerContainer;

    public DatabaseHelper databaseHelper;
    ArrayList<String> categoryNames;
    ArrayList<String> imageUrls;
    ArrayList<String> categoryIds;
    int pageNumber = 1;
    ProgressBar progressBar;
    CategoryAdapter categoryAdapter;
    SwipeRefreshLayout swipeRefresh = null;
    List<CategoryModel> wallpaperCategories;
    ImageHelper imageHelper;
    AdView adView;
    InterstitialAd interstitialAd;
    /**
     * Length in milliseconds of the progress-dialog wait before the interstitial is shown on the
     * third counted click; ItemClickHandler passes it to the wait timers.
     */
    public static int adWaitMillis = 1500;


    /**
     * adView is created in setupAdView during onCreate, and these three methods only forward the
     * activity lifecycle to it.
     */
    private void destroyAdView() { adView.destroy(); }

    private void pauseAdView() {
        adView.pause();
    }

    private void resumeAdView() {
        adView.resume();
    }

    /**
     * Banner width in dp is the screen width in pixels divided by density, truncated. For example,
     * 1080 px at density 2.625 gives 411 dp, and the SDK picks the anchored height for that width.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Runs three seconds after a pull: it hides the spinner, then empties and reloads the category
     * data so the grid is rebuilt from the asset.
     */
    private void finishRefresh() {
        swipeRefresh.setRefreshing(false);
        clearCategories();
        loadCategories();
    }

    private void refreshData() {
        // The Handler is created on the main thread, so finishRefresh runs there; the spinner
        // stays visible for the 3000 ms delay.
        new Handler().postDelayed(this::finishRefresh, 3000);
    }


    /**
     * Builds the AdMob banner at the adaptive size and makes it the only child of bannerContainer.
     * If it fails to load, the listener empties the container and falls back to showBanner. If it
     * loads, the container is made visible.
     */
    private void setupAdView() {
        adView = new AdView(this);
        adView.setAdUnitId(admobBannerId);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                bannerContainer.removeAllViews();
                showBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Requests an interstitial with the extras from AdUtils.createExtras. The result arrives later
     * through the callback: on success the ad is kept in interstitialAd, and on failure the field
     * is set to null, so the third counted click opens the slide screen without an ad.
     */
    final void loadInterstitialAd() {
        Log.d("TAG", "showAd");


        AdRequest adRequest = new AdRequest.Builder()

                .addNetworkExtrasBundle(AdMobAdapter.class, AdUtils.createExtras(this))

                .build();

        InterstitialAd.load(this, getString(R.string.admob_interstitial_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("", loadAdError.getMessage());

                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        ActivityWallpaperByCategory.this.interstitialAd = interstitialAd;
                        Log.i("", "onAdLoaded");
                    }
                });
    }

    /**
     * Keeps only the MaterialWallpaper entries whose cid equals AppConfig.selectedCid. Each match
     * is stored through databaseHelper and also appended to wallpaperCategories. A JSONException
     * is printed and ends parsing, and any matches added before it are kept.
     */
    private void loadCategories() {

        try {
            // Parsing data to JsonArray
            JSONArray jsonArray = new JSONObject(readGdprJson()).getJSONArray("MaterialWallpaper");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                // Filter by CID
                if (object.getString("cid").equals(AppConfig.selectedCid)) {
                    CategoryModel categoryModel = new CategoryModel();

                    databaseHelper.add(new CategoryModel(
                            object.getString("category_name"),
                            object.getString("image"),
                            object.getString("cid")));

                    Log.e("og", "" + object.getString("category_name"));
                    Log.e("og", "" + object.getString("image"));
                    Log.e("og", "" + object.getString("cid"));

                    // to Set Data
                    categoryModel.setName(object.getString("category_name"));
                    categoryModel.setImage(object.getString("image"));
                    categoryModel.setCid(object.getString("cid"));
                    // Add to the list shown by the adapter
                    wallpaperCategories.add(categoryModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



        // Appends each category's fields to the three parallel lists and converts each list to its
        // array. toArray reuses the array passed in only when it is big enough and otherwise
        // allocates one of the list's size. For example, with three matches and the zero-length
        // arrays from onCreate, each array ends with three entries.
        for (int i = 0; i < wallpaperCategories.size(); i++) {
            // Names
            CategoryModel categoryModel = wallpaperCategories.get(i);
            categoryNames.add(categoryModel.getName());
            categoryNameArray = categoryNames.toArray(categoryNameArray);

            // Image URLs
            imageUrls.add(categoryModel.getImage());
            imageUrlArray = imageUrls.toArray(imageUrlArray);

            // Category ids
            categoryIds.add(categoryModel.getCid());
            categoryIdArray = categoryIds.toArray(categoryIdArray);

        }
        // Each load builds a new adapter over wallpaperCategories and sets it on the grid.
        setupAdapter();

    }




    /**
     * Empties the category list and the three parallel lists, then tells the current adapter that
     * the whole range was removed. Nothing happens when the list is already empty. The arrays are
     * left as they are, and loadCategories refills them.
     */
    public void clearCategories() {
        int size = wallpaperCategories.size();
        if (size > 0) {
            wallpaperCategories.subList(0, size).clear();
            categoryNames.clear();
            imageUrls.clear();
            categoryIds.clear();
            categoryAdapter.notifyItemRangeRemoved(0, size);
        }
    }


    /**
     * Reads the whole GDPR.json asset as UTF-8, sizing the buffer from available(). Returns null
     * if opening or reading throws IOException.
     */
    public String readGdprJson() {
        try {
            InputStream inputStream = getAssets().open("GDPR.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setupAdapter() {
        categoryAdapter = new CategoryAdapter(this, wallpaperCategories);
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_by_category);
        setTitle(AppConfig.appTitle);

        Log.d("RTL Mode", "Working in Normal Mode, RTL Mode is Disabled");

        admobBannerId = getString(R.string.admob_banner_unit_id);
        startAppId = getString(R.string.startapp_app_id);
        bannerContainer = findViewById(R.id.banner_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // bannerContainer must already be found above, because setupAdView adds the banner to it.
        setupAdView();

        loadInterstitialAd();

        databaseHelper = new DatabaseHelper(this);

        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(getApplicationContext(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // Must be created before loadCategories runs. The arrays start with length zero, so
        // toArray allocates arrays of the right size.
        wallpaperCategories = new ArrayList<>();
        categoryNames = new ArrayList<>();
        imageUrls = new ArrayList<>();
        categoryIds = new ArrayList<>();
        categoryNameArray = new String[categoryNames.size()];
        imageUrlArray = new String[imageUrls.size()];
        categoryIdArray = new String[categoryIds.size()];

        imageHelper = new ImageHelper(getApplicationContext());

        loadCategories();

        // Taps and long presses on grid items are routed to an ItemClickHandler bound to this
        // activity.
        recyclerView.addOnItemTouchListener(new ActivityWallpaperByCategory.RecyclerTouchListener(getApplicationContext(), recyclerView, new ItemClickHandler(this)));

        // A pull calls refreshData, which reloads after a three-second delay.
        swipeRefresh.setOnRefreshListener(this::refreshData);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        destroyAdView();
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        pauseAdView();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeAdView();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Implemented by ItemClickHandler. position is the adapter position of the touched child view.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Fallback banner used when the AdMob banner fails. It returns without showing anything when
     * startAppId is empty. Otherwise it replaces the container's content with a StartApp banner
     * anchored to the bottom, and the listener shows or hides the container depending on whether
     * an ad arrives.
     */
    public void showBanner() {
        if (startAppId.equals("")) return;
        Banner startAppBanner = new Banner(this, new com.startapp.sdk.ads.banner.BannerListener() {
            @Override
            public void onReceiveAd(View banner) {
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(View banner) {
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onImpression(View banner) {
            }

            @Override
            public void onClick(View banner) {
            }

        });
        FrameLayout.LayoutParams bannerParameters =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.gravity = Gravity.BOTTOM;
        bannerContainer.removeAllViews();
        bannerContainer.addView(startAppBanner, bannerParameters);
    }

    /**
     * Turns raw touches on the grid into item clicks and long presses. A click is reported when
     * the gesture detector recognises a single tap-up over a child view. A long press is reported
     * from onLongPress with the child found under the press point.
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ActivityWallpaperByCategory.ItemClickListener listener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ActivityWallpaperByCategory.ItemClickListener listener) {
            this.listener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report true on the tap's
                    // up event, and that is the moment onInterceptTouchEvent calls onItemClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }


        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
            // Always false, so RecyclerView never takes over the gesture, and scrolling and the
            // child views still receive the events.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

    }

}
