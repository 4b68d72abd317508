package com.bramerel.blocks.collage.grid.callbacks;

/**
 * Called after a save attempt, on success and on failure alike.
 */
public interface FilterSelectListener {
	public void onImageSaved(String path);
}
