/*
 * Exercises the filter screen under Robolectric. open writes a gradient photo, starts
 * FilterActivity with its path and waits until the preview has a picture. waitFor keeps idling the
 * main looper so that results from background work are delivered. The tests check that each
 * thumbnail in the strip matches its effect, that Done saves the chosen effect at full size as a
 * PNG, how a failed save or no choice ends the screen, and how the preview fits a picture.
 */
package com.bramerel.blocks.collage.grid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.blocks.collage.grid.effects.FilterCatalog;
import com.bramerel.blocks.collage.grid.filter.FilterBitmapLoader;
import com.bramerel.blocks.collage.grid.filter.FilterEffects;
import com.bramerel.blocks.collage.grid.filter.FilterPreviewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    /**
     * Polls for up to 30 seconds and idles the main looper on each pass, since loaders deliver
     * their bitmaps through it; a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /** Writes a 120x90 opaque photo and opens the filter screen on it as the editor does. */
    private static FilterActivity open(File photo) throws Exception {
        int[] colours = new int[120 * 90];
        for (int i = 0; i < colours.length; i++)
            colours[i] = 0xff000000 | (i % 120 * 2) << 16 | (i / 120 * 2) << 8 | 90;
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(colours, 120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("inputpath", photo.getPath());
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        waitFor(() -> activity.applyFilterView.getImage() != null);
        return activity;
    }

    private static View doneButton(FilterActivity activity) {
        // Done is taken to be the preview's sibling at index 1, which ties the test to the
        // layout's child order.
        return ((ViewGroup) activity.applyFilterView.getParent()).getChildAt(1);
    }

    @Test
    public void stripRendersEveryEffectAndDoneReturnsTheTappedOneAsPng() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        FilterActivity activity = open(photo);
        // The strip is the LinearLayout that populate adds as the scroll view's only child.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.filter_item)).getChildAt(0);
        assertEquals(68, strip.getChildCount());
        waitFor(() -> {
            for (int i = 0; i < 68; i++)
                if (((ViewGroup) strip.getChildAt(i)).getChildAt(1).getVisibility() != View.GONE)
                    return false;
            return true;
        });
        ImageView[] buttons = new ImageView[68];
        for (int i = 0; i < 68; i++) {
            ViewGroup cell = (ViewGroup) strip.getChildAt(i);
            buttons[i] = (ImageView) cell.getChildAt(0);
            assertEquals(FilterCatalog.effectNames[i], ((TextView) cell.findViewById(R.id.maim_textcs)).getText().toString());
        }
        // Original shows the 100x100 thumbnail itself; every other cell its effect on it.
        Bitmap thumbnail = ((BitmapDrawable) buttons[0].getDrawable()).getBitmap();
        // A fresh loader with the same 100x100 size applies each effect to cell 0's thumbnail; the
        // result must match the cell pixel for pixel.
        FilterBitmapLoader loader = new FilterBitmapLoader(activity, 0, 100, 100, thumbnail);
        for (int i = 1; i < 68; i++)
            assertArrayEquals(FilterCatalog.effectNames[i], pixels(loader.applyFilter(FilterCatalog.effects[i], "")),
                    pixels(((BitmapDrawable) buttons[i].getDrawable()).getBitmap()));

        Bitmap original = activity.applyFilterView.getImage();
        buttons[18].performClick(); // Lomo
        waitFor(() -> activity.applyFilterView.getImage() != original);
        doneButton(activity).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String saved = shadowOf(activity).getResultIntent().getStringExtra("savepath");
        // The saved PNG must equal Lomo applied to the full 120x90 photo, not to the thumbnail;
        // PNG is lossless, so exact equality holds.
        assertArrayEquals(pixels(FilterEffects.lomo(BitmapFactory.decodeFile(photo.getPath()))),
                pixels(BitmapFactory.decodeFile(saved)));
    }

    @Test
    public void doneThatCannotWriteClosesWithoutResult() throws Exception {
        FilterActivity activity = open(new File(Environment.getExternalStorageDirectory(), "photo.png"));
        // A file where the temp folder belongs, so the PNG cannot be written.
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + BlockConfig.appTitle + "/temp");
        // Creating the parent folders first lets createNewFile place a plain file where the temp
        // folder would go.
        temp.getParentFile().mkdirs();
        assertTrue(temp.createNewFile());
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.filter_item)).getChildAt(0);
        Bitmap original = activity.applyFilterView.getImage();
        ((ViewGroup) strip.getChildAt(18)).getChildAt(0).performClick();
        waitFor(() -> activity.applyFilterView.getImage() != original);
        doneButton(activity).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("Saving Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWidePictureAfterATallOneFillsTheWidth() {
        FilterPreviewView preview = new FilterPreviewView(RuntimeEnvironment.getApplication());
        // Tall 100x200 first: width 300 gives height 600, more than 300, so it is fitted to
        // 150x300 with left 75. Wide 200x100 next: height 150, top 75, and left must return to 0.
        preview.layout(0, 0, 300, 300);
        Bitmap shot = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        preview.setImage(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888));
        preview.draw(new Canvas(shot));
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        preview.setImage(wide);
        preview.draw(new Canvas(shot));
        // Pixel (5, 150) lies inside 0..300 by 75..225 only if left was reset; a stale left of 75
        // would leave it uncovered.
        assertEquals(Color.BLUE, shot.getPixel(5, 150));
    }

    @Test
    public void doneWithNothingPickedClosesWithoutResult() throws Exception {
        FilterActivity activity = open(new File(Environment.getExternalStorageDirectory(), "photo.png"));
        doneButton(activity).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Closing with nothing chosen must set no result intent at all.
        assertNull(shadowOf(activity).getResultIntent());
    }
}
