/*
 * View click handler that dismisses the Dialog given at construction, no matter which view was
 * clicked, such as a close button inside that dialog.
 */
package com.bramerel.blocks.collage.grid;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final LauncherActivity activity;
	private final Dialog dialog;

	DialogDismissListener(LauncherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
