package com.lannovio.slotmachine;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit tests for the GUI; the edges of a rectangle count as inside.
 */
public class OverlapTester {

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		// All four edges count: x == r.x + r.width is a hit.
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
