package com.tormemex.poker.fragment;

import com.tormemex.poker.GameDriver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Deals chosen cards through the board's own dealing. */
public class Deck {

	/** player hearts flush to the king; dealer straight 5 to 9 */
	public static final int[] FLUSH_AGAINST_STRAIGHT = { card('h', 13), card('d', 9), card('h', 4), card('c', 8),
			card('h', 9), card('h', 7), card('s', 6), card('h', 5), card('c', 2) };

	/** the index in CardProvider of the card of that suit (h, d, c, s) and rank (2 to 14) */
	public static int card(char suit, int rank) {
		// Suits take blocks of 13 in the order hdcs, rank 2 first. For example, card('c', 8) = 2 *
		// 13 + 6 = 32. A suit outside hdcs gives a negative index.
		return "hdcs".indexOf(suit) * 13 + rank - 2;
	}

	/** a bet of one chip on the ante, then the deal of these cards */
	public static GameBoardFragment deal(GameDriver game, int... cards) {
		return deal(game, stack(cards));
	}

	/** a bet of one chip on the ante, then the deal of the cards that this Random picks */
	public static GameBoardFragment deal(GameDriver game, Random random) {
		GameBoardFragment board = game.fragment();
		game.tap(GameBoardFragment.ID_IV_ANTE_SELECTOR);
		game.tap(GameBoardFragment.ID_IV_CHIP1);
		game.waitFor(1000);
		// Set after the bet and before the deal, so only the deal draws from it.
		board.randomGenerator = random;
		game.tap(GameBoardFragment.ID_IV_DEAL);
		game.waitFor(3000);
		return board;
	}

	/** folds, or plays the hand to its end */
	public static void finish(GameDriver game, boolean fold) {
		game.tap(fold ? GameBoardFragment.ID_IV_FOLD : GameBoardFragment.ID_IV_PLAY);
		game.waitFor(fold ? 1000 : 6000);
	}

	/**
	 * a Random that makes the deal give these cards, in the order the board deals them:
	 * player, dealer, player, dealer, then the five board cards
	 */
	public static Random stack(final int... cards) {
		// The bound is ignored. The board must pick by position among the cards it has not dealt,
		// as left does.
		return new Random() {
			private final List<Integer> left = new ArrayList<>();
			private int dealt;

			@Override
			public int nextInt(int bound) {
				if (left.isEmpty()) {
					for (int i = 0; i < 52; i++) {
						left.add(i);
					}
				}
				// Past the last given card cards[dealt] throws. A card given twice is not found
				// (-1), and remove then throws.
				int position = left.indexOf(cards[dealt++]);
				// position is an int, so this removes by index, not by value.
				left.remove(position);
				return position;
			}
		};
	}
}
