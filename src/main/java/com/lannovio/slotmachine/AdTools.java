/*
 * Tracks whether the ad is shown and throttles ad loading with a countdown, passing each change to
 * the Game hooks only when running on Android. Game.create assigns game and calls prepare before
 * the other calls. Game.render then calls update followed by loadAd every frame, so loads are
 * spaced by at least Settings.adTime seconds.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class AdTools {
    public static boolean adVisible = false;
    static float adTimer = 0;
    public static Game game;

    public static void prepare() {
        adTimer = 0;
        adVisible = false;
    }

    public static void update(float deltaTime) {
        // Counts down by frame time. Once it reaches or passes zero, the next call clamps it to
        // exactly 0, the value loadAd waits for: with 0.01 left and a 0.016 frame it becomes
        // -0.006, then 0 a frame later.
        if (adTimer > 0) adTimer -= deltaTime;
        else adTimer = 0;
    }

    public static void adVisible() {
        // The flag makes repeated calls a no-op, so the platform is told only on a real change.
        if (!adVisible) {
            System.out.println("ad visible");
            adVisible = true;
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                game.showAds(true);
            }
        }
    }

    public static void adInvisible() {
        if (adVisible) {
            System.out.println("ad invisible");
            adVisible = false;
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                game.showAds(false);
            }
        }
    }

    public static void adsTop() {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            game.adsBottom(false);
        }
    }


    public static void adBottom() {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            game.adsBottom(true);
        }
    }

    public static void loadAd() {
        if (adTimer == 0) {
            System.out.println("ad load");
            // load the ad..

            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                game.loadAd();
            }

            adTimer = Settings.adTime;
        }
    }
}
