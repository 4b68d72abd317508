package com.bramerel.blocks.collage.grid;

/**
 * The frames of the three sets, the editor's background textures, and the photo blocks of a frame.
 * Every frame lays BlockConfig.blockPoints out on BlockConfig's rows x columns grid, one cell of
 * CELL_WIDTH x CELL_HEIGHT pixels a block, and its bitmap is sized to hold that grid, so blocks
 * are given in the frame bitmap's pixels.
 */
public class FrameData {

	public static final int[] frames = { R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3 };
	public static final int[] borderFrames = { R.drawable.border_1, R.drawable.border_2, R.drawable.border_3 };
	public static final int[] effectFrames = { R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3 };

	// col_low opens the colour picker instead of laying a texture.
	public static final int[] TEXTURE_IDS = { R.drawable.texture_1, R.drawable.texture_2,
			R.drawable.texture_3, R.drawable.texture_4, R.drawable.col_low };

	// One cell holds the bounds of BlockConfig.blockPoints with a margin.
	static final int CELL_WIDTH = 290;
	static final int CELL_HEIGHT = 520;

	/**
	 * For each block of the frame, the point where its add icon sits: the centre of the block's
	 * bounds.
	 */
	public float[][] getPoints(int frameId) {
		float[][][] blocks = getBlockPoints(frameId);
		float[][] points = new float[blocks.length][];
		for (int b = 0; b < blocks.length; b++) {
			float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
			for (float[] point : blocks[b]) {
				left = Math.min(left, point[0]);
				right = Math.max(right, point[0]);
				top = Math.min(top, point[1]);
				bottom = Math.max(bottom, point[1]);
			}
			points[b] = new float[] { (left + right) / 2, (top + bottom) / 2 };
		}
		return points;
	}

	/**
	 * The polygon of each block, row by row. All frames share the one grid.
	 */
	public static float[][][] getBlockPoints(int frameId) {
		float[][][] blocks = new float[BlockConfig.rows * BlockConfig.columns][][];
		for (int row = 0; row < BlockConfig.rows; row++) {
			for (int column = 0; column < BlockConfig.columns; column++) {
				float[][] polygon = new float[BlockConfig.blockPoints.length][];
				for (int i = 0; i < polygon.length; i++) {
					polygon[i] = new float[] { BlockConfig.blockPoints[i][0] + column * CELL_WIDTH,
							BlockConfig.blockPoints[i][1] + row * CELL_HEIGHT };
				}
				blocks[row * BlockConfig.columns + column] = polygon;
			}
		}
		return blocks;
	}
}
