/*
 * Hosts a gallery built by GalleryController inside the main_lins layout. The picked file's path
 * goes back as the "path" extra with RESULT_OK, or RESULT_CANCELED on back. This activity is
 * passed to the controller as both the context and the listener, so choices arrive through
 * onImageSelected.
 */
package com.bramerel.blocks.collage.grid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PickImageActivity extends Activity implements ImageSelectListener {



    private LinearLayout container;
    private GalleryController controller;




    private AdView adView;





    /**
     * This field is static, so it outlives any one instance and is visible as
     * PickImageActivity.selectedPosition. onCreate resets it to 0 for each new gallery.
     */
    public static int selectedPosition = 0;

    @Override
    public void onImageSelected(String path) {

        Intent data = new Intent();
        data.putExtra("path", path);
        setResult(RESULT_OK, data);
        finish();

    }


    @Override
    public void onBackPressed() {


        // setResult only reaches the caller if it is called before the activity finishes, so it
        // comes first.
        setResult(RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }


    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title and fullscreen settings are applied before setContentView, as
        // requestWindowFeature requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gallery);


        try {
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {


                // Online, the banner is shown and loaded, with emulators receiving test ads.
                adView = (AdView) findViewById(R.id.mainLayout1);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            } else {

                adView = (AdView) findViewById(R.id.mainLayout1);
                // Offline, the banner view is collapsed to zero height but kept non-null, so
                // pause, resume and destroy still reach it.
                adView.getLayoutParams().height = 0;

            }
        } catch (Exception e) {
        }

        container = (LinearLayout) findViewById(R.id.main_lins);
        controller = new GalleryController(this, container, this);

        selectedPosition = 0;

    }

    @Override
    protected void onDestroy() {

        System.gc();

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

}
