/*
 * Loads every texture region, font and sound once into static fields from internal files, and
 * gates sound playback on the sound setting. load slices one atlas texture into regions by pixel
 * rectangle. Other code fetches sprites from pieces and elements by list index, so the order of
 * the add calls is the contract with those callers. load must run before any field is read.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.loaders.obj.ObjLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Assets {

    public static Texture gfx;
    public static TextureRegion background_game;
    public static TextureRegion sOn, sOff;

    public static List<TextureRegion> pieces;
    public static List<TextureRegion> elements;

    public static BitmapFont font1, font2;

    public static Sound sndStop, sndLo, sndHi, sndHeld, sndNotHeld, sndShoot, sndCollect, sndLost, sndUp, sndClick, sndMax;

    public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file));
    }

    /**
     * Parses an OBJ model from the stream and closes the stream afterwards. A failure to close is
     * only printed, so the loaded mesh is still returned.
     */
    public static Mesh loadMesh(String file) {
        InputStream in = Gdx.files.internal(file).read();
        Mesh model = ObjLoader.loadObj(in, true);

        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return model;
    }

    public static void load() {


        // Every region below is cut from this one texture. Each TextureRegion argument list is x,
        // y, width and height in texture pixels.
        gfx = loadTexture("data/gfx.png");

        background_game = new TextureRegion(gfx, 0, 100, 480, 800);

        sOn = new TextureRegion(gfx, 1100, 300, 100, 100);
        sOff = new TextureRegion(gfx, 1200, 300, 100, 100);

        // Indices 0 to 7 are 100x100 tiles side by side along the top row, x from 0 to 700.
        // Indices 8 to 11 follow from the y=100 row.
        pieces = new ArrayList<TextureRegion>();

        int x = 0;
        pieces.add(new TextureRegion(gfx, x, 0, 100, 100));
        x += 100;
        pieces.add(new TextureRegion(gfx, x, 0, 100, 100));
        x += 100;
        pieces.add(new TextureRegion(gfx, x, 0, 100, 100));
        x += 100;
        pieces.add(new TextureRegion(gfx, x, 0, 100, 100));
        x += 100;
        pieces.add(new TextureRegion(gfx, x, 0, 100, 100));
        x += 100;
        pieces.add(new TextureRegion(gfx, x, 0, 100, 100));
        x += 100;
        pieces.add(new TextureRegion(gfx, x, 0, 100, 100));
        x += 100;
        pieces.add(new TextureRegion(gfx, x, 0, 100, 100));
        x += 100;

        pieces.add(new TextureRegion(gfx, 1200, 100, 10, 10));
        pieces.add(new TextureRegion(gfx, 1200, 100, 100, 100));
        pieces.add(new TextureRegion(gfx, 1300, 100, 100, 100));
        pieces.add(new TextureRegion(gfx, 1400, 100, 100, 100));


        // List order defines the indices. 0 to 6 are 100x50 cells along y=100 from x=500 to 1100.
        // 7 to 16 are pairs at x=500 and 600 on rows y=300 to 700. 17 and 18 are 480x100 strips at
        // y=200.
        elements = new ArrayList<TextureRegion>();

        elements.add(new TextureRegion(gfx, 500, 100, 100, 50));
        elements.add(new TextureRegion(gfx, 600, 100, 100, 50));
        elements.add(new TextureRegion(gfx, 700, 100, 100, 50));
        elements.add(new TextureRegion(gfx, 800, 100, 100, 50));
        elements.add(new TextureRegion(gfx, 900, 100, 100, 50));
        elements.add(new TextureRegion(gfx, 1000, 100, 100, 50));
        elements.add(new TextureRegion(gfx, 1100, 100, 100, 50));
        elements.add(new TextureRegion(gfx, 500, 300, 100, 50));
        elements.add(new TextureRegion(gfx, 600, 300, 100, 50));

        elements.add(new TextureRegion(gfx, 500, 400, 100, 50));
        elements.add(new TextureRegion(gfx, 600, 400, 100, 50));

        elements.add(new TextureRegion(gfx, 500, 500, 100, 50));
        elements.add(new TextureRegion(gfx, 600, 500, 100, 50));

        elements.add(new TextureRegion(gfx, 500, 600, 100, 50));
        elements.add(new TextureRegion(gfx, 600, 600, 100, 50));

        elements.add(new TextureRegion(gfx, 500, 700, 100, 50));
        elements.add(new TextureRegion(gfx, 600, 700, 100, 50));

        elements.add(new TextureRegion(gfx, 500, 200, 480, 100));
        elements.add(new TextureRegion(gfx, 1000, 200, 480, 100));

        // Adds eight rows of 150x50 pairs at x=700 and 900, with y from 300 to 650. This gives
        // indices 19 to 34, with the x=700 region first in each pair (19, 21, ... 33). The final y
        // increment is never read.
        int y = 300;
        elements.add(new TextureRegion(gfx, 700, y, 150, 50));
        elements.add(new TextureRegion(gfx, 900, y, 150, 50));
        y += 50;
        elements.add(new TextureRegion(gfx, 700, y, 150, 50));
        elements.add(new TextureRegion(gfx, 900, y, 150, 50));
        y += 50;
        elements.add(new TextureRegion(gfx, 700, y, 150, 50));
        elements.add(new TextureRegion(gfx, 900, y, 150, 50));
        y += 50;
        elements.add(new TextureRegion(gfx, 700, y, 150, 50));
        elements.add(new TextureRegion(gfx, 900, y, 150, 50));
        y += 50;
        elements.add(new TextureRegion(gfx, 700, y, 150, 50));
        elements.add(new TextureRegion(gfx, 900, y, 150, 50));
        y += 50;
        elements.add(new TextureRegion(gfx, 700, y, 150, 50));
        elements.add(new TextureRegion(gfx, 900, y, 150, 50));
        y += 50;
        elements.add(new TextureRegion(gfx, 700, y, 150, 50));
        elements.add(new TextureRegion(gfx, 900, y, 150, 50));
        y += 50;
        elements.add(new TextureRegion(gfx, 700, y, 150, 50));
        elements.add(new TextureRegion(gfx, 900, y, 150, 50));
        y += 50;


        // Each font pairs a glyph descriptor file with its page image; false leaves the font
        // unflipped, for a y-up coordinate system.
        font1 = new BitmapFont(Gdx.files.internal("data/f1.fnt"), Gdx.files.internal("data/f1.png"), false);
        font2 = new BitmapFont(Gdx.files.internal("data/f2.fnt"), Gdx.files.internal("data/f2.png"), false);

        // Gdx.audio.newSound loads each clip whole, which suits the short effects played through
        // playSound.
        sndStop = Gdx.audio.newSound(Gdx.files.internal("data/stop.wav"));
        sndHeld = Gdx.audio.newSound(Gdx.files.internal("data/held.wav"));
        sndNotHeld = Gdx.audio.newSound(Gdx.files.internal("data/notheld.wav"));
        sndShoot = Gdx.audio.newSound(Gdx.files.internal("data/m16_single.ogg"));
        sndCollect = Gdx.audio.newSound(Gdx.files.internal("data/coin.wav"));
        sndLost = Gdx.audio.newSound(Gdx.files.internal("data/lost.wav"));
        sndUp = Gdx.audio.newSound(Gdx.files.internal("data/up.wav"));
        sndMax = Gdx.audio.newSound(Gdx.files.internal("data/maxprize.wav"));

        sndClick = Gdx.audio.newSound(Gdx.files.internal("data/click.wav"));

        sndHi = Gdx.audio.newSound(Gdx.files.internal("data/hi.wav"));
        sndLo = Gdx.audio.newSound(Gdx.files.internal("data/lo.wav"));
    }

    /**
     * Plays once at full volume when Settings.soundEnabled is set and returns the id libGDX
     * assigns to that instance. When sound is off nothing plays and 0 is returned.
     */
    public static long playSound(Sound sound) {
        if (Settings.soundEnabled)
            return sound.play(1);
        return 0;
    }

    /**
     * Same gate as playSound, but the clip repeats until it is stopped through the returned id.
     */
    public static long playSoundLoop(Sound sound) {
        if (Settings.soundEnabled)
            return sound.loop(1);
        return 0;
    }

}
