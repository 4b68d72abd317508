/*
 * Builds fixed lookup tables for image effects once, when the class is first loaded: an array of
 * effect requests, a parallel array of their display names, and two storage paths. Readers use the
 * static fields directly, so the arrays are shared, and a write into any element changes it for
 * every reader.
 */
package com.bramerel.blocks.collage.grid.effects;

import android.os.Environment;

import java.io.File;

public class FilterCatalog {
    /**
     * Index i here and index i of effectNames describe the same effect, so the two arrays must
     * keep the same length and order.
     */
    public static final EffectRequest[] effects;
    public static final String[] effectNames;
    public static final String effectsFolder;
    public static final String cacheFolder;

    static {
        // Resolves to an Effects folder inside the shared DCIM directory with no trailing
        // separator, so callers must add one before a file name.
        effectsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Effects";
        // Unlike effectsFolder, this path ends with a separator, so a file name can be appended
        // directly.
        cacheFolder = Environment.getExternalStorageDirectory() + File.separator + "appdev" + File.separator + "photoblocks" + File.separator + "cache" + File.separator;
        // The order here sets each effect's index; inserting or moving an entry shifts every later
        // index and must be mirrored in effectNames.
        effects = new EffectRequest[]{EffectRequest.Original, EffectRequest.Sepia, EffectRequest.Saturate, EffectRequest.Contrast, EffectRequest.Sharpen, EffectRequest.Blur, EffectRequest.Gama, EffectRequest.Posterize, EffectRequest.Invert, EffectRequest.Alpha, EffectRequest.Brighten, EffectRequest.BoostRed, EffectRequest.Adjust, EffectRequest.Slumber, EffectRequest.Perpeta, EffectRequest.Greenish, EffectRequest.Expose, EffectRequest.EarlyBird, EffectRequest.Lomo, EffectRequest.Bluegreen, EffectRequest.Sepia2, EffectRequest.Pop1, EffectRequest.Pop2, EffectRequest.RedScale, EffectRequest.Anna1, EffectRequest.Anna2, EffectRequest.EarlyBird2, EffectRequest.Gray, EffectRequest.Toster, EffectRequest.DXeffect1, EffectRequest.DXeffect2, EffectRequest.DXeffect3, EffectRequest.DXeffect4, EffectRequest.DXeffect5, EffectRequest.DXeffect6, EffectRequest.DXeffect7, EffectRequest.DXeffect8, EffectRequest.DXeffect9, EffectRequest.DXeffect10, EffectRequest.DXeffect11, EffectRequest.DXeffect12, EffectRequest.DXeffect13, EffectRequest.DXeffect14, EffectRequest.DXeffect15, EffectRequest.DXeffect16, EffectRequest.DXeffect17, EffectRequest.DXeffect18, EffectRequest.DXeffect19, EffectRequest.DXeffect20, EffectRequest.DXeffect21, EffectRequest.DXeffect22, EffectRequest.DXeffect23, EffectRequest.DXeffect24, EffectRequest.DXeffect25, EffectRequest.DXeffect26, EffectRequest.DXeffect27, EffectRequest.DXeffect28, EffectRequest.DXeffect29, EffectRequest.DXeffect30, EffectRequest.DXeffect31, EffectRequest.DXeffect32, EffectRequest.DXeffect33, EffectRequest.DXeffect34, EffectRequest.DXeffect35, EffectRequest.DXeffect36, EffectRequest.DXeffect37, EffectRequest.DXeffect38, EffectRequest.DXeffect39};
        // Each name is spelled the same as its constant in effects, so effectNames[0] is
        // "Original" for EffectRequest.Original and effectNames[29] is "DXeffect1" for
        // EffectRequest.DXeffect1.
        effectNames = new String[]{"Original", "Sepia", "Saturate", "Contrast", "Sharpen", "Blur", "Gama", "Posterize", "Invert", "Alpha", "Brighten", "BoostRed", "Adjust", "Slumber", "Perpeta", "Greenish", "Expose", "EarlyBird", "Lomo", "Bluegreen", "Sepia2", "Pop1", "Pop2", "RedScale", "Anna1", "Anna2", "EarlyBird2", "Gray", "Toster", "DXeffect1", "DXeffect2", "DXeffect3", "DXeffect4", "DXeffect5", "DXeffect6", "DXeffect7", "DXeffect8", "DXeffect9", "DXeffect10", "DXeffect11", "DXeffect12", "DXeffect13", "DXeffect14", "DXeffect15", "DXeffect16", "DXeffect17", "DXeffect18", "DXeffect19", "DXeffect20", "DXeffect21", "DXeffect22", "DXeffect23", "DXeffect24", "DXeffect25", "DXeffect26", "DXeffect27", "DXeffect28", "DXeffect29", "DXeffect30", "DXeffect31", "DXeffect32", "DXeffect33", "DXeffect34", "DXeffect35", "DXeffect36", "DXeffect37", "DXeffect38", "DXeffect39"};
    }
}
