package com.lannovio.slotmachine;

/**
 * No-op callbacks for subclasses to override in only the forms they need.
 */
public class XClickListener {

	public void 	onClick 			(){};
	public void     onClick				(float x,float y){};
	public void 	onPress 			(){};
	public void     onPress 			(int pointer){};
	public void     onPress 			(float x,float y){};

}
