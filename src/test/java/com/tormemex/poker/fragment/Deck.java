package com.tormemex.poker.fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Deals chosen cards through the board's own dealing. */
public class Deck {

	/** the index in CardProvider of the card of that suit (h, d, c, s) and rank (2 to 14) */
	public static int card(char suit, int rank) {
		return "hdcs".indexOf(suit) * 13 + rank - 2;
	}

	/**
	 * makes the next deal give these cards, in the order the board deals them:
	 * player, dealer, player, dealer, then the five board cards
	 */
	public static void stack(GameBoardFragment board, final int... cards) {
		board.randomGenerator = new Random() {
			private final List<Integer> left = new ArrayList<>();
			private int dealt;

			@Override
			public int nextInt(int bound) {
				if (left.isEmpty()) {
					for (int i = 0; i < 52; i++) {
						left.add(i);
					}
				}
				int position = left.indexOf(cards[dealt++]);
				left.remove(position);
				return position;
			}
		};
	}
}
