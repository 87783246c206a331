/*
 * Draws the game world with a shader program: the constructor compiles a vertex and fragment
 * shader pair and builds a perspective camera. Each render call positions the camera and then
 * enables and disables depth testing.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Matrix4;

public class WorldRenderer20 implements WorldRenderer {
	// properties
	public float drawDistance = 80f;
	World world;
	ShaderProgram shader;
	private PerspectiveCamera cam;
	private final Matrix4 viewMatrix = new Matrix4();
	private final Matrix4 transform = new Matrix4();
	private final Matrix4 normal = new Matrix4();
	private final Matrix3 normal3 = new Matrix3();
	
	public WorldRenderer20(World world){
		this.world = world;
		shader = new ShaderProgram(Gdx.files.internal("data/shaders/vert.glsl"), Gdx.files.internal("data/shaders/frag.glsl"));
		// A failed compile writes the shader log and exits the application.
		if (shader.isCompiled() == false) {
			Gdx.app.log("ShaderTest", shader.getLog());
			Gdx.app.exit();
		}
		// 45 degree field of view over a 12.8 by 8 viewport.
		cam = new PerspectiveCamera(45,12.8f,8f);
	}
	
	@Override
	public void render() {
		updateCamera();
		GLCommon gl = Gdx.gl;
		gl.glEnable(GL10.GL_DEPTH_TEST);
		
		gl.glDisable(GL10.GL_DEPTH_TEST);
	}
	
	private void updateCamera(){
		// Looks down and forward from (0,5,4) along (0,-1,-1.5); cam.update recomputes the
		// camera's matrices from these values.
		cam.position.set(0,5,4);
		cam.direction.set(0, -1, -1.5f);
		cam.update();
	}

}
