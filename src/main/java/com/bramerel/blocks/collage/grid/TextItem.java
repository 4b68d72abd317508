/*
 * A line of text that can be moved, scaled and rotated, drawn on a canvas and kept at least 100px
 * onto the screen. updateBounds places it from a rectangle, applyGesture moves, scales and rotates
 * it from a TransformInfo, and draw renders it rotated about the centre of its
 * left/top/right/bottom box. Both placement paths store the centre, scale, angle and box, and set
 * the Paint text size to textSize times the scale. right is always re-measured from the text, so
 * the box follows the text's width rather than the width passed in.
 */
package com.bramerel.blocks.collage.grid;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

public class TextItem
{
  private float angle;
  private Context context;
  private int defaultSize = 150;
  private float left;

  /**
   * True until the first updateBounds call. That first call keeps the rectangle's centre
   * unclamped.
   */
  private boolean firstLayout;

  public int color;

  private boolean locked;

  private float posY;
  public String text;
  private float top;

  private boolean flipped;
  private String fontPath = null;
  private Paint paint = new Paint();
  /**
   * Base text size before scaling. The constructor replaces the default 30 with its argument.
   */
  private float textSize = 30.0F;

  private int screenHeight;
  private int screenWidth;
  private float right;
  private float bottom;

  private float scaleX;
  private float scaleY;

  /**
   * Size of the last rectangle given to updateBounds, truncated to int. Half of each, times the
   * scale, gives the box in the placement methods.
   */
  private int width;
  private int height;
  private float posX;

  public String label;


  /**
   * Bit 0x2 makes applyGesture take the x and y scales from getScaleY and getScaleZ. With the
   * value 1 that bit is clear, so both axes use getScaleX.
   */
  private int flags = 1;
  public TextItem(String text, String fontPath, int textSize, int color, String label, Resources resources, Context context)
  {
    setFontPath(fontPath);
    this.color = color;
    this.text = text;
    this.firstLayout = true;
    this.context = context;
    this.label = label;
    this.textSize = textSize;
    updateScreenSize(resources);
  }

  /**
   * Orients the screen size. In landscape the width is the larger dimension, otherwise the
   * smaller. For example, metrics of 1080 by 1920 give width 1080 and height 1920 in portrait, and
   * 1920 and 1080 in landscape.
   */
  private void updateScreenSize(Resources resources)
  {
    DisplayMetrics metrics = resources.getDisplayMetrics();
    this.screenWidth = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
        ? Math.max(metrics.widthPixels, metrics.heightPixels)
        : Math.min(metrics.widthPixels, metrics.heightPixels);
    this.screenHeight = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
        ? Math.min(metrics.widthPixels, metrics.heightPixels)
        : Math.max(metrics.widthPixels, metrics.heightPixels);
  }

  // Rejects placements that would leave less than 100px of the text on screen.
  private boolean placeAt(float x, float y, float newScaleX, float newScaleY, float newAngle)
  {
    // width / 2 is integer division before scaling, so a width of 101 gives 50 * newScaleX.
    float halfWidth = this.width / 2 * newScaleX;
    float halfHeight = this.height / 2 * newScaleY;
    float newLeft = x - halfWidth;
    float newTop = y - halfHeight;
    float newBottom = halfHeight + y;
    boolean placed;
    // A placement is rejected when the box lies more than 100px past an edge, and then no field
    // changes. For example, on a 1080px-wide screen, a newLeft above 980 or a right edge (x +
    // halfWidth) below 100 fails.
    if (!(newLeft > this.screenWidth - 100.0F) && !(halfWidth + x < 100.0F) && !(newTop > this.screenHeight - 100.0F) && !(newBottom < 100.0F))
    {
      this.posX = x;
      this.posY = y;
      this.scaleX = newScaleX;
      this.scaleY = newScaleY;
      this.angle = newAngle;
      this.left = newLeft;
      this.top = newTop;
      // The text size scale is scaleX, falling back to scaleY and then to 1. A zero scale
      // therefore never sets the text size to 0.
      float scale = newScaleX;
      if (scale == 0.0F)
      {
        if (newScaleY == 0.0F)
          scale = 1.0F;
        else
          scale = newScaleY;
      }
      getPaint().setTextSize(this.textSize * scale);
      // right comes from the measured text width, not halfWidth, so contains() tests against the
      // width of the drawn text.
      this.right = (this.left + getPaint().measureText(this.text));
      this.bottom = newBottom;
      placed = true;
    }
    else
    {
      placed = false;
    }
    return placed;
  }


