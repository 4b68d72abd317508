/*
 * Ad listener that calls the launcher activity's loadInterstitial each time an ad is closed.
 */
package com.bramerel.blocks.collage.grid;

import com.google.android.gms.ads.AdListener;

class InterstitialAdClosedListener extends AdListener
{

	final LauncherActivity activity;

	InterstitialAdClosedListener(LauncherActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{
		activity.loadInterstitial();
	}

}
