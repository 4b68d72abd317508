/*
 * Grid adapter for GridEntry cells, each showing a square thumbnail and a title. Thumbnails load
 * from local file paths through the shared ImageLoader singleton, using one set of display options
 * for the loading, failure and empty-URI states. setItems replaces the backing list and asks the
 * grid to redraw.
 */
package com.bramerel.blocks.collage.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GridImageAdapter extends ArrayAdapter {
  Context context;
  /**
   * Holds the most recently built row, and getView returns that row.
   */
  View itemView;
  ImageView imageView;
  private DisplayImageOptions displayOptions;
  TextView titleView;
  /**
   * Elements must be GridEntry, since getView casts them; getCount reads this list, not the list
   * kept by ArrayAdapter.
   */
  private ArrayList items;
private ImageLoader imageLoader;

public GridImageAdapter(Context context, int resourceId, ArrayList list) {
    super(context, resourceId, list);
    this.context = context;
    this.items = list;
  
  
    imageLoader = ImageLoader.getInstance();
	
  			displayOptions = new DisplayImageOptions.Builder()
  					.showImageOnLoading(R.drawable.load8)
  					.showImageOnFail(android.R.drawable.ic_menu_gallery)
  					.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
  					.build();
  
  }

  /**
   * Clears the singleton's memory and disk caches, which affects every user of ImageLoader and not
   * only this grid.
   */
  public void clearCache(){
	  imageLoader.clearMemoryCache();
	  imageLoader.clearDiskCache();
  }
public void setItems(ArrayList items) {
	this.items = items;
	notifyDataSetChanged();
}

@Override
public int getCount() {
	return items.size();
}

@Override
@SuppressLint("ViewHolder")
public View getView(int position, View convertView, ViewGroup parent) {
	try {
     
    // Each call inflates a new row and ignores convertView, so rows are never recycled.
    itemView = LayoutInflater.from(context).inflate(R.layout.row_grid, parent, false);
	
		imageView = (ImageView) itemView.findViewById(R.id.imageviewaz);
		titleView=(TextView)itemView.findViewById(R.id.textviewaz);
		
		 // The thumbnail is square with a side of screen width divided by 2.5; for example, 1080
		 // px gives (int) 432.0 = 432 px.
		 imageView.getLayoutParams().width = (int) (LauncherActivity.screenWidth/2.5);
		 imageView.getLayoutParams().height = (int) (LauncherActivity.screenWidth/2.5);
		 GridEntry item = (GridEntry) items.get(position);  
			titleView.setText(item.getTitle());
			imageLoader.displayImage("file://"+item.getPath(), imageView, displayOptions);
	
	} catch (Exception ex) {}

	return itemView;
} 

}
