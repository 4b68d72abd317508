package com.bramerel.blocks.collage.grid.filter;

public abstract class PixelFilter {
    protected boolean colorOnly;

    public abstract int filterPixel(int x, int y, int argb);
}