  // Uses the given bounds, or bounds derived from the centre and scale when all are zero.
  private boolean placeWithBounds(float x, float y, float newScaleX, float newScaleY, float newAngle, float newLeft, float newRight, float newTop, float newBottom)
  {
    // Uses the same integer halving as placeAt. For example, a height of 51 gives 25 * newScaleY.
    float halfWidth = this.width / 2 * newScaleX;
    float halfHeight = this.height / 2 * newScaleY;
    // Only all four bounds being exactly zero counts as "no bounds". A rectangle with just left at
    // 0 is used as given.
    if ((newLeft == 0.0F) && (newRight == 0.0F) && (newTop == 0.0F) && (newBottom == 0.0F))
    {
      newLeft = x - halfWidth;
      newTop = y - halfHeight;
      newRight = x + halfWidth;
      newBottom = y + halfHeight;
    }
    boolean placed;
    // Unlike placeAt, the right edge test here uses newRight as passed, or as derived from the
    // centre.
    if (!(newLeft > this.screenWidth - 100.0F) && !(newRight < 100.0F) && !(newTop > this.screenHeight - 100.0F) && !(newBottom < 100.0F))
    {
      this.posX = x;
      this.posY = y;
      this.scaleX = newScaleX;
      this.scaleY = newScaleY;
      this.angle = newAngle;
      this.left = newLeft;
      this.top = newTop;
      float scale;
      if (newScaleX != 0.0F) {
        scale = newScaleX;
      } else if (newScaleY != 0.0F) {
        scale = newScaleY;
      } else
        scale = 1.0F;

      // Same fallback as placeAt. With the zero scales that updateBounds passes, the text size
      // resets to textSize times 1.
      getPaint().setTextSize(this.textSize * scale);
      this.right = (this.left + getPaint().measureText(this.text));
      this.bottom = newBottom;
      // Unlike placeAt, an accepted placement also reapplies the colour and reloads the typeface
      // from fontPath.
      getPaint().setColor(this.color);
      getPaint().setTypeface(FontLoader.loadTypeface(this.context, getFontPath()));
      placed = true;
    }
    else
    {
      placed = false;
    }
    return placed;
  }

  public float getX()
  {
    return this.posX;
  }

  /**
   * Refreshes the screen size, then takes the size and centre from bounds. After the first call, a
   * box that had drifted past an edge pulls the centre to 100px from that edge; for example, with
   * right at 40, centreX becomes 100. This changes posX and posY only, since the box is still
   * taken from bounds. Scale and angle are stored as 0, and if placeWithBounds rejects the
   * placement, nothing changes.
   */
  public void updateBounds(Resources resources, RectF bounds)
  {
    updateScreenSize(resources);
    float centerX = bounds.centerX();
    float centerY = bounds.centerY();
    this.width = ((int)bounds.width());
    this.height = ((int)bounds.height());
    if (this.firstLayout)
    {
      this.firstLayout = false;
    }
    else
    {
      if (this.right < 100.0F)
        centerX = 100.0F;
      else if (this.left > this.screenWidth - 100.0F)
        centerX = this.screenWidth - 100.0F;

      if (this.bottom < 100.0F)
        centerY = 100.0F;
      else if (this.top > this.screenHeight - 100.0F)
        centerY = this.screenHeight - 100.0F;
    }
    placeWithBounds(centerX, centerY, 0.0F, 0.0F, 0.0F, bounds.left, bounds.right, bounds.top, bounds.bottom);
  }
  /**
   * Draws the text clipped to clip. save and restore undo both the clip and the rotation, so later
   * drawing on the canvas is unaffected.
   */
  public void draw(Canvas canvas, Rect clip)
  {
    canvas.save();
    canvas.clipRect(clip);
    // The centre is computed before right is re-measured, so it uses the width from the previous
    // measure.
    float centerX = (this.right + this.left) / 2.0F;
    float centerY = (this.bottom + this.top) / 2.0F;

    getPaint().setColor(this.color);
    // Re-measuring on every draw lets the box follow edits to text or to the paint's size.
    this.right = (this.left + getPaint().measureText(this.text));
    canvas.translate(centerX, centerY);
    // rotate takes degrees, so angle is multiplied by 180 / 3.14. For example, an angle of 1.57
    // becomes 90 degrees.
    canvas.rotate(this.angle * 180.0F / 3.14F);
    canvas.translate(-centerX, -centerY);
    // The text's baseline sits at bottom and the text starts at left.
    canvas.drawText(this.text, this.left, this.bottom, getPaint());
    canvas.restore();
  }

  /**
   * The typeface is reloaded at once. If the file and asset loads both fail, the paint gets a null
   * typeface.
   */
  public void setFontPath(String path)
  {
    this.fontPath = path;
    getPaint().setTypeface(FontLoader.loadTypeface(this.context, path));
  }

  public void setLocked(boolean locked)
  {
    this.locked = locked;
  }

  /**
   * Tests against the unrotated box, so rotation does not affect hits. Edges count as inside.
   */
  public boolean contains(float x, float y)
  {
    return (x >= this.left) && (x <= this.right) && (y >= this.top) && (y <= this.bottom);
  }
  /**
   * Returns false and leaves all state unchanged when placeAt rejects the position.
   */
  public boolean applyGesture(TransformInfo transform)
  {
    return placeAt(transform.getTranslateX(), transform.getTranslateY(),
        (this.flags & 0x2) != 0 ? transform.getScaleY() : transform.getScaleX(),
        (this.flags & 0x2) != 0 ? transform.getScaleZ() : transform.getScaleX(),
        transform.getRotation());
  }
  public float getY()
  {
    return this.posY;
  }

  public void setFlipped(boolean flipped)
  {
    this.flipped = flipped;
  }

  public float getScaleX()
  {
    return this.scaleX;
  }

  public float getScaleY()
  {
    return this.scaleY;
  }

  public float getAngle()
  {
    return this.angle;
  }

  public Paint getPaint()
  {
    return this.paint;
  }

  public String getFontPath()
  {
    return this.fontPath;
  }
}
