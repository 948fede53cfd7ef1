/*
 * Robolectric tests that start a loopback AdServer before each test and stop it after. Each test
 * seeds the balance and games-played preferences, launches the game against the server's address,
 * and waits for the configuration. It then plays a hand from a fixed deck and checks which
 * server-driven screen, dialog or outgoing intent appears, and the stored balance.
 */
package com.tormemex.poker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldatia.adlibrary.activities.InterstitialActivity;
import com.teldatia.adserver.AdServer;
import com.tormemex.poker.GameDriver;
import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.popups.GetSpecialOfferPopUp;
import com.tormemex.poker.webservice.WebServiceDTO;
import com.tormemex.poker.webservice.WebServiceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the server's configuration turns on: the bribe popup, the in-game advertisement, the special offer. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

	private AdServer server;

	@Before
	public void startServer() throws Exception {
		server = new AdServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * The configuration is read from the WebServiceManager instance tied to the game's
	 * application, so it reflects what that game's own launch fetched.
	 */
	private static WebServiceDTO configuration(GameDriver game) {
		return WebServiceManager.getInstance(game.app).serverData;
	}

	/** the game at table 1 once the configuration has arrived, with this balance and count of games */
	private GameDriver table(String serverAddress, long balance, int gamesPlayed) {
		final GameDriver game = new GameDriver(0).useServer(serverAddress);
		// The preferences are committed before start so the game reads them when it launches.
		game.prefs().edit().putLong("balance", balance).putInt("total_games_played", gamesPlayed).commit();
		game.start(GamePlayActivity.class);
		// Blocks until the configuration carries an app id, so the later checks never run against
		// a half-loaded configuration.
		game.waitUntil(() -> configuration(game).getServerAppId() != null);
		return game.openTable(9);
	}

	private static void playOneHand(GameDriver game, boolean fold) {
		// Every test deals the same flush-against-straight deck, so each outcome is fixed; fold
		// decides whether the player gives up the hand.
		Deck.deal(game, Deck.FLUSH_AGAINST_STRAIGHT);
		Deck.finish(game, fold);
	}

	@Test
	public void afterTheConfiguredGamesALowBalanceGetsTheBribePopup() {
		GameDriver game = table(server.getAddress(), 150, 5);
		playOneHand(game, true);
		game.tap(GameBoardFragment.ID_IV_CLEAR_LAST);

		game.tap(1);
		assertEquals("market://details?id=com.tormemex.poker", game.sent.get(0).getDataString());
		assertEquals(1149, game.prefs().getLong("balance", 0));
		assertEquals("$1,149", game.text(GameBoardFragment.ID_TV_CURRENTBALANCE));
		assertNull(game.topDialog());
	}

	@Test
	public void playerWinsAtTheConfiguredFrequencyShowTheNextAd() {
		GameDriver game = new GameDriver(0);
		// A counter of one makes the advert due after the next hand; the check below expects it
		// reset to zero once shown.
		game.prefs().edit().putInt("no_games_show_advert", 1).commit();
		game = table(server.getAddress(), 3000, 0);
		playOneHand(game, false);

		assertTrue(game.top() instanceof InterstitialActivity);
		assertEquals("com.tormemex.poker", game.top().getIntent().getStringExtra("APP_ID"));
		assertEquals(0, game.prefs().getInt("no_games_show_advert", -1));
	}

	@Test
	public void aPairBetWonWithAFlushBringsTheServersSpecialOffer() {
		GameDriver game = table(server.getAddress(), 3000, 0);
		game.tap(GameBoardFragment.ID_IV_PAIR_SELECTOR);
		game.tap(GameBoardFragment.ID_IV_CHIP1);
		playOneHand(game, false);

		assertTrue(game.top() instanceof GetSpecialOfferPopUp);
		assertEquals("40000 chips", game.text(2));
		assertEquals(3012, game.prefs().getLong("balance", 0));
	}

	@Test
	public void withoutTheServerTheGamePlaysAndNothingOfTheServerShows() {
		// The address is kept before stopping, so the game is pointed at a port where nothing
		// answers.
		String address = server.getAddress();
		server.stop();
		GameDriver game = table(address, 150, 5);
		// With no reply the special-popup setting stays null, which the rest of the test relies
		// on.
		assertNull(configuration(game).getServerShowSpecialPopup());

		playOneHand(game, false);
		game.tap(GameBoardFragment.ID_IV_CLEAR_LAST);
		assertTrue(game.top() instanceof GamePlayActivity);
		assertNull(game.topDialog());
		assertEquals(152, game.prefs().getLong("balance", 0));
		assertTrue(game.sent.isEmpty());
	}
}
