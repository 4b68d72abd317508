/*
 * Album entry in the gallery grid: path and title are read directly by AlbumAdapter, groupName is
 * the key used to filter images, and the selected flag decides the border.
 */
package com.bramerel.blocks.collage.grid;

public class GridItem {
	
	String path;
	String title;
	/**
	 * Passed to filterImagesByName when the album is picked in selection mode.
	 */
	public String groupName;
	
	private boolean selected;
	
	final GalleryController owner;
	
	public GridItem(GalleryController owner) {
		this.owner = owner;
	}
	
	public String getTitle() {
        return this.title;
    }

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isSelected() {
        return this.selected;
    }
}
