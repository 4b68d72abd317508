/*
 * View click handler that calls the launcher activity's openMyCreations.
 */
package com.bramerel.blocks.collage.grid;

import android.view.View;

class SecondaryButtonClickListener implements View.OnClickListener
{

	final LauncherActivity activity;

	SecondaryButtonClickListener(LauncherActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.openMyCreations();
	}

}
