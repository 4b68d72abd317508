/*
 * Loads a Typeface from a path. It tries the path first as a file on disk, then as an app asset,
 * and returns null when both fail.
 */
package com.bramerel.blocks.collage.grid;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
   public static Typeface loadTypeface(Context context, String path) {
      try {
         return Typeface.createFromFile(path);
      } catch (Exception fileError) {
         try {
            return Typeface.createFromAsset(context.getAssets(), path);
         } catch (Exception assetError) {
            return null;
         }
      }
   }
}
