/*
 * Shows a single start image with its own click listener, while preloading an interstitial and a
 * native express ad. openFrameMenu moves on to FrameMenuActivity and removes this screen. The
 * interstitial is built and loaded in onCreate before anything can call showInterstitial or
 * loadInterstitial, and both rely on it being non-null.
 */
package com.bramerel.blocks.collage.grid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class StartActivity
        extends Activity {
    ImageView startImage;
    private NativeExpressAdView adView;
    InterstitialAd interstitialAd;

    /**
     * The ad is shown only once it has loaded. Otherwise a load is started and navigation
     * continues without an ad.
     */
    private void showInterstitial() {
        if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
            this.interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    final void loadInterstitial() {
        if (!this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    public void openFrameMenu() {
        Intent intent = new Intent().setClass(this, FrameMenuActivity.class);
        startActivity(intent);
        // Finishing takes this screen off the back stack, so back from the frame menu does not
        // return here. The interstitial is requested while this activity is finishing.
        finish();

        showInterstitial();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        startImage = ((ImageView) findViewById(R.id.img_start1));
        startImage.setOnClickListener(new StartButtonClickListener(this));

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        this.interstitialAd.setAdListener(new ExitAdClosedListener(this));

        loadInterstitial();

        try {
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                // Online, the native ad is requested. Offline, the view is collapsed to zero
                // height. In both cases adView is assigned, so the lifecycle methods reach it.
                this.adView = ((NativeExpressAdView) findViewById(R.id.adView));
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                this.adView.loadAd(adRequest);
            } else {
                this.adView = ((NativeExpressAdView) findViewById(R.id.adView));
                this.adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }



    }

    /**
     * Ad lifecycle follows the activity's: destroy and pause before the super call, resume after
     * it.
     */
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
