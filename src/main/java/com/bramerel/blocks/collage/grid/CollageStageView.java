package com.bramerel.blocks.collage.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class CollageStageView extends View {
  RectF stageBounds = new RectF();

  public CollageStageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setItemSelectListener(ItemSelectListener listener) { throw new UnsupportedOperationException("issue 4"); }
  public void setOffsetListener(OffsetListener listener) { throw new UnsupportedOperationException("issue 4"); }
  public void set_dc1(int color) { throw new UnsupportedOperationException("issue 4"); }
  public void set_mode_t(boolean drawing) { throw new UnsupportedOperationException("issue 4"); }
  public void set_pinchis(int width) { throw new UnsupportedOperationException("issue 4"); }
  public void undo() { throw new UnsupportedOperationException("issue 4"); }
  public void redo() { throw new UnsupportedOperationException("issue 4"); }
  public void setFrameBitmap(Bitmap bitmap) { throw new UnsupportedOperationException("issue 4"); }
  public void setFrameBitmap(Bitmap bitmap, int frameId) { throw new UnsupportedOperationException("issue 4"); }
  public void setupFrame(int frameId, Bitmap addIcon, Point stageSize) { throw new UnsupportedOperationException("issue 4"); }
  public Bitmap getStageBitmap() { throw new UnsupportedOperationException("issue 4"); }
  public void addItem(Object item) { throw new UnsupportedOperationException("issue 4"); }
  public ArrayList<Object> getItems() { throw new UnsupportedOperationException("issue 4"); }
  public void removeItem(Object item) { throw new UnsupportedOperationException("issue 4"); }
  public void clearItems() { throw new UnsupportedOperationException("issue 4"); }
  public void placeSticker(Context context, RectF rect, Path clipPath) { throw new UnsupportedOperationException("issue 4"); }
  public void placeAtCenter(Context context, boolean flag, int[] centre) { throw new UnsupportedOperationException("issue 4"); }
  public void selectIndex(int block) { throw new UnsupportedOperationException("issue 4"); }
  public void setSlotCount(int count) { throw new UnsupportedOperationException("issue 4"); }
  public TransformInfo getTransform(Object item) { throw new UnsupportedOperationException("issue 4"); }
  public void replaceSelected(int resId) { throw new UnsupportedOperationException("issue 4"); }
  public void setBackground(Bitmap bitmap) { throw new UnsupportedOperationException("issue 4"); }
  public void setOverlay(Bitmap bitmap) { throw new UnsupportedOperationException("issue 4"); }
  public int getItemCount() { throw new UnsupportedOperationException("issue 4"); }
}
