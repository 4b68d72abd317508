/*
 * Carries a gesture transform, with translation, three scale values and rotation, together with
 * per-axis enable flags. A zero scale passed to either setter is stored as 1. The getters return
 * the identity value (scale 1, rotation 0) for any disabled axis. setTransform leaves the flags
 * unchanged, so until setTransformWithFlags enables an axis, its getters return the identity.
 */
package com.bramerel.blocks.collage.grid;

public class TransformInfo {

	public float translateX;
	public float translateY;
	
	public float scaleX;
	public float scaleY;
	public float scaleZ;
	
	public float rotation;

	public boolean scaleXEnabled;
	public boolean scaleYEnabled;
	
	public boolean rotationEnabled;
	
	public float getTranslateX() {
		return translateX;
	}

	public void setTransform(float dx, float dy, float sx, float sy, float sz, float rs) {
		this.translateX = dx;
		this.translateY = dy;
		// Stores 1 in place of 0 so that a missing scale never collapses the sticker to zero size.
		this.scaleX = sx != 0 ? sx : 1;
		this.scaleY = sy != 0 ? sy : 1;
		this.scaleZ = sz != 0 ? sz : 1;
		this.rotation = rs;
	}
	
	public void setTransformWithFlags(float dx, float dy, boolean enableScaleX, float sx, boolean enableScaleY, float sy, float sz, boolean enableRotation, float rs) {
		this.translateX = dx;
		this.translateY = dy;
		this.scaleXEnabled = enableScaleX;
		this.scaleX = sx != 0 ? sx : 1;
		this.scaleYEnabled = enableScaleY;
		this.scaleY = sy != 0 ? sy : 1;
		this.scaleZ = sz != 0 ? sz : 1;
		this.rotationEnabled = enableRotation;
		this.rotation = rs;
	}

	public float getTranslateY() {
		return translateY;
	}

	public float getScaleX() {
		if (!scaleXEnabled) return 1;
		return scaleX;
	}

	public float getScaleY() {
		if (!scaleYEnabled) return 1;
		return scaleY;
	}

	public float getScaleZ() {
		// Z scale is gated by the Y flag, so enabling Y scaling makes both getScaleY and getScaleZ
		// active.
		if (!scaleYEnabled) return 1;
		return scaleZ;
	}

	public float getRotation() {
		if (!rotationEnabled) return 0;
		return rotation;
	}
}
