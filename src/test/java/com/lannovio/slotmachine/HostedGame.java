package com.lannovio.slotmachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game through PhoneHost; each test begins as a new process would, with Settings'
 * defaults.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedGame {
	/** Every reel draws [0, 1, 2], so a spin gives a triple of symbol 1 with one dot a reel. */
	static final Random FIXED = new Random() {
		public int nextInt(int n) {
			return 0;
		}

		public float nextFloat() {
			return 0.5f;
		}
	};
	PhoneHost host = new PhoneHost();
	TheGame game;
	World world;
	/**
	 * Synchronized because sounds are added on the GL thread while the test thread counts them.
	 */
	final List<String> played = Collections.synchronizedList(new ArrayList<String>());

	@Before
	public void newProcess() {
		// Settings are static, so without this a previous test's values would carry over.
		Settings.soundEnabled = true;
		Settings.money = 0;
		Settings.credits = 0;
	}

	@After
	public void stopFrames() throws Exception {
		// Ends the GL thread after every test, failed ones too, and reports its error.
		host.stopFrames();
	}

	void launch() throws Exception {
		game = host.launch();
		world = game.world;
	}

	/** Runs the action on the GL thread between two frames. */
	void onGL(final Runnable action) throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			action.run();
			done.countDown();
		});
		// Fails after 5 s, or sooner if the GL thread dies.
		host.waitFor(() -> done.getCount() == 0, 5000);
	}

	/** From here on, each sound that plays adds its Assets field name to played. */
	void recordSounds() throws Exception {
		for (final Field field : Assets.class.getFields()) {
			if (field.getType() != Sound.class) continue;
			final Sound sound = (Sound) field.get(null);
			// The proxy logs play and then passes every call on, so the sound still plays.
			field.set(null, Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
					(proxy, method, args) -> {
						if (method.getName().equals("play")) played.add(field.getName());
						return method.invoke(sound, args);
					}));
		}
	}

	int count(String sound) {
		// Copies first: the copy is taken under the list's lock, so counting does not race the GL
		// thread's adds.
		return Collections.frequency(new ArrayList<String>(played), sound);
	}

	/** Two coins: $10 in credits, $10 left, state normal. */
	void insertTwoCoins() throws Exception {
		host.tap(437, 214);
		host.tap(437, 214);
	}

	/** A short spin of FIXED reels: gamble on $8, ladder lights 26 and 28. */
	void spinToGamble() throws Exception {
		onGL(() -> {
			// Set on the GL thread so no frame sees half the change. The short timers end the spin
			// in a few frames.
			world.rand = FIXED;
			world.r1Spin = new ZTimer(0.05f, ZTimer.NONREPEATING);
			world.r2Spin = new ZTimer(0.1f, ZTimer.NONREPEATING);
			world.r3Spin = new ZTimer(0.15f, ZTimer.NONREPEATING);
		});
		host.tap(437, 481);
		host.waitFor(() -> world.state == World.STATE_GAMBLE, 3000);
	}
}
