/*
 * Album grid click handler that works only in selection mode: it marks the tapped album, filters
 * the images by its groupName, and pauses thumbnail loading.
 */
package com.bramerel.blocks.collage.grid;

import android.view.View;
import android.widget.AdapterView;

class GridSelectionClickListener implements AdapterView.OnItemClickListener {
	
	final GalleryController owner;
	
	GridSelectionClickListener(GalleryController owner) {
		this.owner = owner;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
    	// Taps outside selection mode are ignored.
    	if (this.owner.selectionMode) {
    		GalleryController.selectAlbum(this.owner, position);
			GalleryController.filterImagesByName(this.owner, ((GridItem) this.owner.items.get(position)).groupName);
			// Stays off until GridScrollStateListener or a newly built AlbumAdapter row sets it to
			// true again.
			this.owner.imageLoadEnabled = false;
    	}
    }      
}
