package com.android.vending.billing;

import android.app.Activity;

/**
 * Stand-in for Google Play in-app billing: the store is not rebuilt. Every
 * purchase answers unpaid; only a test may ask for paid answers.
 */
public class InAppBilling {

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(String sku, boolean paid);
	}

	private static boolean answersPaid;

	/** Tests only: makes the following purchases answer paid or unpaid. */
	public static void setAnswersPaidForTest(boolean paid) {
		answersPaid = paid;
	}

	public static void launchPurchaseFlow(Activity activity, String sku, OnPurchaseFinishedListener listener) {
		listener.onPurchaseFinished(sku, answersPaid);
	}
}
