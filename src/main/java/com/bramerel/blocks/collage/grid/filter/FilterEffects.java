package com.bramerel.blocks.collage.grid.filter;

import android.graphics.Bitmap;

/**
 * The effects of the filter screen. Each returns a new bitmap of the source's size and leaves the
 * source as it is; all but alpha keep each pixel's alpha.
 */
public class FilterEffects {
    /**
     * How much red, green and blue weigh in a pixel's brightness.
     */
    private static final float[] LUMA = {0.299f, 0.587f, 0.114f};
    private static final float[] SEPIA = {
            0.393f, 0.769f, 0.189f, 0,
            0.349f, 0.686f, 0.168f, 0,
            0.272f, 0.534f, 0.131f, 0};
    /**
     * The rows of dxEffect1 to dxEffect39, each the arguments of look.
     */
    private static final float[][] DX = {
            {0.6f, 1.1f, 10, 1.1f, 1f, 0.85f, 0.2f},
            {1.2f, 1.1f, 0, 0.9f, 1f, 1.15f, 0},
            {0, 1.3f, 0, 1f, 1f, 1f, 0.4f},
            {0, 1f, 10, 0.9f, 1f, 1.2f, 0},
            {0, 1f, 0, 1.15f, 1.05f, 0.8f, 0.3f},
            {1.5f, 1.2f, -10, 1f, 1f, 1f, 0.5f},
            {0.8f, 0.8f, 25, 1.05f, 1f, 1.05f, 0},
            {1.1f, 1f, 0, 1.2f, 0.95f, 0.95f, 0},
            {1.1f, 1f, 0, 0.9f, 1.15f, 0.9f, 0},
            {0.7f, 1.2f, -15, 0.95f, 1f, 1.1f, 0.3f},
            {1.3f, 0.9f, 15, 1.1f, 1.05f, 0.9f, 0},
            {0.5f, 0.9f, 20, 1f, 0.95f, 0.9f, 0.1f},
            {1f, 1.4f, 0, 1f, 1f, 1f, 0.2f},
            {0.3f, 1.1f, 0, 1.1f, 1f, 0.9f, 0.4f},
            {1.2f, 1f, 0, 1f, 0.85f, 1.15f, 0},
            {0.9f, 1f, -20, 1f, 1f, 1f, 0.6f},
            {1f, 0.7f, 40, 1f, 1f, 1f, 0},
            {1.6f, 1f, 0, 1.05f, 1f, 0.95f, 0.2f},
            {0, 1.2f, 0, 1.25f, 0.9f, 0.9f, 0},
            {0, 1.2f, 0, 0.85f, 1.1f, 0.9f, 0},
            {1f, 1.1f, 5, 0.8f, 1.05f, 1.1f, 0.3f},
            {1.1f, 1.1f, 0, 1.15f, 1.1f, 0.7f, 0.2f},
            {0.9f, 0.9f, 10, 0.85f, 0.9f, 1.2f, 0},
            {1.4f, 1.3f, -5, 1f, 0.9f, 0.9f, 0.3f},
            {0.6f, 1f, 15, 1f, 1.1f, 1f, 0.2f},
            {1.2f, 1.2f, 10, 1.1f, 0.9f, 1.1f, 0},
            {0.4f, 1.3f, -10, 1f, 1f, 0.9f, 0.5f},
            {1f, 0.8f, 30, 1.1f, 1.05f, 1f, 0.1f},
            {0, 0.9f, 20, 1.1f, 1f, 0.85f, 0.2f},
            {1.3f, 1.1f, 0, 0.9f, 0.95f, 1.25f, 0.2f},
            {0.8f, 1.2f, 0, 1.2f, 1.1f, 0.8f, 0.4f},
            {1.5f, 0.9f, 0, 0.95f, 1.1f, 0.95f, 0},
            {0.2f, 1f, 0, 1f, 0.9f, 1.1f, 0.2f},
            {1f, 1.5f, -20, 1.05f, 1f, 0.95f, 0.3f},
            {0.7f, 1f, 5, 1.2f, 1f, 1f, 0.2f},
            {1.1f, 0.85f, 20, 0.9f, 1f, 1.1f, 0.1f},
            {0, 1.4f, -10, 1f, 1f, 1f, 0.2f},
            {1.2f, 1f, 10, 1.1f, 1.1f, 0.8f, 0},
            {0.9f, 1.1f, 0, 1f, 1.15f, 1.15f, 0.3f}};

