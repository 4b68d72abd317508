/*
 * Shows the cell's progress bar, reset to 0, when an icon load starts. Hides it again when the
 * load completes or fails.
 */
package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AppIconLoadListener extends SimpleImageLoadingListener
{
	final AppGridAdapter adapter;
	private final ProgressBar progressBar;

	AppIconLoadListener(AppGridAdapter appGridAdapter, ProgressBar progressBar)
	{
		this.adapter = appGridAdapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String arg0, View view)
	{
		// Reset before showing, so the bar starts empty until IconDownloadProgressListener reports
		// bytes.
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String arg0, View view, Bitmap bitmap)
	{
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String arg0, View view, FailReason failReason)
	{
		progressBar.setVisibility(View.GONE);
	}

}
