/*
 * Backs a grid with one cell per entry of the list passed in. Each cell shows the icon URL at the
 * same index in MoreAppsData.icons, loaded through Universal Image Loader with the activity's
 * display options. AppIconLoadListener and IconDownloadProgressListener drive the cell's progress
 * bar, and AppItemClickListener reads the cell's position back from its tag.
 */
package com.bramerel.blocks.collage.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ads.made.MoreAppsData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter
{

	final LauncherActivity activity;
	private ArrayList links;

	public AppGridAdapter(LauncherActivity act, ArrayList links)
	{
		this.activity = act;
		this.links = links;
	}

	public int getCount()
	{
		return links.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	@SuppressLint(
	{ "ViewHolder", "InflateParams" })
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View vi = convertView;
		try
		{
			LayoutInflater inflater = (LayoutInflater) activity
			        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// A new view is inflated on every call, so convertView is returned only when inflation
			// throws.
			vi = inflater.inflate(R.layout.a0item, null);
		}
		catch (Exception e)
		{
			return convertView;
		}
		try
		{
			ImageView imageview = (ImageView) vi.findViewById(R.id.appicon);

			// Icon edge is thumbSize / 3.1 truncated to int; a thumbSize of 620 gives 200 pixels.
			imageview.getLayoutParams().width = (int) (AppConfig.thumbSize / 3.1);
			imageview.getLayoutParams().height = (int) (AppConfig.thumbSize / 3.1);

			final ProgressBar pb = (ProgressBar) vi
			        .findViewById(R.id.pb);

			ImageLoader.getInstance().displayImage((String) MoreAppsData.icons.get(position),imageview,activity.displayOptions, new AppIconLoadListener(this, pb), new IconDownloadProgressListener(this, pb));

			// AppItemClickListener reads this tag as an Integer to pick the link at the same
			// index.
			vi.setTag(position);
			vi.setOnClickListener(new AppItemClickListener(this));
		} catch (Exception localException)
		{

		}

		return vi;
	}

}
