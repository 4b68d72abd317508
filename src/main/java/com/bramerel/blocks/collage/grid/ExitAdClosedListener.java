/*
 * Ad listener that calls the start activity's loadInterstitial each time an ad is closed.
 */
package com.bramerel.blocks.collage.grid;

import com.google.android.gms.ads.AdListener;

class ExitAdClosedListener extends AdListener
{

	final StartActivity activity;

	ExitAdClosedListener(StartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{
		activity.loadInterstitial();
	}

}
