/*
 * Two flip modes taken by PhotoCollageActivity.flipBitmap. FlipClickListener passes Aaadis.
 */
package com.bramerel.blocks.collage.grid;

public enum FlipMode
{
  Ubhais,
  Aaadis
}
