/*
 * Keeps a launch count in the "apprater" preferences and, from a count of five on, shows a rating
 * dialog on every launch; either button sets dontshowagain, and Rate also opens the store page for
 * this app's package.
 */
package com.lannovio.slotmachine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, from the fifth on, asks the player to rate the game until they answer.
 */
public class AppRater {
	private final static int LAUNCHES_UNTIL_PROMPT = 5;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
		// After either answer this returns before the increment, so the count stops growing as
		// well.
		if (prefs.getBoolean("dontshowagain", false)) return;

		long launchCount = prefs.getLong("launch_count", 0) + 1;
		prefs.edit().putLong("launch_count", launchCount).commit();
		// The stored count includes this launch: launches one to four return here, and the fifth
		// (count 5) is the first to ask.
		if (launchCount < LAUNCHES_UNTIL_PROMPT) return;

		new AlertDialog.Builder(context)
				.setTitle("Rate this game")
				.setMessage("If you enjoy playing, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("dontshowagain", true).commit();
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("dontshowagain", true).commit();
					}
				})
				.show();
	}
}
