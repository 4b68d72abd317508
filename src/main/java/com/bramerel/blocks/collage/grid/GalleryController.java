package com.bramerel.blocks.collage.grid;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The picker's albums and photos, built into the container the activity hands in. Albums are the
 * media store's image buckets; a tap on one shows its photos, a tap on a photo hands its path to
 * the listener.
 */
public class GalleryController {
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	boolean imageLoadEnabled;
	ImageSelectListener imageSelectListener;
	ArrayList items;
	ArrayList paths;
	boolean selectionMode;
	GridView gridView;

	/**
	 * Each bucket's photo paths, by bucket name.
	 */
	private final HashMap<String, ArrayList<String>> albums = new HashMap<String, ArrayList<String>>();
	private final ArrayList entries = new ArrayList();
	private final AlbumAdapter albumAdapter;
	private final GridImageAdapter imageAdapter;

	public GalleryController(Activity activity, LinearLayout container, ImageSelectListener listener) {
		this.imageSelectListener = listener;
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageOnFail(R.drawable.ic_error)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.build();
		LayoutInflater.from(activity).inflate(R.layout.gallery_view, container, true);

		this.items = new ArrayList<GridItem>();
		this.paths = new ArrayList<String>();
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		int pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		int bucketColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
		while (cursor.moveToNext()) {
			String bucket = cursor.getString(bucketColumn);
			ArrayList<String> photos = albums.get(bucket);
			if (photos == null) {
				photos = new ArrayList<String>();
				albums.put(bucket, photos);
				// The album's first photo is its cover.
				GridItem album = new GridItem(this);
				album.setTitle(bucket);
				album.setPath(cursor.getString(pathColumn));
				album.groupName = bucket;
				items.add(album);
			}
			photos.add(cursor.getString(pathColumn));
		}
		cursor.close();
		Collections.sort(items, new GridItemNameComparator(this));

		GridView albumGrid = (GridView) container.findViewById(R.id.gridAlbums);
		albumAdapter = new AlbumAdapter(this, activity, items);
		albumGrid.setAdapter(albumAdapter);
		albumGrid.setOnItemClickListener(new GridSelectionClickListener(this));
		albumGrid.setOnScrollListener(new GridScrollStateListener(this));

		gridView = (GridView) container.findViewById(R.id.gridPhotos);
		imageAdapter = new GridImageAdapter(activity, R.layout.row_grid, entries);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new GridFileClickListener(this));

		selectionMode = true;
	}

	/**
	 * Marks the album at the position as the selected one, which AlbumAdapter frames.
	 */
	static void selectAlbum(GalleryController owner, int position) {
		for (int i = 0; i < owner.items.size(); i++) {
			((GridItem) owner.items.get(i)).setSelected(i == position);
		}
		owner.albumAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows the photos of the named album in the photo grid, from its top. The grid's rows and
	 * paths keep the same order.
	 */
	static void filterImagesByName(GalleryController owner, String groupName) {
		owner.paths = owner.albums.get(groupName);
		owner.entries.clear();
		for (Object path : owner.paths) {
			owner.entries.add(new GridEntry(new File((String) path).getName(), (String) path));
		}
		owner.imageAdapter.setItems(owner.entries);
		owner.gridView.post(new ScrollToPositionTask(owner, 0));
	}
}
