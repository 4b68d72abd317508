/*
 * A movable bitmap sticker drawn onto a canvas, kept as a centre, scale, rotation and an
 * axis-aligned box. Every placement goes through tryPlace or tryPlaceWithClip, which reject any
 * box that does not reach into the area 100 px in from each screen edge, and leave the state
 * unchanged when they reject. The refresh methods re-measure the screen for the current
 * orientation; on later calls they pull a sticker that drifted fully past that margin back to it.
 * draw clips to an optional path, rotates about the box centre and paints an optional white
 * border.
 */
package com.bramerel.blocks.collage.grid;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.DisplayMetrics;

public class StickerView{
	
	private Bitmap bitmap;
	/**
	 * True until the first refresh call; that call sets the initial placement and clears the flag.
	 */
	private boolean firstLayout;
	private int screenWidth;
	private int screenHeight;
	
	private float centerX;
	private float centerY;
	private float scaleX;
	private float scaleY;
	private float rotation;
	
	private float left;
	private float top;
	private float right;
	private float bottom;
	
	private TransformInfo transform;
	
	/**
	 * Bit 2 chooses separate Y and Z scales in applyTransform; this class never changes the value
	 * 1, so that bit is clear.
	 */
	private int flags = 1;
	
	private int imageWidth;
	private int imageHeight;
	
	private RectF frame;
	
	private boolean locked = false;
	
	private Path clipPath;
	
	private String label;

	private boolean pinned;

	private Paint paint = new Paint();
	private boolean bordered;
	
	/**
	 * When true, containsPoint tests against clipPath and draw clips to it when one is set.
	 */
	private boolean clipEnabled = true; 

	public StickerView(Bitmap bitmap, Resources resources) {
		this.bitmap = bitmap;
		this.firstLayout = true;
			
		updateScreenSize(resources);	
	}
	
	private boolean tryPlace(float newCenterX, float newCenterY, float newScaleX, float newScaleY, float newRotation) {
		// Half-extents of the scaled image; for example, a 400x200 image at scale 0.5 gives w 100
		// and h 50.
		float w = imageWidth / 2 * newScaleX; 
		float h	= imageHeight / 2 * newScaleY;
		
		float newLeft = newCenterX - w;
		float newTop = newCenterY - h;
		float newRight = newCenterX + w;
		float newBottom = newCenterY + h;		
				
		// The box must reach into the inset band on each axis; with a 1080 px screen, a left edge
		// past 980 or a right edge before 100 is rejected.
		if (newLeft > screenWidth - 100 || newRight < 100) {
			return false;
		}
		
		if (newTop > screenHeight - 100 || newBottom < 100) {
			return false;
		}
		
		// Fields change only after both checks pass, so a rejected move leaves the sticker where
		// it was.
		this.centerX = newCenterX;
		this.centerY = newCenterY;
		this.scaleX = newScaleX;
		this.scaleY = newScaleY;
		this.rotation = newRotation;
		
		left = newLeft;
		top = newTop;
		right = newRight;
		bottom = newBottom;
		
		return true;
	}
	
	/**
	 * Same check as tryPlace, but it accepts a box given by the caller; scale is stored but not
	 * used to size that box.
	 */
	private boolean tryPlaceWithClip(float newCenterX, float newCenterY, float newScaleX, float newScaleY, float newRotation, float left, float right, float top, float bottom) {
		float w = imageWidth / 2 * newScaleX; 
		float h	= imageHeight / 2 * newScaleY;
		
		float newLeft = left;
		float newTop = top;
		float newRight = right;
		float newBottom = bottom;
		
		// All four bounds at zero means no box was given, so it is built from centre and scale as
		// in tryPlace.
		if (left == 0 && right == 0 && top == 0 && bottom == 0) {
			newLeft = newCenterX - w;
			newTop = newCenterY - h;
			newRight = newCenterX + w;
			newBottom = newCenterY + h;
		} 
				
		if (newLeft > screenWidth - 100 || newRight < 100) {
			return false;
		}
		
		if (newTop > screenHeight - 100 || newBottom < 100) {
			return false;
		}
		
		this.centerX = newCenterX;
		this.centerY = newCenterY;
		this.scaleX = newScaleX;
		this.scaleY = newScaleY;
		this.rotation = newRotation;
		
		this.left = newLeft;
		this.top = newTop;
		this.right = newRight;
		this.bottom = newBottom;
		
		return true;
	}

	
	
