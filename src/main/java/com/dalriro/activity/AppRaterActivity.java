/*
 * Shows a star-rating screen whose listener keeps the chosen star count in a field until the user
 * submits or declines. Submitting with no stars chosen only shows a prompt. Any real rating writes
 * Integer.MAX_VALUE under app_rater_count in the "prefs" preferences file. Below five stars it
 * thanks the user, and five stars opens the store page for the package name passed in the
 * "package_name" extra. Every path except the missing-rating prompt finishes the activity.
 */
package com.dalriro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.Toast;

import com.teldatia.dalriro.activity.R;

public class AppRaterActivity extends Activity {

	private SharedPreferences prefs;
	private static final String PREFERENCE_NAME = "prefs";
	private static final String APP_RATER_COUNT = "app_rater_count";
	private SharedPreferences.Editor prefEditor;
	private RatingBar ratingBar;
	private String appPackageName = "";

	/**
	 * -1 means no star has been chosen yet, and onSubmitClicked refuses to go on while it holds.
	 */
	int rating = -1;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getIntent().setFlags(
				Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
				);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		appPackageName = getIntent().getStringExtra("package_name");
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// On API 11 and later this stops a touch outside the window from dismissing it, so
			// only the two buttons close it.
			setFinishOnTouchOutside(false);
		}
		setContentView(R.layout.activity_app_rater);

		prefs = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
		prefEditor = prefs.edit();
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {

				// The cast truncates half stars, so 4.5 becomes 4 and takes the thank-you path,
				// not the store path.
				AppRaterActivity.this.rating = (int) rating;

			}
		});

	}

	public void onSubmitClicked(View v) {

		if (rating == -1) {
			Toast.makeText(this, "Please rate first", Toast.LENGTH_SHORT).show();
		} 
		else {
			// The value is written before the branch, so both the thank-you path and the store
			// path record it.
			prefEditor.putInt(APP_RATER_COUNT, Integer.MAX_VALUE);
			prefEditor.commit();

			if (rating < 5) {
				Toast.makeText(this, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
				finish();

			} else {

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
				try {
					// A market: URI needs an installed store app; without one the exception is
					// caught and the activity still finishes.
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				finish();
			}
		}
	}

	public void onNoThanksClicked(View v) {
		finish();
	}

}
