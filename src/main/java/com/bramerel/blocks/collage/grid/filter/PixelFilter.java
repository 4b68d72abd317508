package com.bramerel.blocks.collage.grid.filter;

import android.graphics.Bitmap;

/**
 * A filter that computes each pixel of the result from the source pixel at the same place.
 */
public abstract class PixelFilter {
    /**
     * True when filterPixel ignores x and y, so a run of equal pixels needs only one call.
     */
    protected boolean colorOnly;

    /**
     * Returns the new colour of the pixel at x, y whose colour is argb (not premultiplied).
     */
    public abstract int filterPixel(int x, int y, int argb);

    /**
     * Returns a new bitmap of src's size with every pixel filtered; src is left as it is.
     */
    public Bitmap filter(Bitmap src) {
        int width = src.getWidth();
        int[] pixels = pixels(src);
        int in = 0, out = 0;
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            if (i == 0 || !colorOnly || argb != in) {
                in = argb;
                out = filterPixel(i % width, i / width, argb);
            }
            pixels[i] = out;
        }
        return create(src, pixels);
    }

    /**
     * The colours of src row by row, not premultiplied.
     */
    static int[] pixels(Bitmap src) {
        int width = src.getWidth(), height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /**
     * A new bitmap of src's size holding pixels.
     */
    static Bitmap create(Bitmap src, int[] pixels) {
        return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
    }

    static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
