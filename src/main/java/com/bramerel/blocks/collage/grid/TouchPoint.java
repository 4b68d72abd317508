package com.bramerel.blocks.collage.grid;

/**
 * The point of the stage where a touch selected an item.
 */
public class TouchPoint {
	private final float touchX;
	private final float touchY;

	public TouchPoint(float touchX, float touchY) {
		this.touchX = touchX;
		this.touchY = touchY;
	}

	public float getTouchX() {
		return this.touchX;
	}

	public float getTouchY() {
		return this.touchY;
	}
}
