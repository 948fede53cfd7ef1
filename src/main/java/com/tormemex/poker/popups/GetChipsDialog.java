/*
 * Shows one entry per pack returned by getPackChips and, on a tap, starts a store purchase of the
 * product "chips_" plus the pack's chip count. A paid purchase adds the chips to the stored
 * balance, flags the board through isInAppDone and closes the shop. An unpaid one only shows a
 * message. newInstance must run first, because onCreate reads the size it stores.
 */
package com.tormemex.poker.popups;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.android.vending.billing.InAppBilling;
import com.tormemex.poker.R;
import com.tormemex.poker.customview.EntryListActivity;
import com.tormemex.poker.fragment.GameBoardFragment;

/**
 * The chip shop: a pack tapped is bought through the store; a paid purchase
 * adds its chips to the balance.
 */
public class GetChipsDialog extends EntryListActivity {

	/** chips of each pack of the shop */
	static final int[] PACK_CHIPS = { 5000, 20000, 50000, 200000 };

	/**
	 * Set by newInstance and read after the activity starts; it may be null, which is checked
	 * before use.
	 */
	static GameBoardFragment mGameBoardFragment;
	static int width, height;

	public static void newInstance(GameBoardFragment gameBoardFragment, int w, int h) {
		mGameBoardFragment = gameBoardFragment;
		width = w;
		height = h;
	}

	protected int[] getPackChips() {
		return PACK_CHIPS;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int[] packs = getPackChips();
		String[] entries = new String[packs.length];
		for (int i = 0; i < packs.length; i++) {
			entries[i] = packs[i] + " chips";
		}
		showEntries(R.drawable.settings_bg, entries, width, height);
	}

	@Override
	protected void onEntryClicked(int index) {
		// For example, a tap on the second entry buys chips_20000.
		final int chips = getPackChips()[index];
		InAppBilling.launchPurchaseFlow(this, "chips_" + chips, new InAppBilling.OnPurchaseFinishedListener() {
			@Override
			public void onPurchaseFinished(String sku, boolean paid) {
				if (paid) {
					SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
					// A missing balance counts as 3000, so a first 5000 pack leaves 8000.
					prefs.edit().putLong("balance", prefs.getLong("balance", 3000) + chips).commit();
					if (mGameBoardFragment != null) {
						mGameBoardFragment.isInAppDone = true;
					}
					Toast.makeText(getApplicationContext(), "Your account has been credited with " + chips + " chips!",
							Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(getApplicationContext(), "The purchase was not completed, no chips were credited",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
