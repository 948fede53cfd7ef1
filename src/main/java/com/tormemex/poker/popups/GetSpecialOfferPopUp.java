package com.tormemex.poker.popups;

import com.tormemex.poker.fragment.GameBoardFragment;

/**
 * The special offer: the chip shop with one pack of twice the chips of a
 * pack of the shop.
 */
public class GetSpecialOfferPopUp extends GetChipsDialog {

	/** the offer shown when a bet goes beyond the balance */
	public static final int OFFER_LOW_BALANCE = 12;

	static int offer;

	/**
	 * @param dialogShow OFFER_LOW_BALANCE, or the server's buy page from 1 on
	 */
	public static void newInstance(int dialogShow, GameBoardFragment gameBoardFragment, int w, int h) {
		offer = dialogShow;
		newInstance(gameBoardFragment, w, h);
	}

	/**
	 * the smallest pack when the balance is short, else the pack of the buy page
	 */
	@Override
	protected int[] getPackChips() {
		int pack = offer == OFFER_LOW_BALANCE ? 0 : (offer - 1) % PACK_CHIPS.length;
		return new int[] { 2 * PACK_CHIPS[pack] };
	}
}
