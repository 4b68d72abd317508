/*
 * Shows one saved creation full screen from the "imgPath" extra, with sharing and a confirmed
 * delete. The layout is picked by network state before any view lookup, so the ImageView id must
 * exist in both abc2 and abc3. The decoded bitmap is held until onDestroy recycles it.
 */
package com.bramerel.blocks.collage.grid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ImageViewActivity extends Activity {
    private ImageView imageView;
    private Bitmap bitmap;
    String imagePath;


    AdView adView;

    /**
     * This only asks for confirmation. Yes goes to a DeleteFileDialogListener and No to a
     * CancelDialogListener, each given this activity.
     */
    public void delete_methods(View view) {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Delete File ?")
                .setMessage("Are you sure you want to delete Your Creation?. You will lose it permanently.")
                .setPositiveButton("Yes", new DeleteFileDialogListener(this))
                .setNegativeButton("No", new CancelDialogListener(this)).show();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, so it runs before either layout is
        // chosen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {

                // Online this uses abc2 and shows the banner. Offline it uses abc3 and collapses
                // the ad view to zero height.
                setContentView(R.layout.abc2);


                adView = (AdView) findViewById(R.id.mainLayout1);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            } else {

                setContentView(R.layout.abc3);
                // adView stays non-null offline, so pause, resume and destroy are still forwarded
                // to the unloaded view.
                adView = (AdView) findViewById(R.id.mainLayout1);
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }




        imageView = (ImageView) findViewById(R.id.imageview_showimage);

        imagePath = getIntent().getStringExtra("imgPath");

        // decodeFile decodes at full resolution with no sampling, and yields null when the file
        // can't be decoded. In that case onDestroy has nothing to recycle.
        bitmap = BitmapFactory.decodeFile(imagePath);

        imageView.setImageBitmap(bitmap);

        imageView.invalidate();

    }

    protected void onDestroy() {
        // The full-size bitmap is recycled and the reference dropped so its pixel memory goes with
        // the activity.
        if (null != this.bitmap) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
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


    public void share_methods(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.imagePath)));
            this.startActivity(Intent.createChooser(intent, "My Photo"));
        } catch (Exception e) {
        }

    }

}
