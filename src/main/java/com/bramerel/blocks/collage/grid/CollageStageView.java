package com.bramerel.blocks.collage.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The editor's stage. The frame bitmap is laid over the stage inside the margins of stageBounds,
 * scaled on each axis as PhotoCollageActivity.mapToStage does, so FrameData's blocks, given in the
 * frame bitmap's pixels, land on the stage. It holds the photos, stickers and text (StickerView and
 * TextItem), the background layer and the freehand strokes.
 */
public class CollageStageView extends View {
  // The margins around the frame: left and right are the same, and so are top and bottom.
  RectF stageBounds = new RectF();

  private Bitmap frameBitmap;
  private int frameId;
  private Bitmap addIcon;
  private Point stageSize;
  private Bitmap background;

  // Per block, in stage pixels: the add icon's centre.
  private float[][] blockCentres = new float[0][];
  private boolean[] filled = new boolean[0];
  private int slotCount;

  private final ArrayList<Object> items = new ArrayList<Object>();
  private Object selected;
  private ItemSelectListener itemSelectListener;
  private AddPhotoListener addPhotoListener;

  private boolean drawing;
  private int brushColor;
  private int brushWidth = 10;
  private final ArrayList<Path> strokes = new ArrayList<Path>();
  private final ArrayList<Paint> strokePaints = new ArrayList<Paint>();
  private final ArrayList<Path> undone = new ArrayList<Path>();
  private final ArrayList<Paint> undonePaints = new ArrayList<Paint>();
  private Path stroke;

  // The gesture in progress: the touched item or add icon, and where the gesture started.
  private Object touched;
  private int touchedBlock = -1;
  private boolean moved;
  private float downX, downY, startCenterX, startCenterY, startScale, startRotation;
  private float startDistance, startAngle;

  public CollageStageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setItemSelectListener(ItemSelectListener listener) {
    this.itemSelectListener = listener;
  }

  public void setAddPhotoListener(AddPhotoListener listener) {
    this.addPhotoListener = listener;
  }

  // Brush colour of the strokes drawn from now on.
  public void setBrushColor(int color) {
    this.brushColor = color;
  }

  // Turns touches into freehand strokes (true) or back into moving items (false).
  public void setDrawing(boolean drawing) {
    this.drawing = drawing;
  }

  // Brush width of the strokes drawn from now on.
  public void setBrushWidth(int width) {
    this.brushWidth = width;
  }

  public void undo() {
    moveLastStroke(strokes, strokePaints, undone, undonePaints);
  }

  public void redo() {
    moveLastStroke(undone, undonePaints, strokes, strokePaints);
  }

  private void moveLastStroke(ArrayList<Path> from, ArrayList<Paint> fromPaints, ArrayList<Path> to, ArrayList<Paint> toPaints) {
    if (!from.isEmpty()) {
      to.add(from.remove(from.size() - 1));
      toPaints.add(fromPaints.remove(fromPaints.size() - 1));
      invalidate();
    }
  }

  public void setFrameBitmap(Bitmap bitmap) {
    this.frameBitmap = bitmap;
  }

  // A new frame: its blocks are laid out anew and all of them are empty again.
  public void setFrameBitmap(Bitmap bitmap, int frameId) {
    this.frameBitmap = bitmap;
    this.frameId = frameId;
    layoutBlocks();
  }

  public void setupFrame(int frameId, Bitmap addIcon, Point stageSize) {
    this.frameId = frameId;
    this.addIcon = addIcon;
    this.stageSize = stageSize;
    // Room at the top and bottom for the back button and the tool bar.
    float density = getResources().getDisplayMetrics().density;
    stageBounds.set(8 * density, 48 * density, 8 * density, 48 * density);
    layoutBlocks();
  }

  private void layoutBlocks() {
    if (frameBitmap == null || stageSize == null) {
      return;
    }
    float[][] points = new FrameData().getPoints(frameId);
    blockCentres = new float[points.length][];
    filled = new boolean[points.length];
    for (int b = 0; b < points.length; b++) {
      blockCentres[b] = toStage(points[b][0], points[b][1]);
    }
  }

