package com.tormemex.poker.webservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.teldatia.adlibrary.activities.AppData;
import com.teldatia.adlibrary.activities.GlobalVariables;
import com.teldatia.adlibrary.activities.InterstitialActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client of the maker's server: the game's configuration and the ad list of
 * the ad library.
 */
public class WebServiceManager {

	private static final String TAG = "WebServiceManager";

	/** preference holding the address of the server; its default is the host LINK names */
	public static final String PREF_SERVER_ADDRESS = "server_address";

	private static final String CONFIG_PATH = "/appconfig/appconfig.php?appid=";

	private static WebServiceManager instance;

	private final Context context;
	private final SharedPreferences prefs;
	private final String makersHost;

	/** the game's configuration, filled when it arrives from the server */
	public WebServiceDTO serverData = new WebServiceDTO();

	private WebServiceManager(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		Uri link = Uri.parse(InterstitialActivity.LINK);
		makersHost = link.getScheme() + "://" + link.getAuthority();
	}

	/**
	 * the instance of this application
	 */
	public static WebServiceManager getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) {
			instance = new WebServiceManager(application);
		}
		return instance;
	}

	private String getServerAddress() {
		return prefs.getString(PREF_SERVER_ADDRESS, makersHost);
	}

	/**
	 * reads the ad list of this app into GlobalVariables.appDataList, in the
	 * order the ad library shows them
	 */
	public void initialiseAdSdks(Activity activity) {
		String address = getServerAddress() + InterstitialActivity.LINK.substring(makersHost.length())
				+ activity.getPackageName();
		new ServerRequest<ArrayList<AppData>>() {
			@Override
			ArrayList<AppData> parse(String answer) throws Exception {
				JSONArray ads = new JSONArray(answer);
				ArrayList<AppData> appDataList = new ArrayList<AppData>();
				for (int i = 0; i < ads.length(); i++) {
					JSONObject ad = ads.getJSONObject(i);
					AppData appData = new AppData();
					appData.setAppID(ad.getString(InterstitialActivity.APP_ID));
					appData.setDownloadURL(ad.getString(InterstitialActivity.DOWNLOAD_URL));
					appData.setPriority(ad.optInt(InterstitialActivity.PRIORITY));
					appData.setPotraitImage(ad.optString(InterstitialActivity.POTRAIT_IMAGE));
					appData.setLandscapeImage(ad.optString(InterstitialActivity.LANDSCAPE_IMAGE));
					appData.setShownCount(prefs.getInt(appData.getAppID(), 0));
					appDataList.add(appData);
				}
				Collections.sort(appDataList);
				return appDataList;
			}

			@Override
			void arrived(ArrayList<AppData> appDataList) {
				GlobalVariables.appDataList = appDataList;
			}
		}.execute(address);
	}

	/**
	 * reads the game's configuration into serverData, each field from the key
	 * that is its name in snake case
	 */
	public void initServerConfigValues(Context context, Activity activity, boolean isAppStart) {
		String address = getServerAddress() + CONFIG_PATH + context.getPackageName();
		new ServerRequest<WebServiceDTO>() {
			@Override
			WebServiceDTO parse(String answer) throws Exception {
				JSONObject config = new JSONObject(answer);
				WebServiceDTO data = new WebServiceDTO();
				for (Method setter : WebServiceDTO.class.getMethods()) {
					String key = setter.getName().substring(3).replaceAll("([a-z])([A-Z])", "$1_$2")
							.toLowerCase(Locale.US);
					if (setter.getName().startsWith("set") && config.has(key)) {
						setter.invoke(data, config.getString(key));
					}
				}
				return data;
			}

			@Override
			void arrived(WebServiceDTO data) {
				serverData = data;
			}
		}.execute(address);
	}

	/**
	 * counts the player's wins and shows the in-game advertisement at the
	 * configured frequency
	 */
	public void checkForInGameAdvertisement(boolean isCoverAdvertisement, Activity activity) {
		int wins = prefs.getInt("no_games_show_advert", 0) + 1;
		prefs.edit().putInt("no_games_show_advert", wins).commit();
		String showAds = isCoverAdvertisement ? serverData.getServerCoverAdvertisement()
				: serverData.getServerInsideAdvertisement();
		String frequency = serverData.getServerFrequencyOfAds();
		if (prefs.getBoolean("is_to_show_ads", false) && "true".equalsIgnoreCase(showAds) && frequency != null
				&& wins >= Integer.parseInt(frequency)) {
			prefs.edit().putInt("no_games_show_advert", 0).commit();
			Intent intent = new Intent(activity, InterstitialActivity.class);
			intent.putExtra("APP_ID", serverData.getServerAppId());
			activity.startActivity(intent);
		}
	}

	/**
	 * reads an address in the background; a good answer arrives on the main
	 * thread, a failed read or a bad answer is left aside
	 */
	private abstract static class ServerRequest<T> extends AsyncTask<String, Void, T> {

		abstract T parse(String answer) throws Exception;

		abstract void arrived(T result);

		@Override
		protected T doInBackground(String... address) {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(address[0]).openConnection();
				conn.setConnectTimeout(20000);
				conn.setReadTimeout(20000);
				InputStream is = conn.getInputStream();
				try {
					return parse(new Scanner(is, "UTF-8").useDelimiter("\\A").next());
				} finally {
					is.close();
				}
			} catch (Exception e) {
				Log.w(TAG, "nothing read from " + address[0], e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(T result) {
			if (result != null) {
				arrived(result);
			}
		}
	}
}
