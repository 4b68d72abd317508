/*
 * Grid click handler that turns a clicked position into a path from the controller's paths list
 * and passes it to the image selection callback.
 */
package com.bramerel.blocks.collage.grid;

import android.view.View;
import android.widget.AdapterView;

class GridFileClickListener implements AdapterView.OnItemClickListener {
	
	final GalleryController owner;
	
	GridFileClickListener(GalleryController owner) {
		this.owner = owner;
	}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
		// Position indexes paths directly, so paths must be in the same order as the grid's
		// adapter items, and each entry must be a String.
		this.owner.imageSelectListener.onImageSelected((String) this.owner.paths.get(position));
    }
}
