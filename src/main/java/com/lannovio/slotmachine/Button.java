/*
 * Clickable rectangle that draws an optional texture region and centres text inside its bounds,
 * using shared or passed fonts. Hit tests and all centring use bounds, while drawing starts at xx
 * and yy. click and redraw depend on a listener, font and string, which must first be supplied
 * through the matching constructor, setString and the bf field.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Rectangle hit area with optional sprite; bounds holds the scaled size, xx and yy the draw origin.
 */
public class Button implements XGuiElement {
	Rectangle bounds;
	float xx, yy;
	protected SpriteBatch batcher;
	private TextureRegion buttonGfx = null;

	float ratio = 1;

	String special_str;
	public BitmapFont bf;

	XClickListener ls;

	public Button(float x, float y, float width, float height, SpriteBatch _batcher) {
		batcher = _batcher;
		bounds = new Rectangle(x, y, width, height);
		xx = x;
		yy = y;
		ratio = 1;
	}

	public Button(float x, float y, float width, float height, SpriteBatch _batcher, XClickListener listener) {
		batcher = _batcher;
		bounds = new Rectangle(x, y, width, height);
		xx = x;
		yy = y;
		ratio = 1;
		ls = listener;
	}

	@Override
	public void press() {

	}

	public Button(TextureRegion _gfx, float x, float y, SpriteBatch _batcher) {
		buttonGfx = _gfx;
		batcher = _batcher;
		bounds = new Rectangle(x, y, buttonGfx.getRegionWidth(), buttonGfx.getRegionHeight());
		xx = x;
		yy = y;
		ratio = 1;
	}

	/**
	 * Scales the hit area by ratio, so a 100x50 region with ratio 2 gives 200x100 bounds.
	 */
	public Button(TextureRegion _gfx, float x, float y, SpriteBatch _batcher, float ratio) {
		this.ratio = ratio;
		buttonGfx = _gfx;
		batcher = _batcher;
		bounds = new Rectangle(x, y, buttonGfx.getRegionWidth() * ratio, buttonGfx.getRegionHeight() * ratio);
		xx = x;
		yy = y;
	}

	/**
	 * Recomputes the size as region times ratio, which matches bounds unless setGfx has swapped in
	 * a region of another size.
	 */
	public void render() {
		batcher.draw(buttonGfx, xx, yy, buttonGfx.getRegionWidth() * ratio, buttonGfx.getRegionHeight() * ratio);
	}

	public void renderRect() {
		batcher.draw(buttonGfx, xx, yy, bounds.width, bounds.height);
	}

	/**
	 * Scales the bounds size again by the passed factor without changing the hit area.
	 */
	public void renderRect(float ratio) {
		batcher.draw(buttonGfx, xx, yy, bounds.width * ratio, bounds.height * ratio);
	}

	public void print(String str, float x, float y) {
		// Font draw y is the top of the text.
		Assets.font1.draw(batcher, str, x, y);
	}

	/**
	 * Centres the text with x = xx + (w - tw)/2 and y = yy + h/2 + th/2, the top of the text. For
	 * 200x100 bounds at 0,0 and 80x20 text this gives x=60, y=60. The black shadow copy is drawn
	 * first, shifted left and down by shadow pixels, so the tinted text lies on top. The tint
	 * stays set on the shared font1 afterwards.
	 */
	public void print(String str, int shadow, float r, float g, float b, float a) {
		BitmapFont.TextBounds txbounds = Assets.font1.getBounds(str);
		if (shadow > 0) {
			Assets.font1.setColor(0, 0, 0, 1);
			Assets.font1.draw(batcher, str, xx + (bounds.width / 2 - txbounds.width / 2) - shadow, yy + bounds.height - (bounds.height / 2 - txbounds.height / 2) - shadow);
		}
		Assets.font1.setColor(r, g, b, a);
		Assets.font1.draw(batcher, str, xx + (bounds.width / 2 - txbounds.width / 2), yy + bounds.height - (bounds.height / 2 - txbounds.height / 2));
	}

	/**
	 * Uses whatever colour font1 last received, since no colour is set here.
	 */
	public void print(String str) {
		BitmapFont.TextBounds txbounds = Assets.font1.getBounds(str);
		Assets.font1.draw(batcher, str, xx + (bounds.width / 2 - txbounds.width / 2), yy + bounds.height - (bounds.height / 2 - txbounds.height / 2));
	}

	public void print(String str, BitmapFont b) {
		BitmapFont.TextBounds txbounds = b.getBounds(str);
		b.draw(batcher, str, xx + (bounds.width / 2 - txbounds.width / 2), yy + bounds.height - (bounds.height / 2 - txbounds.height / 2));
	}

	/**
	 * Draws the region stretched to bounds, then the centred text. The colour set here stays on bf
	 * for later draws.
	 */
	public void printBg(String str, BitmapFont bf) {

		bf.setColor(Settings.colorNormal);
		BitmapFont.TextBounds txbounds = bf.getBounds(str);
		batcher.draw(buttonGfx, xx, yy, bounds.width, bounds.height);
		bf.draw(batcher, str, xx + (bounds.width / 2 - txbounds.width / 2), yy + bounds.height - (bounds.height / 2 - txbounds.height / 2));
	}

	public void printBg(String str, BitmapFont bf, Color tint) {
		bf.setColor(tint);
		BitmapFont.TextBounds txbounds = bf.getBounds(str);
		batcher.draw(buttonGfx, xx, yy, bounds.width, bounds.height);
		bf.draw(batcher, str, xx + (bounds.width / 2 - txbounds.width / 2), yy + bounds.height - (bounds.height / 2 - txbounds.height / 2));
	}

	public boolean hitTest(float x, float y) {
		return OverlapTester.pointInRectangle(bounds, x, y);
	}

	public boolean hitTest(Vector3 vc) {
		return OverlapTester.pointInRectangle(bounds, vc.x, vc.y);
	}

	/**
	 * Wraps at 400 pixels, starting 10 pixels in from the left and 10 below the region's top edge.
	 * It needs a region, unlike the overload below, which falls back to yy.
	 */
	public void printML(String str) {
		Assets.font1.setColor(1, 1, 1, 1);
		Assets.font1.drawWrapped(batcher, str, xx + 10, yy + buttonGfx.getRegionHeight() - 10, 400);
	}

	public void printML(String str, BitmapFont fn) {
		fn.setColor(1, 1, 1, 1);
		if (buttonGfx != null)
			fn.drawWrapped(batcher, str, xx + 10, yy + buttonGfx.getRegionHeight() - 10, 450);
		else
			fn.drawWrapped(batcher, str, xx + 10, yy, 450);
	}

	public void setGfx(TextureRegion gfx) {
		buttonGfx = gfx;
	}

	public void setString(String str) {
		special_str = str;
	}

	public String getString() {
		return special_str;
	}

	/**
	 * Requires a listener passed through the listener constructor, since ls is set nowhere else.
	 */
	@Override
	public void click() {

		ls.onClick();
	}

	@Override
	public void update() {

	}

	/**
	 * Draws special_str at the raw origin with no centring, using bf.
	 */
	@Override
	public void redraw() {
		bf.draw(batcher, special_str, xx, yy);
	}
}
