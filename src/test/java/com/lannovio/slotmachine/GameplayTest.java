/*
 * Plays the real game under PhoneHost, with taps at pixels of the 480x800 surface: insert coins at
 * 437,214, spin and gamble at 437,481, collect at 437,573, reel 1 hold at 83,524 and sound at
 * 430,749. Where a test needs fixed lights or dots, onGL changes World between frames. Each test
 * checks World's money, credits, state and lights, and the sounds counted through recordSounds,
 * which records only plays made after it is called.
 */
package com.lannovio.slotmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The game played from the start, by taps on the game view or the calls the game makes. */
public class GameplayTest extends HostedGame {

	@Test
	public void launchStartsTheMainScreenWithTheSavedMoneyAndAdsOnTop() throws Exception {
		// The save file is three lines, sound on, money and credits, the same layout exit writes
		// below.
		FileWriter saved = new FileWriter(new File(Environment.getExternalStorageDirectory(), Settings.file));
		saved.write("true\n35\n0\n");
		saved.close();
		launch();
		assertEquals(35, world.money);
		assertTrue(game.screen instanceof VGameScreen);
		// Idling runs the layout change posted to the main thread; the game view then sits at the
		// bottom, leaving the top to the ads.
		shadowOf(Looper.getMainLooper()).idle();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) host.activity.gameView.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void insertCoinsGivesTwentyThenMovesTenIntoCredits() throws Exception {
		launch();
		recordSounds();
		host.tap(437, 214);
		// With no money and no credits, the first insert gives $20 and waits; the second moves $10
		// into credits.
		assertEquals(20, world.money);
		assertEquals(World.STATE_WAIT, world.state);
		host.tap(437, 214);
		assertEquals(10, world.money);
		assertEquals(10, world.credits);
		assertEquals(World.STATE_NORMAL, world.state);
		assertEquals(2, count("sndClick"));
	}

	@Test
	public void spinStopsTheReelsAfterOneTwoAndThreeSecondsAndScores() throws Exception {
		launch();
		insertTwoCoins();
		recordSounds();
		long start = System.currentTimeMillis();
		host.tap(437, 481);
		assertEquals(9, world.credits);
		assertEquals(World.STATE_SPIN, world.state);
		// Waits until 1.5 s after the tap, between reel 1's stop at 1 s and reel 3's at 3 s.
		Thread.sleep(1500 - (System.currentTimeMillis() - start));
		assertEquals(1, world.reel1state);
		assertEquals(0, world.reel3state);
		host.waitFor(() -> world.state != World.STATE_SPIN, 3000);
		assertEquals(3, count("sndStop"));
		// The outcome is sure to be normal or hold only without a pair on reels 1 and 2 and below
		// nine dots.
		if (world.reel1[1] != world.reel2[1] && world.dots < 9)
			assertTrue(world.state == World.STATE_NORMAL || world.state == World.STATE_HOLD);
	}

	@Test
	public void gambleClimbsOnTheUpperLightAndPaysTheLowerOne() throws Exception {
		launch();
		insertTwoCoins();
		spinToGamble();
		recordSounds();
		onGL(() -> {
			// Stretching the half-second timer to 1000 s keeps it from firing during the taps, so
			// the lights stay as set here: of 26 and 28 only 28 is lit, and the gamble climbs.
			world.halfSecondTimer = new ZTimer(1000f, ZTimer.REPEATING);
			world.lights[26] = 0;
			world.lights[28] = 1;
		});
		host.tap(437, 481);
		assertEquals(World.STATE_GAMBLE, world.state);
		assertEquals(1, count("sndUp"));
		onGL(() -> world.lights[27] = 1);
		host.tap(437, 481);
		assertEquals(World.STATE_NORMAL, world.state);
		// The $10 left after the coins plus the $8 at stake, paid with light 27 lit.
		assertEquals(18, world.money);
	}

	@Test
	public void collectAddsThePrizeAtStake() throws Exception {
		launch();
		insertTwoCoins();
		spinToGamble();
		recordSounds();
		host.tap(437, 573);
		assertEquals(18, world.money);
		assertEquals(World.STATE_NORMAL, world.state);
		assertEquals(1, count("sndCollect"));
	}

