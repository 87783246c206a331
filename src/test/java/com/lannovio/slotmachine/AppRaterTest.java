/*
 * Starts GameActivity again and again under Robolectric, where the rating preferences carry over
 * between launches within one test, and checks when the dialog appears, the store intent that Rate
 * starts, and that either answer ends the prompts.
 */
package com.lannovio.slotmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rate prompt, through GameActivity's launches. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	/**
	 * Builds and starts a new activity times times and returns the last one, or null when times is
	 * 0.
	 */
	private GameActivity launch(int times) {
		GameActivity activity = null;
		for (int i = 0; i < times; i++)
			activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		return activity;
	}

	@Test
	public void fifthLaunchAsksAndRateOpensTheStorePage() {
		launch(4);
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		GameActivity activity = launch(1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending work so the click has started its activity before the
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.lannovio.slotmachine", intent.getDataString());
		launch(1);
		// Still one dialog: the sixth launch finds dontshowagain set by Rate.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void noThanksStopsTheQuestion() {
		launch(5);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		launch(3);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
