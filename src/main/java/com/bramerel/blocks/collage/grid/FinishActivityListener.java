/*
 * Dialog button handler that finishes the launcher activity. Any exception thrown by finish is
 * caught and ignored.
 */
package com.bramerel.blocks.collage.grid;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {

	final LauncherActivity activity;

	FinishActivityListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.finish();
		} catch (Exception localException) {
		}
	}
}
