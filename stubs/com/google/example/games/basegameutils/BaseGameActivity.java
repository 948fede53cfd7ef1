package com.google.example.games.basegameutils;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games sign-in base activity (BaseGameUtils): the
 * sign-in service is not rebuilt. A sign-in the player asks for succeeds at
 * once, as a signed-in player.
 */
public abstract class BaseGameActivity extends FragmentActivity {

	private GameHelper gameHelper;

	public GameHelper getGameHelper() {
		if (gameHelper == null) {
			gameHelper = new GameHelper();
		}
		return gameHelper;
	}

	public GoogleApiClient getApiClient() {
		return getGameHelper().apiClient;
	}

	protected void beginUserInitiatedSignIn() {
		getGameHelper().apiClient.connected = true;
		onSignInSucceeded();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
