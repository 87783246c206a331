package com.lannovio.slotmachine;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The splash image, loaded before the heavy Assets.load; g covers the 480x800 screen.
 */
public class PreloaderAssets {

	public static Texture preloader;
	public static TextureRegion g;

	public static void load() {
		preloader = Assets.loadTexture("data/preloader.png");
		g = new TextureRegion(preloader, 0, 0, 480, 800);
	}
}