	private void updateScreenSize(Resources resources) {
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// The landscape width is the longer side and the portrait width the shorter; for a
		// 1080x1920 display, portrait gives 1080x1920 and landscape gives 1920x1080.
		screenWidth = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
		screenHeight = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);
	}
	
	public void refresh(Resources resources) {
		updateScreenSize(resources);
		
		imageWidth = bitmap.getWidth();
		imageHeight = bitmap.getHeight();
		
		float newScaleX = 0;
		float newScaleY = 0;
		float newCenterX = 0;
		float newCenterY = 0;
		float newRotation = 0;
		
		if (firstLayout) {		
			// The centre falls in [100, size - 100), so the first placement always passes
			// tryPlace's margin check.
			newCenterX = (float) (Math.random() * (screenWidth - 200)) + 100;
			newCenterY = (float) (Math.random() * (screenHeight - 200)) + 100;
			// Base scale 0.2 plus a random part scaled by screen-to-image size; a 1920 px screen
			// with a 960 px image gives scale in [0.2, 0.8).
			newScaleX = (float) (0.2 + Math.random() * 0.3 * (float) Math.max(screenWidth, screenHeight) / (float) Math.max(imageWidth, imageHeight));
			newScaleY = newScaleX;
			firstLayout = false;
		} else {	
			newCenterX = centerX;
			newCenterY = centerY;
			
			newScaleX = scaleX;
			newScaleY = scaleY;
			
			// Only a box that lies fully outside the margin is pulled back; its centre is set on
			// the margin line, for example 980 on a 1080 px wide screen.
			if (right < 100) {
				newCenterX = 100;
			} else if (left > screenWidth - 100) {
				newCenterX = screenWidth - 100;
			}
			
			if (bottom < 100) {
				newCenterY = 100;
			} else if (top > screenHeight - 100) {
				newCenterY = screenHeight - 100;
			}
		}
		
		tryPlace(newCenterX, newCenterY, newScaleX, newScaleY, newRotation);
	}
	
	public void refreshForRect(Resources resources, RectF rect) {
		// Box is the bitmap's natural size centred on rect; a 200x100 bitmap in a rect centred at
		// (300,400) gives left 200, right 400, top 350, bottom 450.
		float currentRight = rect.centerX() + bitmap.getWidth()/2; 
		float currentBottom = rect.centerY() + bitmap.getHeight()/2;
		float currentLeft = rect.centerX() - bitmap.getWidth()/2;
		float currentTop = rect.centerY() - bitmap.getHeight()/2;


		
		// Scale is passed as 0 and stored as 0, since the explicit box decides the drawn size.
		float newScaleX = 0;
		float newScaleY = 0;
		float newCenterX = rect.centerX();
		float newCenterY = rect.centerY();
		float newRotation = 0;
		
		updateScreenSize(resources);
		
		imageWidth = bitmap.getWidth();
		imageHeight = bitmap.getHeight();
		
		if (firstLayout) {		
			firstLayout = false;
		} else {	
			
			
			// The clamp reads the previous box fields, because the new box is not yet stored.
			if (right < 100) {
				newCenterX = 100;
			} else if (left > screenWidth - 100) {
				newCenterX = screenWidth - 100;
			}
			
			if (bottom < 100) {
				newCenterY = 100;
			} else if (top > screenHeight - 100) {
				newCenterY = screenHeight - 100;
			}
		}
		
		tryPlaceWithClip(newCenterX, newCenterY, newScaleX, newScaleY, newRotation, currentLeft, currentRight, currentTop, currentBottom);
	}

	public void refreshForRectAndPath(Resources resources, RectF rect, Path path) {
		// Stores the path used by draw to clip and by containsPoint to hit-test; placement then
		// runs as in refreshForRect.
		this.clipPath = path;
		
		float currentRight = rect.centerX() + bitmap.getWidth()/2; 
		float currentBottom = rect.centerY() + bitmap.getHeight()/2;
		float currentLeft = rect.centerX() - bitmap.getWidth()/2;
		float currentTop = rect.centerY() - bitmap.getHeight()/2;


		
		float newScaleX = 0;
		float newScaleY = 0;
		float newCenterX = rect.centerX();
		float newCenterY = rect.centerY();
		float newRotation = 0;
		
		updateScreenSize(resources);
		
		imageWidth = bitmap.getWidth();
		imageHeight = bitmap.getHeight();
		
		if (firstLayout) {		
			firstLayout = false;
		} else {	
			
			
			if (right < 100) {
				newCenterX = 100;
			} else if (left > screenWidth - 100) {
				newCenterX = screenWidth - 100;
			}
			
			if (bottom < 100) {
				newCenterY = 100;
			} else if (top > screenHeight - 100) {
				newCenterY = screenHeight - 100;
			}
		}
		
		tryPlaceWithClip(newCenterX, newCenterY, newScaleX, newScaleY, newRotation, currentLeft, currentRight, currentTop, currentBottom);
	}
	
	public void draw(Canvas canvas) {
		// The save is matched by the restore in the bitmap branch.
		canvas.save();
		
        float pivotX = (right + left) / 2;
        float pivotY = (bottom + top) / 2;
	
		if (bitmap == null) {
			canvas.setBitmap(Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888));
		} else {	
			Rect drawRect = new Rect((int) left, (int) top, (int) right, (int) bottom);
			
			// Clipping comes before the rotation, so the clip path stays in unrotated canvas
			// coordinates.
			if (clipEnabled) {			
				if (clipPath != null) {
					canvas.clipPath(clipPath);
				} 
			}
			
			canvas.translate(pivotX, pivotY);
            // Treats rotation as radians and turns it into the degrees that Canvas.rotate takes;
            // 1.57 gives about 90.
            canvas.rotate(rotation * 180 / 3.14f);
            canvas.translate(-pivotX, -pivotY);
            
			// The white rectangle is drawn before the bitmap and is borderWidth larger on every
			// side, so only a frame shows; for example, a box from 100 to 300 gets a backing from
			// 95 to 305.
			if (isBordered()) {
				Paint backPaint = new Paint();
				backPaint.setColor(Color.WHITE);
				canvas.drawRect(new Rect((int) left - borderWidth, (int) top - borderWidth, (int) right + borderWidth, (int) bottom + borderWidth), backPaint);				
			}
			canvas.drawBitmap(bitmap, null, drawRect, this.paint);
			
			canvas.restore();
		}
	}
	public void setFrame(RectF rect) {
		this.frame = rect;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setBordered(boolean b) {
		this.bordered = b;
	}

	public boolean isBordered() {
		return this.bordered;
	}

	/**
	 * With clipping on, the hit test uses the clip path's region, so clipPath must have been set;
	 * otherwise it uses the unrotated box, edges included.
	 */
	public boolean containsPoint(float x, float y) {
		if (clipEnabled) {			
	        Region r = new Region();
	        RectF bounds = new RectF();
	        clipPath.computeBounds(bounds, true);
	        // Region.setPath needs a bounding clip region, so the path's own bounds are used to
	        // build one.
	        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

			return r.contains((int) x, (int) y);

		} else {
			if (x < left || x > right ||
					y < top || y > bottom)
				return false;

			return true;			
		}
	}

	public boolean applyTransform(TransformInfo transform) {
		this.transform = transform;
		// With bit 2 of flags clear, both axes take getScaleX, so scaling stays uniform; the
		// result is false when the move is rejected.
		return tryPlace(transform.getTranslateX(), transform.getTranslateY(), (flags & 2) != 0 ? transform.getScaleY() : transform.getScaleX(), (flags & 2) != 0 ? transform.getScaleZ() : transform.getScaleX(), transform.getRotation());
	}

	public float getCenterX() {
		return centerX;
	}

	public void setClipEnabled(boolean b) {
		this.clipEnabled = b;
	}

	public float getCenterY() {
		return centerY;
	}

	public void setPinned(boolean b) {
		this.pinned = b;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getRotation() {
		return rotation;
	}
	
	public String getLabel() {
		return this.label;
	}

	public Path getClipPath() {
		return this.clipPath;
	}

	public boolean isPinned() {
		return this.pinned;
	}

	public TransformInfo getTransform() {
		return this.transform;
	}

	/**
	 * Border thickness in pixels added on each side of the box when bordered.
	 */
	public int borderWidth = 5;
}
