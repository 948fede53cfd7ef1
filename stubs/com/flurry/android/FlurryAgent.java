package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics service: sends nothing.
 */
public class FlurryAgent {

	public static void init(Context context, String apiKey) {
		Log.i("FlurryAgent", "analytics stand-in for " + apiKey);
	}

	/**
	 * Empty, unlike Flurry, which starts a session.
	 */
	public static void onStartSession(Context context) {
	}

	public static void onEndSession(Context context) {
	}
}
