/*
 * Schedules wake-up alarms that start services. startAlarmService sets a repeating alarm for
 * MyAlarmService that begins a given number of days from now. notificationAfterFifteenMin sets a
 * one-shot alarm for AlarmServiceForFifteenMin a given number of minutes from now.
 * cancelIfAnyAlarmStarted rebuilds the repeating alarm's PendingIntent to cancel it. Callers reach
 * one lazily created instance through getInstance.
 */
package com.tormemex.dailybonus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class SetAlarmNotification {

	private PendingIntent pendingIntent;
	private AlarmManager mAlarmManager;
	
	private static SetAlarmNotification instance;

	/**
	 * Creates the instance on the first call and returns that same object afterwards, so it never
	 * returns null.
	 */
	public static SetAlarmNotification getInstance() 
	{
		if (instance == null)
		{
			instance = new SetAlarmNotification();
		}
		return instance;
	}
	
	public void startAlarmService(Context mContext,SharedPreferences prefs,long interval, int noOfDays) {

		mAlarmManager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);

        Date dat = new Date();//initializing a date
        Calendar cal_alarm = Calendar.getInstance();
        cal_alarm.setTime(dat);      

        // Setting hour, minute and second to their current values leaves the time unchanged. A
        // call at 14:30:10 with noOfDays 1 therefore first fires at 14:30:10 the next day.
        cal_alarm.set(Calendar.HOUR_OF_DAY, cal_alarm.get(Calendar.HOUR_OF_DAY));
        cal_alarm.set(Calendar.MINUTE, cal_alarm.get(Calendar.MINUTE));
        cal_alarm.set(Calendar.SECOND, cal_alarm.get(Calendar.SECOND));
        cal_alarm.add(Calendar.DATE, noOfDays); // Setting this to start noOfDays after the current date

        setAlarmManager(mContext, cal_alarm, interval);

	}
	
	public void notificationAfterFifteenMin(Context mContext, int minutes)
	{
		AlarmManager mAlarmManager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);

        Date dat = new Date();//initializing a date
        Calendar cal_alarm = Calendar.getInstance();
        cal_alarm.setTime(dat);      
        
        cal_alarm.set(Calendar.HOUR_OF_DAY, cal_alarm.get(Calendar.HOUR_OF_DAY));
        cal_alarm.set(Calendar.MINUTE, cal_alarm.get(Calendar.MINUTE));
        cal_alarm.set(Calendar.SECOND, cal_alarm.get(Calendar.SECOND));
        cal_alarm.add(Calendar.MINUTE, minutes); // Setting this to start the given minutes after the current time
               
        Intent mIntent = new Intent(mContext, AlarmServiceForFifteenMin.class);
        // A later call builds an equal intent with the same request code and gets the same
        // PendingIntent back, so AlarmManager.set replaces the earlier one-shot alarm instead of
        // adding another.
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 12345, mIntent, 0);
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), pendingIntent);
	}

	/**
	 * Relies on mAlarmManager having been set by startAlarmService, its only caller.
	 */
	private void setAlarmManager(Context mContext, Calendar c,long interval){

        Intent mIntent = new Intent(mContext, MyAlarmService.class);
        // Request code 0 and the same target service match cancelIfAnyAlarmStarted, which is what
        // lets that method find and cancel this alarm.
        pendingIntent = PendingIntent.getService(mContext, 0, mIntent, 0);
		mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,c.getTimeInMillis(),interval,pendingIntent);

	}
	
	public void cancelIfAnyAlarmStarted(Context mContext){
		
		Intent mIntent = new Intent(mContext, MyAlarmService.class);
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, mIntent, 0);
        // Cancelling the PendingIntent token means the alarm holding it can no longer start the
        // service.
        pendingIntent.cancel();
        
	}
}
