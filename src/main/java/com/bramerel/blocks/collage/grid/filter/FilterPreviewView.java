package com.bramerel.blocks.collage.grid.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one bitmap scaled to fit inside the view while keeping its aspect ratio, centred along the
 * axis that has spare room; setImage swaps the bitmap and requests a redraw.
 */
public class FilterPreviewView extends View {
    private Bitmap image;
    public RectF imageRect = new RectF();
    
    public FilterPreviewView(Context context) {
        this(context, null);
    }
    
    public FilterPreviewView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    
    public FilterPreviewView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
    
    public Bitmap getImage() {
        return image;
    }
    
    public void setImage(Bitmap image) {
        this.image = image;
        invalidate();
    }
    
    @SuppressLint("DrawAllocation")
	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null) {
            // Tries full width first: a 2000x1000 image (aspect 2) in a 1000x800 view gets height
            // 500 and top (800 - 500) / 2 = 150.
            float aspect = (float) image.getWidth() / image.getHeight();
            float y = getWidth() / aspect;
            float x = getWidth();
            
            imageRect.top = (getHeight() - y) / 2;
            imageRect.bottom = (getHeight() - y) / 2;
            imageRect.left = 0;
            // Too tall at full width, so the height is fitted instead: a 1000x2000 image (aspect
            // 0.5) in the same view gets width 400 and left 300.
            if (y > getHeight()) {
                x = getHeight() * aspect;
                y = getHeight();
                
                imageRect.left = (getWidth() - x) / 2;
                imageRect.right = (getWidth() - x) / 2;
                imageRect.top = 0;
                imageRect.bottom = 0;
            }
            
            // Only left and top are read here; the far edges come from adding the fitted width and
            // height to them.
            Rect rect = new Rect((int) imageRect.left, (int) imageRect.top,
                    (int) (x + imageRect.left),
                    (int) (y + imageRect.top));
            
            canvas.clipRect(rect);
            canvas.drawBitmap(image, null, rect, null);
        }
    }
    
}