	@Test
	public void heldReelStandsThroughTheNextSpin() throws Exception {
		launch();
		insertTwoCoins();
		onGL(() -> {
			world.state = World.STATE_HOLD;
			// Enters hold directly, with no spin, and zeroes the reel timers' counts.
			world.r1Spin.count = world.r2Spin.count = world.r3Spin.count = 0;
		});
		host.tap(83, 524);
		assertEquals(1, world.hold[0]);
		assertEquals(1, world.lights[11]);
		int[] held = world.reel1;
		host.tap(437, 481);
		assertEquals(World.STATE_SPIN, world.state);
		assertEquals(1, world.reel1state);
		// The held reel keeps its very array through the spin, while reel 2 is spinning again.
		assertSame(held, world.reel1);
		assertEquals(0, world.reel2state);
	}

	@Test
	public void gunsRoundLightsOnePrizeAndCollectPaysIt() throws Exception {
		launch();
		insertTwoCoins();
		recordSounds();
		onGL(() -> {
			world.dots = 9;
			world.state = World.STATE_GUNS_OF_WAR;
		});
		host.waitFor(() -> count("sndShoot") > 0, 2000);
		final int[] lit = new int[1];
		onGL(() -> {
			// Sums the ladder lights 24 to 32 while the guns run; exactly one of them is lit.
			for (int i = 24; i <= 32; i++) lit[0] += world.lights[i];
			world.halfSecondTimer = new ZTimer(1000f, ZTimer.REPEATING);
			world.lightsOut();
			world.lights[32] = 1;
		});
		assertEquals(1, lit[0]);
		host.tap(437, 573);
		// The $10 left plus the $100 for light 32; collecting also resets the dots.
		assertEquals(110, world.money);
		assertEquals(World.STATE_NORMAL, world.state);
		assertEquals(0, world.dots);
	}

	@Test
	public void soundButtonFlipsTheSoundAndItsPicture() throws Exception {
		launch();
		recordSounds();
		host.tap(430, 749);
		assertFalse(Settings.soundEnabled);
		host.tap(437, 214);
		assertEquals(20, world.money);
		assertEquals(0, count("sndClick"));
		Field button = VGameScreen.class.getDeclaredField("btS");
		button.setAccessible(true);
		// While sound is off, the button shows Assets.sOn.
		assertSame(Assets.sOn, ((XButton) button.get(game.screen)).graphics);
		host.tap(430, 749);
		host.tap(437, 214);
		assertEquals(1, count("sndClick"));
	}

	@Test
	public void exitSavesAndTheNextLaunchRestores() throws Exception {
		launch();
		host.tap(437, 214);
		host.tap(430, 749);
		// Sound off, $20 money, 0 credits.
		assertEquals("false\n20\n0\n", host.exit());
		newProcess();
		// Resets Settings to its defaults and uses a fresh host, so the values below can come only
		// from the saved file.
		host = new PhoneHost();
		launch();
		assertEquals(20, world.money);
		assertFalse(Settings.soundEnabled);
	}

	@Test
	public void adCallsPlaceTheGameViewAndSendEachChangeOnce() throws Exception {
		launch();
		host.stopFrames();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		AdTools.adBottom();
		looper.idle();
		assertSame(host.activity.lay, host.activity.gameView.getLayoutParams());
		AdTools.adsTop();
		looper.idle();
		assertSame(host.activity.lay2, host.activity.gameView.getLayoutParams());
		Handler handler = host.activity.handler;
		AdTools.adVisible();
		// adVisible sends no message 1 here; adInvisible sends message 0, and once that is handled
		// a second adInvisible sends nothing.
		assertFalse(handler.hasMessages(1));
		AdTools.adInvisible();
		assertTrue(handler.hasMessages(0));
		looper.idle();
		AdTools.adInvisible();
		assertFalse(handler.hasMessages(0));
		AdTools.adTimer = 0;
		AdTools.loadAd();
		// With the cooldown at 0, loadAd sends message 4; the next call, right after it is
		// handled, sends nothing.
		assertTrue(handler.hasMessages(4));
		looper.idle();
		AdTools.loadAd();
		assertFalse(handler.hasMessages(4));
		assertSame(host.activity.lay2, host.activity.gameView.getLayoutParams());
	}

	@Test
	public void webPagesOpenInTheViewer() throws Exception {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		((TheGame) activity.getApplicationListener()).fetchURL("http://example.com/a");
		activity.openURL("http://example.com/b");
		activity.moreApps();
		ShadowActivity shadow = shadowOf(activity);
		for (String url : new String[] { "http://games.example", "http://example.com/b", "http://example.com/a" }) {
			Intent intent = shadow.getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(url, intent.getDataString());
		}
	}
}
