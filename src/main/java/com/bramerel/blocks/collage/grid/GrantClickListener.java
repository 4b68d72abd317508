package com.bramerel.blocks.collage.grid;

import android.app.Dialog;
import android.view.View;

class GrantClickListener implements View.OnClickListener {

	final LauncherActivity activity;
	private final Dialog dialog;

	GrantClickListener(LauncherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Closes the permission dialog and asks for the storage permission again.
	 */
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.checkStoragePermission();
	}
}
