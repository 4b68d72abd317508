package com.bramerel.blocks.collage.grid;

public interface OffsetListener {
  /**
   * Receives the new offset as integer x and y.
   */
  public void onOffsetChanged(int x, int y);
}
