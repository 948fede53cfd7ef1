/*
 * Opens the lobby and board popups by tapping their ids and checks what each popup writes to
 * SharedPreferences, shows or sends. imageOf gives the resource a button's drawable was created
 * from, so image changes can be compared with R.drawable ids. Tests seed preferences before start
 * and read them back after taps. Time-based checks compare against Calendar time with a 10000 ms
 * tolerance.
 */
package com.tormemex.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.fragment.LobbyFragment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The popups of the lobby and of the board, opened from their buttons. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

	/**
	 * Valid only for a drawable created from a resource id.
	 */
	private static int imageOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void settingsToggleVolumeMusicAndNotificationsWithTheirImages() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		game.tap(16);
		// Each row holds the view id, the preference key, the image when on and the image when
		// off.
		Object[][] toggles = { { 2, "is_volume_enable", R.drawable.volume, R.drawable.volume_pressed },
				{ 4, "is_music_enable", R.drawable.music, R.drawable.music_pressed },
				{ 3, "is_notification_enabled", R.drawable.notifications, R.drawable.notifications_pressed } };
		for (Object[] toggle : toggles) {
			ImageView button = (ImageView) game.find((Integer) toggle[0]);
			game.tap((Integer) toggle[0]);
			// The default is the opposite of the expected value, so a key that was never written
			// fails the assert.
			assertFalse((String) toggle[1], game.prefs().getBoolean((String) toggle[1], true));
			assertEquals(toggle[3], imageOf(button));
			game.tap((Integer) toggle[0]);
			assertTrue((String) toggle[1], game.prefs().getBoolean((String) toggle[1], false));
			assertEquals(toggle[2], imageOf(button));
		}
		// Tapping 8 closes settings.
		game.tap(8);
		assertNull(game.topDialog());
	}

	@Test
	public void settingsChangeTableOpensTableOne() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		game.tap(16);
		// In settings, view 1 opens a table; after 2500 ms it is table one, tableType 0.
		game.tap(1);
		game.waitFor(2500);

		assertEquals(0, ((GameBoardFragment) game.fragment()).tableType);
	}

	@Test
	public void gameCenterSubmitsTheBalanceAndOpensTheLeaderboard() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		game.tap(16);
		game.tap(7);

		Intent leaderboard = game.sent.get(0);
		assertEquals(Games.LeaderboardsApi.ACTION_SHOW_LEADERBOARD, leaderboard.getAction());
		// The submitted score is the starting balance of 3000.
		assertEquals(3000, leaderboard.getLongExtra(Games.LeaderboardsApi.EXTRA_SCORE, 0));
	}

	@Test
	public void gameCenterOfflineSaysSo() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		// Removing the active network before the tap makes game center show a toast and send no
		// intent.
		shadowOf((ConnectivityManager) game.app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		game.tap(16);
		game.tap(7);

		assertEquals("No Network Available", ShadowToast.getTextOfLatestToast());
		assertTrue(game.sent.isEmpty());
	}

	@Test
	public void statisticsShowTheCountsAndResetZeroesThem() {
		String[] keys = { "total_games_played", "games_player_won", "royal_flush_count", "straight_flush_count",
				"four_of_kind_count", "full_house_count", "flush_count", "straight_count" };
		GameDriver game = new GameDriver(0);
		for (int i = 0; i < keys.length; i++) {
			// Seeds the eight counters with 20 to 27, in the same order as views 10 to 17.
			game.prefs().edit().putInt(keys[i], 20 + i).commit();
		}
		game.start(GamePlayActivity.class);
		game.tap(16);
		game.tap(5);
		for (int i = 0; i < keys.length; i++) {
			assertEquals(String.valueOf(20 + i), game.text(10 + i));
		}

		game.tap(9);
		for (int i = 0; i < keys.length; i++) {
			assertEquals("0", game.text(10 + i));
			// Default -1, so a removed key fails rather than reading as 0.
			assertEquals(0, game.prefs().getInt(keys[i], -1));
		}
		game.tap(19);
		assertNull(game.topDialog());
	}

	@Test
	public void instructionsShowThreePagesThatPage() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		game.tap(16);
		game.tap(6);

		JazzyViewPager pages = (JazzyViewPager) game.find(2);
		assertEquals(3, pages.getAdapter().getCount());
		pages.setCurrentItem(2);
		// Paging runs on the looper, so settle lets page 2 be built before findViewFromObject
		// looks for it.
		game.settle();
		assertNotNull(pages.findViewFromObject(2));
		game.tap(1);
		assertNull(game.topDialog());
	}

	@Test
	public void collectBonusCreditsFiveHundredOnceAnHour() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class).openTable(9);
		game.tap(38);

		// Collecting sets the next bonus one hour (3600000 ms) ahead. Closing the popup with 2
		// adds 500, so 3000 becomes 3500.
		assertEquals(Calendar.getInstance().getTimeInMillis() + 3600000, game.prefs().getLong("time_till_end", 0), 10000.0);
		game.tap(2);
		assertNull(game.topDialog());
		assertEquals(3500, game.prefs().getLong("balance", 0));
		assertEquals("$3,500", game.text(GameBoardFragment.ID_TV_CURRENTBALANCE));
		game.waitUntil(() -> game.find(39) != null);
		// The countdown in view 39 reads 00:59:50 to 00:59:59 or 01:00:00 to 01:00:09, i.e. about
		// an hour minus the seconds already passed.
		assertTrue(game.text(39).matches("0(0:59:5|1:00:0)\\d"));
		// Once the countdown replaces it, view 38 is not shown, so tap returns false.
		assertFalse(game.tap(38));
	}

	@Test
	public void theGiftAndBonusTimersStopWhenTheGameCloses() throws InterruptedException {
		GameDriver game = new GameDriver(0);
		long now = Calendar.getInstance().getTimeInMillis();
		// The gift ends an hour ahead and the bonus 2500 ms ahead; the gift timer view is kept so
		// it can be read after the activity is gone.
		game.prefs().edit().putLong("time_till_end_gift", now + 3600000).putLong("time_till_end", now + 2500).commit();
		TextView giftTimer = (TextView) game.start(GamePlayActivity.class).find(LobbyFragment.ID_TV_GIFT_TIMER);
		game.openTable(9);
		game.top().finish();
		game.settle();
		String shown = giftTimer.getText().toString();

		// the bonus timer would have ended by now, on a board that is gone
		Thread.sleep(3000);
		game.settle();
		assertEquals(shown, giftTimer.getText().toString());
	}

	@Test
	public void backWithABetAsksToQuit() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class).openTable(9);
		// A one-chip ante makes the bet $1 before back is pressed.
		game.tap(23);
		game.tap(200);
		game.waitFor(1000);

		game.back();
		// 10004 dismisses the quit dialog and the bet stays; later, 10005 leaves for the lobby.
		game.tap(10004);
		assertNull(game.topDialog());
		assertEquals("$1", game.text(GameBoardFragment.ID_TV_CURRENTBET_PLACED));

		game.back();
		game.tap(10005);
		game.waitFor(1000);
		assertTrue(game.fragment() instanceof LobbyFragment);
		game.openTable(9);
		// Reopening the table shows 3,000 again, so the bet was returned on leaving.
		assertEquals("$3,000", game.text(GameBoardFragment.ID_TV_CURRENTBALANCE));
	}

	@Test
	public void homeAndBackWithoutABetReturnToTheLobby() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class).openTable(9);
		// With no bet, view 6 on the board leads straight back to the lobby, as back does.
		game.tap(6);
		game.waitFor(1000);
		assertTrue(game.fragment() instanceof LobbyFragment);

		game.openTable(9);
		game.back();
		game.waitFor(1000);
		assertTrue(game.fragment() instanceof LobbyFragment);
	}
}