  // A point of the frame bitmap in stage pixels, scaled as PhotoCollageActivity.mapToStage does.
  private float[] toStage(float x, float y) {
    return new float[]{x * (stageSize.x - stageBounds.left * 2) / frameBitmap.getWidth() + stageBounds.left,
        y * (stageSize.y - stageBounds.top * 2) / frameBitmap.getHeight() + stageBounds.top};
  }

  public Bitmap getStageBitmap() {
    return frameBitmap;
  }

  public void addItem(Object item) {
    items.add(item);
  }

  public ArrayList<Object> getItems() {
    return items;
  }

  public void removeItem(Object item) {
    items.remove(item);
  }

  public void clearItems() {
    items.clear();
  }

  /**
   * Places the item added last: a photo in rect, clipped to clipPath, or text in rect.
   */
  public void placeSticker(Context context, RectF rect, Path clipPath) {
    Object item = items.get(items.size() - 1);
    if (item instanceof StickerView) {
      ((StickerView) item).refreshForRectAndPath(context.getResources(), rect, clipPath);
    } else if (item instanceof TextItem) {
      ((TextItem) item).updateBounds(context.getResources(), rect);
    }
  }

  /**
   * Places the sticker added last at its own size around centre, which is given in the frame
   * bitmap's pixels when inFrame is set, else in stage pixels.
   */
  public void placeAtCenter(Context context, boolean inFrame, int[] centre) {
    float[] at = inFrame ? toStage(centre[0], centre[1]) : new float[]{centre[0], centre[1]};
    ((StickerView) items.get(items.size() - 1)).refreshForRect(context.getResources(), new RectF(at[0], at[1], at[0], at[1]));
  }

  // The block now holds a photo, so its add icon goes.
  public void fillBlock(int block) {
    filled[block] = true;
  }

  // The number of photos placed so far, as the editor counts them.
  public void setSlotCount(int count) {
    this.slotCount = count;
  }

  public TransformInfo getTransform(Object item) {
    TransformInfo info = new TransformInfo();
    if (item instanceof StickerView) {
      StickerView sticker = (StickerView) item;
      info.setTransformWithFlags(sticker.getCenterX(), sticker.getCenterY(), true, sticker.getScaleX(), true,
          sticker.getScaleY(), sticker.getScaleY(), true, sticker.getRotation());
    } else {
      TextItem text = (TextItem) item;
      info.setTransformWithFlags(text.getX(), text.getY(), true, text.getScaleX(), true, text.getScaleY(),
          text.getScaleY(), true, text.getAngle());
    }
    return info;
  }

  // The last touched sticker takes the picture resId, where it stands.
  public void replaceSelected(int resId) {
    if (selected instanceof StickerView) {
      StickerView sticker = new StickerView(BitmapFactory.decodeResource(getResources(), resId), getResources());
      sticker.setClipEnabled(false);
      sticker.setPinned(true);
      sticker.refreshForRect(getResources(), new RectF());
      sticker.applyTransform(getTransform(selected));
      items.set(items.indexOf(selected), sticker);
      selected = sticker;
    }
  }

  // The background layer, sized as the frame bitmap.
  public void setBackground(Bitmap bitmap) {
    this.background = bitmap;
    invalidate();
  }

  public void setOverlay(Bitmap bitmap) {
    setBackground(bitmap);
  }

