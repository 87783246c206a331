/*
 * Game subclass that starts on the preloader screen and forwards link and ad requests to the
 * URLfetch given at construction.
 */
package com.lannovio.slotmachine;

public class TheGame extends Game {
	URLfetch urlfetch;
	public TheGame(GameActivity gameActivity) {
	    urlfetch = gameActivity;
	}

	@Override
	public Screen getStartScreen() {
	    return new PreloaderScreen(this);
	}
	
	@Override
	public void fetchURL(String url) {
	    urlfetch.openURL(url);
	}
	@Override
	public void create() {
		// Loaded before super.create(), so the splash and Settings.money are ready for the
		// preloader.
		Settings.load();
		PreloaderAssets.load();
		super.create();
	}
	@Override
	public void showAds( boolean show ) {
	    urlfetch.showAds( show );
	}
	@Override
	public void adsBottom( boolean bottom ) {
	    urlfetch.adsBottom( bottom );
	}
	@Override
	public void loadAd( ) {
	    urlfetch.loadAd( );
	}	

}
