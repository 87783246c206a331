/*
 * The phone's part under Robolectric, the host that starts the game here (see README): it builds
 * GameActivity, runs the GL thread's calls on a thread of its own with a GL10 driver that answers
 * 0, false or null, replays taps on the game view and finishes the activity as Android does.
 *   mvn -q test -Dtest=PhoneHost -Dtaps="437,214 437,214 437,481"
 */
package com.lannovio.slotmachine;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhoneHost {
	static final GL10 gl = (GL10) Proxy.newProxyInstance(PhoneHost.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> zero(method.getReturnType()));
	ActivityController<GameActivity> controller;
	GameActivity activity;
	TheGame game;
	volatile boolean running;
	volatile Throwable failure;
	Thread glThread;

	static Object zero(Class<?> type) {
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == float.class) return 0f;
		if (type == long.class) return 0L;
		return null;
	}

	/** Builds the activity and renders frames until the main screen is up. */
	public TheGame launch() throws Exception {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		game = (TheGame) activity.getApplicationListener();
		final AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
		running = true;
		glThread = new Thread(() -> {
			try {
				graphics.onSurfaceCreated(gl, null);
				graphics.onSurfaceChanged(gl, 480, 800);
				while (running) {
					graphics.onDrawFrame(gl);
					Thread.sleep(16);
				}
			} catch (Throwable t) {
				failure = t;
			}
		});
		glThread.start();
		waitFor(() -> game.screen instanceof VGameScreen, 20000);
		return game;
	}

	public interface Condition {
		boolean holds();
	}

	/** Lets frames run until the condition holds; fails on a GL thread error or the timeout. */
	public void waitFor(Condition condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (failure != null) throw new AssertionError("GL thread failed", failure);
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(10);
		}
	}

	/** A tap at screen pixels of the 480x800 surface: down, then up 100 ms later. */
	public void tap(float x, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		Thread.sleep(100);
		touch(MotionEvent.ACTION_UP, x, y);
		Thread.sleep(100);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.gameView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Finishes the activity as Android does (pause, stop, destroy) and returns the saved settings. */
	public String exit() throws Exception {
		activity.finish();
		controller.pause().stop().destroy();
		stopFrames();
		return Gdx.files.external(Settings.file).readString();
	}

	/** Ends the GL thread's frames; the game stays as it is. */
	public void stopFrames() throws Exception {
		running = false;
		if (glThread != null) glThread.join();
		if (failure != null) throw new AssertionError("GL thread failed", failure);
	}

	@Test
	public void run() throws Exception {
		launch();
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty()) continue;
			String[] xy = tap.split(",");
			tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			Thread.sleep(3500);
		}
		System.out.print(exit());
	}
}
