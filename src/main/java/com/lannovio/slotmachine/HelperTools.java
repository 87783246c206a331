/*
 * Static helpers for per-frame touch edge detection and for text drawing; the touch flags are
 * global state shared by all callers.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HelperTools {
	public static boolean isTouched = false;
	public static boolean wasTouched = false;

	public static void prepareTouch() {
		isTouched = false;
		wasTouched = false;
	}

	/**
	 * Call once per frame before the queries: readings of false, true, true, false give
	 * touchBegin, then touchContinue, then touchEnd.
	 */
	public static void updateTouch() {
		wasTouched = isTouched;
		isTouched = Gdx.input.isTouched();
	}

	public static boolean touchBegin() {
		return (wasTouched == false && isTouched == true);
	}

	public static boolean touchContinue() {
		return (wasTouched == true && isTouched == true);
	}

	public static boolean touchEnd() {
		return (wasTouched == true && isTouched == false);
	}

	public static void printCentered(String str, SpriteBatch batcher,
			BitmapFont bf, float y) {
		Assets.font1.setColor(Color.WHITE);
		BitmapFont.TextBounds tx = bf.getBounds(str);
		// Centres on the virtual width: Settings.width 480 and a string 100 wide give x 190.
		float tpos = Settings.width / 2 - tx.width / 2.0f;
		bf.draw(batcher, str, tpos, y);

	}

	public static void printXY(String str, SpriteBatch batcher, BitmapFont bf,
			float x, float y) {
		bf.draw(batcher, str, x, y);
	}
	
    public static String RemoveLineTerminationCharacters(String inputText) {
        // Only newline characters are removed, and the pattern is compiled again on each call.
        Pattern p = Pattern.compile("\n"); // what
        Matcher m = p.matcher(inputText); // where
        return m.replaceAll(""); // with
    }

}
