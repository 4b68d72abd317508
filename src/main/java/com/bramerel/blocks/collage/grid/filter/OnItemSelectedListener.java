/*
 * Callback that receives the position of the selected filter cell.
 */
package com.bramerel.blocks.collage.grid.filter;

public interface OnItemSelectedListener 
{
	public void onItemSelected(int position);
}
