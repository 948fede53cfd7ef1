/*
 * Plays hands on table one through Deck, which stacks the board's Random so each hand gets chosen
 * cards in the deal order player, dealer, player, dealer, then the board. table writes a balance
 * and opens table 9; play plays the hand out and returns the shown player hand name, dealer hand
 * name and winner text. The tests check chip views in the ante and pair holders, the balance text
 * and stored counters. The last test calls the payout methods directly on fields.
 */
package com.tormemex.poker.fragment;

import static com.tormemex.poker.fragment.Deck.FLUSH_AGAINST_STRAIGHT;
import static com.tormemex.poker.fragment.Deck.card;
import static com.tormemex.poker.fragment.Deck.deal;
import static com.tormemex.poker.fragment.Deck.finish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nineoldandroids.view.ViewHelper;
import com.tormemex.poker.GameDriver;
import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.R;
import com.tormemex.poker.helper.CardProvider;
import com.tormemex.poker.helper.GameLogic;
import com.tormemex.poker.popups.GetSpecialOfferPopUp;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A hand on the board: bets, deal, play or fold, new game and rebet; the hand ranking and the payouts. */
@RunWith(RobolectricTestRunner.class)
public class HandTest {

	/**
	 * The balance is written before start so the lobby reads it, then table 9 is opened.
	 */
	private GameDriver table(long balance) {
		GameDriver game = new GameDriver(0);
		game.prefs().edit().putLong("balance", balance).commit();
		return game.start(GamePlayActivity.class).openTable(9);
	}

	/**
	 * Returns player hand, dealer hand and winner, in that order, after the hand is played without
	 * folding.
	 */
	private static String[] play(GameDriver game) {
		finish(game, false);
		return new String[] { game.text(GameBoardFragment.ID_TV_PLAYER), game.text(GameBoardFragment.ID_TV_DEALER),
				game.text(GameBoardFragment.ID_TV_WINNER) };
	}

	@Test
	public void chipsOnTheAnteAndPairCirclesMakeTheBetAndClearReturnsIt() {
		GameDriver game = table(3000);
		ViewGroup ante = (ViewGroup) game.find(GameBoardFragment.ID_RL_TRANSLATEDIMAGEVIEW_HOLDER_ANTE);
		ViewGroup pair = (ViewGroup) game.find(GameBoardFragment.ID_RL_TRANSLATEDIMAGEVIEW_HOLDER_PAIR);
		// Chips 200 and 201 on the ante and 205 on the pair total 16 chips, so 3000 drops to 2984.
		game.tap(23);
		game.tap(200);
		game.tap(201);
		game.tap(24);
		game.tap(205);
		game.waitFor(1000);

		assertEquals("$16", game.text(GameBoardFragment.ID_TV_CURRENTBET_PLACED));
		assertEquals("$2,984", game.text(GameBoardFragment.ID_TV_CURRENTBALANCE));
		// Each holder counts its circle view plus the chips on it: two chips on the ante, one on
		// the pair.
		assertEquals(3, ante.getChildCount());
		assertEquals(2, pair.getChildCount());

		// Clearing returns all 16 chips and leaves only the circles.
		game.tap(GameBoardFragment.ID_IV_CLEAR_FIRST);
		game.waitFor(2000);
		assertEquals("$3,000", game.text(GameBoardFragment.ID_TV_CURRENTBALANCE));
		assertEquals(1, ante.getChildCount());
		assertEquals(1, pair.getChildCount());
	}

	@Test
	public void aBetBeyondTheBalanceOpensTheSpecialOffer() {
		GameDriver game = table(10);
		game.tap(23);
		game.tap(201);
		game.tap(200);

		assertTrue(game.top() instanceof GetSpecialOfferPopUp);
		assertEquals("10000 chips", game.text(2));
		// Starting from 10 chips, the asserts show 5 taken and the special offer on top.
		assertEquals(5, game.prefs().getLong("balance", 0));
	}

