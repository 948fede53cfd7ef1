package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games leaderboards: keeps the last score submitted
 * to each leaderboard, and the leaderboard screen is an intent naming the
 * leaderboard and that score.
 */
public class Games {

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	public static class LeaderboardsApi {

		public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
		public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
		public static final String EXTRA_SCORE = "score";

		private final Map<String, Long> scores = new HashMap<String, Long>();

		public void submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
			if (client.isConnected()) {
				scores.put(leaderboardId, score);
			}
		}

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
			intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
			if (scores.containsKey(leaderboardId)) {
				intent.putExtra(EXTRA_SCORE, scores.get(leaderboardId).longValue());
			}
			return intent;
		}
	}
}
