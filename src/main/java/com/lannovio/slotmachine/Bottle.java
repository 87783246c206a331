/*
 * Falling, spinning sprite drawn from the pieces list by its type index.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Bottle extends DynamicGameObject {

	int type = 0;
	float rotation = 0;
	float vRot;

	public Bottle(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// Set after the base update, so gravity first changes velocity on the next update; at unit
		// 1, velocity.y then drops by 10 per update.
		accel.y = -10 * Settings.unit;
		// Added per update and not scaled by deltaTime.
		rotation += vRot;
	}

	public void draw(SpriteBatch batcher) {
		int w = Assets.pieces.get(type).getRegionWidth();
		int h = Assets.pieces.get(type).getRegionHeight();
		batcher.draw(Assets.pieces.get(type), position.x, position.y, w / 2, h / 2, w, h, 1, 1, rotation);
	}

}
