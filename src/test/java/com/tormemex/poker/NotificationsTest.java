/*
 * Checks the alarms and notifications through Robolectric shadows. alarm reads the next alarm that
 * AlarmManager holds, or null if there is none. fire starts the service that an alarm's
 * PendingIntent names and returns the first notification posted, and opened gives the class that
 * notification's content intent would start. Preferences such as is_notification_enabled and
 * balance are written before the lobby starts or the broadcast is sent, so the code under test
 * reads them.
 */
package com.tormemex.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.tormemex.dailybonus.AlarmServiceForFifteenMin;
import com.tormemex.dailybonus.MyAlarmService;
import com.tormemex.poker.gcm.GCMRegisteration;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

/** The daily alarm, the low-balance reminder and the chips sent by GCM. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	private static ScheduledAlarm alarm(GameDriver game) {
		// Returns null when nothing is scheduled, which the tests with notifications off rely on.
		return shadowOf((AlarmManager) game.app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	/** starts the service the alarm names, as the alarm going off does, and returns what it posted */
	private static Notification fire(GameDriver game, ScheduledAlarm alarm) {
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		// Any intent that does not name MyAlarmService is run as AlarmServiceForFifteenMin, so
		// only these two services can be fired here.
		Class<? extends Service> service = MyAlarmService.class.getName().equals(intent.getComponent().getClassName())
				? MyAlarmService.class : AlarmServiceForFifteenMin.class;
		Robolectric.buildService(service, intent).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) game.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Takes the first notification of all those posted, so each test fires only one alarm.
		return shadowOf(manager).getAllNotifications().get(0);
	}

	private static String opened(Notification notification) {
		// Gives the activity class the notification's content intent would start.
		return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
	}

	@Test
	public void theLobbyArmsTheDailyAlarmWhoseNotificationOpensTheGame() {
		GameDriver game = new GameDriver(0).start(GamePlayActivity.class);

		ScheduledAlarm daily = alarm(game);
		assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
		// The daily alarm repeats every INTERVAL_DAY and first fires one day from now, within
		// 10000 ms.
		assertEquals(Calendar.getInstance().getTimeInMillis() + AlarmManager.INTERVAL_DAY, daily.triggerAtTime, 10000.0);
		assertEquals(SplashActivity.class.getName(), opened(fire(game, daily)));
	}

	@Test
	public void withNotificationsOffTheLobbyArmsNoAlarm() {
		GameDriver game = new GameDriver(0);
		// Written before start, so the lobby sees notifications off and schedules nothing.
		game.prefs().edit().putBoolean("is_notification_enabled", false).commit();
		game.start(GamePlayActivity.class);

		assertNull(alarm(game));
	}

	@Test
	public void leavingTheGameWithFewChipsArmsTheReminderTwoMinutesLater() {
		GameDriver game = new GameDriver(0);
		game.prefs().edit().putLong("balance", 150).commit();
		game.start(GamePlayActivity.class);
		// Finishing with 150 chips, then settling, lets the closing code run before the alarm is
		// read.
		game.top().finish();
		game.settle();

		ScheduledAlarm reminder = alarm(game);
		assertEquals(AlarmServiceForFifteenMin.class.getName(),
				shadowOf(reminder.operation).getSavedIntent().getComponent().getClassName());
		// The reminder fires 2 * 60 * 1000 = 120000 ms from now, within 10000 ms.
		assertEquals(Calendar.getInstance().getTimeInMillis() + 2 * 60 * 1000, reminder.triggerAtTime, 10000.0);
		assertEquals(SplashActivity.class.getName(), opened(fire(game, reminder)));
	}

	@Test
	public void theBootBroadcastArmsTheDailyAlarmAgainOnlyWhenNotificationsAreOn() {
		GameDriver game = new GameDriver(0);
		game.prefs().edit().putBoolean("is_notification_enabled", false).commit();
		// The first boot broadcast runs with notifications off and must leave no alarm. The
		// second, with them on, schedules MyAlarmService.
		game.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		game.settle();
		assertNull(alarm(game));

		game.prefs().edit().putBoolean("is_notification_enabled", true).commit();
		game.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		game.settle();
		PendingIntent daily = alarm(game).operation;
		assertEquals(MyAlarmService.class.getName(), shadowOf(daily).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void chipsSentByGcmAreCreditedAtTheNextStart() {
		final GameDriver game = new GameDriver(0);
		// The chips extra arrives as the string "700" and is stored as the int 700.
		game.app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("chips", "700"));
		game.settle();
		assertEquals(700, game.prefs().getInt("notification_amount", 0));

		game.start(GamePlayActivity.class);
		assertEquals("Your account has been credited with 700 chips!", ShadowToast.getTextOfLatestToast());
		assertEquals(3700, game.prefs().getLong("balance", 0));
		// With default -1, an absent key would fail this assert, so the key must be stored as 0
		// after the credit (3000 + 700 = 3700).
		assertEquals(0, game.prefs().getInt("notification_amount", -1));
		game.waitUntil(() -> game.prefs().contains(GCMRegisteration.PROPERTY_REG_ID));
		assertNotNull(game.prefs().getString(GCMRegisteration.PROPERTY_REG_ID, null));
	}
}
