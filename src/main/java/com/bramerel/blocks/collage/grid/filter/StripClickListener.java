/*
 * Stores a tapped button's id, which is its position in the strip, as selectedIndex and reports it
 * to the strip's listener.
 */
package com.bramerel.blocks.collage.grid.filter;

import android.view.View;

class StripClickListener implements View.OnClickListener
{
	final FilterListView strip;
	
	StripClickListener(FilterListView strip)
	{
		this.strip = strip;
	}

	@Override
	public void onClick(View view) 
	{
		strip.selectedIndex = view.getId();
		strip.listener.onItemSelected(strip.selectedIndex);
	}
}
