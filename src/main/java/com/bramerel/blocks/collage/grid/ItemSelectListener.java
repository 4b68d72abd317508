package com.bramerel.blocks.collage.grid;

public interface ItemSelectListener {
  /**
   * Called with the selected item, its frame and an int type code.
   */
  public void onItemSelected(Object item, Frame frame, int type);
}
