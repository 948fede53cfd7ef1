/*
 * Drives the game through GameDriver with no real-time delay and checks the rating screen and the
 * interstitial ad screen: the toasts they show, the store intents they send outside the app, the
 * preferences they write, and that the game activity is on top again once they close.
 */
package com.tormemex.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;

import com.dalriro.activity.AppRaterActivity;
import com.teldatia.adlibrary.activities.GlobalVariables;
import com.teldatia.adlibrary.activities.InterstitialActivity;
import com.teldatia.adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app rater and the in-game advertisement screens of the maker's libraries. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

	@Test
	public void afterTwentyGamesOpeningATableAsksForARating() {
		GameDriver game = new GameDriver(0);
		// Twenty games already played make opening a table bring up the rater over the game.
		game.prefs().edit().putInt("total_games_played", 20).commit();
		game.start(GamePlayActivity.class).openTable(9);

		assertTrue(game.top() instanceof AppRaterActivity);
		assertEquals(70, game.prefs().getInt("app_rater_count", 0));
		game.tap(R.id.submit);
		// Submitting with no rating only shows a toast and leaves the rater open.
		assertEquals("Please rate first", ShadowToast.getTextOfLatestToast());
		((RatingBar) game.find(R.id.ratingBar)).setRating(3);
		game.tap(R.id.submit);
		assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
		assertTrue(game.top() instanceof GamePlayActivity);
	}

	@Test
	public void fiveStarsOpenTheStorePageAndNoThanksCloses() {
		// This first driver only lends its application to build the intent; the store address ends
		// in the package_name extra.
		Intent rater = new Intent(new GameDriver(0).app, AppRaterActivity.class).putExtra("package_name",
				"com.tormemex.poker");
		GameDriver game = new GameDriver(0).start(rater);
		((RatingBar) game.find(R.id.ratingBar)).setRating(5);
		game.tap(R.id.submit);
		assertEquals("market://details?id=com.tormemex.poker", game.sent.get(0).getDataString());
		// No activity is left, so the rater finished and nothing of the game was beneath it.
		assertFalse(game.isRunning());

		game = new GameDriver(0).start(rater);
		game.tap(R.id.nothanks);
		assertFalse(game.isRunning());
	}

	@Test
	public void theAdShowsTheServedImageAndOpensItsAddress() throws Exception {
		AdServer server = new AdServer();
		try {
			GlobalVariables.appDataList = null;
			GameDriver game = new GameDriver(0).useServer(server.getAddress()).start(GamePlayActivity.class);
			game.waitUntil(() -> GlobalVariables.appDataList != null);
			Intent ad = new Intent(game.app, InterstitialActivity.class).putExtra("APP_ID", "com.tormemex.poker");
			game.start(ad);
			game.waitUntil(() -> game.find(R.id.rl_skip_btn_bg) != null);

			assertNotNull(game.find(R.id.iv_interstitial_ad).getBackground());
			game.tap(R.id.iv_interstitial_ad);
			assertEquals("market://details?id=com.tormemex.blackjack", game.sent.get(0).getDataString());
			// After the tap the test expects this count under the advertised app's id.
			assertEquals(100, game.prefs().getInt("com.tormemex.blackjack", 0));
			assertTrue(game.top() instanceof GamePlayActivity);

			game.start(ad);
			// The second showing is left through the skip button instead of the image.
			game.waitUntil(() -> game.find(R.id.tv_skip_btn) != null);
			game.tap(R.id.tv_skip_btn);
			assertTrue(game.top() instanceof GamePlayActivity);
		} finally {
			// Runs even when an assertion fails, so the server never outlives the test.
			server.stop();
		}
	}
}
