package com.bramerel.blocks.collage.grid;

import android.view.View;

class PrimaryButtonClickListener implements View.OnClickListener
{

	final Z20 activity;

	PrimaryButtonClickListener(Z20 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		activity.openHome();
	}

}
