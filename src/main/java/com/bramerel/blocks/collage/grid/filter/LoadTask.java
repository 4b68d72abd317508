/*
 * Holds one pending filter request: the loader, which filter to apply and with what param, and the
 * view and progress spinner that receive the result.
 */
package com.bramerel.blocks.collage.grid.filter;

import android.view.View;
import android.widget.ImageView;

import com.bramerel.blocks.collage.grid.effects.EffectRequest;

class LoadTask {
    final FilterBitmapLoader owner;
    public EffectRequest filterType;
    public String param;
    public ImageView view;
    public View progress;
    
    public LoadTask(FilterBitmapLoader owner, EffectRequest filterType, String param,
            ImageView view, View progress) {
        this.owner = owner;
        this.filterType = filterType;
        this.view = view;
        this.param = param;
        this.progress = progress;
    }
}
