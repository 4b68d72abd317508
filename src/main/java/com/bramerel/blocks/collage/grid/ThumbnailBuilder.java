/*
 * Fills a LinearLayout strip with square thumbnail ImageViews, one per drawable id, each
 * R.dimen.wall_size on a side. populateByType picks the frame list from a type code: 339 gives
 * effects, 449 gives borders, and any other value gives plain frames. populateByIds takes any id
 * array. Each view's id is set to its drawable id, and each view gets a click listener built from
 * the callback and that view.
 */
package com.bramerel.blocks.collage.grid;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ThumbnailBuilder {

  public static ArrayList thumbnails = new ArrayList();

  public static void populateByType(Context context, LinearLayout layout, StripSelectListener callback, int type) {
    int dimen = (int)context.getResources().getDimension(R.dimen.wall_size);
    if (layout != null) {
      // Existing thumbnails are removed first, so repeated calls replace the strip rather than add
      // to it.
      layout.removeAllViewsInLayout();
    }
    int[] frameIds;
    // For example, type 559 from FrameItemClickListener matches neither branch and gets
    // FrameData.frames.
    if (type == 339) {
      frameIds = FrameData.effectFrames;
    } else {
      if (type == 449) {
        frameIds = FrameData.borderFrames;
      } else {
        frameIds = FrameData.frames;
      }
    }
    for (int index = 0; index < frameIds.length; ++index) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimen, dimen);
      // Margins here are 5px on each side, while populateByIds uses 2px.
      params.setMargins(5, 5, 5, 5);
      ImageView imageView = new ImageView(context);
      imageView.setLayoutParams(params);
      imageView.setImageResource(frameIds[index]);
      // The view id equals the drawable id, so a repeated id in the list gives views with equal
      // ids.
      imageView.setId(frameIds[index]);
      imageView.setOnClickListener(new ThumbnailClickListener(callback, imageView));
      layout.addView(imageView);
    }
  }

  public static void populateByIds(Context context, LinearLayout layout, StripSelectListener callback, int[] ids) {
    int dimen = (int)context.getResources().getDimension(R.dimen.wall_size);
    if (layout != null) {
      layout.removeAllViewsInLayout();
    }
    for (int index = 0; index < ids.length; ++index) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
      dimen, dimen);
      params.setMargins(2, 2, 2, 2);
      ImageView imageView = new ImageView(context);
      imageView.setLayoutParams(params);
      imageView.setImageResource(ids[index]);
      imageView.setId(ids[index]);
      // Uses ThumbnailIdClickListener, whereas populateByType uses ThumbnailClickListener. Both
      // get the same callback and view.
      imageView.setOnClickListener(new ThumbnailIdClickListener(callback, imageView));
      layout.addView(imageView);
    }
  }
}
