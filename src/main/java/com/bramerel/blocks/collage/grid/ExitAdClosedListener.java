package com.bramerel.blocks.collage.grid;

import com.google.android.gms.ads.AdListener;

class ExitAdClosedListener extends AdListener
{

	final Z28 home;

	ExitAdClosedListener(Z28 home)
	{
		this.home = home;
	}

	@Override
	public void onAdClosed()
	{
		home.loadInterstitial();
	}

}
