/*
 * Posts a notification that opens SplashActivity when tapped, then stops the service. Subclasses
 * change only the id and the text through the two protected hooks, which onStartCommand reads.
 * showNotification is static, so GcmBroadcastReceiver posts its chips notification the same way
 * without a service.
 */
package com.tormemex.dailybonus;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.tormemex.poker.R;
import com.tormemex.poker.SplashActivity;

/**
 * Started by the daily alarm: posts a notification that brings the player
 * back to the game.
 */
public class MyAlarmService extends Service {

	public static final int ID_DAILY_NOTIFICATION = 1;

	protected int getNotificationId() {
		return ID_DAILY_NOTIFICATION;
	}

	protected String getNotificationText() {
		return "Your chips are waiting at the table. Come back and play!";
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		showNotification(this, getNotificationId(), getNotificationText());
		// stopSelf(startId) stops the service only if no newer start has arrived since;
		// START_NOT_STICKY keeps the system from restarting it after a kill.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * posts a notification whose tap opens the game
	 */
	public static void showNotification(Context context, int id, String text) {
		// The notification id is also the request code, so each notification kind keeps its own
		// pending intent.
		PendingIntent openGame = PendingIntent.getActivity(context, id, new Intent(context, SplashActivity.class), 0);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.lobby_gift)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(text)
				.setContentIntent(openGame)
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(id, notification);
	}
}