  // The frame's number of blocks.
  public int getBlockCount() {
    return blockCentres.length;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (background != null && stageSize != null) {
      RectF area = new RectF(stageBounds.left, stageBounds.top, stageSize.x - stageBounds.right,
          stageSize.y - stageBounds.bottom);
      canvas.drawBitmap(background, null, area, null);
    }
    for (Object item : items) {
      if (item instanceof StickerView && !((StickerView) item).isPinned()) {
        ((StickerView) item).draw(canvas);
      }
    }
    for (int b = 0; b < blockCentres.length; b++) {
      if (!filled[b] && addIcon != null) {
        canvas.drawBitmap(addIcon, blockCentres[b][0] - addIcon.getWidth() / 2f,
            blockCentres[b][1] - addIcon.getHeight() / 2f, null);
      }
    }
    for (Object item : items) {
      if (item instanceof TextItem) {
        ((TextItem) item).draw(canvas, new Rect(0, 0, getWidth(), getHeight()));
      } else if (((StickerView) item).isPinned()) {
        ((StickerView) item).draw(canvas);
      }
    }
    for (int i = 0; i < strokes.size(); i++) {
      canvas.drawPath(strokes.get(i), strokePaints.get(i));
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (drawing) {
      drawStroke(event);
    } else {
      moveItem(event);
    }
    invalidate();
    return true;
  }

  private void drawStroke(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setColor(brushColor);
      paint.setStrokeWidth(brushWidth);
      stroke = new Path();
      stroke.moveTo(event.getX(), event.getY());
      strokes.add(stroke);
      strokePaints.add(paint);
      undone.clear();
      undonePaints.clear();
    } else if (stroke != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      stroke.lineTo(event.getX(), event.getY());
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      stroke = null;
    }
  }

  private void moveItem(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        moved = false;
        touched = itemAt(downX, downY);
        touchedBlock = touched == null ? emptyBlockAt(downX, downY) : -1;
        if (touched != null) {
          startGesture(event);
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
      case MotionEvent.ACTION_POINTER_UP:
        if (touched != null) {
          startGesture(event);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (touched != null && (moved || Math.hypot(event.getX() - downX, event.getY() - downY) > 10)) {
          moved = true;
          TransformInfo info = new TransformInfo();
          float scale = startScale;
          float rotation = startRotation;
          if (event.getPointerCount() > 1 && startDistance > 0) {
            scale = startScale * distance(event) / startDistance;
            rotation = startRotation + angle(event) - startAngle;
          }
          info.setTransformWithFlags(startCenterX + event.getX() - downX, startCenterY + event.getY() - downY, true,
              scale, true, scale, scale, true, rotation);
          if (touched instanceof StickerView) {
            ((StickerView) touched).applyTransform(info);
          } else {
            ((TextItem) touched).applyGesture(info);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (!moved && touched != null && itemSelectListener != null) {
          selected = touched;
          int type = touched instanceof TextItem ? 2 : ((StickerView) touched).isPinned() ? 1 : 0;
          itemSelectListener.onItemSelected(touched, new TouchPoint(event.getX(), event.getY()), type);
        } else if (touchedBlock >= 0 && addPhotoListener != null) {
          addPhotoListener.onAddPhoto(touchedBlock, touchedBlock + 1);
        }
        touched = null;
        touchedBlock = -1;
        break;
    }
  }

  // Takes the touched item's transform and the fingers' positions as the new starting point.
  private void startGesture(MotionEvent event) {
    TransformInfo info = getTransform(touched);
    startCenterX = info.getTranslateX();
    startCenterY = info.getTranslateY();
    startScale = info.getScaleX();
    startRotation = info.getRotation();
    downX = event.getX();
    downY = event.getY();
    startDistance = event.getPointerCount() > 1 ? distance(event) : 0;
    startAngle = event.getPointerCount() > 1 ? angle(event) : 0;
  }

  private static float distance(MotionEvent event) {
    return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
  }

  private static float angle(MotionEvent event) {
    return (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
  }

  // The topmost photo, sticker or text under the point.
  private Object itemAt(float x, float y) {
    for (int i = items.size() - 1; i >= 0; i--) {
      Object item = items.get(i);
      if (item instanceof TextItem ? ((TextItem) item).contains(x, y) : ((StickerView) item).containsPoint(x, y)) {
        return item;
      }
    }
    return null;
  }

  // The empty block whose add icon is under the point, or -1.
  private int emptyBlockAt(float x, float y) {
    for (int b = 0; b < blockCentres.length; b++) {
      if (!filled[b] && addIcon != null && Math.abs(x - blockCentres[b][0]) <= addIcon.getWidth() / 2f
          && Math.abs(y - blockCentres[b][1]) <= addIcon.getHeight() / 2f) {
        return b;
      }
    }
    return -1;
  }
}
