/*
 * Hosts the libGDX game inside an Android activity and acts as the URLfetch bridge the game calls
 * back into. onCreate builds TheGame with this activity as its callback. It then takes the game's
 * GL view and nests it in a RelativeLayout so the view can be repositioned. Ad requests arrive as
 * calls from the game and are posted as message codes to a handler, which swaps the view between a
 * top-aligned and a bottom-aligned layout.
 */
package com.lannovio.slotmachine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class GameActivity extends AndroidApplication implements URLfetch {
	protected View gameView;
	protected RelativeLayout.LayoutParams lay;
	protected RelativeLayout.LayoutParams lay2;
	protected RelativeLayout layout;
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private final int ADS_TO_TOP = 2;
	private final int ADS_TO_BOTTOM = 3;
	private final int LOAD_AD = 4;

	@Override
	public void openURL(String url) {
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(myIntent);
	}

	@Override
	public void debug(String tag, String message) {
	}

	@Override
	public void debug(String tag, String message, Throwable exception) {
	}

	@Override
	public void error(String tag, String message, Throwable exception) {
	}

	@Override
	public void showAds(boolean show) {
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public void adsBottom(boolean bottom) {
		handler.sendEmptyMessage(bottom ? ADS_TO_BOTTOM : ADS_TO_TOP);
	}

	@Override
	public void loadAd() {
		handler.sendEmptyMessage(LOAD_AD);
	}

	/**
	 * Created with the activity on the UI thread, so its messages run there. Android only allows
	 * view changes on that thread, and posting codes lets game-thread callers request them.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ADS_TO_BOTTOM:
				// With ads at the bottom, the view takes lay, which is aligned to the parent's
				// top.
				gameView.setLayoutParams(lay); // bottom
				layout.invalidate();
				break;
			case ADS_TO_TOP:
				gameView.setLayoutParams(lay2); // top
				layout.invalidate();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TheGame sm = new TheGame(this);
        // Window features must be requested before any content is added, so this comes before
        // initializeForView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useCompass = false;
		config.useAccelerometer = false;
		config.useGL20 = false;
		// initializeForView returns the surface instead of installing it, so it can sit inside the
		// layout below.
		gameView = initializeForView(sm, config);
		gameView.setKeepScreenOn(true);

	
		requestWindowFeature(Window.FEATURE_NO_TITLE); // чтобы не было
														// заголовочной полосы

		 layout = new RelativeLayout(this);
		addContentView(layout, new ViewGroup.LayoutParams(
		 ViewGroup.LayoutParams.FILL_PARENT,
		 ViewGroup.LayoutParams.FILL_PARENT));

		 lay = new RelativeLayout.LayoutParams(
				 ViewGroup.LayoutParams.WRAP_CONTENT,
				 ViewGroup.LayoutParams.WRAP_CONTENT);
		 lay.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		 lay.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		

		 layout.addView(gameView, lay); // using top of
		 // grid

		 lay2 = new RelativeLayout.LayoutParams(
				 ViewGroup.LayoutParams.WRAP_CONTENT,
				 ViewGroup.LayoutParams.WRAP_CONTENT);
		 // lay2 is only prepared here; the handler applies it for ADS_TO_TOP.
		 lay2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		 lay2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		 layout.invalidate();
	
		AppRater.app_launched(this);
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Opens a fixed web address in whatever app handles ACTION_VIEW.
	 */
	public void moreApps() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://games.example"));
		startActivity(intent);
	}
}
