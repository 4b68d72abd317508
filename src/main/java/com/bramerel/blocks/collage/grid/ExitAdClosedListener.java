package com.bramerel.blocks.collage.grid;

import com.google.android.gms.ads.AdListener;

class ExitAdClosedListener extends AdListener
{

	final StartActivity home;

	ExitAdClosedListener(StartActivity home)
	{
		this.home = home;
	}

	@Override
	public void onAdClosed()
	{
		home.loadInterstitial();
	}

}
