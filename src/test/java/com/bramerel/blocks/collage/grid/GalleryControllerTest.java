/*
 * Drives the photo picker against a content provider registered under the "media" authority. open
 * writes small PNG files to external storage and records each path both in paths and in the
 * provider's static rows. It then registers the provider, starts the picker and idles the main
 * looper so loading has finished before the grids are read. Tests read the album and photo grids
 * through helpers, tap items, and check the result the picker sets.
 */
package com.bramerel.blocks.collage.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryControllerTest {

    /** Stands in for the media store: one row (path, bucket) a photo. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so open can fill it before Robolectric creates the provider. query returns every
         * row whatever projection, selection or order is asked, so any grouping or sorting the
         * grids show is the picker's own work.
         */
        static final List<String[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME });
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Indexes follow the order of the names passed to open, which lets tests name an expected
     * photo as paths.get(n).
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private GridView albums;
    private GridView photos;

    /** Writes each "album/name" as a small PNG and lists it in the media store, in that order. */
    private PickImageActivity open(String... files) throws Exception {
        MediaProvider.rows.clear();
        for (String photo : files) {
            // Each "album/name" becomes a file in a folder named album, and that folder's name is
            // its bucket. For example, "Camera/one" gives .../Camera/one.png in bucket Camera.
            File file = new File(Environment.getExternalStorageDirectory(), photo + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
            MediaProvider.rows.add(new String[] { file.getPath(), file.getParentFile().getName() });
        }
        // The provider is registered only after its rows are complete, and the activity is set up
        // after that, so its first query sees every row.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        PickImageActivity activity = Robolectric.setupActivity(PickImageActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        albums = activity.findViewById(R.id.gridAlbums);
        photos = activity.findViewById(R.id.gridPhotos);
        return activity;
    }

    private List<String> albumTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < albums.getCount(); i++) {
            titles.add(((GridItem) albums.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    private List<String> photoPaths() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < photos.getCount(); i++) {
            shown.add(((GridEntry) photos.getItemAtPosition(i)).getPath());
        }
        return shown;
    }

    private static void tap(GridView grid, int position) {
        // The child view and row id are passed as a real tap would pass them. Idling then runs
        // whatever the click posted before the test reads the grids or the result.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedPhotoOfTappedAlbumIsReturned() throws Exception {
        PickImageActivity activity = open("Camera/one", "Screens/two", "Camera/three");
        // Two Camera rows and one Screens row collapse into two albums. Album 1 is therefore
        // Screens, and its only photo is the second file written.
        assertEquals(Arrays.asList("Camera", "Screens"), albumTitles());

        tap(albums, 1);
        assertTrue(((GridItem) albums.getItemAtPosition(1)).isSelected());
        assertEquals(Arrays.asList(paths.get(1)), photoPaths());
        tap(photos, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(paths.get(1), shadowOf(activity).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void backReturnsNothing() throws Exception {
        PickImageActivity activity = open("Camera/one");
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** One album a bucket, wherever its rows lie, its first photo the cover, sorted by name whatever the case. */
    @Test
    public void albumsGroupBucketsAndSortIgnoringCase() throws Exception {
        open("Beta/b1", "alpha/a1", "Beta/b2");
        assertEquals(Arrays.asList("alpha", "Beta"), albumTitles());
        // After the case-insensitive sort, album 1 is Beta. Its cover is expected to be b1, the
        // first Beta row, not b2.
        assertEquals(paths.get(0), ((GridItem) albums.getItemAtPosition(1)).path);

        tap(albums, 1);
        // Beta's rows are not adjacent in the provider, yet both land in one album, in provider
        // order.
        assertEquals(Arrays.asList(paths.get(0), paths.get(2)), photoPaths());
    }
}
