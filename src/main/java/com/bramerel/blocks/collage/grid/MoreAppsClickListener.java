/*
 * Opens AppConfig.developerUrl with an ACTION_VIEW intent and shows a long toast when no installed
 * app can handle it.
 */
package com.bramerel.blocks.collage.grid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MoreAppsClickListener implements View.OnClickListener {

	final LauncherActivity activity;

	MoreAppsClickListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// opens google play store
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(AppConfig.developerUrl));
		try {
			// startActivity throws ActivityNotFoundException when nothing resolves the intent;
			// catching it keeps the click from crashing.
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					activity,
					"You don't have Google Play installed OR Internet connection",
					Toast.LENGTH_LONG).show();
		}
	}
}
