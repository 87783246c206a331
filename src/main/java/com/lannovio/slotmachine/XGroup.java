/*
 * Holds child elements that share one XGui and passes each per-frame call to all of them in the
 * order they were added. redraw needs visible and the other three calls need active. Both flags
 * start false, so the group does nothing until setActiveVisible. The add methods give each child
 * the group's xgui, so children use that gui's batch, camera and touch vectors.
 */
package com.lannovio.slotmachine;

import java.util.ArrayList;

public class XGroup implements XGuiElement {

	private ArrayList<XGuiElement> elements = new ArrayList<XGuiElement>();
	public XGui xgui;
	public boolean visible;
	public boolean active;

	public XGroup(XGui xgui)
	{
		this.xgui=xgui;
	}
	public void addXButton(XButton button)
	{
		button.xgui=xgui;
		elements.add(button);
	}
	public void addXPicture(XPicture picture)
	{
		picture.xgui=xgui;
		elements.add(picture);
	}
	public void addXLabel(XLabel label)
	{
		label.xgui=xgui;
		elements.add(label);
	}
	public void setActiveVisible(boolean active,boolean visible)
	{
		this.active=active;
		this.visible=visible;
	}
	public void redraw() {
		
		if(visible)
		for(int i=0;i<elements.size();i++)
			elements.get(i).redraw();

	}


	public void update() {
		if(active)
		for(int i=0;i<elements.size();i++)
			elements.get(i).update();


	}

	public void click() {
		if(active)
		for(int i=0;i<elements.size();i++)
			elements.get(i).click();

	}

	public void press() {
		if(active)
		for(int i=0;i<elements.size();i++)
			elements.get(i).press();

	}

}
