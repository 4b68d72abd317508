/*
 * Renders one effect on a background thread while a LoadingDialog is shown, then puts the result
 * into the activity's applyFilterView. Only the first EffectRequest passed to execute is used.
 */
package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bramerel.blocks.collage.grid.effects.EffectRequest;

class ApplyEffectTask extends AsyncTask<EffectRequest, Void, Bitmap> {

	final FilterActivity activity;
	private LoadingDialog loadingDialog;

	ApplyEffectTask(FilterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(EffectRequest... requests) {
		return activity.filterRenderer.applyFilter(requests[0], "0");
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		// A null result leaves the current image in place; the dialog is hidden either way.
		if (result != null)
			activity.applyFilterView.setImage(result);

		if (loadingDialog != null)
			loadingDialog.hide();
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.setMessage("Loading Effect...");
		loadingDialog.show();
	}

}
