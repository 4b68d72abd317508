/*
 * Image-load callback for album thumbnails; it only forwards completion to the library's default
 * handling and keeps a reference to its adapter.
 */
package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AlbumImageLoadListener extends SimpleImageLoadingListener {
	
	final AlbumAdapter adapter;
	
    AlbumImageLoadListener(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // SimpleImageLoadingListener's methods are empty, so this call adds no behaviour.
        super.onLoadingComplete(imageUri, view, loadedImage);
    }
}
