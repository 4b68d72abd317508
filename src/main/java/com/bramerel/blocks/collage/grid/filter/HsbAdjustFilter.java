/*
 * Shifts each pixel's hue, saturation and brightness by fixed amounts in HSV space and keeps its
 * alpha.
 */
package com.bramerel.blocks.collage.grid.filter;

import android.graphics.Color;

public class HsbAdjustFilter extends PixelFilter {
    private float hueShift;
    private float saturationShift;
    private float brightnessShift;
    /**
     * Scratch array reused by every filterPixel call instead of allocating one per pixel.
     */
    private float[] hsv = new float[3];

    public HsbAdjustFilter() {
        this(0, 0, 0);
    }

    public HsbAdjustFilter(float hueShift, float saturationShift, float brightnessShift) 
	{
        this.hueShift = hueShift;
        this.saturationShift = saturationShift;
        this.brightnessShift = brightnessShift;
        colorOnly = true;
    }

    @Override
    public int filterPixel(int x, int y, int argb) {
        // Alpha is kept aside because HSVToColor returns an opaque colour; only its low 24 bits
        // are used at the end.
        int alpha = argb & 0xff000000;
        Color.RGBToHSV((argb >> 16) & 255, (argb >> 8) & 255, argb & 255, hsv);
        hsv[0] += hueShift;
        // Wraps hue into [0, 360): 350 plus a shift of 20 gives 370, which becomes 10.
        while (hsv[0] < 0) {
            hsv[0] += 360;
        }
        while (hsv[0] >= 360) {
            hsv[0] -= 360;
        }
        
        hsv[1] += saturationShift;
        // Saturation and brightness are clamped to [0, 1] rather than wrapped.
        if (hsv[1] < 0) {
            hsv[1] = 0;
        }
        else if (hsv[1] > 1) {
            hsv[1] = 1;
        }
        
        hsv[2] += brightnessShift;
        if (hsv[2] < 0) {
            hsv[2] = 0;
        }
        else if (hsv[2] > 1) {
            hsv[2] = 1;
        }

        argb = Color.HSVToColor(hsv);
        return alpha | (argb&0xffffff);
    }

    public void setSaturationShift(float f) {
        saturationShift = f;
    }

    public void setBrightnessShift(float f) {
        brightnessShift = f;
    }

    @Override
    public String toString() {
        return "Colors/Adjust HSB...";
    }

}
