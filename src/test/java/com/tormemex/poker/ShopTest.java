/*
 * Drives the chip shop from the lobby and from the board, checking the toast, balance and shown
 * text after a store answer. InAppBilling.setAnswersPaidForTest switches the store to paid only
 * around the purchase tap and back in a finally block, so other tests keep the unpaid answer.
 */
package com.tormemex.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.popups.GetChipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The chip shop, whose store answers unpaid unless a test says otherwise. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void buyChipsInTheLobbyOpensTheShopWhoseStoreAnswersUnpaid() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);
		game.tap(5);

		assertTrue(game.top() instanceof GetChipsDialog);
		assertEquals("5000 chips", game.text(2));
		game.tap(2);
		assertEquals("The purchase was not completed, no chips were credited", ShadowToast.getTextOfLatestToast());
		// The default equals the starting balance, so this also passes when the key was never
		// written.
		assertEquals(3000, game.prefs().getLong("balance", 3000));

		game.tap(1);
		assertTrue(game.top() instanceof GamePlayActivity);
	}

	@Test
	public void buyOnTheBoardWithoutABetSellsAPackThatThePaidStoreCredits() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class).openTable(9);
		game.tap(23);
		game.tap(200);
		game.waitFor(1000);
		game.tap(44);
		// With a one-chip bet on the table, view 44 opens no shop; once the bet is cleared, the
		// next tap opens it.
		assertTrue(game.top() instanceof GamePlayActivity);
		game.tap(GameBoardFragment.ID_IV_CLEAR_FIRST);
		game.waitFor(2000);

		game.tap(44);
		InAppBilling.setAnswersPaidForTest(true);
		try {
			game.tap(3);
		} finally {
			InAppBilling.setAnswersPaidForTest(false);
		}

		assertTrue(game.top() instanceof GamePlayActivity);
		// The paid pack from row 3 adds 20000: 3000 + 20000 = 23000, shown as $23,000.
		assertEquals(23000, game.prefs().getLong("balance", 0));
		assertEquals("$23,000", game.text(GameBoardFragment.ID_TV_CURRENTBALANCE));
	}
}
