/*
 * View click handler that calls the start activity's openFrameMenu.
 */
package com.bramerel.blocks.collage.grid;

import android.view.View;

class StartButtonClickListener implements View.OnClickListener {

	final StartActivity activity;

	StartButtonClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openFrameMenu();
	}

}
