/*
 * Main play screen that builds a group of clickable areas over the 480 by 800 virtual space and
 * wires each one to actions on game.world. update refreshes the sound icon, keeps the group active
 * and visible, runs GUI input, then advances the world. present calls gui.clear, draws the world
 * through its renderer, then calls gui.redraw, so the GUI is drawn over the world.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class VGameScreen extends Screen {
	private OrthographicCamera guiCam;
	float sw, sh;
	private SpriteBatch batcher;
	private final XGui gui;
	private XButton btS;
	private XGroup groupMain;

	public VGameScreen(Game game) {
		super(game);
		sw = Settings.width;
		sh = Settings.height;
		guiCam = new OrthographicCamera(Settings.width, Settings.height);
		guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
		batcher = new SpriteBatch();
		gui = new XGui();
		gui.batcher = batcher;
		gui.guiCam = guiCam;
		groupMain = new XGroup(gui);
		XButton b = new XButton(400, 298, 75, 40);
		// Listeners read game.world when clicked, so they act on whatever world the game holds at
		// that moment.
		b.clickListener = new XClickListener() {
			public void onClick(float x, float y) {
				game.world.startReels();
				game.world.gamble();
			}
		};
		groupMain.addXButton(b);
		XButton b2 = new XButton(400, 206, 75, 40);
		b2.clickListener = new XClickListener() {
			public void onClick(float x, float y) {
				game.world.collect();
				game.world.collectGuns();
			}
		};
		groupMain.addXButton(b2);
		XButton b3 = new XButton(400, 565, 75, 40);
		b3.clickListener = new XClickListener() {
			public void onClick(float x, float y) {
				game.world.insertCoins();
				game.world.lightsOut();
				game.world.waitlights = false;
			}
		};
		groupMain.addXButton(b3);
		// Three equal areas, 120 units apart, pass 0, 1 and 2 to clickHold.
		XButton b4 = new XButton(33, 260, 100, 30);
		b4.clickListener = new XClickListener() {
			public void onClick(float x, float y) {
				game.world.clickHold(0);
			}
		};
		groupMain.addXButton(b4);
		XButton b5 = new XButton(153, 260, 100, 30);
		b5.clickListener = new XClickListener() {
			public void onClick(float x, float y) {
				game.world.clickHold(1);
			}
		};
		groupMain.addXButton(b5);
		XButton b6 = new XButton(273, 260, 100, 30);
		b6.clickListener = new XClickListener() {
			public void onClick(float x, float y) {
				game.world.clickHold(2);
			}
		};
		groupMain.addXButton(b6);
		btS = new XButton(380, 0, Assets.sOff);
		btS.clickListener = new XClickListener() {
			public void onClick(float x, float y) {
				Settings.soundEnabled = !Settings.soundEnabled;
			}
		};
		groupMain.addXButton(btS);
		gui.addXGroup(groupMain);
	}

	@Override
	public void update(float deltaTime) {
		// The icon is the opposite of the flag: sound on shows sOff, and sound off shows sOn.
		if (Settings.soundEnabled){
			btS.graphics = Assets.sOff;
		} else {
			btS.graphics = Assets.sOn;
		}
		groupMain.setActiveVisible(true,true);
		// GUI input runs before the world update, so a click's effect reaches the same frame's
		// update.
		gui.update();
		game.world.update(deltaTime);
	}

	@Override
	public void present(float deltaTime) {
		gui.clear();
		game.world.renderer.render();
		gui.redraw();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
