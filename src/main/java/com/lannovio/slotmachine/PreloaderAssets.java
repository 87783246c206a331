package com.lannovio.slotmachine;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The splash image, loaded before the heavy Assets.load; splash covers the 480x800 screen.
 */
public class PreloaderAssets {

	public static Texture preloader;
	public static TextureRegion splash;

	public static void load() {
		preloader = Assets.loadTexture("data/preloader.png");
		// Only the top-left 480x800 pixels of preloader.png are used.
		splash = new TextureRegion(preloader, 0, 0, 480, 800);
	}
}
