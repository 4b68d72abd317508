/*
 * Title and file path pair for a single image cell in GridImageAdapter, fixed at construction.
 */
package com.bramerel.blocks.collage.grid;

public class GridEntry {
	private String title;
	private String path;

	public GridEntry(String title, String path) {
		this.title = title;
		this.path = path;
	}

	public String getTitle() {
		return this.title;
	}

	public String getPath() {
		return this.path;
	}
}
