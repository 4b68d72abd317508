/*
 * Wraps a translucent, non-cancelable Dialog that plays a frame animation beside an optional
 * message. The dialog is built once in the constructor. Callers set the text with setMessage, then
 * call show, and must call hide to close it, since the back key cannot.
 */
package com.bramerel.blocks.collage.grid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog
{

	private Activity activity;
	private Dialog dialog;
	private ImageView imageView;
	private AnimationDrawable animation;
	private TextView messageView;

	public LoadingDialog(Activity activity)
	{

		this.activity = activity;
		setupDialog();
	}

	@SuppressLint("InflateParams")
	private void setupDialog()
	{

		dialog = new Dialog(activity, android.R.style.Theme_Translucent);
		dialog.getWindow()
		        .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(activity.getLayoutInflater()
		        .inflate(R.layout.process_dialog, null));

		dialog.setCancelable(false);

		imageView = (ImageView) dialog.findViewById(R.id.img_process);
		messageView = (TextView) dialog.findViewById(R.id.txt_process);

		// The img_process drawable in process_dialog must be an AnimationDrawable, or this cast
		// throws.
		animation = (AnimationDrawable) imageView.getDrawable();
		animation.setCallback(imageView);
		animation.setVisible(true, true);

	}

	public void show()
	{

		if (animation != null)
		{
			// Skips a repeat show, so the animation is not restarted on a dialog that is already
			// open.
			if (!dialog.isShowing())
			{
				animation.start();
				dialog.show();
			}
		}
	}

	public void setMessage(String message)
	{

		if (messageView != null)
		{
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(message);
		}
	}

	public void hide()
	{

		if (animation != null)
		{
			animation.stop();
		}

		dialog.dismiss();
	}

}
