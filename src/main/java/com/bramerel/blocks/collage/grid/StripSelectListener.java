package com.bramerel.blocks.collage.grid;

/**
 * Callback for the editor's strips: a frame or a sticker picked, each identified by its drawable id.
 */
public interface StripSelectListener {
	
	public void onFrameSelected(int drawableId);
	
	public void onStickerSelected(int drawableId);

}
