package com.bramerel.blocks.collage.grid;

public interface ImageSelectListener {
  /**
   * Called with the file path of the photo the user picked.
   */
  public void onImageSelected(String path);
}
