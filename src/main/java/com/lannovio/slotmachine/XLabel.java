/*
 * A text element with an optional background image, drawn within bounds through its XGui's batch.
 * Text is either centered, or left-aligned and vertically centered. The font scale is set to
 * fontSize before measuring, so the measured size matches the drawn size. An alignment other than
 * the two constants draws only the background. Input and update do nothing.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class XLabel implements XGuiElement{

	public static final int CENTERED	= 0;
	public static final int LEFT		= 1;

	public int alignment = CENTERED;
	public TextureRegion graphics;
	public XGui xgui;
	public String text;
	public BitmapFont font;
	public Rectangle bounds;
	
	public float fontSize=1.0f;
	public Color col;

	/**
	 * Leaves font and bounds null; set them before redraw whenever text or graphics are set.
	 */
	public XLabel() {
		
	}

	public XLabel(String text, BitmapFont font, Rectangle rect, int alignment) {
		this.text=text;
		this.font=font;
		this.bounds=rect;
		this.alignment=alignment;
	}

	@Override
	public void update() {

	}

	@Override
	public void redraw() {

		if(graphics!=null)
			xgui.batcher.draw(graphics, bounds.x, bounds.y, bounds.width, bounds.height);
		TextBounds txbounds;
		switch(alignment)
		{
		case CENTERED:
		if(text!=null)
		{
			// Scale and color are set on the shared font and remain set; a label without col draws
			// in the last color set.
			font.setScale(fontSize);
			txbounds=font.getBounds(text);
			if(col!=null)font.setColor(col);
			// Same centering as XButton: x is left+(w-tw)/2 and the baseline is bottom+h/2+th/2.
			font.draw(xgui.batcher, text, bounds.x+(bounds.width/2-txbounds.width/2), bounds.y+bounds.height-(bounds.height/2-txbounds.height/2));
		}
			break;
		case LEFT:
			if(text!=null)
			{
				font.setScale(fontSize);
				txbounds=font.getBounds(text);
				if(col!=null)font.setColor(col);
				// Only the vertical position is centered; the text starts at bounds.x.
				font.draw(xgui.batcher, text, bounds.x, bounds.y+bounds.height-(bounds.height/2-txbounds.height/2));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void click() {
	}

	@Override
	public void press() {

	}

}
