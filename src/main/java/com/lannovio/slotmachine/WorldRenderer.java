/*
 * Single-method contract for classes that draw the game world.
 */
package com.lannovio.slotmachine;

public interface WorldRenderer {
	void render();
}
