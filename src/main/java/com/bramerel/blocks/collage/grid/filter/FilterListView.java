/*
 * Builds a horizontal strip of filter preview cells, one per effect, and reports the chosen index
 * to an OnItemSelectedListener. populate inflates a cell per entry, gives its ImageButton the loop
 * index as id and the EffectRequest as tag, and asks FilterBitmapLoader to fill it.
 * StripClickListener later reads that id back on a tap.
 */
package com.bramerel.blocks.collage.grid.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.blocks.collage.grid.BlockConfig;
import com.bramerel.blocks.collage.grid.R;
import com.bramerel.blocks.collage.grid.effects.EffectRequest;

import java.util.ArrayList;

public class FilterListView extends HorizontalScrollView {
	private ArrayList labels = null;
	private Context context;
	private FilterBitmapLoader loader;
	private long startTime = System.currentTimeMillis();
	private Point size;
	private Bitmap placeholder, image;
    OnItemSelectedListener listener;
    int selectedIndex = 0;
	public FilterListView(Context context) {
		super(context);
	}
	
	public FilterListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}
	
	public FilterListView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
	}
	
	/**
	 * Rebuilds the strip from scratch, replacing any earlier cells. The loop runs over
	 * BlockConfig.effectTypes, so effects must be at least that long; a label that is missing or
	 * fails to cast is shown as empty text. setListener must be called first, because populate
	 * ends by reporting index 0.
	 */
	public void populate(Context context, FilterBitmapLoader loader, Bitmap placeholder, Bitmap image, final ArrayList labels, Point size, EffectRequest[] effects) {
		this.context = context;
		this.loader = loader;
		this.placeholder = placeholder;
		this.labels = labels;
		this.image = image;
		this.size = size;		
		selectedIndex = 0;
		removeAllViews();
		LinearLayout layout = new LinearLayout(getContext());
		layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		addView(layout);
		// Cells are a quarter of size.x wide and 0.57 of that tall: with size.x 1080, each cell is
		// 270 by 153 (270 × 0.57 is 153.9, truncated).
		int cellWidth = size.x / 4;
		for (int i = 0; i <= BlockConfig.effectTypes.length - 1; i++) {			
			
			RelativeLayout mainLayout = (RelativeLayout)View.inflate(getContext(), R.layout.abc11, null);
			mainLayout.setLayoutParams(new ViewGroup.LayoutParams(cellWidth, ((int) (cellWidth * 0.57))));

			TextView title			= (TextView)mainLayout.findViewById(R.id.maim_textcs);
			try {
				title.setText((CharSequence) labels.get(i));
			} catch (Exception e) {
				title.setText("");
			}
			

			ImageButton button 		= (ImageButton)mainLayout.findViewById(R.id.imgsd);
			ProgressBar progress 	= (ProgressBar)mainLayout.findViewById(R.id.pbarloding);
			// The id is the effect's position, read back by StripClickListener; the tag is what
			// LoaderThread compares before setting a result.
			button.setId(i);
			button.setOnClickListener(new StripClickListener(this));
			button.setImageBitmap(placeholder);
			button.setTag(effects[i]);		
			loader.display(effects[i], "", context, button, progress);
			layout.addView(mainLayout);
		}
		
		selectedIndex = 0;
		listener.onItemSelected(selectedIndex);
	}
	
	public void setListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	
}
