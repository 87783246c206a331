/*
 * Splash screen that also runs start-up. present draws the splash and sets drawn, and the next
 * update loads the main assets, creates the World with money from Settings, and switches the game
 * to a new VGameScreen.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class PreloaderScreen extends Screen {
	boolean drawn = false;
    /**
     * Centring the 480 by 800 camera on its own middle makes (0,0) the bottom-left corner, where
     * the splash is drawn.
     */
    OrthographicCamera guiCam = new OrthographicCamera(Settings.width, Settings.height);
    SpriteBatch batcher;
    Rectangle soundBounds;
    Vector3 touchPoint;
    Button button;

    public PreloaderScreen(Game game) {
        super(game);
        guiCam.position.set(Settings.width/2, Settings.height/2, 0);
        batcher = new SpriteBatch();
        touchPoint = new Vector3();
    }

    @Override
    public void update(float deltaTime) {
	// assets are loaded only after the splash has been drawn once
	if (drawn) {
	    Assets.load();
	    game.world = new World();
	    game.world.money = Settings.money;
	    game.gameScreen = new VGameScreen(game);
	    game.setScreen(game.gameScreen);
	}

    }

    @Override
    public void present(float deltaTime) {
        GLCommon gl = Gdx.gl;
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.begin();
        // PreloaderAssets must already be loaded; TheGame.create loads them first.
        batcher.draw(PreloaderAssets.splash, 0, 0);
        batcher.end();
        drawn = true;

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        batcher.dispose();
    }

}
