package com.bramerel.blocks.collage.grid;

import android.app.Activity;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GalleryController {
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	boolean imageLoadEnabled;
	ImageSelectListener imageSelectListener;
	ArrayList items;
	ArrayList paths;
	boolean selectionMode;
	GridView gridView;

	public GalleryController(Activity activity, LinearLayout container, ImageSelectListener listener) {
		throw new UnsupportedOperationException("issue 5");
	}

	static void fillGalleryImagesForAlbum(GalleryController owner, int position) {
		throw new UnsupportedOperationException("issue 5");
	}

	static void filterImagesByName(GalleryController owner, String groupName) {
		throw new UnsupportedOperationException("issue 5");
	}
}
