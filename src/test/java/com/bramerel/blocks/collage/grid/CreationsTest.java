/*
 * Runs My Creations end to end under Robolectric. Setup saves two PNGs through PhotoSaver, drops a
 * stray file into the temp subfolder, and opens the grid by tapping the launcher button. The
 * helpers read a row's name, open a row in ImageViewActivity, and press a viewer control by its
 * visible text. The tests check the listing, the viewer, sharing, and that deletion needs
 * confirmation; the deletion test also resumes the grid to see that the deleted file is gone.
 */
package com.bramerel.blocks.collage.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.blocks.collage.grid.filter.PhotoSaver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    File first;
    File second;
    ActivityController<CreationsActivity> creations;
    GridView grid;

    /** Two creations saved as the editor saves them, then My Creations opened from the launcher. */
    @Before
    public void openMyCreations() throws Exception {
        AppConfig.startAdUrl = "http://localhost:1/apps";
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // Write permission is granted before any creation is saved or the activities that read
        // storage are opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        // saveBitmap returns false when the PNG cannot be written, so asserting here makes a
        // storage failure show up in setup rather than as a wrong count later.
        assertTrue(PhotoSaver.saveBitmap(bitmap, 40, 30, "Blocks_1"));
        assertTrue(PhotoSaver.saveBitmap(bitmap, 40, 30, "Blocks_2"));
        File dir = new File(Environment.getExternalStorageDirectory() + "/dcim/" + BlockConfig.appTitle);
        first = new File(dir, "Blocks_1.png");
        second = new File(dir, "Blocks_2.png");
        // the editor's flipped and filtered copies
        new File(dir, "temp").mkdirs();
        // This file lies in a subfolder, and the grid is expected to hold exactly two entries, so
        // the listing must take only the PNGs directly in the creations folder.
        new File(dir, "temp/temp_1.png").createNewFile();

        launcher.findViewById(R.id.mycreation).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(CreationsActivity.class.getName(), intent.getComponent().getClassName());
        creations = Robolectric.buildActivity(CreationsActivity.class, intent).setup();
        grid = (GridView) creations.get().findViewById(R.id.creations_grid);
    }

    /**
     * Builds the row straight from the adapter, so no layout pass is needed to read a name.
     */
    String nameAt(int position) {
        View row = grid.getAdapter().getView(position, null, grid);
        return ((TextView) row.findViewById(R.id.textviewaz)).getText().toString();
    }

    /**
     * The grid is paused after the click, so that a later resume stands for coming back from the
     * viewer.
     */
    ImageViewActivity openViewer(int position) {
        grid.performItemClick(null, position, position);
        Intent intent = shadowOf(creations.get()).getNextStartedActivity();
        creations.pause();
        return Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
    }

    /**
     * Matches by the visible text of the control and clicks the first match; if nothing matches,
     * get(0) throws and the test fails.
     */
    void click(ImageViewActivity viewer, String text) {
        ArrayList<View> found = new ArrayList<View>();
        viewer.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void showsEachSavedCreationByName() {
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Blocks_1.png", nameAt(0));
        assertEquals("Blocks_2.png", nameAt(1));
    }

    @Test
    public void tapOpensTheCreationInTheViewer() {
        ImageViewActivity viewer = openViewer(1);
        assertEquals(second.getAbsolutePath(), viewer.getIntent().getStringExtra("imgPath"));
        ImageView image = (ImageView) viewer.findViewById(R.id.imageview_showimage);
        // 40 is the width of the bitmap saved in setup, so the viewer decoded the real file.
        assertEquals(40, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void shareOffersTheCreation() {
        ImageViewActivity viewer = openViewer(0);
        click(viewer, "Share");
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must be the file URI of the first creation, the one opened at position
        // 0.
        assertEquals(Uri.fromFile(first), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesTheCreationOnlyWhenConfirmed() {
        ImageViewActivity viewer = openViewer(0);
        click(viewer, "Delete");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the dialog click posted before the file and the
        // activity state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.exists());
        assertFalse(viewer.isFinishing());

        click(viewer, "Delete");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());

        // The assertions below pass only if the grid re-reads the folder when it resumes.
        creations.resume();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Blocks_2.png", nameAt(0));
    }
}
