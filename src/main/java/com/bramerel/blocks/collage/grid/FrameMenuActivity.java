/*
 * Shows the three frame sets in three grids, each with its own click listener, and runs one
 * interstitial ad for the screen. onCreate creates the ad, sets its unit id and close listener,
 * and starts a load before filling the grids. showInterstitial shows the ad only when it has
 * finished loading, and otherwise starts a load instead.
 */
package com.bramerel.blocks.collage.grid;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * FrameData's three sets of frames, each as a grid of its pictures; a tap opens the editor with
 * that frame.
 */
public class FrameMenuActivity extends Activity {
    InterstitialAd interstitialAd;

    final void showInterstitial() {
        if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
            this.interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    final void loadInterstitial() {
        // A new request is made only when no ad is loaded yet, so repeated calls do not replace an
        // ad that is ready to show.
        if (!this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    // Each row binds one frame drawable to the item's image, so a grid position indexes frameIds.
    private void showFrames(int gridId, int[] frameIds, AdapterView.OnItemClickListener listener) {
        ArrayList<HashMap<String, Integer>> rows = new ArrayList<HashMap<String, Integer>>();
        for (int frameId : frameIds) {
            HashMap<String, Integer> row = new HashMap<String, Integer>();
            row.put("frame", frameId);
            rows.add(row);
        }
        GridView grid = (GridView) findViewById(gridId);
        grid.setAdapter(new SimpleAdapter(this, rows, R.layout.abc9, new String[]{"frame"}, new int[]{R.id.img1ss}));
        grid.setOnItemClickListener(listener);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_menu);

        // The ad has to exist before loadInterstitial runs, because that method uses it without a
        // null check.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        this.interstitialAd.setAdListener(new InterstitialCloseListener(this));
        loadInterstitial();

        // Each grid gets its own listener, so a position in one grid is read against that grid's
        // own array.
        showFrames(R.id.grid_frames, FrameData.frames, new FrameItemClickListener(this));
        showFrames(R.id.grid_borders, FrameData.borderFrames, new BorderItemClickListener(this));
        showFrames(R.id.grid_effects, FrameData.effectFrames, new EffectsItemClickListener(this));
    }
}
