package com.tormemex.poker.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tormemex.dailybonus.MyAlarmService;

/**
 * Receives the GCM messages: the chips a message carries wait in
 * "notification_amount" until the game next starts and credits them.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	public static final int ID_CHIPS_NOTIFICATION = 3;
	public static final String EXTRA_CHIPS = "chips";

	@Override
	public void onReceive(Context context, Intent intent) {
		String chips = intent.getStringExtra(EXTRA_CHIPS);
		if (chips != null) {
			SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
			prefs.edit().putInt("notification_amount", prefs.getInt("notification_amount", 0) + Integer.parseInt(chips))
					.commit();
			MyAlarmService.showNotification(context, ID_CHIPS_NOTIFICATION,
					"You have been sent " + chips + " chips! Open the game to collect them.");
		}
	}
}
