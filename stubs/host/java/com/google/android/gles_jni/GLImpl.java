/*
 * Stand-in for the device's GL implementation under Robolectric, whose real class reaches native
 * code: it does nothing.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Unlike Android's GLImpl, implements no GL10 call.
 */
public class GLImpl implements GL {
}
