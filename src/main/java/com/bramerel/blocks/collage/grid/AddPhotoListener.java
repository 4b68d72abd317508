package com.bramerel.blocks.collage.grid;

public interface AddPhotoListener {
  /**
   * Receives the empty block whose add icon was tapped, and its slot, which counts from 1.
   */
  public void onAddPhoto(int block, int slot);
}
