package com.bramerel.blocks.collage.grid;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final Z20 activity;

	DialogCancelListener(Z20 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
}
