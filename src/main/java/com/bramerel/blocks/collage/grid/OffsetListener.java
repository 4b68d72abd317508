package com.bramerel.blocks.collage.grid;

public interface OffsetListener {
  /**
   * Receives the empty block whose add icon was tapped, and its slot, which counts from 1.
   */
  public void onAddPhoto(int block, int slot);
}
