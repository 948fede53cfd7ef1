package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Cloud Messaging: the messaging service is not rebuilt.
 * A registration gives this device a new registration id; messages are
 * delivered as GCM delivers them, by the com.google.android.c2dm.intent.RECEIVE
 * broadcast.
 */
public class GoogleCloudMessaging {

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context.getApplicationContext());
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds.length == 0) {
			throw new IOException("MISSING_SENDER");
		}
		return context.getPackageName() + ":" + senderIds[0] + ":" + UUID.randomUUID();
	}
}
