/*
 * Global game state and saved preferences, held in static fields. load and save read and write the
 * same external file of three lines: sound flag, money and credits, in that order. A change to one
 * method needs the same change to the other.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	static final int GAME_PAUSED_EXIT = 8;
	static final int MENU_MAIN = 5;
	static final int MENU_LEVELS = 6;
	static final int MENU_LANGUAGES = 7;
	/**
	 * Reasons stored in endreason; their values 0 to 2 overlap the game state codes but belong to
	 * a separate field.
	 */
	static final int LV_END_CLEARED = 0;
	static final int LV_END_TIMEUP = 1;
	static final int LV_END_NOMORESELECTS = 2;
	
	public static final String file = ".gunsslot";
	public static boolean soundEnabled = true;
	public static boolean adsVisible = true;
	public static float adTime = 60f;
	public static int gamestate = MENU_MAIN;
	public static int endreason = 0;
	public static int score = 0;
	/**
	 * Virtual screen size used by the cameras and the centring code.
	 */
	public static int width = 480;
	public static int height = 800;
	public static float unit = 1;
	public static Color colorNormal = Color.WHITE;
	public static Color colorMenuSelected= Color.BLACK;
	public static Color colorLetterSelected = Color.ORANGE;
	public static Color colorLetterNormal = Color.BLACK;
	public static Color colorLetterHighlighted = Color.WHITE;
	public static float r = 1f;
	public static float g = 1f;
	public static float b = 1f;
	public static int money = 0;
	public static int credits = 0;

	public static void load() {
		BufferedReader in = null;
		try {


			in = new BufferedReader(new InputStreamReader(Gdx.files.external(file).read()));
			// An empty file gives soundEnabled false, since parseBoolean(null) is false, and then
			// parseInt(null) throws. Fields read before any failure keep their new values, and the
			// rest keep their old ones.
			soundEnabled = Boolean.parseBoolean(in.readLine());
			money = Integer.parseInt(in.readLine());
			credits = Integer.parseInt(in.readLine());
	
		} catch (Exception e) {
			System.out.print(e.toString());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

	}


	public static void save() {

		BufferedWriter out = null;
		try {
			// write(false) truncates, so each save replaces the whole file; write errors are
			// dropped silently.
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(file).write(false)));
			out.write(Boolean.toString(soundEnabled));
			out.newLine();
			out.write(Integer.toString(money));
			out.newLine();
			out.write(Integer.toString(credits));
			out.newLine();

		} catch (IOException e) {
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
