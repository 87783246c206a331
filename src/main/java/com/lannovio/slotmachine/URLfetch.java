/*
 * Platform callbacks the game uses to open links and control ads.
 */
package com.lannovio.slotmachine;

public interface URLfetch {
    public void openURL( String url );
    public void showAds( boolean show );
    public void adsBottom( boolean bottom );
    public void loadAd( );
}
