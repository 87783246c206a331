/*
 * A countdown driven by update(delta). While count is positive it decreases and finished is false.
 * On the first update at zero or below, ticks rises and finished becomes true. A repeating timer
 * restarts from time; a non-repeating one stays at zero and fires again on every later update.
 */
package com.lannovio.slotmachine;

public class ZTimer {
	
	public static final int REPEATING = 0;
	public static final int NONREPEATING = 1;
	
	float time;
	float count;
	int type;
	boolean finished = false;
	int ticks;
	
	public ZTimer(float time,int type)
	{
		this.time=time;
		count=time;
		this.type=type;
		ticks=0;
	}
	
	public void update(float deltaTime)
	{
		
		// Example: time 1 with a delta of 0.4 gives 0.6, 0.2 and -0.2, and it fires only on the
		// fourth update.
		if(count>0)
			{
				count-=deltaTime;
				finished=false;
			}
		else 
			{
				ticks++;
				if(type==REPEATING)
					{
						count=time;
						finished=true;
				   }
				if(type==NONREPEATING)
					{
						count=0;
						finished=true;
				   }
          }

		
	}
	
	/**
	 * ticks is not cleared, so it keeps counting across resets.
	 */
	public void reset()
	{
		finished=false;
		count=time;
	}
}
