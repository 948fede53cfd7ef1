/*
 * A RelativeLayout that, on API level 11 and above, turns off touch-event splitting, so
 * simultaneous pointers are not dispatched separately to different children.
 */
package com.tormemex.poker.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout{

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public MyRelativeLayout(Context context) {
		super(context);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setMotionEventSplittingEnabled(false);
		}
	}

}
