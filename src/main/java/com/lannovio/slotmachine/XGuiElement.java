/*
 * The four calls XGui and XGroup make on each element every frame: input (click, press), update
 * and drawing.
 */
package com.lannovio.slotmachine;

public interface XGuiElement {

	public void update();
	public void redraw();
	public void click();
	public void press();

}
