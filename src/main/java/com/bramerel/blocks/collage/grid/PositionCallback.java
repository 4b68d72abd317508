package com.bramerel.blocks.collage.grid;

/**
 * Callback for selection and removal events, each identified by list position.
 */
public interface PositionCallback {
	
	public void onItemSelected(int position);
	
	public void onItemRemoved(int position);

}