	@Test
	public void dealShowsTheCardsAndOffersPlayOrFold() {
		GameDriver game = table(3000);
		GameBoardFragment board = deal(game, FLUSH_AGAINST_STRAIGHT);

		for (int i = 0; i < 9; i++) {
			// Card views use ID_IV_CARD + i. Seven are shown, two each plus the first three board
			// cards; views 7 and 8 are not there yet.
			assertEquals("card " + i, i < 7, game.find(GameBoardFragment.ID_IV_CARD + i) != null);
		}
		ImageView playerCard = (ImageView) game.find(GameBoardFragment.ID_IV_CARD);
		ImageView dealerCard = (ImageView) game.find(GameBoardFragment.ID_IV_CARD + 1);
		// The player's first card is card('h', 13) = 0 * 13 + 13 - 2 = 11, face up, while the
		// dealer's card shows its back.
		assertEquals(CardProvider.cardDeck[card('h', 13)], shadowOf(playerCard.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.backside_card, shadowOf(dealerCard.getDrawable()).getCreatedFromResId());
		assertEquals(7, board.cardCounter);
		assertNull(game.find(GameBoardFragment.ID_IV_DEAL));
		assertTrue(GameDriver.isTappable(game.find(GameBoardFragment.ID_IV_PLAY)));
		assertTrue(GameDriver.isTappable(game.find(GameBoardFragment.ID_IV_FOLD)));
	}

	@Test
	public void theLastCardOfTheDeckCanBeDealt() {
		GameDriver game = table(3000);
		// Returning bound - 1 picks the last remaining index. With all 52 cards left that is 51,
		// card('s', 14) = 3 * 13 + 14 - 2, as the assert checks.
		deal(game, new Random() {
			@Override
			public int nextInt(int bound) {
				return bound - 1;
			}
		});

		ImageView playerCard = (ImageView) game.find(GameBoardFragment.ID_IV_CARD);
		assertEquals(CardProvider.cardDeck[card('s', 14)], shadowOf(playerCard.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void playTakesThePlayBetRanksTheHandsAndPaysTheWinner() {
		GameDriver game = new GameDriver(0);
		// Seeding 2 shows that only flush_count changes, and straight_flush_count stays untouched.
		game.prefs().edit().putInt("straight_flush_count", 2).commit();
		game.start(GamePlayActivity.class).openTable(9);
		deal(game, FLUSH_AGAINST_STRAIGHT);

		String[] result = play(game);

		assertEquals("Flush", result[0]);
		assertEquals("Straight", result[1]);
		assertEquals("Player Win", result[2]);
		// A one-chip ante with a flush against a straight shows $4 won and leaves 3002, both in
		// the text and in preferences.
		assertEquals("$4", game.text(GameBoardFragment.ID_TV_CURRENT_WINNIG_BET));
		assertEquals("$3,002", game.text(GameBoardFragment.ID_TV_CURRENTBALANCE));
		assertEquals(3002, game.prefs().getLong("balance", 0));
		assertEquals(1, game.prefs().getInt("flush_count", 0));
		assertEquals(2, game.prefs().getInt("straight_flush_count", 0));
		assertEquals(1, game.prefs().getInt("games_player_won", 0));
		ImageView dealerCard = (ImageView) game.find(GameBoardFragment.ID_IV_CARD + 1);
		// After play, the dealer's first card is turned face up as the nine of diamonds.
		assertEquals(CardProvider.cardDeck[card('d', 9)], shadowOf(dealerCard.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void foldLosesTheBets() {
		GameDriver game = table(3000);
		deal(game, FLUSH_AGAINST_STRAIGHT);
		finish(game, true);

		assertEquals("Fold", game.text(GameBoardFragment.ID_TV_WINNER));
		// Folding loses the one-chip ante, so 3000 becomes 2999, and the new-game button takes
		// touches.
		assertEquals(2999, game.prefs().getLong("balance", 0));
		assertTrue(GameDriver.isTappable(game.find(GameBoardFragment.ID_IV_CLEAR_LAST)));
	}

	@Test
	public void newGameClearsTheTableAndRebetPlacesTheLastBetsAgain() {
		GameDriver game = table(3000);
		deal(game, FLUSH_AGAINST_STRAIGHT);
		finish(game, true);
		// New game clears the cards and counts one game played.
		game.tap(GameBoardFragment.ID_IV_CLEAR_LAST);
		game.waitFor(1000);
		assertNull(game.find(GameBoardFragment.ID_IV_CARD));
		assertEquals(1, game.prefs().getInt("total_games_played", 0));

		deal(game, FLUSH_AGAINST_STRAIGHT);
		finish(game, true);
		game.tap(GameBoardFragment.ID_IV_REBET);
		game.waitFor(1000);
		// The second fold leaves 2998 and rebet takes the same one chip again, so the balance is
		// 2997.
		assertEquals("$2,997", game.text(GameBoardFragment.ID_TV_CURRENTBALANCE));
		assertEquals("$1", game.text(GameBoardFragment.ID_TV_CURRENTBET_PLACED));
		assertTrue(GameDriver.isTappable(game.find(GameBoardFragment.ID_IV_DEAL)));
	}

	@Test
	public void rebetBeyondTheBalanceOpensTheSpecialOffer() {
		GameDriver game = table(2);
		deal(game, FLUSH_AGAINST_STRAIGHT);
		finish(game, true);
		game.tap(GameBoardFragment.ID_IV_REBET);

		assertTrue(game.top() instanceof GetSpecialOfferPopUp);
		// With 2 chips, the fold leaves 1 and the rebet opens the offer without taking that chip.
		assertEquals(1, game.prefs().getLong("balance", 0));

		// no bet is on the table: back leaves for the lobby, and no bet comes back later
		game.back();
		game.back();
		game.waitFor(1000);
		assertTrue(game.fragment() instanceof LobbyFragment);
		game.openTable(9);
		// Reopening the table still shows 1, so no bet was returned.
		assertEquals(1, game.prefs().getLong("balance", 0));
	}

	@Test
	public void rebetShowsTheChipsOfTheWholeBet() {
		GameDriver game = new GameDriver(0);
		game.prefs().edit().putLong("balance", 30000).commit();
		game.start(GamePlayActivity.class).openTable(10);
		ViewGroup ante = (ViewGroup) game.find(GameBoardFragment.ID_RL_TRANSLATEDIMAGEVIEW_HOLDER_ANTE);
		game.tap(GameBoardFragment.ID_IV_ANTE_SELECTOR);
		// On table 10 these chips are 5000, 1000 and 1000, a bet of 7000. The fold loses it (30000
		// to 23000) and rebet takes it again, leaving 16000.
		for (int chip : new int[] { GameBoardFragment.ID_IV_CHIP50, GameBoardFragment.ID_IV_CHIP10,
				GameBoardFragment.ID_IV_CHIP10 }) {
			game.tap(chip);
			game.waitFor(1000);
		}
		game.tap(GameBoardFragment.ID_IV_DEAL);
		game.waitFor(3000);
		finish(game, true);
		game.tap(GameBoardFragment.ID_IV_REBET);
		game.waitFor(1000);

		assertEquals(16000, game.prefs().getLong("balance", 0));
		// one chip of 5000 and two of 1000 beside the circle itself
		assertEquals(4, ante.getChildCount());
	}

	@Test
	public void newGameSlidesEachChipStackInFromItsOwnPlace() {
		GameDriver game = table(3000);
		GameBoardFragment board = deal(game, FLUSH_AGAINST_STRAIGHT);
		finish(game, true);
		View[] stacks = { board.chipLayoutLoc1, board.chipLayoutLoc2, board.chipLayoutLoc3, board.chipLayoutLoc4 };
		// Each start point is the stack's position on screen minus its own width and height.
		int[][] from = new int[4][2];
		for (int i = 0; i < 4; i++) {
			stacks[i].getLocationOnScreen(from[i]);
			from[i][0] -= stacks[i].getWidth();
			from[i][1] -= stacks[i].getHeight();
		}
		game.tap(GameBoardFragment.ID_IV_CLEAR_LAST);

		for (int i = 0; i < 4; i++) {
			// Read right after the tap with no wait, each stack's translation equals its start
			// point exactly (delta 0).
			assertEquals("stack " + i, from[i][0], ViewHelper.getTranslationX(stacks[i]), 0);
			assertEquals("stack " + i, from[i][1], ViewHelper.getTranslationY(stacks[i]), 0);
		}
	}

	@Test
	public void closingTheGameKeepsTheBalance() {
		// with a bet and no deal, the bet comes back once
		GameDriver game = table(3000);
		game.tap(GameBoardFragment.ID_IV_ANTE_SELECTOR);
		game.tap(GameBoardFragment.ID_IV_CHIP1);
		game.waitFor(1000);
		// The unbet chip is returned once when the activity closes, and the restart reads 3000.
		game.top().finish();
		game.settle();
		game.start(GamePlayActivity.class).openTable(9);
		assertEquals(3000, game.prefs().getLong("balance", 0));

		// after a win, the win stays
		deal(game, FLUSH_AGAINST_STRAIGHT);
		play(game);
		assertEquals(3002, game.prefs().getLong("balance", 0));
		game.top().finish();
		game.settle();
		assertEquals(3002, game.prefs().getLong("balance", 0));

		// a bet kept while the special offer was open is not returned once it was dealt
		game.prefs().edit().putLong("balance", 10).commit();
		game.start(GamePlayActivity.class).openTable(9);
		game.tap(GameBoardFragment.ID_IV_ANTE_SELECTOR);
		game.tap(GameBoardFragment.ID_IV_CHIP5);
		game.waitFor(1000);
		// With 5 left, the second chip of 5 opens the special offer and back closes it. The first
		// 5 is then dealt and folded, so the restart reads 5.
		game.tap(GameBoardFragment.ID_IV_CHIP5);
		game.back();
		game.tap(GameBoardFragment.ID_IV_DEAL);
		game.waitFor(3000);
		finish(game, true);
		game.top().finish();
		game.settle();
		game.start(GamePlayActivity.class).openTable(9);
		assertEquals(5, game.prefs().getLong("balance", 0));
	}

	@Test
	public void theHandsAreNamedAndComparedByTheirRank() {
		// Each row holds player hand, dealer hand, exact winner text and nine cards in deal order.
		// Case matters, so the flush rows expect "Player win" and "Dealer win". In the "Straight",
		// "Straight", "Dealer Win" row, the player's c2 with board 3 to 6 makes 2 to 6, and the
		// dealer's d7 makes 3 to 7, the higher straight.
		Object[][] hands = {
				{ "No Pair", "No Pair", "Player Win", new int[] { card('h', 14), card('d', 13), card('c', 9), card('s', 3),
						card('h', 2), card('d', 5), card('c', 7), card('s', 10), card('h', 12) } },
				{ "One Pair", "One Pair", "Dealer Win", new int[] { card('h', 8), card('d', 11), card('c', 8), card('s', 11),
						card('h', 2), card('d', 5), card('c', 7), card('s', 10), card('h', 13) } },
				{ "Two Pair", "Two Pair", "Player Win", new int[] { card('h', 14), card('d', 12), card('c', 3), card('s', 4),
						card('h', 9), card('d', 9), card('c', 8), card('s', 8), card('h', 2) } },
				{ "Triple", "Two Pair", "Player Win", new int[] { card('h', 8), card('d', 11), card('c', 8), card('s', 10),
						card('s', 8), card('c', 11), card('c', 10), card('s', 3), card('h', 2) } },
				{ "Straight", "One Pair", "Player Win", new int[] { card('h', 14), card('d', 9), card('c', 2), card('s', 9),
						card('h', 3), card('d', 4), card('c', 5), card('s', 13), card('h', 11) } },
				{ "Straight", "Straight", "Player Win", new int[] { card('h', 10), card('d', 5), card('c', 3), card('s', 4),
						card('h', 9), card('d', 8), card('c', 7), card('s', 6), card('h', 2) } },
				{ "Royal Straight", "One Pair", "Player Win", new int[] { card('s', 10), card('h', 2), card('c', 13),
						card('d', 2), card('h', 8), card('d', 9), card('c', 11), card('s', 12), card('h', 14) } },
				{ "Straight", "Straight", "Dealer Win", new int[] { card('c', 2), card('d', 7), card('d', 10), card('s', 11),
						card('s', 3), card('h', 4), card('d', 5), card('c', 6), card('h', 13) } },
				{ "Flush", "Flush", "Player win", new int[] { card('h', 14), card('h', 13), card('c', 3), card('c', 4),
						card('h', 9), card('h', 8), card('h', 6), card('s', 2), card('h', 2) } },
				{ "Flush", "Flush", "Draw", new int[] { card('d', 2), card('h', 12), card('h', 14), card('c', 4),
						card('s', 8), card('s', 6), card('s', 11), card('s', 9), card('s', 14) } },
				{ "Flush", "Flush", "Dealer win", new int[] { card('s', 4), card('s', 12), card('d', 12), card('h', 7),
						card('s', 5), card('s', 11), card('s', 6), card('d', 7), card('s', 3) } },
				{ "Full House", "Full House", "Player Win", new int[] { card('h', 10), card('d', 9), card('c', 10),
						card('s', 9), card('d', 10), card('c', 9), card('s', 5), card('h', 5), card('h', 2) } },
				{ "Four Card", "Two Pair", "Player Win", new int[] { card('s', 9), card('h', 13), card('c', 9), card('d', 13),
						card('h', 9), card('d', 9), card('h', 3), card('c', 3), card('s', 2) } },
				{ "Straight Flush", "Four Card", "Player Win", new int[] { card('h', 6), card('d', 13), card('h', 5),
						card('c', 13), card('h', 9), card('h', 8), card('h', 7), card('s', 13), card('h', 13) } },
				{ "Flush", "Straight Flush", "Dealer Win", new int[] { card('s', 13), card('s', 6), card('h', 13),
						card('s', 9), card('s', 2), card('s', 3), card('s', 4), card('s', 5), card('s', 11) } },
				{ "Straight Flush", "Straight Flush", "Player Win", new int[] { card('h', 9), card('h', 4), card('d', 3),
						card('d', 13), card('h', 5), card('h', 6), card('h', 7), card('h', 8), card('c', 2) } },
				{ "Straight Flush", "Straight Flush", "Draw", new int[] { card('c', 2), card('s', 2), card('d', 3),
						card('c', 3), card('h', 5), card('h', 6), card('h', 7), card('h', 8), card('h', 9) } },
				{ "Royal Flush", "No Pair", "Player Win", new int[] { card('h', 14), card('h', 9), card('h', 13),
						card('c', 2), card('h', 12), card('h', 11), card('h', 10), card('s', 3), card('d', 4) } },
				{ "Royal Straight", "Royal Straight", "Draw", new int[] { card('h', 2), card('d', 3), card('c', 2),
						card('s', 3), card('h', 14), card('d', 13), card('c', 12), card('s', 11), card('h', 10) } } };
		GameDriver game = table(3000);
		// The same table serves every row: deal, play, then new game with a 1000 ms wait before
		// the next deal.
		for (Object[] hand : hands) {
			deal(game, (int[]) hand[3]);
			String[] result = play(game);
			// The message names the row, so a failure shows which pair of hands went wrong.
			assertEquals(hand[0] + " against " + hand[1], hand[0], result[0]);
			assertEquals(hand[0] + " against " + hand[1], hand[1], result[1]);
			assertEquals(hand[0] + " against " + hand[1], hand[2], result[2]);
			game.tap(GameBoardFragment.ID_IV_CLEAR_LAST);
			game.waitFor(1000);
		}
	}

	@Test
	public void theAntePaysFourTimesADrawReturnsTheBetsAndThePairBetPaysOnAFlushOrBetter() {
		GameDriver game = table(3000);
		GameBoardFragment board = game.fragment();
		// These fields are set by hand, so the payout methods run without any deal.
		board.betValuePlacedAnte = 10;
		board.isPlayerWinner = true;
		board.calculateWinningAmountAnte(GameLogic.WIN_ON_NOPAIR);
		// A winning ante of 10 pays 40, four times the ante.
		assertEquals(40, board.winningAmountAnte);

		board.isPlayerWinner = false;
		board.isGameDraw = true;
		board.balance = 100;
		board.calculateWinningAmountAnte(GameLogic.WIN_ON_NOPAIR);
		// A draw with 100 in hand and an ante of 10 ends at 120, returning 20, twice the ante.
		assertEquals(120, board.balance);

		board.betValuePlacedPair = 10;
		// pairWins is indexed by rank - 6: rank 6 pays 0, rank 7 pays 110 (eleven times the
		// 10-chip bet) and rank 11 pays 510.
		long[] pairWins = { 0, 110, 160, 210, 260, 510 };
		for (int rank = 6; rank <= 11; rank++) {
			// Reset before each call, so every assert sees only that rank's payout.
			board.winningAmountPair = 0;
			board.calculateWinningAmountPair(rank);
			assertEquals("rank " + rank, pairWins[rank - 6], board.winningAmountPair);
		}
	}
}
