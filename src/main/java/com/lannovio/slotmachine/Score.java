/*
 * Moving object that draws either a text string or a horizontally centred image at its current
 * height.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Score extends DynamicGameObject {
	private String score;
	TextureRegion gfx;
	float xx;

	public Score(float x, float y, int acc, String score) {
		super(x, y, 50.0f, 50.0f);
		this.accel.y = acc;
		this.score = score;
		
	}
	public Score(float x, float y, int acc, TextureRegion gfx) {
		super(x, y, 50.0f, 50.0f);
		this.accel.y = acc;
		this.gfx = gfx;
		// Centres the image on the real screen width using integer division: a width of 480 and a
		// 101-pixel region give 240 - 50 = 190.
		xx = Gdx.graphics.getWidth()/2-gfx.getRegionWidth()/2;
		
	}

	@Override
	public void update(float deltaTime) {
		// accel is added once per call regardless of deltaTime. Position then moves by velocity
		// times deltaTime, and bounds are re-centred on it.
		velocity.x += accel.x;
		velocity.y += accel.y;
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.x = position.x - bounds.width / 2;
		bounds.y = position.y - bounds.height / 2;
		
	}
	public void render(SpriteBatch batcher){
		Assets.font1.draw(batcher, score, position.x, position.y);
		
	}
	public void renderGfxCentered(SpriteBatch batcher){
		batcher.draw(gfx, xx, position.y);
		
	}

}
