package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.view.View;

import com.a.a.b.f.c;

/**
 * Load callback created for each row. The override only forwards to the parent class.
 */
class AlbumImageLoadListener extends c {
	
	final AlbumAdapter adapter;
	
    AlbumImageLoadListener(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
    }
}
