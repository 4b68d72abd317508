package com.bramerel.blocks.collage.grid;

import android.view.View;

class StartButtonClickListener implements View.OnClickListener {

	final StartActivity home;

	StartButtonClickListener(StartActivity home) {
		this.home = home;
	}

	@Override
	public void onClick(View arg0) {
		home.img_start1();
	}

}
