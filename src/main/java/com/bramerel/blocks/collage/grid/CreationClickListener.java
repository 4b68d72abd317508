/*
 * Opens the tapped creation in ImageViewActivity, passing its file path as the extra imgPath.
 */
package com.bramerel.blocks.collage.grid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CreationClickListener implements AdapterView.OnItemClickListener {

	final CreationsActivity activity;

	CreationClickListener(CreationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this.activity, ImageViewActivity.class);
		// The activity's entries list is the one its grid adapter was built from, so a grid
		// position indexes it directly.
		intent.putExtra("imgPath", this.activity.entries.get(position).getPath());
		this.activity.startActivity(intent);
	}
}
