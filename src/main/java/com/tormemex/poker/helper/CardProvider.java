/*
 * Maps a card index from 0 to 51 to its face drawable and its rank through two parallel arrays.
 * The suit of index i is i / 13 + 1 and its rank is i % 13 + 2. For example, index 22 gives 22 /
 * 13 + 1 = 2 and 22 % 13 + 2 = 11, the jack of diamonds.
 */
package com.tormemex.poker.helper;

import com.tormemex.poker.R;

/**
 * The 52 card faces and their ranks, in four suit blocks of 13:
 * 0-12 hearts (suit 1), 13-25 diamonds (suit 2), 26-38 clubs (suit 3),
 * 39-51 spades (suit 4); in each block 2 to 10, jack, queen, king, ace.
 */
public class CardProvider {

	/**
	 * Must keep the same order and length as cardValue, because one index picks the face here and
	 * the rank there. Reordering only one array makes faces and ranks stop matching.
	 */
	public static int[] cardDeck = {
			R.drawable.redheart_2, R.drawable.redheart_3, R.drawable.redheart_4, R.drawable.redheart_5,
			R.drawable.redheart_6, R.drawable.redheart_7, R.drawable.redheart_8, R.drawable.redheart_9,
			R.drawable.redheart_10, R.drawable.redheart_j, R.drawable.redheart_q, R.drawable.redheart_k,
			R.drawable.redheart_a,
			R.drawable.reddiamond_2, R.drawable.reddiamond_3, R.drawable.reddiamond_4, R.drawable.reddiamond_5,
			R.drawable.reddiamond_6, R.drawable.reddiamond_7, R.drawable.reddiamond_8, R.drawable.reddiamond_9,
			R.drawable.reddiamond_10, R.drawable.reddiamond_j, R.drawable.reddiamond_q, R.drawable.reddiamond_k,
			R.drawable.reddiamond_a,
			R.drawable.blackclub_2, R.drawable.blackclub_3, R.drawable.blackclub_4, R.drawable.blackclub_5,
			R.drawable.blackclub_6, R.drawable.blackclub_7, R.drawable.blackclub_8, R.drawable.blackclub_9,
			R.drawable.blackclub_10, R.drawable.blackclub_j, R.drawable.blackclub_q, R.drawable.blackclub_k,
			R.drawable.blackclub_a,
			R.drawable.blackspade_2, R.drawable.blackspade_3, R.drawable.blackspade_4, R.drawable.blackspade_5,
			R.drawable.blackspade_6, R.drawable.blackspade_7, R.drawable.blackspade_8, R.drawable.blackspade_9,
			R.drawable.blackspade_10, R.drawable.blackspade_j, R.drawable.blackspade_q, R.drawable.blackspade_k,
			R.drawable.blackspade_a
	};

	/** rank of each card of cardDeck, ace high (14) */
	public static int[] cardValue = {
			2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
			2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
			2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
			2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14
	};
}
