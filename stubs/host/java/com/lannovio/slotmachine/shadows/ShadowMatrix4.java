/*
 * Stand-in for libGDX's native 4x4 matrix math (cameras and touch unprojection), in Java.
 */
package com.lannovio.slotmachine.shadows;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Matrix4.class)
public class ShadowMatrix4 {

	/** mata = mata * matb, both column-major. */
	@Implementation
	public static void mul(float[] mata, float[] matb) {
		float[] result = new float[16];
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++) {
				float sum = 0;
				for (int k = 0; k < 4; k++)
					sum += mata[k * 4 + row] * matb[col * 4 + k];
				result[col * 4 + row] = sum;
			}
		System.arraycopy(result, 0, mata, 0, 16);
	}

	@Implementation
	public static boolean inv(float[] values) {
		Matrix4 m = new Matrix4(values);
		if (m.det() == 0) return false;
		System.arraycopy(m.inv().val, 0, values, 0, 16);
		return true;
	}
}
