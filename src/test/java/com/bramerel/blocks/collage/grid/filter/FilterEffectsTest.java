/*
 * Robolectric tests that build tiny ARGB bitmaps from int arrays, run the filters on them and read
 * the pixels back through PixelFilter.pixels. Most checks compare those pixels with values worked
 * out by hand. One check runs every catalog effect through FilterBitmapLoader and requires each
 * result to differ from the source and from every other effect, and to keep each pixel's alpha.
 */
package com.bramerel.blocks.collage.grid.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bramerel.blocks.collage.grid.effects.EffectRequest;
import com.bramerel.blocks.collage.grid.effects.FilterCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FilterEffectsTest {
    /**
     * Rows are filled in order and the height is pixels.length / width, so bitmap(2, a, b) is two
     * pixels wide and one high; a length that is not a multiple of width loses its last partial
     * row.
     */
    private static Bitmap bitmap(int width, int... pixels) {
        return Bitmap.createBitmap(pixels, width, pixels.length / width, Bitmap.Config.ARGB_8888);
    }

    private static int[] pixels(Bitmap bitmap) {
        return PixelFilter.pixels(bitmap);
    }

    @Test
    public void everyEffectChangesThePictureItsOwnWayAndKeepsAlpha() {
        // Colours within 40..200 (so that levels can stretch), one pixel half transparent.
        int[] source = new int[12 * 12];
        for (int i = 0; i < source.length; i++)
            source[i] = 0xff000000 | (40 + i % 12 * 13) << 16 | (40 + i / 12 * 13) << 8 | (200 - i % 12 * 9);
        // Alpha 0x80 here is the one value the alpha check below can catch being lost.
        source[20] = 0x80c08040;
        Bitmap src = bitmap(12, source);
        FilterBitmapLoader loader = new FilterBitmapLoader(RuntimeEnvironment.getApplication(), 0, 12, 12, src);
        int[][] results = new int[FilterCatalog.effects.length][];
        // Index 0 is left out; each later effect is checked against the source and against all
        // earlier results, so any two effects giving identical pixels fail.
        for (int e = 1; e < results.length; e++) {
            EffectRequest effect = FilterCatalog.effects[e];
            Bitmap result = loader.applyFilter(effect, "");
            assertNotNull(effect.name(), result);
            results[e] = pixels(result);
            assertFalse(effect.name(), Arrays.equals(pixels(src), results[e]));
            for (int other = 1; other < e; other++)
                assertFalse(effect + " = " + FilterCatalog.effects[other], Arrays.equals(results[other], results[e]));
            // The unsigned shift makes 0x80 compare as 128, not as a negative byte.
            if (effect != EffectRequest.Alpha)
                for (int i = 0; i < source.length; i++)
                    assertEquals(effect.name(), source[i] >>> 24, results[e][i] >>> 24);
        }
    }

    @Test
    public void pointEffectsComputeEachChannelFromItsValue() {
        Bitmap src = bitmap(2, 0xff4080c0, 0xff10f0ff);
        assertArrayEquals(new int[]{0xffbf7f3f, 0xffef0f00}, pixels(FilterEffects.invert(src)));
        // Channels add 30 and clamp: 0x40 gives 0x5e, while 0xf0 stops at 0xff.
        assertArrayEquals(new int[]{0xff5e9ede, 0xff2effff}, pixels(FilterEffects.brighten(src, 30)));
        assertArrayEquals(new int[]{0xff4a6cc5, 0xff1adcff}, pixels(FilterEffects.colorShift(src, 10, -20, 5)));
        // At contrast 100 the midpoint 0x80 stays and 0x40 and 0xc0 are pushed to 0 and 0xff.
        assertArrayEquals(new int[]{0xff0080ff, 0xff00ffff}, pixels(FilterEffects.contrast(src, 100)));
        assertArrayEquals(new int[]{0xff8080ff, 0xff00ffff}, pixels(FilterEffects.posterize(src, 3)));
        assertArrayEquals(new int[]{0xff6080c0, 0xff18f0ff}, pixels(FilterEffects.boostRed(src)));
        // Exposure 10 doubles each channel: 0x40 gives 0x80, and 0x80 clamps to 0xff.
        assertArrayEquals(new int[]{0xff80ffff, 0xff20ffff}, pixels(FilterEffects.expose(src, 10)));
        // 0.299 * 255 = 76: the weights of red, green and blue in grey.
        assertArrayEquals(new int[]{0xff4c4c4c, 0xff969696},
                pixels(FilterEffects.gray(bitmap(2, 0xffff0000, 0xff00ff00))));
        // Gamma 2 takes 64 to 255 * sqrt(64 / 255) = 128.
        assertEquals(0xff80ffff, pixels(FilterEffects.gamma(bitmap(1, 0xff40ffff), 20))[0]);
        // Only alpha changes: 255 times 0.9 is 229.5, kept as 229 (0xe5).
        assertEquals(0xe5ffffff, pixels(FilterEffects.alpha(bitmap(1, 0xffffffff), 10))[0]);
    }

    @Test
    public void hueShiftsWrapAroundTheColourWheel() {
        // Green (120 degrees) less 150 is 330 degrees, a pink; red (0) plus 480 is 120, green.
        assertEquals(0xffff0080, new HsbAdjustFilter(-150, 0, 0).filterPixel(0, 0, 0xff00ff00));
        assertEquals(0xff00ff00, new HsbAdjustFilter(480, 0, 0).filterPixel(0, 0, 0xffff0000));
    }

    @Test
    public void adjustStretchesEachChannelToTheFullRange() {
        Bitmap src = bitmap(3, 0xff326450, 0xff64645a, 0xffc8c878);
        // Red 50, 100, 200 maps to 0, 85, 255 because (100 - 50) * 255 / 150 = 85. Blue 80, 90,
        // 120 gives 10 * 255 / 40 = 63.75, shown as 0x40.
        assertArrayEquals(new int[]{0xff000000, 0xff550040, 0xffffffff}, pixels(FilterEffects.adjust(src)));
    }

    @Test
    public void saturateTurnsEachColourToItsOwnGreyInRunsToo() {
        Bitmap src = bitmap(3, 0xff804020, 0xff804020, 0xff402010);
        // The grey is the brightest channel (0x80 from 0x804020), not a weighted mean. The two
        // equal neighbours must give the same result.
        assertArrayEquals(new int[]{0xff808080, 0xff808080, 0xff404040}, pixels(FilterEffects.saturate(src, -100)));
    }

    @Test
    public void blurAndSharpenSpreadADotAndKeepFlatAreasUpToTheEdges() {
        int[] dot = new int[7 * 7];
        Arrays.fill(dot, 0xff000000);
        dot[24] = 0xffffffff;
        int[] blurred = pixels(FilterEffects.blur(bitmap(7, dot), 1));
        // 255 / 3 across, then 85 / 3 down.
        assertEquals(0xff1c1c1c, blurred[24]);
        // Pixel 16 is diagonal to the dot, so it also gets one third of one third.
        assertEquals(0xff1c1c1c, blurred[16]);
        // Pixel 22 is two columns from the dot, outside radius 1.
        assertEquals(0xff000000, blurred[22]);
        int[] sharpened = pixels(FilterEffects.sharpen(bitmap(7, blurred)));
        // Twice 28 less the 13 around it; black beside the patch stays black.
        assertEquals(0xff2b2b2b, sharpened[16]);
        assertEquals(0xff000000, sharpened[22]);

        int[] flat = new int[5 * 5];
        Arrays.fill(flat, 0xff6699cc);
        // Radius 3 reaches past every edge of a 5 by 5 image; a flat image must still come back
        // unchanged.
        assertArrayEquals(flat, pixels(FilterEffects.blur(bitmap(5, flat), 3)));
        assertArrayEquals(flat, pixels(FilterEffects.sharpen(bitmap(5, flat))));
    }

    @Test
    public void vignetteDarkensTheCornersOnly() {
        int[] flat = new int[9 * 9];
        Arrays.fill(flat, 0xff808080);
        int[] lomo = pixels(FilterEffects.lomo(bitmap(9, flat)));
        // Pixel 40 is the centre of the 9 by 9 image.
        assertTrue((lomo[0] & 255) < (lomo[40] & 255) - 40);
        // The darkening is symmetric: opposite corners, 0 with 80 and 8 with 72, match.
        assertEquals(lomo[0], lomo[80]);
        assertEquals(lomo[8], lomo[72]);
    }
}
