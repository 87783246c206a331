/*
 * Picks which of a sequence of texture regions or meshes to show for an elapsed time, either
 * wrapping around or holding on the last frame.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animation {
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;


    private Mesh[] keyMeshes;
    private TextureRegion[] keyFrames;
    private float frameDuration;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public Animation(float frameDuration, Mesh... keyMeshes) {
        this.frameDuration = frameDuration;
        this.keyMeshes = keyMeshes;
    }

    public TextureRegion getKeyFrame(float stateTime, int mode) {

        // Truncates elapsed time to a frame index. With frameDuration 0.1 and stateTime 0.35 this
        // is 3; looping over 3 frames gives 0, while non-looping clamps to 2. Each constructor
        // fills only one array, so this method needs the TextureRegion constructor and getKeyMesh
        // needs the Mesh one.
        int frameNumber = (int) (stateTime / frameDuration);
        if (mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else {
            frameNumber = frameNumber % keyFrames.length;
        }
        return keyFrames[frameNumber];
    }

    public Mesh getKeyMesh(float stateTime, int mode) {

        int frameNumber = (int) (stateTime / frameDuration);
        if (mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyMeshes.length - 1, frameNumber);
        } else {
            frameNumber = frameNumber % keyMeshes.length;
        }
        return keyMeshes[frameNumber];
    }

}
