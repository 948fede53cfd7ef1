/*
 * Reacts to a broadcast by rescheduling the daily reminder alarm, unless notifications have been
 * switched off in the "prefs" shared preferences. The receiver first cancels any alarm that was
 * already started. It then starts a new one with a one-day interval. Both calls go through the
 * SetAlarmNotification singleton, with the same context and preferences passed on.
 */
package com.tormemex.poker.dailybonus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tormemex.dailybonus.MyAlarmService;
import com.tormemex.dailybonus.SetAlarmNotification;

import java.util.Calendar;
import java.util.Date;

public class BootReceiver extends BroadcastReceiver {

	private Context mContext;
	private SharedPreferences prefs;
	AlarmManager mAlarmManager;
	PendingIntent pendingIntent;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;
		prefs = context
				.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		// A missing key counts as enabled, so the alarm is scheduled even if the preference was
		// never written.
		if( prefs.getBoolean("is_notification_enabled", true) ){
			mAlarmManager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
			// The cancel call comes before the start call, so the alarm that was just started is
			// not the one being cancelled.
			SetAlarmNotification.getInstance().cancelIfAnyAlarmStarted(mContext);
			SetAlarmNotification.getInstance().startAlarmService(mContext, prefs,AlarmManager.INTERVAL_DAY, 1);
		}
	}
	
	private void cancelIfAnyAlarmStarted() {
		Intent mIntent = new Intent(mContext, MyAlarmService.class);
    	PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, mIntent, 0);
    	pendingIntent.cancel();
	}

	private void startAlarmService() {
	
		long interval = prefs.getLong("notification_interval", 6 * 24 * 60 * 60 * 1000);
		
	    Date dat = new Date();//initializes to now

	    Calendar cal_alarm = Calendar.getInstance();
	    Calendar cal_now = Calendar.getInstance();
	    cal_now.setTime(dat);
	    cal_alarm.setTime(dat);
	    cal_alarm.set(Calendar.HOUR_OF_DAY, 17);// for 5 pm
	    cal_alarm.set(Calendar.MINUTE, 0);
	    cal_alarm.set(Calendar.SECOND, 0);
	    
	    if(cal_alarm.before(cal_now))//if its in the past increment
	    {
	         cal_alarm.add(Calendar.DATE, 1);
	    }
		
		setAlarmManager(cal_alarm,interval);
	}

	private void setAlarmManager(Calendar c, long interval) {
		Intent mIntent = new Intent(mContext, MyAlarmService.class);
    	pendingIntent = PendingIntent.getService(mContext, 0, mIntent, 0);
    	
		mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), interval, pendingIntent);
    }
}
