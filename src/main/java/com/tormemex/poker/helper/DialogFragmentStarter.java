/*
 * Scales a length laid out for a 1024x768 screen to the given view's real size, whichever way the
 * view is turned.
 */
package com.tormemex.poker.helper;

import android.view.View;

public class DialogFragmentStarter {
	public int getAdjustedValue(int valueToBeAdjusted, boolean isWidth,
			View activityView){
		int shorterSide=activityView.getHeight();
		int longerSide=activityView.getWidth();
		if (activityView.getWidth()<activityView.getHeight()) {
			shorterSide=activityView.getWidth();
			longerSide=activityView.getHeight();
		}
		// On a 1920x1080 view, width 100 gives 187 and height 100 gives 140.
		if(isWidth)
			valueToBeAdjusted=(valueToBeAdjusted*longerSide)/1024;
		else
			valueToBeAdjusted=(valueToBeAdjusted*shorterSide)/768;
		
		return valueToBeAdjusted;
	}
}
