/*
 * Holds app-wide settings as mutable static fields: ad switches and endpoints, grid and thumbnail
 * sizes, storage paths, and the list of photo effects with their display names. effects and
 * effectNames are parallel arrays, so index i of one labels index i of the other; both hold 68
 * entries in the same order. isNetworkAvailable is the only method, a connectivity check for a
 * given Context.
 */
package com.bramerel.blocks.collage.grid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

public class AppConfig {

	public static boolean adsEnabled = true;
	public static int gridSize = 0;
	/**
	 * Starts at 0; AppGridAdapter sizes each icon as thumbSize / 3.1, so icons are 0 pixels wide
	 * until this is assigned.
	 */
	public static int thumbSize = 0;
	public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
	public static String exitAdUrl = "https://adnetwork.example/api/getNetWork.php?Account_Id=8&Account_Type=exit";
	/**
	 * AppListLoader fetches this endpoint and expects a JSON object holding an Applications array.
	 */
	public static String startAdUrl = "https://adnetwork.example/api/getNetWork.php?Account_Id=8&Account_Type=ticktostart";
	public static String defaultIconUrl = "";
	public static String marketPrefix = "market://details?id=";
	/**
	 * Holds the same text as marketPrefix. AppListLoader compares each ap_link with it, ignoring
	 * case, and on a match stores marketPrefix and defaultIconUrl instead of the received link and
	 * icon.
	 */
	public static String marketPrefixCheck = "market://details?id=";

	/**
	 * Evaluated once at class load as the public DCIM folder plus an Effects subfolder, with no
	 * trailing separator, unlike cacheDir.
	 */
	public static final String effectsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)+File.separator+"Effects";

	// cache directory for photo blocks
	public static final String cacheDir = Environment.getExternalStorageDirectory() + File.separator + "exampledev" + File.separator + "photoblocks" + File.separator + "cache" + File.separator;

	/**
	 * 68 entries: the 29 named effects, then DXeffect1 through DXeffect39. Keep the order in step
	 * with effectNames when adding or removing one.
	 */
	public static final EffectType[] effects = {
			EffectType.Original, EffectType.Sepia, EffectType.Saturate,
			EffectType.Contrast, EffectType.Sharpen, EffectType.Blur,
			EffectType.Gama, EffectType.Posterize, EffectType.Invert,
			EffectType.Alpha, EffectType.Brighten, EffectType.BoostRed,
			EffectType.Adjust, EffectType.Slumber, EffectType.Perpeta,
			EffectType.Greenish, EffectType.Expose, EffectType.EarlyBird,
			EffectType.Lomo, EffectType.Bluegreen, EffectType.Sepia2,
			EffectType.Pop1, EffectType.Pop2, EffectType.RedScale,
			EffectType.Anna1, EffectType.Anna2, EffectType.EarlyBird2,
			EffectType.Gray, EffectType.Toster, EffectType.DXeffect1,
			EffectType.DXeffect2, EffectType.DXeffect3, EffectType.DXeffect4,
			EffectType.DXeffect5, EffectType.DXeffect6, EffectType.DXeffect7,
			EffectType.DXeffect8, EffectType.DXeffect9, EffectType.DXeffect10,
			EffectType.DXeffect11, EffectType.DXeffect12, EffectType.DXeffect13,
			EffectType.DXeffect14, EffectType.DXeffect15, EffectType.DXeffect16,
			EffectType.DXeffect17, EffectType.DXeffect18, EffectType.DXeffect19,
			EffectType.DXeffect20, EffectType.DXeffect21, EffectType.DXeffect22,
			EffectType.DXeffect23, EffectType.DXeffect24, EffectType.DXeffect25,
			EffectType.DXeffect26, EffectType.DXeffect27, EffectType.DXeffect28,
			EffectType.DXeffect29, EffectType.DXeffect30, EffectType.DXeffect31,
			EffectType.DXeffect32, EffectType.DXeffect33, EffectType.DXeffect34,
			EffectType.DXeffect35, EffectType.DXeffect36, EffectType.DXeffect37,
			EffectType.DXeffect38, EffectType.DXeffect39,

	};

	public static final String[] effectNames = {
			"Original", "Sepia", "Saturate", "Contrast", "Sharpen", "Blur",
			"Gama", "Posterize", "Invert", "Alpha", "Brighten", "BoostRed",
			"Adjust", "Slumber", "Perpeta", "Greenish", "Expose", "EarlyBird",
			"Lomo", "Bluegreen", "Sepia2", "Pop1", "Pop2", "RedScale",
			"Anna1", "Anna2", "EarlyBird2", "Gray", "Toster",
			"DXeffect1", "DXeffect2", "DXeffect3", "DXeffect4", "DXeffect5",
			"DXeffect6", "DXeffect7", "DXeffect8", "DXeffect9", "DXeffect10",
			"DXeffect11", "DXeffect12", "DXeffect13", "DXeffect14", "DXeffect15",
			"DXeffect16", "DXeffect17", "DXeffect18", "DXeffect19", "DXeffect20",
			"DXeffect21", "DXeffect22", "DXeffect23", "DXeffect24", "DXeffect25",
			"DXeffect26", "DXeffect27", "DXeffect28", "DXeffect29", "DXeffect30",
			"DXeffect31", "DXeffect32", "DXeffect33", "DXeffect34", "DXeffect35",
			"DXeffect36","DXeffect37","DXeffect38","DXeffect39", 
	};

	/**
	 * Returns true while a network is connected or still connecting, so a link that is being set
	 * up already counts as available.
	 */
	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, which the null check below turns into false.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

}
