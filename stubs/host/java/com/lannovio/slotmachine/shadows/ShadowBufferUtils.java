/*
 * Stand-in for libGDX's native buffer allocation: a direct buffer from the JVM.
 */
package com.lannovio.slotmachine.shadows;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BufferUtils.class)
public class ShadowBufferUtils {

	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		// Freed by the garbage collector; libGDX allocates this outside the JVM heap.
		return ByteBuffer.allocateDirect(numBytes);
	}
}
