package com.google.android.gms.common.api;

/**
 * Stand-in for the Google Play services client: whether the player is
 * signed in.
 */
public class GoogleApiClient {

	public boolean connected;

	public boolean isConnected() {
		return connected;
	}
}
