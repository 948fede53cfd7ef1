package com.crittercism.app;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Crittercism crash reporting service: reports nothing.
 */
public class Crittercism {

	/**
	 * Only logs, unlike Crittercism, which starts crash reporting.
	 */
	public static void initialize(Context context, String appId) {
		Log.i("Crittercism", "crash reporting stand-in for " + appId);
	}
}
