/*
 * Runs the home screen. Four image buttons each get their own click listener, an interstitial is
 * preloaded, and when online a grid is filled by an AppListLoader. onCreate also writes the
 * display size into static fields and stores the app title that locates the creations folder.
 * openFrameMenu and openMyCreations first check the storage permission, and a denial reported to
 * onRequestPermissionsResult opens a full-screen explanation dialog.
 */
package com.bramerel.blocks.collage.grid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.made.MoreAppsData;
import com.ads.made.MainE;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;

public class LauncherActivity
        extends Activity {
    /**
     * The 500 defaults for width and height stand until onCreate overwrites both with the display
     * size.
     */
    public static int screenWidth = 500;
    GridView gridView;
    TextView adsByLabel;
    ImageView moreAppButton;
    ImageView rateUsButton;
    ImageView startButton;
    ImageView myCreationButton;
    AppGridAdapter gridAdapter;
    DisplayImageOptions displayOptions;
    InterstitialAd interstitialAd;

    /**
     * Full-screen dialog with a transparent background that a tap outside can't dismiss. The
     * btn_later and btn_letdothis buttons each get a listener holding this activity and the
     * dialog.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        Button later = (Button) dialog.findViewById(R.id.btn_later);
        Button allow = (Button) dialog.findViewById(R.id.btn_letdothis);
        later.setOnClickListener(new DialogDismissListener(this, dialog));
        allow.setOnClickListener(new GrantClickListener(this, dialog));
        dialog.show();
    }
    /**
     * The ad is shown only once it has finished loading. Otherwise a load starts so a later call
     * can show it, and the current navigation goes ahead without an ad.
     */
    private void showInterstitial() {
        if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
            this.interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * No new request is made while an ad is already loaded. interstitialAd must be non-null, so
     * this may only run after onCreate builds it.
     */
    final void loadInterstitial() {
        if (!this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * MoreAppsData.links is bound to the grid. Any exception is swallowed and leaves the grid
     * without an adapter.
     */
    final void setupGrid() {
        try {
            this.gridView = ((GridView) findViewById(R.id.slash_grid));
            this.gridAdapter = new AppGridAdapter(this, MoreAppsData.links);
            this.gridView.setAdapter(this.gridAdapter);
        } catch (Exception e) {
        }
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onBackPressed() {
        try {
            // Online, back leaves through MainE and finishes this activity. Offline, it asks
            // first, and Yes goes to a FinishActivityListener.
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                Intent intent = new Intent(this, MainE.class);
                // setFlags replaces all flags, so CLEAR_TOP has to be added after it rather than
                // before.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure want to Exit ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new FinishActivityListener(this));
                builder.setNegativeButton("No", new DialogCancelListener(this));
                AlertDialog alert = builder.create();
                alert.show();
            }

        } catch (Exception e) {
        }
    }

    public static int screenHeight = 500;

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_0);

        // This is stored before openMyCreations can run, since that method builds the creations
        // folder path from it.
        BlockConfig.appTitle = getResources().getString(R.string.app_name);

        // getSize reports the app-usable display size. The width also becomes AppConfig.thumbSize
        // and the height AppConfig.gridSize.
        Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        AppConfig.thumbSize = size.x;
        AppConfig.gridSize = size.y;

        this.moreAppButton = ((ImageView) findViewById(R.id.moreapp));
        this.rateUsButton = ((ImageView) findViewById(R.id.rateus));
        this.startButton = ((ImageView) findViewById(R.id.start));
        this.myCreationButton = ((ImageView) findViewById(R.id.mycreation));

        this.rateUsButton.setOnClickListener(new RateAppClickListener(this));
        this.moreAppButton.setOnClickListener(new MoreAppsClickListener(this));
        this.startButton.setOnClickListener(new PrimaryButtonClickListener(this));
        this.myCreationButton.setOnClickListener(new SecondaryButtonClickListener(this));

        // The interstitial is created, given its unit id and close listener, and loaded here. This
        // lets showInterstitial and loadInterstitial assume it exists.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        this.interstitialAd.setAdListener(new InterstitialAdClosedListener(this));

        loadInterstitial();

        this.adsByLabel = ((TextView) findViewById(R.id.adsBy));
        // The label only becomes visible when online.
        this.adsByLabel.setVisibility(View.GONE);
        try {
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                this.gridView = ((GridView) findViewById(R.id.slash_grid));
                this.adsByLabel.setVisibility(View.VISIBLE);
                this.gridView.setVisibility(View.VISIBLE);

                // permitAll lets main-thread disk and network access pass without StrictMode
                // penalties.
                StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(threadPolicy);

                // Grid image options: stub, empty and error placeholders, memory and disk caching,
                // EXIF-based orientation, and RGB_565 at 2 bytes per pixel instead of ARGB_8888's
                // 4.
                this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

                // The grid is made visible before this task, which receives the activity, has
                // fetched anything.
                new AppListLoader(this).execute(new String[0]);
            } else {
                this.gridView = ((GridView) findViewById(R.id.slash_grid));
                this.gridView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    public void openFrameMenu() {
        if (checkStoragePermission()) {
            // The frame menu is started first. The interstitial is shown only if one is already
            // loaded.
            Intent intent = new Intent().setClass(this, FrameMenuActivity.class);
            startActivity(intent);
            showInterstitial();
        }
    }

    public void openMyCreations() {
        if (checkStoragePermission()) {
            // Creations are looked for in dcim/<app title> on external storage. A folder with at
            // least one entry opens CreationsActivity, and anything else opens StartActivity.
            File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + BlockConfig.appTitle);
            if ((file.exists()) && (file.listFiles().length > 0)) {
                Intent intent = new Intent(this, CreationsActivity.class);
                startActivity(intent);
                showInterstitial();
            } else {
                Intent intent = new Intent(this, StartActivity.class);
                startActivity(intent);
                showInterstitial();
            }
        }
    }


    @SuppressLint({"NewApi"})
    public boolean checkStoragePermission() {
        // Below API 23, permissions are granted at install, so the check passes there.
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // On API 23 and up, a missing permission starts the system request with code 1 and
                // returns false. The caller then does nothing until the user taps again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                granted = false;
            }
        }
        return granted;
    }

    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // requestCode is not checked. Only the first result is read, which matches the single
        // permission checkStoragePermission requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request delivers empty results
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
    }
}
