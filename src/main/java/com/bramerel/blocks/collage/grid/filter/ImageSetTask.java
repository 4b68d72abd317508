/*
 * Applies one loader result to its ImageView on the UI thread, where LoaderThread posts it with
 * runOnUiThread.
 */
package com.bramerel.blocks.collage.grid.filter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ImageSetTask implements Runnable {
    final FilterBitmapLoader owner;
    ImageView target;
    View progress;
    Bitmap bitmap;
    
    public ImageSetTask(FilterBitmapLoader owner, Bitmap bitmap, ImageView target, View progress) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.target = target;
        this.progress = progress;
    }
    
    /**
     * Hides the spinner, then shows the bitmap, or the owner's error drawable when the bitmap is
     * null and errorResId is non-zero. On OutOfMemoryError the bitmap is recycled and a collection
     * is requested.
     */
    @Override
    public void run() {
        try {
            if (progress != null)
                progress.setVisibility(View.GONE);
            if (bitmap != null) {
                target.setImageBitmap(bitmap);
            } else {
                if (owner.errorResId != 0)
                    target.setImageResource(owner.errorResId);
            }
        } catch (OutOfMemoryError e) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = null;
            System.gc();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
