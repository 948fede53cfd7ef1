package com.tormemex.dailybonus;

/**
 * Started a little after the game stops with few chips left: reminds the
 * player of the bonuses that can refill the balance.
 */
public class AlarmServiceForFifteenMin extends MyAlarmService {

	public static final int ID_LOW_BALANCE_NOTIFICATION = 2;

	@Override
	protected int getNotificationId() {
		return ID_LOW_BALANCE_NOTIFICATION;
	}

	@Override
	protected String getNotificationText() {
		return "Running low on chips? Collect your free bonus and win them back!";
	}
}
