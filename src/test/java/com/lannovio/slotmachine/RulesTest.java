/*
 * Tests World's rules directly. After the launch the GL thread is stopped, so only the test calls
 * World, and score fakes a finished spin by setting the middle row and the dots and running one
 * update. Traced sums give the prizes: a pair of 3s pays $2, three 4s $25, three 6s pay $100 at
 * once, and three 7s start the guns.
 */
package com.lannovio.slotmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.badlogic.gdx.Gdx;

import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules the game rests on, driven on the game's World once the host's frames are stopped. */
public class RulesTest extends HostedGame {

	private World stopped() throws Exception {
		launch();
		host.stopFrames();
		return world;
	}

	/** Stops a spin on the given middle row, each reel adding the given dots, and scores it. */
	private void score(World w, int reel1, int reel2, int reel3, int dots) {
		w.reel1 = new int[] { 0, reel1, 0 };
		w.reel2 = new int[] { 0, reel2, 0 };
		w.reel3 = new int[] { 0, reel3, 0 };
		// Each reel adds its dots, so a dots value of 1 adds 3 to the count, as 6 goes to 9 below.
		w.reelNum = new int[] { dots, dots, dots };
		w.state = World.STATE_SPIN;
		// With the reel timers' counts at zero, this one update ends the spin and scores it.
		w.r1Spin.count = w.r2Spin.count = w.r3Spin.count = 0;
		w.update(0.01f);
	}

	@Test
	public void insertCoinsBranches() throws Exception {
		World w = stopped();
		w.insertCoins();
		assertEquals(20, w.money);
		assertEquals(World.STATE_WAIT, w.state);
		w.money = 25;
		w.insertCoins();
		assertEquals(15, w.money);
		assertEquals(10, w.credits);
		assertEquals(World.STATE_NORMAL, w.state);
		w.state = World.STATE_WAIT;
		w.money = 5;
		w.credits = 3;
		w.insertCoins();
		assertEquals(0, w.money);
		assertEquals(8, w.credits);
		assertEquals(World.STATE_NORMAL, w.state);
		w.state = World.STATE_WAIT;
		// With no money but credits left, insert gives no new $20; it only sets the normal state.
		w.insertCoins();
		assertEquals(0, w.money);
		assertEquals(8, w.credits);
		assertEquals(World.STATE_NORMAL, w.state);
	}

	@Test
	public void pairsAndTriplesScore() throws Exception {
		World w = stopped();
		score(w, 3, 3, 5, 0);
		assertEquals(World.STATE_GAMBLE, w.state);
		w.collect();
		assertEquals(2, w.money);
		score(w, 4, 4, 4, 0);
		assertEquals(World.STATE_GAMBLE, w.state);
		w.collect();
		assertEquals(27, w.money);
		score(w, 6, 6, 6, 0);
		assertEquals(World.STATE_NORMAL, w.state);
		assertEquals(127, w.money);
		score(w, 7, 7, 7, 0);
		assertEquals(World.STATE_GUNS_OF_WAR, w.state);
	}

	@Test
	public void noWinHoldsOrWaitsAndNineDotsStartTheGuns() throws Exception {
		World w = stopped();
		// With nextFloat fixed at 0.1 and credits left, a losing spin goes to hold.
		w.rand = new Random() {
			public float nextFloat() {
				return 0.1f;
			}
		};
		w.credits = 5;
		score(w, 1, 2, 2, 0);
		assertEquals(World.STATE_HOLD, w.state);
		w.dots = 6;
		score(w, 1, 2, 3, 1);
		assertEquals(9, w.dots);
		assertEquals(World.STATE_GUNS_OF_WAR, w.state);
		w.dots = 6;
		score(w, 3, 3, 5, 1);
		// A pair that brings the dots to nine still goes to gamble first; the guns follow after
		// collect and one update.
		assertEquals(World.STATE_GAMBLE, w.state);
		w.collect();
		w.update(0.01f);
		assertEquals(2, w.money);
		assertEquals(World.STATE_GUNS_OF_WAR, w.state);
		w.credits = 0;
		w.waitlights = false;
		score(w, 1, 2, 3, 1);
		// Without credits a losing spin waits, clears the dots and sets waitlights.
		assertEquals(World.STATE_WAIT, w.state);
		assertEquals(0, w.dots);
		assertTrue(w.waitlights);
		w.state = World.STATE_NORMAL;
		w.update(0.01f);
		assertEquals(World.STATE_WAIT, w.state);
	}

