/*
 * Checks the lobby side of the game through GameDriver. Each test starts an activity, taps views
 * by their numeric id and lets time pass with waitFor or waitUntil. It then reads the top activity
 * or dialog, shown text, drawables and the SharedPreferences keys balance and time_till_end_gift.
 * Where no balance is written first, the asserts show a start at 3,000 chips. The More Apps tests
 * first clear the static GlobalVariables.appDataList, so a list appears only if that test gave the
 * driver a running AdServer address.
 */
package com.tormemex.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import com.teldatia.adlibrary.activities.GlobalVariables;
import com.teldatia.adserver.AdServer;
import com.tormemex.poker.fragment.GameBoardFragment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start and the lobby: tables, gift and More Apps. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

	@Test
	public void theSplashWaitsThenTheLobbyOpens() {
		// The splash shows its text under the platform id android.R.id.message. Once 2000 ms of
		// driver time pass, GamePlayActivity must be on top with no dialog left.
		GameDriver game = new GameDriver(0).start(SplashActivity.class);
		assertEquals("Please wait", game.text(android.R.id.message));

		game.waitFor(2000);

		assertTrue(game.top() instanceof GamePlayActivity);
		assertNull(game.topDialog());
		// Each of these five ids must be shown and take touches; a failure names the id.
		for (int id : new int[] { 3, 5, 6, 14, 16 }) {
			assertTrue("lobby button " + id, GameDriver.isTappable(game.find(id)));
		}
	}

	@Test
	public void pressedButtonsTakeTheirPressedImageAndTint() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		ImageView newGame = (ImageView) game.find(3);
		newGame.setPressed(true);
		// getCurrent() gives the child of the state-list drawable for the present pressed state,
		// and getCreatedFromResId tells which resource it came from.
		assertEquals(R.drawable.lobby_new_game_pressed, shadowOf(newGame.getDrawable().getCurrent()).getCreatedFromResId());
		newGame.setPressed(false);
		assertEquals(R.drawable.lobby_new_game, shadowOf(newGame.getDrawable().getCurrent()).getCreatedFromResId());

		ImageView statistics = (ImageView) game.openTable(9).find(GameBoardFragment.ID_IV_GAMESTATISTICS);
		statistics.setPressed(true);
		// Pressing tints the icon half-opaque black. Releasing sets a fully transparent colour,
		// which under SRC_ATOP leaves the image unchanged.
		assertEquals(new PorterDuffColorFilter(0x80000000, PorterDuff.Mode.SRC_ATOP), statistics.getColorFilter());
		statistics.setPressed(false);
		assertEquals(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP), statistics.getColorFilter());
	}

	@Test
	public void newGameShowsTheTablesAndTableOneOpensTheBoard() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		game.tap(3);
		game.waitFor(1000);
		// After 1000 ms the new-game view 3 is gone and tables 10 and 11 are shown.
		assertNull(game.find(3));
		assertNotNull(game.find(10));
		assertNotNull(game.find(11));

		game.tap(9);
		game.waitFor(2000);

		GameBoardFragment board = game.fragment();
		assertEquals(0, board.tableType);
		assertEquals("$3,000", game.text(GameBoardFragment.ID_TV_CURRENTBALANCE));
	}

	@Test
	public void backOnTheTablesBringsBackTheLobbyAndBackOnTheLobbyEndsTheGame() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		game.tap(3);
		game.waitFor(1000);

		game.back();
		game.waitFor(1000);
		// The first back returns from the table list to the lobby. The second closes
		// GamePlayActivity, so the driver no longer runs.
		assertNull(game.find(9));
		assertTrue(GameDriver.isTappable(game.find(3)));

		game.back();
		assertFalse(game.isRunning());
	}

	@Test
	public void tablesTwoAndThreeOpenOnlyAboveTheirBalance() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		game.tap(3);
		game.waitFor(1000);
		for (int table : new int[] { 10, 11 }) {
			game.tap(table);
			assertNotNull("insufficient balance for " + table, game.topDialog());
			game.tap(2);
			assertNull(game.topDialog());
			assertNotNull(game.find(table));
		}

		// This balance is written before the new driver starts, so that driver reads it: with 6000
		// chips, table 10 opens with tableType 1.
		game.prefs().edit().putLong("balance", 6000).commit();
		game = new GameDriver(0).start(GamePlayActivity.class).openTable(10);
		assertEquals(1, ((GameBoardFragment) game.fragment()).tableType);
	}

	@Test
	public void aGiftTurnsOverCreditsItsChipsAndOpensTheTable() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		game.tap(14);
		game.waitFor(1000);
		game.tap(18);
		game.waitFor(600);

		// View 21 shows the chips won, from 1300 to 2000. The same number appears in the toast and
		// is added to the 3000 balance. The next gift falls one day ahead, within a 10000 ms
		// tolerance.
		int chips = Integer.parseInt(game.text(21));
		assertTrue(chips >= 1300 && chips <= 2000);
		assertEquals("Your account has been credited with " + chips + " chips!", ShadowToast.getTextOfLatestToast());
		assertEquals(3000 + chips, game.prefs().getLong("balance", 0));
		long day = 24 * 60 * 60 * 1000;
		assertEquals(Calendar.getInstance().getTimeInMillis() + day, game.prefs().getLong("time_till_end_gift", 0), 10000.0);

		game.waitFor(2500);
		assertTrue(game.fragment() instanceof GameBoardFragment);
	}

	@Test
	public void moreAppsListsTheServedAppsAndOpensTheirAddress() throws Exception {
		// The list is static and outlives a test, so it is cleared here. That way the waitUntil
		// passes only after this run has fetched the list.
		GlobalVariables.appDataList = null;
		AdServer server = new AdServer();
		try {
			GameDriver game = new GameDriver(0).useServer(server.getAddress()).start(GamePlayActivity.class);
			game.waitUntil(() -> GlobalVariables.appDataList != null);
			game.tap(6);

			assertTrue(game.top() instanceof MoreAppsActivity);
			assertEquals("com.tormemex.blackjack", game.text(2));
			assertEquals("com.tormemex.slots", game.text(3));
			game.tap(3);
			// Tapping row 3 leaves an ACTION_VIEW intent in game.sent, whose market URI names the
			// second served package.
			Intent sent = game.sent.get(0);
			assertEquals(Intent.ACTION_VIEW, sent.getAction());
			assertEquals("market://details?id=com.tormemex.slots", sent.getDataString());

			game.tap(1);
			assertTrue(game.top() instanceof GamePlayActivity);
		} finally {
			server.stop();
		}
	}

	@Test
	public void moreAppsWithoutTheServerShowsOnlyClose() {
		GlobalVariables.appDataList = null;
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		game.tap(6);

		assertTrue(game.top() instanceof MoreAppsActivity);
		// With no server address the list stays null, so only close (1) is shown; tap returns true
		// because that view was found.
		assertNull(game.find(2));
		assertTrue(game.tap(1));
		assertTrue(game.top() instanceof GamePlayActivity);
	}
}
