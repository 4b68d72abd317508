package com.bramerel.blocks.collage.grid.filter;

import android.view.View;

class StripClickListener implements View.OnClickListener
{
	final FilterListView filter;
	
	StripClickListener(FilterListView filter)
	{
		this.filter = filter;
	}

	@Override
	public void onClick(View view) 
	{
		// The button id is its strip index, set in populate.
		filter.selectedIndex = view.getId();
		filter.listener.onItemSelected(filter.selectedIndex);
	}
}
