/*
 * Adds simple 2D and 3D motion to a game object. Each update applies acceleration to velocity,
 * then velocity to position, then copies the new position into the bounds the base class keeps.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class DynamicGameObject extends GameObject {
	public final Vector2 velocity;
	public final Vector2 accel;

	public final Vector3 velocity3;
	public final Vector3 accel3;

	public final Vector3 rotation3;
	public final Vector3 rotVelocity3;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
		accel = new Vector2();
		velocity3 = new Vector3(0, 0, 0);
		accel3 = new Vector3(0, 0, 0);
		rotation3 = new Vector3(0, 0, 0);
		rotVelocity3 = new Vector3(0, 0, 0);
	}

	public DynamicGameObject(float x, float y, float z, float width, float height, float depth) {
		super(x, y, z, width, height, depth);
		velocity = new Vector2();
		accel = new Vector2();
		velocity3 = new Vector3();
		accel3 = new Vector3();
		rotation3 = new Vector3();
		rotVelocity3 = new Vector3();
	}

	public void update(float deltaTime) {
		// Acceleration is added once per call, not scaled by deltaTime, so it acts as a velocity
		// change per update. With accel.y -10, zero velocity and deltaTime 0.5, velocity.y becomes
		// -10 and y moves by -5.
		velocity.x += accel.x;
		velocity.y += accel.y;

		velocity3.x += accel3.x;
		velocity3.y += accel3.y;
		velocity3.z += accel3.z;

		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		position3.add(velocity3.x * deltaTime, velocity3.y * deltaTime, velocity3.z * deltaTime);

		// Only the corner follows the position; width and height keep their constructed values.
		bounds.x = position.x;
		bounds.y = position.y;

		bounds3.x = position3.x;
		bounds3.y = position3.y;
		bounds3.z = position3.z;

		// Rotation is integrated from its rate alone; there is no rotational acceleration.
		rotation3.add(rotVelocity3.x * deltaTime, rotVelocity3.y * deltaTime, rotVelocity3.z * deltaTime);
	}
}
