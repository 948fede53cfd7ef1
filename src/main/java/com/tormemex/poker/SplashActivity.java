/*
 * Shows a splash background, turns on the wait screen after the first layout, and two seconds
 * after creation starts GamePlayActivity and finishes. The launch runs as a delayed runnable on a
 * handler that onDestroy clears. Crash reporting is initialised here with an app id before
 * anything else runs.
 */
package com.tormemex.poker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crittercism.app.Crittercism;
import com.tormemex.poker.customview.AbstractRelativeLayout;
import com.tormemex.poker.util.Utilities;
import com.tormemex.poker.view.ViewGamePlay;

public class SplashActivity extends Activity {

	private GamePlayActivity gamePlayActivity;
	private ViewGamePlay view;
	public ViewSplashScreen splashView;
	private boolean result = false;
	private final Handler handler = new Handler();

	public class ViewSplashScreen extends AbstractRelativeLayout {

		SplashActivity mSplash;
		RelativeLayout splashlayout;

		public ViewSplashScreen(SplashActivity context) {
			
			super(context);
			mSplash = context;
			setBackgroundResource(R.drawable.splashscreen_bg);
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		splashView = new ViewSplashScreen(this);
		setContentView(splashView);
	
		Crittercism.initialize(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");
		
		splashView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				// Runs after the first layout, once the view is attached. The listener is removed
				// straight away so the wait screen is turned on only once.
				Utilities.setWaitScreen(SplashActivity.this, true);
				Utilities.removeOnGlobalLayoutListener(splashView, this);
			}
		});
		
		
			// The 2000 ms count starts in onCreate, not at first layout, and the wait screen is
			// turned off just before the game starts.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {

					Utilities.setWaitScreen(SplashActivity.this, false);
					playPokerGame();
				}
			}, 2000);
		
	}

	@Override
	protected void onDestroy() {
		// a splash left before its time opens no game
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void initViews()
	{
		ImageView splashImage = (ImageView) splashView.findViewById(1);
		splashImage.setScaleType(ImageView.ScaleType.CENTER);
	}

	protected void playPokerGame() {

		Intent mIntent = new Intent(SplashActivity.this,GamePlayActivity.class);
		startActivity(mIntent);
		// Finishing means back from the game does not return to the splash.
		finish();
	}
}
