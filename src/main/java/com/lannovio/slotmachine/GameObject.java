/*
 * Base for placed game entities, holding matching 2D and 3D positions and bounds for one spot; the
 * four-argument form fixes z and depth at 0.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class GameObject {
	public final Vector2 position;
	public final Vector3 position3;
	public Rectangle bounds;
	public Box bounds3;

	public GameObject(float x, float y, float width, float height) {
		// Each of the four objects is separate, so moving one later leaves the others unchanged.
		this.position = new Vector2(x, y);
		this.position3 = new Vector3(x, y, 0);
		this.bounds = new Rectangle(x, y, width, height);
		this.bounds3 = new Box(x, y, 0, width, height, 0);
	}

	public GameObject(float x, float y, float z, float width, float height,
			float depth) {
		this.position = new Vector2(x, y);
		this.position3 = new Vector3(x, y, z);
		this.bounds = new Rectangle(x, y, width, height);
		this.bounds3 = new Box(x, y, z, width, height, depth);
	}
}
