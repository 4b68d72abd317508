/*
 * Runnable that smooth-scrolls the controller's grid to a fixed position; it is meant to be posted
 * so that the scroll runs later on the UI thread.
 */
package com.bramerel.blocks.collage.grid;

class ScrollToPositionTask implements Runnable {
	
	final GalleryController owner;
	private final int position;
	
    ScrollToPositionTask(GalleryController owner, int position) {
    	this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
    	// Reads owner.gridView when it runs rather than when it is built, so the grid must exist
    	// by then.
    	this.owner.gridView.smoothScrollToPosition(this.position);
    }
}
