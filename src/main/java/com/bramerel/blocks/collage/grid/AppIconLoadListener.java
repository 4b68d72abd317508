package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.a.a.b.a.b;
import com.a.a.b.f.c;

class AppIconLoadListener extends c
{
	final AppGridAdapter adapter;
	private final ProgressBar progressBar;

	AppIconLoadListener(AppGridAdapter appGridAdapter, ProgressBar progressBar)
	{
		this.adapter = appGridAdapter;
		this.progressBar = progressBar;
	}

	@Override
	public void a(String arg0, View view)
	{
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(String arg0, View view, Bitmap bitmap)
	{
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(String arg0, View view, b failReason)
	{
		progressBar.setVisibility(View.GONE);
	}

}
