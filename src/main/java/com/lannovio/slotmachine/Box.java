package com.lannovio.slotmachine;

/**
 * 3D bounds of a GameObject: a corner and the sizes along x, y and z.
 */
public class Box {
	public float x, y, z;
	public float width, height, depth;

	/**
	 * Stores the values as given; negative sizes are kept.
	 */
	public Box(float x, float y, float z, float width, float height, float depth) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.width = width;
		this.height = height;
		this.depth = depth;
	}
}
