package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bramerel.blocks.collage.grid.effects.EffectRequest;

class ApplyEffectTask extends AsyncTask<EffectRequest, Void, Bitmap> {

	final FilterActivity outer;
	private LoadingDialog loadingDialog;

	ApplyEffectTask(FilterActivity fi) {
		outer = fi;
	}

	@Override
	protected Bitmap doInBackground(EffectRequest... arg0) {
		return outer.filterRenderer.applyFilter(arg0[0], "0");
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		if (result != null)
			outer.applyFilterView.setImage(result);

		if (loadingDialog != null)
			loadingDialog.hide();
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new LoadingDialog(outer);
		loadingDialog.setMessage("Loading Effect...");
		loadingDialog.show();
	}

}
