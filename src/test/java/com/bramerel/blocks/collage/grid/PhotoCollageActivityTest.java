/*
 * Exercises the collage editor end to end. Before each test, the frame menu's first frame is
 * tapped and the intent it starts builds the editor, so each test begins on that frame. Helpers
 * drive the stage with synthetic touches and answer started pickers through receiveResult. Results
 * are judged by rendering the stage into a bitmap and reading single pixels. waitFor idles the
 * main looper until background work and its dialogs have finished.
 */
package com.bramerel.blocks.collage.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** The editor's jobs, from the frame menu's pick on. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCollageActivityTest {
    /**
     * The colour a block's empty add icon is expected to show at the offset the tests sample.
     * Photo, texture and frame changes are told apart from an empty block by it.
     */
    static final int ICON = 0xFF43A047;
    PhotoCollageActivity editor;
    CollageStageView stage;

    @Before
    public void openFromFrameMenu() {
        FrameMenuActivity menu = Robolectric.setupActivity(FrameMenuActivity.class);
        GridView frames = menu.findViewById(R.id.grid_frames);
        frames.performItemClick(null, 0, 0);
        Intent pick = shadowOf(menu).getNextStartedActivity();
        // Building from the captured intent gives the editor the frame and type extras the menu
        // set.
        editor = Robolectric.buildActivity(PhotoCollageActivity.class, pick).setup().get();
        stage = editor.stage;
    }

    static void waitFor(BooleanSupplier done) {
        // A 20 second deadline. Each pass idles the main looper, checks, then sleeps 20 ms so
        // background threads can progress. The assert after the loop turns a timeout into a
        // failure.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) break;
            SystemClock.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static boolean quiet() {
        // Having no dialog at all also counts as quiet, so a wait can pass before any progress
        // dialog has appeared.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing();
    }

    /** A 400x300 photo file: left half one colour, right half another. */
    static String photo(String name, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each half gets its own canvas because clipRect only narrows the current clip. Clipping
        // the same canvas to the right half after the left would leave an empty area.
        canvas.clipRect(0, 0, 200, 300);
        canvas.drawColor(left);
        canvas = new Canvas(bitmap);
        canvas.clipRect(200, 0, 400, 300);
        canvas.drawColor(right);
        // The file goes straight into external storage as name.png, so writing a name again
        // overwrites the earlier photo.
        File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    PointF centre(int block) {
        // Takes the block's reference point from frame 0's table and maps it through the editor as
        // a zero-size rectangle. The point is thus converted to stage pixels for the stage's
        // current width and height.
        float[] point = new FrameData().getPoints(0)[block];
        RectF mapped = editor.mapToStage(new Point(stage.getWidth(), stage.getHeight()), new RectF(point[0], point[1], point[0], point[1]));
        return new PointF(mapped.left, mapped.top);
    }

    static class PointF {
        final float x, y;
        PointF(float x, float y) { this.x = x; this.y = y; }
    }

    void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0. Events go straight to the stage's
        // dispatchTouchEvent rather than through the activity.
        stage.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void tap(PointF p) {
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(MotionEvent.ACTION_UP, p.x, p.y);
        // Idling after the up event runs what the tap posted, such as opening a dialog or starting
        // a picker.
        shadowOf(Looper.getMainLooper()).idle();
    }

    int pixel(PointF p, float dx) {
        // The whole stage is rendered afresh on each call, so a pixel reflects its current state.
        // dx shifts the sample sideways, which lets tests read either half of a test photo.
        Bitmap shot = Bitmap.createBitmap(stage.getWidth(), stage.getHeight(), Bitmap.Config.ARGB_8888);
        stage.draw(new Canvas(shot));
        return shot.getPixel((int) (p.x + dx), (int) p.y);
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void clickChild(int listId, int index) {
        ((LinearLayout) editor.findViewById(listId)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the block's add icon and answers the picker with path. */
    void place(int block, String path) {
        // Counting items before the tap lets the wait below detect exactly one added photo item.
        int before = stage.getItems().size();
        tap(centre(block));
        // The add icon opens the image picker for a result. The test pins request code 100 and
        // answers as if the photo at path had been picked.
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PickImageActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(100, picker.requestCode);
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("path", path));
        // The photo loads in the background, so the wait needs both the extra item and no showing
        // dialog.
        waitFor(() -> stage.getItems().size() == before + 1 && quiet());
    }

    /** Sets the colour picker to opaque red, whatever it starts at, and presses OK. */
    void pickColour() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog content is read as a group whose channel seek bars are children 2, 4, 6 and
        // 8. The red array gives their values as alpha, red, green and blue.
        ViewGroup channels = (ViewGroup) shadowOf(dialog).getView();
        int[] red = {255, 255, 0, 0};
        for (int i = 0; i < 4; i++)
            ((SeekBar) channels.getChildAt(2 + 2 * i)).setProgress(red[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void frameShowsOverATextureWithAnAddIconOnEachBlock() {
        assertEquals(FrameData.frames[0], editor.getIntent().getIntExtra("frame", 0));
        assertEquals(9, stage.getBlockCount());
        for (int block = 0; block < 9; block++) {
            // The first frame has nine blocks, and each is expected to show the add icon at the
            // same offset left of its centre.
            assertEquals(ICON, pixel(centre(block), -17));
        }
        // A pixel just inside the stage corner is compared with pixel (5,5) of every known
        // texture. The starting texture is not fixed, so any match passes.
        int texture = pixel(new PointF(stage.stageBounds.left + 2, stage.stageBounds.top + 2), 0);
        boolean known = false;
        for (int id : FrameData.TEXTURE_IDS) {
            known |= BitmapFactory.decodeResource(editor.getResources(), id).getPixel(5, 5) == texture;
        }
        assertTrue(known);
    }

    @Test
    public void photosFillTheBlocksAndSaveWritesACreation() throws Exception {
        String path = photo("a", Color.RED, Color.BLUE);
        place(0, path);
        // The photo is expected to be centred in its block: just left of centre shows the red
        // half, and just right the blue half. Block 1 still shows its icon.
        assertEquals(Color.RED, pixel(centre(0), -5));
        assertEquals(Color.BLUE, pixel(centre(0), 5));
        assertEquals(ICON, pixel(centre(1), -17));

        // With one of nine blocks filled, save refuses with a toast. Once every block is filled,
        // it writes one file into the creations folder.
        click(R.id.img_save);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        for (int block = 1; block < 9; block++) {
            place(block, path);
        }
        click(R.id.img_save);
        File creations = new File(Environment.getExternalStorageDirectory() + "/dcim/" + BlockConfig.appTitle);
        // Saving runs in the background, so the wait is for its dialog to close and exactly one
        // file to exist in the folder.
        waitFor(() -> quiet() && creations.list() != null && creations.list().length == 1);
        assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(new File(creations, creations.list()[0]).getPath());
        assertNotNull(saved);
        // Only a lower bound on the saved size is checked, not its exact dimensions.
        assertTrue(saved.getWidth() > 200 && saved.getHeight() > 200);
    }

    @Test
    public void aTappedPhotoIsFilteredFlippedAndReplacedInPlace() throws Exception {
        place(4, photo("a", Color.RED, Color.BLUE));
        PointF c = centre(4);

        tap(c);
        Dialog options = ShadowDialog.getLatestDialog();
        // The options dialog opens the filter screen with request code 101 and the photo's own
        // path. Its answer swaps in the filtered file, which changes what the block shows but not
        // the item count.
        options.findViewById(R.id.lina_filter).performClick();
        ShadowActivity.IntentForResult filter = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        assertEquals(101, filter.requestCode);
        assertTrue(filter.intent.getStringExtra("inputpath").endsWith("a.png"));
        String filtered = photo("filtered", Color.GREEN, Color.YELLOW);
        shadowOf(editor).receiveResult(filter.intent, Activity.RESULT_OK, new Intent().putExtra("savepath", filtered));
        waitFor(() -> quiet() && pixel(c, -5) == Color.GREEN);
        assertEquals(1, stage.getItems().size());

        tap(c);
        ShadowDialog.getLatestDialog().findViewById(R.id.lina_flip).performClick();
        waitFor(() -> quiet() && "Flip Photo Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The flip mirrors the filtered photo: yellow is now left of centre and green right.
        assertEquals(Color.YELLOW, pixel(c, -5));
        assertEquals(Color.GREEN, pixel(c, 5));

        tap(c);
        ShadowDialog.getLatestDialog().findViewById(R.id.lina_replace).performClick();
        ShadowActivity.IntentForResult replace = shadowOf(editor).getNextStartedActivityForResult();
        // Replace has its own request code, 105, and its answer comes back under the same "path"
        // extra the picker uses. The block still holds one item afterwards.
        assertEquals(105, replace.requestCode);
        shadowOf(editor).receiveResult(replace.intent, Activity.RESULT_OK, new Intent().putExtra("path", photo("b", Color.CYAN, Color.CYAN)));
        waitFor(() -> quiet() && pixel(c, 0) == Color.CYAN);
        assertEquals(1, stage.getItems().size());

        tap(c);
        Dialog last = ShadowDialog.getLatestDialog();
        // Cancel only closes the options; the block keeps showing the replacement photo.
        last.findViewById(R.id.lina_cancel).performClick();
        assertFalse(last.isShowing());
        assertEquals(Color.CYAN, pixel(c, 0));
    }

    @Test
    public void aFlipThatCannotBeWrittenLeavesThePhoto() throws Exception {
        place(4, photo("a", Color.RED, Color.BLUE));
        // A file where the temp folder belongs, so the flipped photo cannot be written.
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + BlockConfig.appTitle + "/temp");
        temp.getParentFile().mkdirs();
        // createNewFile must succeed, so a plain file sits at the temp path before the flip
        // starts. The flip is then expected to leave red on the left and the item count at one.
        assertTrue(temp.createNewFile());
        tap(centre(4));
        ShadowDialog.getLatestDialog().findViewById(R.id.lina_flip).performClick();
        waitFor(PhotoCollageActivityTest::quiet);
        assertEquals(Color.RED, pixel(centre(4), -5));
        assertEquals(1, stage.getItems().size());
    }

    @Test
    public void aStickerIsAddedThenRemovedThroughItsOptions() {
        click(R.id.img_stickers);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.include_sticker).getVisibility());
        // Tapping the first sticker in the strip adds it as the stage's only item, expected at the
        // stage centre.
        clickChild(R.id.lin_sticksdf, 0);
        assertEquals(1, stage.getItems().size());
        PointF c = new PointF(stage.getWidth() / 2f, (stage.getHeight()) / 2f);
        // The sticker bitmap's pixel (10,48) is compared with the stage pixel at a fixed offset
        // left of centre, both now and after removal.
        int sticker = BitmapFactory.decodeResource(editor.getResources(), StickerIds.stickerIds[0]).getPixel(10, 48);
        assertEquals(sticker, pixel(c, -38));

        tap(c);
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove", options.getListView().getAdapter().getItem(0));
        // The sticker's options form a list dialog whose first entry, Remove, deletes the item and
        // clears it from the drawing.
        shadowOf(options).clickOnItem(0);
        assertTrue(stage.getItems().isEmpty());
        assertNotEquals(sticker, pixel(c, -38));
    }

    @Test
    public void textIsAddedWithItsColourAndFont() {
        click(R.id.img_text);
        // Done with an empty text field shows a toast and adds nothing.
        click(R.id.img_donesd);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(stage.getItems().isEmpty());

        click(R.id.img_colorsd);
        pickColour();
        ((EditText) editor.findViewById(R.id.text_et)).setText("Hello");
        click(R.id.img_donesd);
        TextItem text = (TextItem) stage.getItems().get(0);
        assertEquals("Hello", text.text);
        assertEquals(Color.RED, text.getPaint().getColor());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linear_texture).getVisibility());

        // Child 2 of the font strip is expected to set the font asset fonts/Font1.TTF on the text
        // item.
        clickChild(R.id.lin_textsdf, 2);
        assertEquals("fonts/Font1.TTF", text.getFontPath());
        assertNotNull(text.getPaint().getTypeface());
    }

    @Test
    public void textLaidOutAgainKeepsItsPlace() {
        TextItem text = new TextItem("Hello", null, 30, Color.RED, "#FFFF0000", editor.getResources(), editor);
        RectF area = new RectF(100, 200, 200, 250);
        // Laying out twice in the same area must give the same y. With top 200 and bottom 250, the
        // expected 225 is the midpoint, so the second call must not shift the text further.
        text.updateBounds(editor.getResources(), area);
        text.updateBounds(editor.getResources(), area);
        assertEquals(225, text.getY(), 0);
    }

    @Test
    public void aTextureOrAColourBecomesTheBackground() {
        PointF corner = new PointF(stage.stageBounds.left + 2, stage.stageBounds.top + 2);
        click(R.id.img_texture);
        // Child 1 of the texture strip selects TEXTURE_IDS[1], while the last child opens the
        // colour picker instead, and red then fills the background.
        clickChild(R.id.lin_testureesd1, 1);
        int texture = BitmapFactory.decodeResource(editor.getResources(), FrameData.TEXTURE_IDS[1]).getPixel(5, 5);
        assertEquals(texture, pixel(corner, 0));

        clickChild(R.id.lin_testureesd1, FrameData.TEXTURE_IDS.length - 1);
        pickColour();
        assertEquals(Color.RED, pixel(corner, 0));
    }

    @Test
    public void strokesAreDrawnUndoneAndRedoneWithBrushSizeAndColour() {
        click(R.id.img_draw);
        click(R.id.lin_color);
        pickColour();
        click(R.id.lin_brushsize);
        ((SeekBar) editor.findViewById(R.id.seek_stroke)).setProgress(30);
        touch(MotionEvent.ACTION_DOWN, 40, 200);
        touch(MotionEvent.ACTION_MOVE, 280, 200);
        touch(MotionEvent.ACTION_UP, 280, 200);
        PointF onStroke = new PointF(150, 200);
        assertEquals(Color.RED, pixel(onStroke, 0));
        assertEquals(Color.RED, pixel(new PointF(150, 212), 0));
        assertNotEquals(Color.RED, pixel(new PointF(150, 220), 0));

        // Undo removes the stroke from the drawing and redo restores it.
        click(R.id.lin_undo);
        assertNotEquals(Color.RED, pixel(onStroke, 0));
        click(R.id.lin_redo);
        assertEquals(Color.RED, pixel(onStroke, 0));
    }

    @Test
    public void anotherFrameKeepsThePhotosStickersAndText() throws Exception {
        place(0, photo("a", Color.RED, Color.RED));
        place(2, photo("b", Color.BLUE, Color.BLUE));
        // The sticker and text are added after the two photos, so they are items 2 and 3.
        clickChild(R.id.lin_sticksdf, 0);
        ((EditText) editor.findViewById(R.id.text_et)).setText("Hello");
        click(R.id.img_donesd);
        Object sticker = stage.getItems().get(2), text = stage.getItems().get(3);
        click(R.id.img_blocks);
        LinearLayout strip = editor.findViewById(R.id.lin_frame);
        // Frame buttons in the strip use the frame's resource id as their view id. Switching to
        // frames[2] keeps all four items, and the photos are expected in blocks 0 and 1 in the
        // order they were placed, leaving block 2 empty.
        strip.findViewById(FrameData.frames[2]).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.img_style).getVisibility());
        assertEquals(4, stage.getItems().size());
        assertTrue(stage.getItems().contains(sticker) && stage.getItems().contains(text));
        assertEquals(Color.RED, pixel(centre(0), 0));
        assertEquals(Color.BLUE, pixel(centre(1), 0));
        assertEquals(ICON, pixel(centre(2), -17));
    }

    @Test
    public void backClosesTheOpenPanelThenLeaves() {
        click(R.id.img_stickers);
        // The first back hides the open sticker panel and keeps the editor; only the second back
        // finishes it.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.include_sticker).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
