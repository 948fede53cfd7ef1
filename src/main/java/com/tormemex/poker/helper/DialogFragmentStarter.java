package com.tormemex.poker.helper;

import android.view.View;

public class DialogFragmentStarter {
	public int getAdjustedValue(int valueToBeAdjusted, boolean isWidth,
			View activityView){
		int width=activityView.getHeight();
		int height=activityView.getWidth();
		if (activityView.getWidth()<activityView.getHeight()) {
			width=activityView.getWidth();
			height=activityView.getHeight();
		}
		if(isWidth)
			valueToBeAdjusted=(valueToBeAdjusted*height)/1024;
		else
			valueToBeAdjusted=(valueToBeAdjusted*width)/768;
		
		return valueToBeAdjusted;
	}
}
