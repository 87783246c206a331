/*
 * Stand-in for libGDX's native library loader: no native library exists for this host (Robolectric
 * on x86 or Arm), so loading does nothing; the native methods the game uses are shadowed beside it.
 */
package com.lannovio.slotmachine.shadows;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GdxNativesLoader.class)
public class ShadowGdxNativesLoader {

	@Implementation
	public static void load() {
	}
}