    public static Bitmap sepia(Bitmap src) {
        return tone(src, SEPIA, null, 0);
    }

    /**
     * level is the change of saturation in percent: -100 leaves grey, 100 saturates fully.
     */
    public static Bitmap saturate(Bitmap src, int level) {
        return new HsbAdjustFilter(0, level / 100f, 0).filter(src);
    }

    /**
     * level is the change of contrast in percent, around mid-grey.
     */
    public static Bitmap contrast(Bitmap src, int level) {
        float gain = 1 + level / 100f;
        return linear(src, same(gain), same(128 * (1 - gain)));
    }

    /**
     * Adds to each colour its difference from the average of its 3x3 neighbourhood.
     */
    public static Bitmap sharpen(Bitmap src) {
        int[] pixels = PixelFilter.pixels(src);
        int[] blurred = boxBlur(pixels, src.getWidth(), src.getHeight(), 1);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], result = p & 0xff000000;
            for (int shift = 0; shift <= 16; shift += 8)
                result |= PixelFilter.clamp(2 * ((p >> shift) & 255) - ((blurred[i] >> shift) & 255)) << shift;
            pixels[i] = result;
        }
        return PixelFilter.create(src, pixels);
    }

    /**
     * Averages each colour over the square within radius pixels.
     */
    public static Bitmap blur(Bitmap src, int radius) {
        return PixelFilter.create(src, boxBlur(PixelFilter.pixels(src), src.getWidth(), src.getHeight(), radius));
    }

    /**
     * value is the gamma in tenths: 15 lifts the mid-tones by gamma 1.5, 10 leaves them.
     */
    public static Bitmap gamma(Bitmap src, int value) {
        int[] curve = new int[256];
        for (int v = 0; v < 256; v++)
            curve[v] = (int) Math.round(255 * Math.pow(v / 255.0, 10.0 / value));
        return curve(src, curve);
    }

    /**
     * Leaves each channel only levels evenly spaced values, 0 and 255 among them.
     */
    public static Bitmap posterize(Bitmap src, int levels) {
        float step = 255f / (levels - 1);
        int[] curve = new int[256];
        for (int v = 0; v < 256; v++)
            curve[v] = Math.round(Math.round(v / step) * step);
        return curve(src, curve);
    }

    public static Bitmap invert(Bitmap src) {
        return linear(src, same(-1), same(255));
    }

    /**
     * value is the share of opacity taken away, in percent.
     */
    public static Bitmap alpha(Bitmap src, int value) {
        int[] pixels = PixelFilter.pixels(src);
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = (pixels[i] >>> 24) * (100 - value) / 100 << 24 | (pixels[i] & 0xffffff);
        return PixelFilter.create(src, pixels);
    }

    /**
     * Adds value to each channel.
     */
    public static Bitmap brighten(Bitmap src, int value) {
        return linear(src, same(1), same(value));
    }

    public static Bitmap boostRed(Bitmap src) {
        return linear(src, new float[]{1.5f, 1, 1}, same(0));
    }

    /**
     * Stretches each channel so that its darkest value in the picture becomes 0 and its brightest
     * 255.
     */
    public static Bitmap adjust(Bitmap src) {
        ImageHistogram histogram = new ImageHistogram(PixelFilter.pixels(src), src.getWidth(), src.getHeight(), 0, src.getWidth());
        float[] gains = new float[3], offsets = new float[3];
        for (int c = 0; c < 3; c++) {
            int range = histogram.highs[c] - histogram.lows[c];
            gains[c] = range > 0 ? 255f / range : 1;
            offsets[c] = -histogram.lows[c] * gains[c];
        }
        return linear(src, gains, offsets);
    }

    /**
     * Adds red, green and blue to the matching channels.
     */
    public static Bitmap colorShift(Bitmap src, int red, int green, int blue) {
        return linear(src, same(1), new float[]{red, green, blue});
    }

    /**
     * value is the exposure change in tenths of a stop: 10 doubles each channel.
     */
    public static Bitmap expose(Bitmap src, int value) {
        return linear(src, same((float) Math.pow(2, value / 10.0)), same(0));
    }

    public static Bitmap lomo(Bitmap src) {
        return look(src, 1.3f, 1.3f, 0, 1.05f, 1f, 0.95f, 0.6f);
    }

    public static Bitmap earlyBird(Bitmap src) {
        return look(src, 0.7f, 0.9f, 15, 1.15f, 1f, 0.8f, 0.3f);
    }

    public static Bitmap earlyBird2(Bitmap src) {
        return look(src, 0.6f, 1f, 20, 1.1f, 1f, 0.85f, 0.5f);
    }

    public static Bitmap anna1(Bitmap src) {
        return look(src, 0.8f, 0.85f, 20, 0.95f, 1f, 1.1f, 0.1f);
    }

    public static Bitmap anna2(Bitmap src) {
        return look(src, 1.1f, 1.15f, 0, 1.05f, 0.95f, 1.05f, 0.2f);
    }

    public static Bitmap sepia2(Bitmap src) {
        return look(src, 0, 0.95f, 10, 1.2f, 1f, 0.75f, 0.1f);
    }

    public static Bitmap blueGreen(Bitmap src) {
        return look(src, 1f, 1f, 0, 0.6f, 1.05f, 1.1f, 0);
    }

    public static Bitmap pop1(Bitmap src) {
        return look(src, 1.8f, 1.2f, 0, 1f, 1f, 1f, 0);
    }

    public static Bitmap pop2(Bitmap src) {
        return look(src, 1.6f, 1.1f, 10, 1.1f, 1f, 0.9f, 0);
    }

    public static Bitmap redScale(Bitmap src) {
        return look(src, 0, 1.1f, 0, 1.4f, 0.7f, 0.3f, 0);
    }

    public static Bitmap gray(Bitmap src) {
        return look(src, 0, 1f, 0, 1f, 1f, 1f, 0);
    }

    public static Bitmap toaster(Bitmap src) {
        return look(src, 0.9f, 1.2f, 10, 1.25f, 1f, 0.75f, 0.5f);
    }

    public static Bitmap dxEffect1(Bitmap src) { return look(src, DX[0]); }
    public static Bitmap dxEffect2(Bitmap src) { return look(src, DX[1]); }
    public static Bitmap dxEffect3(Bitmap src) { return look(src, DX[2]); }
    public static Bitmap dxEffect4(Bitmap src) { return look(src, DX[3]); }
    public static Bitmap dxEffect5(Bitmap src) { return look(src, DX[4]); }
    public static Bitmap dxEffect6(Bitmap src) { return look(src, DX[5]); }
    public static Bitmap dxEffect7(Bitmap src) { return look(src, DX[6]); }
    public static Bitmap dxEffect8(Bitmap src) { return look(src, DX[7]); }
    public static Bitmap dxEffect9(Bitmap src) { return look(src, DX[8]); }
    public static Bitmap dxEffect10(Bitmap src) { return look(src, DX[9]); }
    public static Bitmap dxEffect11(Bitmap src) { return look(src, DX[10]); }
    public static Bitmap dxEffect12(Bitmap src) { return look(src, DX[11]); }
    public static Bitmap dxEffect13(Bitmap src) { return look(src, DX[12]); }
    public static Bitmap dxEffect14(Bitmap src) { return look(src, DX[13]); }
    public static Bitmap dxEffect15(Bitmap src) { return look(src, DX[14]); }
    public static Bitmap dxEffect16(Bitmap src) { return look(src, DX[15]); }
    public static Bitmap dxEffect17(Bitmap src) { return look(src, DX[16]); }
    public static Bitmap dxEffect18(Bitmap src) { return look(src, DX[17]); }
    public static Bitmap dxEffect19(Bitmap src) { return look(src, DX[18]); }
    public static Bitmap dxEffect20(Bitmap src) { return look(src, DX[19]); }
    public static Bitmap dxEffect21(Bitmap src) { return look(src, DX[20]); }
    public static Bitmap dxEffect22(Bitmap src) { return look(src, DX[21]); }
    public static Bitmap dxEffect23(Bitmap src) { return look(src, DX[22]); }
    public static Bitmap dxEffect24(Bitmap src) { return look(src, DX[23]); }
    public static Bitmap dxEffect25(Bitmap src) { return look(src, DX[24]); }
    public static Bitmap dxEffect26(Bitmap src) { return look(src, DX[25]); }
    public static Bitmap dxEffect27(Bitmap src) { return look(src, DX[26]); }
    public static Bitmap dxEffect28(Bitmap src) { return look(src, DX[27]); }
    public static Bitmap dxEffect29(Bitmap src) { return look(src, DX[28]); }
    public static Bitmap dxEffect30(Bitmap src) { return look(src, DX[29]); }
    public static Bitmap dxEffect31(Bitmap src) { return look(src, DX[30]); }
    public static Bitmap dxEffect32(Bitmap src) { return look(src, DX[31]); }
    public static Bitmap dxEffect33(Bitmap src) { return look(src, DX[32]); }
    public static Bitmap dxEffect34(Bitmap src) { return look(src, DX[33]); }
    public static Bitmap dxEffect35(Bitmap src) { return look(src, DX[34]); }
    public static Bitmap dxEffect36(Bitmap src) { return look(src, DX[35]); }
    public static Bitmap dxEffect37(Bitmap src) { return look(src, DX[36]); }
    public static Bitmap dxEffect38(Bitmap src) { return look(src, DX[37]); }
    public static Bitmap dxEffect39(Bitmap src) { return look(src, DX[38]); }

    /**
     * A colour look from seven numbers: saturation (0 grey, 1 as is), contrast around mid-grey
     * (1 as is), brightness added, the gains of red, green and blue, and the vignette's share of
     * darkening in the corners.
     */
    private static Bitmap look(Bitmap src, float... look) {
        float saturation = look[0], contrast = look[1];
        float[] matrix = new float[12];
        for (int c = 0; c < 3; c++) {
            for (int i = 0; i < 3; i++)
                matrix[c * 4 + i] = look[3 + c] * contrast * ((1 - saturation) * LUMA[i] + (i == c ? saturation : 0));
            matrix[c * 4 + 3] = look[3 + c] * (128 * (1 - contrast) + look[2]);
        }
        return tone(src, matrix, null, look[6]);
    }

    /**
     * Maps each channel value v to curve[v].
     */
    private static Bitmap curve(Bitmap src, int[] curve) {
        return tone(src, channels(same(1), same(0)), curve, 0);
    }

    private static Bitmap linear(Bitmap src, float[] gains, float[] offsets) {
        return tone(src, channels(gains, offsets), null, 0);
    }

    /**
     * The colour matrix that multiplies each channel by its gain and adds its offset.
     */
    private static float[] channels(float[] gains, float[] offsets) {
        float[] matrix = new float[12];
        for (int c = 0; c < 3; c++) {
            matrix[c * 5] = gains[c];
            matrix[c * 4 + 3] = offsets[c];
        }
        return matrix;
    }

    private static float[] same(float value) {
        return new float[]{value, value, value};
    }

    private static Bitmap tone(Bitmap src, float[] matrix, int[] curve, float vignette) {
        return new ToneFilter(matrix, curve, vignette, src.getWidth(), src.getHeight()).filter(src);
    }

    /**
     * Averages each colour over a square of side 2 * radius + 1, repeating the edge pixels past
     * the borders; alpha is kept.
     */
    private static int[] boxBlur(int[] pixels, int width, int height, int radius) {
        int[] across = new int[pixels.length];
        int[] result = new int[pixels.length];
        blurLines(pixels, across, height, width, width, 1, radius);
        blurLines(across, result, width, height, 1, width, radius);
        return result;
    }

    /**
     * Blurs lines of length pixels along one direction: line n starts at n * lineStep and its
     * pixels lie step apart.
     */
    private static void blurLines(int[] in, int[] out, int lines, int length, int lineStep, int step, int radius) {
        int count = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int r = 0, g = 0, b = 0;
                for (int j = i - radius; j <= i + radius; j++) {
                    int p = in[start + Math.max(0, Math.min(length - 1, j)) * step];
                    r += (p >> 16) & 255;
                    g += (p >> 8) & 255;
                    b += p & 255;
                }
                int at = start + i * step;
                out[at] = (in[at] & 0xff000000) | (r + radius) / count << 16 | (g + radius) / count << 8 | (b + radius) / count;
            }
        }
    }
}
