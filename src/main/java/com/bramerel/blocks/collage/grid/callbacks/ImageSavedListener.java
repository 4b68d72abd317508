package com.bramerel.blocks.collage.grid.callbacks;

/**
 * Called with the path of the saved image; a failed save does not call it.
 */
public interface ImageSavedListener {
	public void onImageSaved(String path);
}
