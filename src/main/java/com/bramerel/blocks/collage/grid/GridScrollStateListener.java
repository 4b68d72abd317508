/*
 * Scroll listener that sets the controller's imageLoadEnabled flag to true on any change of scroll
 * state.
 */
package com.bramerel.blocks.collage.grid;

import android.widget.AbsListView;

class GridScrollStateListener implements AbsListView.OnScrollListener {

	final GalleryController owner;
	
    GridScrollStateListener(GalleryController owner) {
        this.owner = owner;
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	// Runs on every state change, including the start of scrolling, so thumbnails load again
    	// after a selection turned loading off.
    	this.owner.imageLoadEnabled = true;
    }
}
