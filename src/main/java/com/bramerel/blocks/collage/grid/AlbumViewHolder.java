/*
 * Caches a row's title, thumbnail and container views so AlbumAdapter can reuse them through the
 * row's tag.
 */
package com.bramerel.blocks.collage.grid;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AlbumViewHolder {
	
	public TextView title;
	public ImageView image;
	public LinearLayout container;
	
	final AlbumAdapter adapter;
	
	AlbumViewHolder(AlbumAdapter adapter) {
		this.adapter = adapter;
	}
	
}
