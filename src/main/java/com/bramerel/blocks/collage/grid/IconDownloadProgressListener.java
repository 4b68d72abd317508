/*
 * Turns the image loader's byte counts into a 0 to 100 percent on the cell's progress bar.
 */
package com.bramerel.blocks.collage.grid;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class IconDownloadProgressListener implements ImageLoadingProgressListener
{
	final AppGridAdapter adapter;
	private final ProgressBar progressBar;

	IconDownloadProgressListener(AppGridAdapter appGridAdapter, ProgressBar progressBar)
	{
		this.adapter = appGridAdapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total)
	{
		// Float arithmetic keeps the fraction that int division would drop: 512 of 2048 bytes
		// gives 100 * 512 / 2048 = 25.
		progressBar.setProgress(Math.round(100.0f * current / total));
	}

}
