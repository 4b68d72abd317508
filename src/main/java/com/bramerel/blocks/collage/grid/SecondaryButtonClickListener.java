package com.bramerel.blocks.collage.grid;

import android.view.View;

class SecondaryButtonClickListener implements View.OnClickListener
{

	final Z20 activity;

	SecondaryButtonClickListener(Z20 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		activity.openMyCreations();
	}

}
