/*
 * A rectangular button drawn as a texture region, a nine-patch and/or centered text through its
 * XGui's batch. Touch points are unprojected through the GUI camera into the XGui's shared vectors
 * and tested against bounds. click reacts only to a new touch; press reports pointers 0 and 1 on
 * every frame while they are held. xgui, clickListener and, when text is set, font must be set
 * before these run.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class XButton implements XGuiElement {

	public TextureRegion graphics;
	public NinePatch ninepatch;
	public XGui xgui;
	public String text;
	/**
	 * When set, each click swaps text and text2, so the button toggles between two captions.
	 */
	public String text2=null;
	public BitmapFont font;
	public Rectangle bounds;
	public XClickListener clickListener;

	public XButton(float x, float y, float width, float height)
	{
		bounds=new Rectangle(x,y,width,height);
	}
	public XButton(float x, float y, TextureRegion tr)
	{
		graphics=tr;
		bounds=new Rectangle(x,y,tr.getRegionWidth(),tr.getRegionHeight());
	}
	public void update() {

	}

	public void redraw() {

		if(graphics!=null)
			xgui.batcher.draw(graphics, bounds.x, bounds.y, bounds.width, bounds.height);
		if(ninepatch!=null)
			ninepatch.draw(xgui.batcher,bounds.x,bounds.y,bounds.width,bounds.height);
		if(text!=null)
		{
			TextBounds txbounds=font.getBounds(text);
			// x is left+(w-tw)/2, and y reduces to bottom+h/2+th/2 because the font draws down
			// from its top. Example: bottom 100, h 50, th 20 gives 135.
			font.draw(xgui.batcher, text, bounds.x+(bounds.width/2-txbounds.width/2), bounds.y+bounds.height-(bounds.height/2-txbounds.height/2));
		}

	}

	public void click() {
		if(Gdx.input.justTouched())
		{
			// Screen input has y pointing down, so unprojecting converts it into the GUI camera's
			// coordinates before the test.
			xgui.guiCam.unproject(xgui.touchPoint0.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(bounds, xgui.touchPoint0.x,xgui.touchPoint0.y))
			{
				clickListener.onClick();
				clickListener.onClick(xgui.touchPoint0.x,xgui.touchPoint0.y);
				if(text2!=null)
				{
					String t=text;
					text=text2;
					text2=t;
				}
			}
		}
	}
	@Override
	public void press() {
		// Each held pointer inside the bounds fires all three onPress forms on every frame; with
		// both fingers inside, the listener is called twice per frame.
		if (Gdx.input.isTouched(0))
		{
			xgui.guiCam.unproject(xgui.touchPoint0.set(Gdx.input.getX(0), Gdx.input.getY(0), 0));
			if(OverlapTester.pointInRectangle(bounds, xgui.touchPoint0.x,xgui.touchPoint0.y))
			{
				clickListener.onPress();
				clickListener.onPress(0);
				clickListener.onPress(xgui.touchPoint0.x,xgui.touchPoint0.y);
			}
		}
		if (Gdx.input.isTouched(1))
		{
			xgui.guiCam.unproject(xgui.touchPoint1.set(Gdx.input.getX(1), Gdx.input.getY(1), 0));
			if(OverlapTester.pointInRectangle(bounds, xgui.touchPoint1.x,xgui.touchPoint1.y))
			{
				clickListener.onPress();
				clickListener.onPress(1);
				clickListener.onPress(xgui.touchPoint1.x,xgui.touchPoint1.y);
			}
		}
	}
}
