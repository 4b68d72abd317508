/*
 * View click handler that calls the launcher activity's openFrameMenu.
 */
package com.bramerel.blocks.collage.grid;

import android.view.View;

class PrimaryButtonClickListener implements View.OnClickListener
{

	final LauncherActivity activity;

	PrimaryButtonClickListener(LauncherActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.openFrameMenu();
	}

}
