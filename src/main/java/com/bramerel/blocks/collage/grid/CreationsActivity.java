package com.bramerel.blocks.collage.grid;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * My Creations: the PNG files of the creations folder as a grid of thumbnails with their names. A
 * tap opens the creation in ImageViewActivity.
 */
public class CreationsActivity extends Activity {
    GridView gridView;
    ArrayList<GridEntry> entries = new ArrayList<GridEntry>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creations);
        this.gridView = ((GridView) findViewById(R.id.creations_grid));
        this.gridView.setOnItemClickListener(new CreationClickListener(this));
    }

    /**
     * Reads the folder each time the screen shows, so a creation deleted in the viewer is gone on
     * return.
     */
    public void onResume() {
        super.onResume();
        this.entries = new ArrayList<GridEntry>();
        File[] files = new File(Environment.getExternalStorageDirectory() + "/dcim/" + BlockConfig.appTitle).listFiles();
        if (files != null) {
            // Names carry the save time, so name order is save order.
            Arrays.sort(files);
            for (File file : files) {
                // Skips the temp folder of flipped and filtered copies.
                if (file.isFile() && file.getName().endsWith(".png")) {
                    this.entries.add(new GridEntry(file.getName(), file.getAbsolutePath()));
                }
            }
        }
        this.gridView.setAdapter(new GridImageAdapter(this, R.layout.row_grid, this.entries));
    }
}
