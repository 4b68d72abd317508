/*
 * Negative-button handler for a dialog in ImageViewActivity that performs no action when clicked.
 */
package com.bramerel.blocks.collage.grid;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	
	final ImageViewActivity activity;
	
    CancelDialogListener(ImageViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog,int which) {}
}
