/*
 * Opens the store listing for this app's own package through a market URI. Falls back to a toast
 * when no app handles the intent.
 */
package com.bramerel.blocks.collage.grid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {

	final LauncherActivity activity;

	RateAppClickListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// opens google play store
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "You don't have Google Play installed",
					Toast.LENGTH_LONG).show();
		}
	}
}
