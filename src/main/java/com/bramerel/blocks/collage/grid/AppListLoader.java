/*
 * Downloads the list of promoted apps off the UI thread and fills the shared MoreAppsData.links
 * and MoreAppsData.icons lists. It then asks the launcher activity to build its grid.
 * doInBackground hands off to loadApps, and onPostExecute, running on the UI thread, calls
 * setupGrid through onAppsLoaded.
 */
package com.bramerel.blocks.collage.grid;

import android.os.AsyncTask;

import com.ads.made.JsonParser;
import com.ads.made.MoreAppsData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListLoader extends AsyncTask {

	final String tag;
	final LauncherActivity activity;
	JSONArray applications = null;

	public AppListLoader(LauncherActivity act) {
		this.activity = act;
		this.tag = "AsyncTaskParseJson.java";
		this.applications = null;

	}

	@Override
	protected void onPreExecute() {
	}

	protected String loadApps(String[] args) {
		try {
			// Instantiate the arraylist to contain all the JSON data.
			JSONObject json = JsonParser.getJSONFromUrl(AppConfig.startAdUrl);

			// Both lists are replaced before the response is checked. A null response leaves them
			// empty, and a parse error leaves them empty or partly filled, never holding an older
			// list.
			MoreAppsData.links = new ArrayList();
			MoreAppsData.icons = new ArrayList();

			if (json != null) {

				this.applications = json.getJSONArray("Applications");

				for (int i = 0; i < applications.length(); i++) {
					JSONObject ob = applications.getJSONObject(i);
					// Each branch adds one link and one icon, so index i of both lists describes
					// the same app.
					if (AppConfig.marketPrefixCheck.equalsIgnoreCase(ob.getString("ap_link"))) {
						MoreAppsData.links.add(AppConfig.marketPrefix);
						MoreAppsData.icons.add(AppConfig.defaultIconUrl);
					} else {
						MoreAppsData.links.add(ob.getString("ap_link"));
						MoreAppsData.icons.add(ob.getString("ap_icon"));
					}
				}
			}
		} catch (JSONException err) {
			err.printStackTrace();
		}
		return null;
	}

	protected void onAppsLoaded(String result) {
		try {
			activity.setupGrid();
		} catch (Exception localException)
		{
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		return loadApps((String[]) params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		onAppsLoaded((String) result);

	}
}
