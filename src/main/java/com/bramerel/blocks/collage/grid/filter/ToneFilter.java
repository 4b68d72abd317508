package com.bramerel.blocks.collage.grid.filter;

/**
 * Maps each pixel's colour through a colour matrix, then an optional tone curve, and darkens it
 * towards the corners by the vignette's share; alpha is kept.
 */
class ToneFilter extends PixelFilter {
    /**
     * Rows for red, green and blue, each the weights of red, green and blue, then an offset.
     */
    private final float[] matrix;
    /**
     * 256 output values indexed by channel value, or null for none.
     */
    private final int[] curve;
    private final float vignette;
    private final float centreX;
    private final float centreY;

    ToneFilter(float[] matrix, int[] curve, float vignette, int width, int height) {
        this.matrix = matrix;
        this.curve = curve;
        this.vignette = vignette;
        centreX = width / 2f;
        centreY = height / 2f;
        colorOnly = vignette == 0;
    }

    @Override
    public int filterPixel(int x, int y, int argb) {
        float dx = x + 0.5f - centreX, dy = y + 0.5f - centreY;
        // 1 at the centre, falling to 1 - vignette in the corners.
        float light = 1 - vignette * (dx * dx + dy * dy) / (centreX * centreX + centreY * centreY);
        int r = (argb >> 16) & 255, g = (argb >> 8) & 255, b = argb & 255;
        int result = argb & 0xff000000;
        for (int row = 0; row < 12; row += 4) {
            int value = clamp(Math.round((matrix[row] * r + matrix[row + 1] * g + matrix[row + 2] * b
                    + matrix[row + 3]) * light));
            if (curve != null)
                value = curve[value];
            // Row 0 is red (bits 16 to 23), row 4 green, row 8 blue.
            result |= value << (16 - row * 2);
        }
        return result;
    }
}
