/*
 * Lists the app ids from the ad library's app list and, on a tap, opens that app's download
 * address with ACTION_VIEW. The list is read once in onCreate and kept in apps, whose positions
 * match the entry indices.
 */
package com.tormemex.poker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.teldatia.adlibrary.activities.AppData;
import com.teldatia.adlibrary.activities.GlobalVariables;
import com.tormemex.poker.customview.EntryListActivity;

import java.util.List;

/**
 * The maker's other apps, from the ad library's list; an app tapped opens
 * its download address.
 */
public class MoreAppsActivity extends EntryListActivity {

	private List<AppData> apps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apps = GlobalVariables.appDataList;
		// A list not yet filled from the server gives an empty screen instead of failing.
		String[] entries = new String[apps == null ? 0 : apps.size()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = apps.get(i).getAppID();
		}
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The larger side is passed as width and the smaller as height, giving a landscape size in
		// either orientation.
		showEntries(R.drawable.lobby_bg, entries, Math.max(metrics.widthPixels, metrics.heightPixels),
				Math.min(metrics.widthPixels, metrics.heightPixels));
	}

	@Override
	protected void onEntryClicked(int index) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(index).getDownloadURL())));
	}
}
