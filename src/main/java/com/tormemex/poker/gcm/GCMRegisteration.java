package com.tormemex.poker.gcm;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Registers this device with Google Cloud Messaging, so that the game can
 * be sent chips.
 */
public class GCMRegisteration {

	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	public static final String PROPERTY_REG_ID = "gcm_registration_id";

	/**
	 * registers off the main thread and keeps the registration id in the preferences
	 */
	public void registerForGcm(Activity activity) {
		final Context context = activity.getApplicationContext();
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					String regId = GoogleCloudMessaging.getInstance(context).register(SENDER_ID);
					context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
							.putString(PROPERTY_REG_ID, regId).commit();
				} catch (IOException e) {
					Log.w("GCMRegisteration", "not registered", e);
				}
				return null;
			}
		}.execute();
	}
}
