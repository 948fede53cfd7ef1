package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games sign-in helper: holds the client and the
 * number of automatic sign-in attempts.
 */
public class GameHelper {

	final GoogleApiClient apiClient = new GoogleApiClient();
	int maxAutoSignInAttempts;

	public void setMaxAutoSignInAttempts(int max) {
		maxAutoSignInAttempts = max;
	}
}
