/*
 * Shows a full-screen interstitial ad chosen from the shared ad list. onCreate finishes at once
 * without network or without an "APP_ID" extra; otherwise a background task picks the first ad
 * whose show counter in the "prefs" file is below 2. The task downloads the image that matches the
 * orientation and raises that counter only if decoding succeeds. onPostExecute then shows the
 * image and the skip view, or closes when there is no image. Tapping the ad raises its counter by
 * 99 and opens its download URL, and onStop always finishes the activity.
 */
package com.teldatia.adlibrary.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class InterstitialActivity extends Activity {

	public static final String LINK = "http://ads.example/appconfig/advertisement.php?appid=";
	public static final String APP_ID = "server_app_id";
	public static final String DOWNLOAD_URL = "server_download_url";
	public static final String PRIORITY = "server_app_priority";
	public static final String POTRAIT_IMAGE = "server_portrait_image";
	public static final String LANDSCAPE_IMAGE = "server_landscape_image";

	private ProgressDialog pd;
	/**
	 * Assigned the same list object as GlobalVariables.appDataList; it may be null, which
	 * doInBackground checks.
	 */
	private ArrayList<AppData> appDataList;
	/**
	 * Written on the background thread, read in onPostExecute and recycled in onDestroy.
	 */
	Bitmap bmp = null;
	private GetAdDataFromServer getAdDataFromServer;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;
	/**
	 * Both stay empty until doInBackground picks an ad; savedID is that ad's preference key.
	 */
	private String downloadURL = "";
	private String savedID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returning here skips setContentView and the ad task entirely.
		if (!isOnline(this)) {
			finish();
			return;
		}
		appDataList = GlobalVariables.appDataList;
		// Each app ID maps to an int show counter in this file, next to the "is_this_ad_running"
		// flag.
		prefs = getSharedPreferences("prefs", MODE_PRIVATE);
		prefEditor = prefs.edit();
		setContentView(R.layout.activity_interstitial);
		String appID = getIntent().getStringExtra("APP_ID");
		showInterstitialAd(appID);
	}

	public void onSkipClicked(View v) {
		finish();
	}

	public void onAdClicked(View v) {
		// An empty URL means no ad was picked yet, so the tap just closes.
		if (downloadURL.contentEquals("")) {
			finish();
		} else {
			// push the shown counter well past the limit so this ad is not offered again
			prefEditor.putInt(savedID,
					prefs.getInt(savedID, 0) + 99);
			// commit writes synchronously before leaving; a counter of 1 becomes 100, far above
			// the limit of 2 checked in doInBackground.
			prefEditor.commit();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(downloadURL));
			startActivity(intent);
			finish();

		}

	}

	private void showInterstitialAd(String appID) {

		if (appID != null) {
			getAdDataFromServer = new GetAdDataFromServer(
					findViewById(R.id.iv_interstitial_ad),
					findViewById(R.id.rl_skip_btn_bg));
			getAdDataFromServer.execute(appID);
		} else {
			finish();
		}

	}

	private boolean isAllAdsSkippedDone() {
		for (int i = 0; i < appDataList.size(); i++) {
			if (prefs.getInt(appDataList.get(i).getAppID(), 0) < 2) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Finishing here means returning to the app never resumes a stale ad.
		finish();
	}

	@Override
	protected void onDestroy() {

		// bmp is null when the download failed or the task never ran.
		if (bmp != null) {
			bmp.recycle();
		}
		if (getAdDataFromServer != null) {
			// cancel(true) may interrupt the running download.
			getAdDataFromServer.cancel(true);
			getAdDataFromServer = null;
		}
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
		super.onDestroy();
	}

	private boolean isOnline(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	private class GetAdDataFromServer extends AsyncTask<String, Void, AppData> {

		/**
		 * view receives the ad image as its background; btn is made visible once an image is
		 * shown.
		 */
		View view, btn;

		public GetAdDataFromServer(View view, View btn) {
			super();
			this.view = view;
			this.btn = btn;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = ProgressDialog.show(InterstitialActivity.this, "",
					"Please Wait");
			// Set before the background work starts and cleared in onPostExecute on both outcomes.
			prefEditor.putBoolean("is_this_ad_running", true);
			prefEditor.commit();
		}

		@Override
		protected AppData doInBackground(String... params) {

			// For example, counters A=2, B=1 and C=0 select index 1 (B); if all counters are 2 or
			// more, the index stays -1 and null is returned.
			int currentIndex = -1;
			AppData result = null;
			if (appDataList != null) {
				// pick the first ad that has been shown fewer than two times
				for (int i = 0; i < appDataList.size(); i++) {
					if (prefs.getInt(appDataList.get(i).getAppID(), 0) < 2) {
						currentIndex = i;
						break;
					}
				}
				if (currentIndex != -1) {
					String appID = appDataList.get(currentIndex).getAppID();

					if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						bmp = downloadBitmapFromUrl(appDataList.get(
								currentIndex).getPotraitImage());
						Log.v("Text Data", "potrait");
					} else {
						bmp = downloadBitmapFromUrl(appDataList.get(
								currentIndex).getLandscapeImage());
						Log.v("Text Data", "landscape");

					}
					// These are set even when the image fails, but onPostExecute then closes the
					// activity.
					downloadURL = appDataList.get(currentIndex)
							.getDownloadURL();
					savedID = appDataList.get(currentIndex).getAppID();

					// Only a decoded image counts as a showing, so an ad goes 0 to 1 to 2 and is
					// then passed over.
					if (bmp != null) {
						prefEditor.putInt(appID, prefs.getInt(appID, 0) + 1);
						prefEditor.commit();
					}
					result = appDataList.get(currentIndex);
				}
			}

			return result;
		}

		private Bitmap downloadBitmapFromUrl(String imageURL) {
			Bitmap bitmap = null;
			HttpURLConnection conn = null;
			try {
				URL imageUrl = new URL(imageURL);
				conn = (HttpURLConnection) imageUrl
						.openConnection();
				conn.setConnectTimeout(20000);
				conn.setReadTimeout(20000);
				conn.setInstanceFollowRedirects(true);
				InputStream is = conn.getInputStream();
				// Any exception, such as a bad or null URL or an I/O error, leaves bitmap null;
				// decodeStream also returns null for undecodable data.
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				// Runs on success and failure, so the connection is always released.
				if (conn != null) {
					conn.disconnect();
				}
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(AppData result) {
			super.onPostExecute(result);
			if (pd != null) {
				pd.dismiss();
				pd.cancel();
				// Nulling pd keeps onDestroy from dismissing it again.
				pd = null;
			}
			// Decided by the bmp field, not by result.
			if (bmp != null) {
				this.view.setBackgroundDrawable(new BitmapDrawable(
						getResources(), bmp));
				this.btn.setVisibility(View.VISIBLE);
			} else {
				finish();
			}
			prefEditor.putBoolean("is_this_ad_running", false);
			prefEditor.commit();
		}

	}

}
