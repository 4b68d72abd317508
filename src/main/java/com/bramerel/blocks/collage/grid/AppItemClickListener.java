/*
 * Opens the link of the clicked grid cell with an ACTION_VIEW intent. First it records the cell's
 * index and link in the shared MoreAppsData fields.
 */
package com.bramerel.blocks.collage.grid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ads.made.MoreAppsData;

class AppItemClickListener implements View.OnClickListener
{

	final AppGridAdapter adapter;

	AppItemClickListener(AppGridAdapter appGridAdapter)
	{
		this.adapter = appGridAdapter;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// The tag is the position that AppGridAdapter stored. A missing or non-Integer tag, or
			// an index outside links, falls to the outer catch, which does nothing.
			MoreAppsData.selectedIndex = (Integer) v.getTag();

			MoreAppsData.selectedLink = (String) MoreAppsData.links.get(MoreAppsData.selectedIndex);

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MoreAppsData.selectedLink));

			try
			{
				adapter.activity.startActivity(intent);
			}
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(adapter.activity,
						"You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
			}
		}
		catch (Exception localException)
		{
		}
	}

}
