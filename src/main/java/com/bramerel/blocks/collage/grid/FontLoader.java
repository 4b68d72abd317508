package com.bramerel.blocks.collage.grid;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
   /**
    * Tries path as a file first, then as an asset path. Returns null when both attempts fail.
    */
   public static Typeface loadTypeface(Context context, String path) {
      Typeface typeface;
      try {
         typeface = Typeface.createFromFile(path);
         return typeface;
      } catch (Exception fileError) {
         try {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            return typeface;
         } catch (Exception assetError) {
            typeface = null;
            return typeface;
         }
      }
   }
}
