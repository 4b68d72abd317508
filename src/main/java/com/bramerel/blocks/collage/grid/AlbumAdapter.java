/*
 * Shows album groups as grid rows, each with a thumbnail, a title and a border drawable when its
 * GridItem is selected. Thumbnails load through the controller's imageLoader only while the
 * controller's imageLoadEnabled flag is true. That flag is shared state:
 * GridSelectionClickListener clears it after a selection, and GridScrollStateListener and the
 * creation of a new row holder here set it again.
 */
package com.bramerel.blocks.collage.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
	
	Context context;
	LayoutInflater inflater;
	/**
	 * Raw list whose elements must be GridItem instances, since itemAt and getView cast each one.
	 */
	ArrayList items;
	final GalleryController activity;
	
	public AlbumAdapter(GalleryController activity, Context c,
			ArrayList items) {
		super();
		this.activity = activity;
		this.context = c;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		
		notifyDataSetChanged();
	}

	public GridItem itemAt(int position) {
		return (GridItem) this.items.get(position);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.itemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		AlbumViewHolder holder = null;

		//inflate views
		if (row == null) {
			// Inflated without a parent, so the layout's root layout params are not applied; the
			// lint warning is suppressed for this reason.
			row = inflater.inflate(R.layout.row_album_item, null);
		}

		//set views
		holder = (AlbumViewHolder) row.getTag();
		// A row with no tag has just been inflated, so its child views are looked up once and
		// cached in a new holder.
		if (holder == null) {
			holder = new AlbumViewHolder(this);
			holder.container = (LinearLayout) row.findViewById(R.id.linearlayoutMain);
			holder.image = (ImageView) row.findViewById(R.id.imgfd);
			holder.title = (TextView) row.findViewById(R.id.txt_namefd);
			// Building a holder turns image loading back on, so newly inflated rows always get
			// their thumbnail requested.
			activity.imageLoadEnabled = true;
		}
		if (((GridItem) this.items.get(position)).isSelected()) {
			holder.container.setBackgroundResource(R.drawable.border);
		} else {
			holder.container.setBackgroundColor(Color.TRANSPARENT);
		}
				
		if (activity.imageLoadEnabled) {
			// The stored path is a plain file path, so it is prefixed with the file scheme that
			// the loader needs to read local files.
			this.activity.imageLoader.displayImage("file://" + ((GridItem) this.items.get(position)).path, holder.image, this.activity.displayOptions, new AlbumImageLoadListener(this));
		}
		
		holder.title.setText(((GridItem) this.items.get(position)).title);
		// Storing the holder as the tag lets a recycled convertView skip the findViewById lookups
		// on its next use.
		row.setTag(holder);
		return row;
	}
	
}