	@Test
	public void gambleLadderClimbsDropsLosesAndPaysAtTheTop() throws Exception {
		World w = stopped();
		score(w, 3, 3, 5, 0);
		w.lights[26] = 1;
		w.gamble();
		w.collect();
		// Light 26 doubles the $2 pair to $4; a second collect pays nothing.
		assertEquals(4, w.money);
		w.collect();
		assertEquals(4, w.money);
		score(w, 3, 3, 5, 0);
		w.lights[26] = 1;
		w.gamble();
		w.lights[25] = 1;
		w.gamble();
		assertEquals(World.STATE_NORMAL, w.state);
		// 4 + 2: from $4 at stake, light 25 ends the gamble and pays $2.
		assertEquals(6, w.money);
		score(w, 3, 3, 5, 0);
		w.lights[24] = 1;
		w.gamble();
		assertEquals(World.STATE_NORMAL, w.state);
		assertEquals(6, w.money);
		score(w, 5, 5, 5, 0);
		w.lights[32] = 1;
		w.gamble();
		assertEquals(World.STATE_NORMAL, w.state);
		// Light 32 pays $100 on top of the 6 already held.
		assertEquals(106, w.money);
	}

	@Test
	public void collectGunsPaysTheLitPrize() throws Exception {
		World w = stopped();
		for (int light : new int[] { 24, 28, 32 }) {
			w.state = World.STATE_GUNS_OF_WAR;
			w.dots = 9;
			w.lightsOut();
			w.lights[light] = 1;
			w.collectGuns();
			assertEquals(0, w.dots);
			assertEquals(light == 28 ? World.STATE_GAMBLE : World.STATE_NORMAL, w.state);
		}
		// Light 24 pays nothing, 28 goes to gamble without paying, and 32 pays $100.
		assertEquals(100, w.money);
		w.state = World.STATE_GUNS_OF_WAR;
		w.lights[28] = 1;
		// Light 32 is still lit from the loop; with 28 lit too, the guns go to gamble and collect
		// adds $10.
		w.collectGuns();
		w.collect();
		assertEquals(110, w.money);
	}

	@Test
	public void timersEndRepeatingOrStayFinished() {
		ZTimer repeating = new ZTimer(1f, ZTimer.REPEATING);
		repeating.update(0.6f);
		repeating.update(0.6f);
		assertFalse(repeating.finished);
		repeating.update(0.1f);
		assertTrue(repeating.finished);
		// Two 0.6 s updates pass 1 s yet leave finished false; the third update sets it with one
		// tick, and the next clears it.
		assertEquals(1, repeating.ticks);
		repeating.update(0.1f);
		assertFalse(repeating.finished);
		ZTimer once = new ZTimer(0.5f, ZTimer.NONREPEATING);
		once.update(0.6f);
		once.update(0.1f);
		once.update(0.1f);
		assertTrue(once.finished);
		assertEquals(2, once.ticks);
		once.reset();
		once.update(0.1f);
		assertFalse(once.finished);
	}

	@Test
	public void adLoadWaitsForTheCooldownToReachZero() throws Exception {
		stopped();
		Handler handler = host.activity.handler;
		AdTools.adTimer = 0;
		AdTools.loadAd();
		shadowOf(Looper.getMainLooper()).idle();
		AdTools.update(Settings.adTime - 1);
		AdTools.loadAd();
		AdTools.update(2);
		AdTools.loadAd();
		assertFalse(handler.hasMessages(4));
		AdTools.update(0.01f);
		AdTools.loadAd();
		// No load is sent through updates totalling adTime + 1 s with loads between them; one more
		// 0.01 s update lets the next load send message 4.
		assertTrue(handler.hasMessages(4));
	}

	@Test
	public void settingsLoadKeepsDefaultsForMissingLines() {
		Robolectric.buildActivity(GameActivity.class).setup();
		Settings.money = 7;
		Settings.credits = 3;
		// No save file yet, so load keeps the values set above.
		Settings.load();
		assertTrue(Settings.soundEnabled);
		assertEquals(7, Settings.money);
		Gdx.files.external(Settings.file).writeString("false\n42\n", false);
		Settings.load();
		assertFalse(Settings.soundEnabled);
		assertEquals(42, Settings.money);
		// The missing third line leaves credits at 3.
		assertEquals(3, Settings.credits);
	}
}
