package com.bramerel.blocks.collage.grid;

import java.util.Comparator;

/**
 * Orders GridItem entries by title, ignoring case; both items must be GridItem and have non-null
 * titles, or the cast or compareToIgnoreCase fails.
 */
class GridItemNameComparator implements Comparator {

	final GalleryController owner;
	
	GridItemNameComparator(GalleryController owner) {
		this.owner = owner;
	}
	
	public int compareByName(GridItem item1, GridItem item2) {
		// Case-insensitive, so "beach" and "Beach" compare as equal, and "apple" comes before
		// "Beach".
		return item1.getTitle().compareToIgnoreCase(item2.getTitle());
	}

	@Override
	public int compare(Object item1, Object item2) {
		return compareByName((GridItem) item1, (GridItem) item2);
	}
}
