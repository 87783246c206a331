/*
 * Board cell whose piece slides toward the fixed position; piecePosition holds where the piece is
 * now.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class Tile extends GameObject {
	
	public final Vector2 velocity;
	public final Vector2 accel;
	public final Vector2 piecePosition;
	public boolean falling=false;
	public boolean marked=false;
	public int piece;

	public int gfx=1;

	
	public Tile(float x, float y, float w, float h, int piece) {
		super(x, y, w, h);
		this.piece=piece;

		velocity = new Vector2();
		accel = new Vector2();
		piecePosition = new Vector2(x,y);
	}
	
	public boolean hitTest(Vector3 vc){

		return OverlapTester.pointInRectangle(this.bounds, vc.x,vc.y);		
	}
	
	public void update(float deltaTime) {

		velocity.x += accel.x;
		velocity.y += accel.y;

		// With rest y 100, piece y 160, velocity.y -300 and deltaTime 0.25, one step moves the
		// piece to 85 with falling true; the next call snaps it to 100 and zeroes its motion.
		if (piecePosition.y > position.y) {
			piecePosition.add(velocity.x * deltaTime, velocity.y * deltaTime);
			falling=true;
		} else {
			falling=false;
			accel.y = 0;
			velocity.y = 0;
			piecePosition.y = position.y;
		}
	}

}
