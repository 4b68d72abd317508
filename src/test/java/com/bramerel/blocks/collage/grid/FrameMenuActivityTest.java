/*
 * Checks the frame menu and the frame tables behind it. One test opens the menu, taps the second
 * item of each of the three grids and reads the intent each tap starts. The other decodes every
 * frame bitmap and checks its block data against that bitmap. Both walk the sets in one order:
 * plain frames, border frames, effect frames.
 */
package com.bramerel.blocks.collage.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameMenuActivityTest {

    @Test
    public void aTapOnEachSetOpensTheEditorWithThatFrame() {
        FrameMenuActivity menu = Robolectric.setupActivity(FrameMenuActivity.class);
        // These arrays are parallel: index i pairs a grid with the frame set it must list and the
        // type extra its taps must carry, so reordering one means reordering all three.
        int[] grids = {R.id.grid_frames, R.id.grid_borders, R.id.grid_effects};
        int[][] sets = {FrameData.frames, FrameData.borderFrames, FrameData.effectFrames};
        int[] types = {559, 449, 339};
        for (int i = 0; i < 3; i++) {
            GridView grid = menu.findViewById(grids[i]);
            assertEquals(sets[i].length, grid.getAdapter().getCount());
            // Position 1 rather than 0 gives the frame check a point: the extra must equal
            // sets[i][1], so an editor that always got a set's first frame would fail.
            // getNextStartedActivity consumes the intent, so each pass sees only its own tap.
            grid.performItemClick(null, 1, 1);
            Intent editor = shadowOf(menu).getNextStartedActivity();
            assertEquals(PhotoCollageActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(types[i], editor.getIntExtra("type", 0));
            assertEquals(sets[i][1], editor.getIntExtra("frame", 0));
        }
    }

    @Test
    public void everyFrameHasOnePointAndOnePolygonPerBlockInsideItsBitmap() {
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decoding without density scaling keeps the bitmap in the same pixel units as the block
        // coordinates it is checked against.
        size.inScaled = false;
        for (int[] set : new int[][]{FrameData.frames, FrameData.borderFrames, FrameData.effectFrames}) {
            for (int frame : set) {
                android.graphics.Bitmap bitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), frame, size);
                float[][] points = new FrameData().getPoints(frame);
                float[][][] blocks = FrameData.getBlockPoints(frame);
                assertEquals(BlockConfig.rows * BlockConfig.columns, points.length);
                assertEquals(points.length, blocks.length);
                Region covered = new Region();
                for (int b = 0; b < blocks.length; b++) {
                    Path outline = new Path();
                    outline.moveTo(blocks[b][0][0], blocks[b][0][1]);
                    for (float[] point : blocks[b]) {
                        outline.lineTo(point[0], point[1]);
                        assertTrue(point[0] >= 0 && point[0] < bitmap.getWidth() && point[1] >= 0 && point[1] < bitmap.getHeight());
                    }
                    Region block = new Region();
                    // setPath needs a clip; clipping to the whole bitmap keeps each block region
                    // inside it, so the reference point is tested against the drawn polygon only.
                    block.setPath(outline, new Region(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                    // The casts truncate the block's reference point to a pixel, and that pixel
                    // must lie inside the block's own polygon.
                    assertTrue(block.contains((int) points[b][0], (int) points[b][1]));
                    // blocks do not overlap
                    assertTrue(!covered.op(block, Region.Op.INTERSECT) || b == 0);
                    covered.op(block, Region.Op.UNION);
                }
            }
        }
    }
}
