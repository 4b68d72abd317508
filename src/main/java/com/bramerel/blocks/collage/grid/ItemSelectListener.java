package com.bramerel.blocks.collage.grid;

public interface ItemSelectListener {
  /**
   * Called with the selected item, the point that was touched and an int type code.
   */
  public void onItemSelected(Object item, TouchPoint touch, int type);
}
