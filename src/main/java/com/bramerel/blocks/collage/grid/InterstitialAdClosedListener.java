package com.bramerel.blocks.collage.grid;

import com.google.android.gms.ads.AdListener;

class InterstitialAdClosedListener extends AdListener
{

	final Z20 activity;

	InterstitialAdClosedListener(Z20 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{
		activity.loadInterstitial();
	}

}
