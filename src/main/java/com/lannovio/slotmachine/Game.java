/*
 * Base application listener that keeps one active Screen, forwards lifecycle calls to it and
 * drives ad timing each frame. Showing ads, loading ads, ad placement and URL fetching are left to
 * platform subclasses.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public abstract class Game implements ApplicationListener {
	Screen screen;
	
	Screen lastScreen;
	Screen shootingScreen;
	Screen startScreen;
	Screen infoScreen;
	Screen gameScreen;
	Screen gameOverScreen;
	Screen exitScreen;
	
	public abstract Screen getStartScreen();
	public abstract void showAds(boolean show);
	public abstract void loadAd();
	public abstract void adsBottom(boolean bottom);
	public abstract void fetchURL(String url);

	World world;
	
	/**
	 * Pauses and disposes the outgoing screen before swapping in the new one, which gets no resume
	 * call here. screen must already be non-null.
	 */
	public void setScreen(Screen _screen) {
		screen.pause();
		screen.dispose();
		screen = _screen;
	}
		
	@Override
	public void create() {


		screen = getStartScreen();
		// Assigned before adVisible and adsTop, which call back into this object on Android.
		AdTools.game = this;
		AdTools.prepare();
		AdTools.adVisible();
		AdTools.adsTop();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void render() {

		// The ad timer ticks before loadAd checks it, then the screen updates and draws using the
		// same frame time.
		AdTools.update(Gdx.graphics.getDeltaTime());
		AdTools.loadAd();
		screen.update(Gdx.graphics.getDeltaTime());
		screen.present(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		// A window under 800 wide or under 480 high falls back to a fixed 480x800 layout at unit
		// 1. Otherwise unit is integer (width + height) / 1000, so 1280x800 gives 2080 / 1000 = 2.
		if (width < 800 || height < 480) {
			Settings.width = 480;
			Settings.height = 800;
			Settings.unit = 1;
		}
		else {
			Settings.width = width;
			Settings.height = height;
			Settings.unit = (width + height) / 1000;
		}
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void dispose() {
		screen.dispose();
		// Needs world to be set, since its money is copied into Settings before saving.
		Settings.money = world.money;
		Settings.save();
	}
}
