/*
 * Shows a decoded photo with a strip of filter thumbnails. Each selection hands the chosen effect
 * to an ApplyEffectTask, and the done button either saves the preview or just closes. The input
 * path arrives as the "inputpath" extra. onCreate decodes it at screen size and only then builds
 * the renderers, so screenSize and sourceBitmap must be set before setupFilters runs. A finished
 * save comes back through onImageSaved, which returns the path as "savepath" with RESULT_OK.
 */
package com.bramerel.blocks.collage.grid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bramerel.blocks.collage.grid.effects.EffectRequest;
import com.bramerel.blocks.collage.grid.effects.FilterCatalog;
import com.bramerel.blocks.collage.grid.image.BitmapLoader;
import com.bramerel.blocks.collage.grid.image.SaveFilterTask;
import com.bramerel.blocks.collage.grid.callbacks.ImageSavedListener;
import com.bramerel.blocks.collage.grid.filter.FilterPreviewView;
import com.bramerel.blocks.collage.grid.filter.FilterListView;
import com.bramerel.blocks.collage.grid.filter.FilterBitmapLoader;
import com.bramerel.blocks.collage.grid.filter.OnItemSelectedListener;

import java.util.ArrayList;

public class FilterActivity extends Activity implements ImageSavedListener, OnItemSelectedListener {
    FilterPreviewView applyFilterView;
    private FilterListView filterList;
    private Point screenSize;
    private Bitmap sourceBitmap;
    private boolean filterApplied;
    private String inputPath;
    /**
     * This full-screen renderer works over the source bitmap. The thumbnail strip gets its own
     * 100x100 loader instead.
     */
    FilterBitmapLoader filterRenderer;
    AdView adView;

    private Point getScreenSize() {
        // Display metrics give pixel sizes, and these serve as both the decode bound and the
        // render size.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    private void setupFilters() {
        // Both loaders take 0 as their second argument. This one renders at screen size; the one
        // given to the list renders at 100x100 over the thumbnail.
        this.filterRenderer = new FilterBitmapLoader(getApplicationContext(), 0, this.screenSize.x, this.screenSize.y, this.sourceBitmap);
        // extractThumbnail scales and centre-crops to exactly 100x100, which matches the size
        // given to the strip's loader.
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(this.sourceBitmap, 100, 100);

        // Names are copied in catalog order, so list position i names FilterCatalog.effects[i].
        // onItemSelected relies on this when it indexes effects by position.
        ArrayList names = new ArrayList();
        for (String filterName : FilterCatalog.effectNames) {
            names.add(filterName);
        }
        this.filterList.populate(getApplicationContext(),
                new FilterBitmapLoader(getApplicationContext(), 0, 100, 100, thumbnail),
                thumbnail, null,
                names, this.screenSize,
                FilterCatalog.effects);
    }

    @Override
    public void onItemSelected(int position) {
        // Tells Done to save instead of just closing; Original, which populate also sends at the
        // start, leaves nothing to save.
        this.filterApplied = position != 0;
        // The position indexes the effects array directly, so the list must never show more
        // entries than the array holds.
        EffectRequest effect = FilterCatalog.effects[position];
        new ApplyEffectTask(this).execute(effect);
    }

    @Override
    public void onImageSaved(String savePath) {
        Intent resultData = new Intent();
        // The caller reads the saved file's path from the "savepath" extra.
        resultData.putExtra("savepath", savePath);
        setResult(RESULT_OK, resultData);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc1);

        try {
            // A banner is requested only when a network is available. Offline, adView stays null
            // and the lifecycle methods skip it.
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {


                adView = (AdView) findViewById(R.id.mainLayout1);
                adView.setVisibility(View.VISIBLE);
                // DEVICE_ID_EMULATOR makes emulators receive test ads, and the request is tagged
                // for child-directed treatment.
                AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
        }


        this.screenSize = getScreenSize();
        this.filterList = ((FilterListView) findViewById(R.id.filter_item));
        this.filterList.setListener(this);
        this.applyFilterView = ((FilterPreviewView) findViewById(R.id.apply_filter));
        this.inputPath = getIntent().getStringExtra("inputpath");
        // Screen width and height are passed as the decode target for the image at inputPath.
        this.sourceBitmap = BitmapLoader.decodeSampledBitmap(this, this.screenSize.x, this.screenSize.y, true, null, this.inputPath);
        // This must come after sourceBitmap and screenSize are assigned, because both loaders are
        // built from them.
        setupFilters();
    }

    /**
     * Ad lifecycle follows the activity's: destroy before super.onDestroy, pause before
     * super.onPause, resume after super.onResume.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    public void onPause() {

        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();

        }


    }


    public void on_click_filer_done(View view) {
        if (filterApplied) {
            // Saves the preview's current image, not sourceBitmap. The task is given this
            // activity, whose onImageSaved returns the path.
            new SaveFilterTask(this, applyFilterView.getImage()).execute();
        } else {
            // Only Original was chosen, so the activity closes without setResult and the caller
            // gets the default canceled result.
            finish();
        }
    }
}
