package com.bramerel.blocks.collage.grid;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {

	final Z20 activity;

	FinishActivityListener(Z20 activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		try {
			activity.finish();
		} catch (Exception localException) {
		}
	}
}
