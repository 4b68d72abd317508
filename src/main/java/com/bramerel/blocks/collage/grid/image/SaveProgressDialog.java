/*
 * Wraps a translucent dialog that can't be cancelled and that shows a looping image animation and
 * an optional message while work runs. It is built in the constructor, shown with show and closed
 * with dismiss.
 */
package com.bramerel.blocks.collage.grid.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.blocks.collage.grid.R;

public class SaveProgressDialog 
{
	private Context context;
	private Dialog dialog;
	
	private TextView textView;
	private ImageView imageView;
	private AnimationDrawable animation;

	public SaveProgressDialog(Context context)
	{
		this.context = context;
		initViews();
	}
	
	@SuppressLint("InflateParams")
	private void initViews()
	{
		dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title must be dropped before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The context is cast to Activity, so passing any other Context throws here.
        dialog.setContentView(((Activity)context).getLayoutInflater().inflate(R.layout.process_dialog, null));
        dialog.setCancelable(false);

        imageView = (ImageView)dialog.findViewById(R.id.img_process);
	textView = (TextView) dialog.findViewById(R.id.txt_process);
        
        // The image in the layout must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable)imageView.getDrawable();
        animation.setCallback(imageView);
        animation.setVisible(true, true);
	}
	
	public void show()
	{
		// Skips a second show while the dialog is already visible, so the animation is not
		// restarted.
		if(animation == null || dialog.isShowing())
			return;
		
		animation.start();
		dialog.show();
	}
	
	public void setMessage(String message){
		if(textView != null){
			textView.setVisibility(View.VISIBLE);
			textView.setText(message);
		}
	}
	
	public void dismiss()
	{
		if(animation != null)
			animation.stop();
		
		dialog.dismiss();
	}
}
