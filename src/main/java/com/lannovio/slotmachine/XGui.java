/*
 * Root of the element tree. The batch and camera are public and must be assigned by the caller
 * before use. update calls click, update and press on each element in list order. redraw applies
 * the camera projection and wraps all element redraws in one begin/end pair, which the elements'
 * own draw calls rely on. clear fills the screen with the Settings color.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.List;

public class XGui {

	public SpriteBatch batcher;
	public OrthographicCamera guiCam;
	public List<XGuiElement> elements= new ArrayList<XGuiElement>();
	/**
	 * Shared by every button and overwritten by each unproject, so a value holds only until the
	 * next element's touch test.
	 */
	public Vector3 touchPoint0=new Vector3(0, 0, 0);
	public Vector3 touchPoint1=new Vector3(0, 0, 0);

	public void addXButton(XButton button)
	{
		button.xgui=this;
		elements.add(button);
	}
	public void addXPicture(XPicture picture)
	{
		picture.xgui=this;
		elements.add(picture);
	}
	public void addXLabel(XLabel label)
	{
		label.xgui=this;
		elements.add(label);
	}

	/**
	 * The group's xgui is not set here; it keeps the one passed to its constructor.
	 */
	public void addXGroup(XGroup group)
	{
		elements.add(group);
	}
	
	public void clear () {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(Settings.r, Settings.g, Settings.b, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
	}
	
	public void update() {

		for(int i=0;i<elements.size();i++)
		{
			XGuiElement a= elements.get(i);
			a.click();
			a.update();
			a.press();
		}

	}

	public void redraw() {
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		batcher.begin();

		for(int i=0;i<elements.size();i++)
		{
			XGuiElement a= elements.get(i);
			a.redraw();
		}
		batcher.end();	

	}

}
