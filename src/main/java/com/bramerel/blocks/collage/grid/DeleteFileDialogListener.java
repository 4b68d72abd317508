/*
 * Confirm handler for deleting the image shown in ImageViewActivity: it deletes the file at the
 * activity's imagePath, then closes the activity.
 */
package com.bramerel.blocks.collage.grid;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteFileDialogListener implements DialogInterface.OnClickListener {

	final ImageViewActivity activity;
	
    DeleteFileDialogListener(ImageViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog,int which) {
    	File file = new File(this.activity.imagePath);
    	if (file.delete()) {
    		// The toast shows only when File.delete reports success, so a failed delete stays
    		// silent.
    		Toast.makeText(this.activity, "Creation deleted.", Toast.LENGTH_LONG).show();
    	}

    	// The activity finishes whether or not the file was removed.
    	this.activity.finish();
    }
}
