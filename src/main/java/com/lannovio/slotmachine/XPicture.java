/*
 * Draws a texture region at xy, either plainly, stretched by scaleFactor, or rotated about its
 * centre by angle, or draws a nine-patch stretched over bounds. Input and update do nothing.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class XPicture implements XGuiElement{
	TextureRegion tr;
	NinePatch np;
	public Vector2 xy=new Vector2();
	public Rectangle bounds;
	public XGui xgui;

	public boolean rotation=false;
	public boolean scale=false;
	public float angle;
	public float scaleFactor;

	public XPicture(TextureRegion region)
	{
		tr=region;
	}

	public XPicture(NinePatch ninePatch)
	{
		np=ninePatch;
	}

	@Override
	public void update() {
	}

	@Override
	public void click() {
		
	}

	public void redraw() {
		
		if(tr!=null&&rotation==false&&scale==false)
			xgui.batcher.draw(tr, xy.x, xy.y);
		if(tr!=null&&rotation==false&&scale==true)
			xgui.batcher.draw(tr, xy.x,xy.y,scaleFactor*tr.getRegionWidth(), scaleFactor*tr.getRegionHeight());
		// The nine-patch constructor does not set bounds, so bounds must be assigned before
		// redraw.
		if(np!=null)
			np.draw(xgui.batcher, bounds.x, bounds.y, bounds.width, bounds.height);
		// Rotation wins over scale: when rotation is true, scaleFactor is ignored and the region
		// is drawn at scale 1, pivoting on its centre.
		if(tr!=null&&rotation==true)
			xgui.batcher.draw(tr, xy.x, xy.y,
					                   tr.getRegionWidth()/2,tr.getRegionHeight()/2,
					                   tr.getRegionWidth(), tr.getRegionHeight(),1,1,angle);
	}
	public void press() {

	}
}
