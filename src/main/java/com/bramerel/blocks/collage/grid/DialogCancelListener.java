/*
 * Dialog button handler that cancels the dialog it belongs to. Cancel runs any OnCancelListener
 * set on that dialog, then dismisses it.
 */
package com.bramerel.blocks.collage.grid;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final LauncherActivity activity;

	DialogCancelListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
