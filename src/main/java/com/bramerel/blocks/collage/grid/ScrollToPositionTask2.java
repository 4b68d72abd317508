package com.bramerel.blocks.collage.grid;

/**
 * Behaves the same as ScrollToPositionTask: it scrolls the owner's grid to the given position.
 */
class ScrollToPositionTask2 implements Runnable {
	
	final GalleryController owner;
	private final int position;
	
    ScrollToPositionTask2(GalleryController owner, int position) {
    	this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
    	this.owner.gridView.smoothScrollToPosition(this.position);
    }
}
