/*
 * Runs the main game screen. It builds a ViewGamePlay root and waits for its first layout so the
 * view has a size. It then shows the lobby fragment, credits chips saved from a remote
 * notification, restarts the daily alarm and starts GCM, ad and server-config setup. Lobby and
 * game-board fragments take turns in one container, and currentFragment records which one is shown
 * so onBackPressed can choose its behaviour. The chip balance lives in "prefs" under "balance",
 * with a default of 3000. Play Games sign-in starts only when the user asks for the leaderboard.
 */
package com.tormemex.poker;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.tormemex.dailybonus.SetAlarmNotification;
import com.tormemex.poker.fragment.BetTableFragment;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.fragment.LobbyFragment;
import com.tormemex.poker.gcm.GCMRegisteration;
import com.tormemex.poker.util.GameAnimation;
import com.tormemex.poker.util.Utilities;
import com.tormemex.poker.view.ViewGamePlay;
import com.tormemex.poker.webservice.WebServiceManager;

import java.util.Calendar;

@SuppressLint("NewApi")
public class GamePlayActivity extends BaseGameActivity implements View.OnClickListener {
	public ViewGamePlay rootView;
	int tableNumber;
	/**
	 * Codes stored in currentFragment; it stays 0 until the lobby is first shown.
	 */
	public static final int LOBBY_FRAG = 1, BET_TABLE_FRAG = 2, GAME_BOARD_FRAG = 3;
	/**
	 * ID_FL_FRAG_CONTAINER is the container id that every fragment transaction here targets.
	 */
	public static final int ID_FL_FRAG_CONTAINER = 1, ID_RL_LAYOUTVIEW = 2, ID_IV_BUYCHIPS= 4;
	private int currentFragment = 0;
	public static String lobbyFragName = "lobby_frag";
	public static String betTableFragName = "bet_table_frag";
	public static String gameBoardFragName = "game_board_frag";
	private LobbyFragment lobbyFragment;
	SharedPreferences prefs;

	private GameBoardFragment gameBoardFragment;
	private BetTableFragment betTableFragment;
	private ImageView[] gameTitleCards;

	private SharedPreferences.Editor prefEditor;


	public boolean isBackButtonPressed;
	ImageView iv_StartPoker, iv_StartBlackJack;

	private boolean mSignedIn = false;
	/**
	 * Set when a leaderboard request has to start sign-in, so onSignInSucceeded can show the
	 * leaderboard once sign-in completes.
	 */
	private boolean leaderboard = false;
	private GoogleApiClient mGoogleApiClient;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		rootView = new ViewGamePlay(this);
		setContentView(rootView);
		prefs = getSharedPreferences("prefs", MODE_PRIVATE);

		prefEditor = prefs.edit();
		// With zero automatic attempts, sign-in starts only through beginUserInitiatedSignIn in
		// checkSignInOrNot.
		getGameHelper().setMaxAutoSignInAttempts(0);
		mGoogleApiClient = getApiClient();

		prefEditor.putBoolean("is_to_show_ads", true).commit();

		ViewTreeObserver vto = rootView.getViewTreeObserver();
		// Fragment sizes come from rootView's width and height, which are zero before the first
		// layout, so the setup waits for it.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// The listener is removed first so that later layout passes do not add the lobby
				// again.
				Utilities.removeOnGlobalLayoutListener(rootView, this);
				rootView.initViews();
				showLobbyFragment();

				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						handleRemoteNotificationData(prefs.getInt("notification_amount", 0));

						// Cancelling before restarting leaves one daily repeating alarm, first
						// firing one day from now. Notifications count as enabled when the
						// preference has never been set.
						if (SetAlarmNotification.getInstance() != null && prefs.getBoolean("is_notification_enabled", true)) {
							SetAlarmNotification.getInstance().cancelIfAnyAlarmStarted(GamePlayActivity.this);
							SetAlarmNotification.getInstance().startAlarmService(GamePlayActivity.this,prefs,AlarmManager.INTERVAL_DAY,1);
						}											

						showAds();		


					}
				});
			}
		});
	}

	private void showAds() {


		new GCMRegisteration().registerForGcm(this);

		WebServiceManager.getInstance(this).initialiseAdSdks(this);

		// initServerConfigValues
		WebServiceManager.getInstance(this).initServerConfigValues(getApplicationContext(), this, true);


	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.game_play, menu);
		return true;
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * show a lobby fragment
	 */
	private void showLobbyFragment() {
		setCurrentFragment(LOBBY_FRAG);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// Passes the longer side and then the shorter side: a 720x1280 view gives 1280 and 720,
		// whatever the orientation.
		lobbyFragment = LobbyFragment.newInstance(tableNumber, gameBoardFragment, this,
				rootView.getWidth() < rootView.getHeight()? rootView.getHeight(): rootView.getWidth(),
						rootView.getWidth() > rootView.getHeight()? rootView.getHeight(): rootView.getWidth());
		transaction.add(ID_FL_FRAG_CONTAINER, lobbyFragment, lobbyFragName);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * replace the lobby with the game board fragment, added to the back stack
	 * @param tableNumber
	 * @param myLobbyFragment 
	 */
	public void showGameBoardFragment(int tableNumber, LobbyFragment myLobbyFragment) {
		setCurrentFragment(GAME_BOARD_FRAG);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		gameBoardFragment = GameBoardFragment.newInstance(this, myLobbyFragment,
				rootView.getWidth() < rootView.getHeight()? rootView.getHeight(): rootView.getWidth(),
						rootView.getWidth() > rootView.getHeight()? rootView.getHeight(): rootView.getWidth(),
								tableNumber);
		transaction.setCustomAnimations(R.drawable.enter_from_left,R.drawable.exit_to_left);
		transaction.replace(ID_FL_FRAG_CONTAINER, gameBoardFragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}



	/**
	 * Commits a lobby replacement and then another through showGameBoardFragmentOnHome, each added
	 * to the back stack. The second call leaves currentFragment at LOBBY_FRAG for onBackPressed.
	 */
	public void showHomeScreen(GameBoardFragment gameBoardFragment, int tabelType) {
		tableNumber = tabelType;
		setCurrentFragment(GAME_BOARD_FRAG);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// Width and height are passed as they are here, not ordered longer side first as in
		// showLobbyFragment.
		lobbyFragment = LobbyFragment.newInstance(tabelType,gameBoardFragment,this,rootView.getWidth(),rootView.getHeight());
		transaction.setCustomAnimations(R.drawable.enter_from_right,R.drawable.exit_to_right);
		transaction.replace(ID_FL_FRAG_CONTAINER, lobbyFragment);
		transaction.addToBackStack(null);
		transaction.commit();
		showGameBoardFragmentOnHome();
	}

	public void showGameBoardFragmentOnHome() {
		setCurrentFragment(LOBBY_FRAG);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		lobbyFragment = LobbyFragment.newInstance(tableNumber,gameBoardFragment,this,rootView.getWidth(),rootView.getHeight());
		transaction.setCustomAnimations(R.drawable.enter_from_right,R.drawable.exit_to_right);
		transaction.replace(ID_FL_FRAG_CONTAINER, lobbyFragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * When offline it only shows a toast. When online it shows the leaderboard if signed in;
	 * otherwise it starts sign-in with the leaderboard flag set.
	 */
	public void checkSignInOrNot(){
		if (Utilities.isOnline(this)) {
			if (mSignedIn) {
				showLeaderBoard();
			} else {
				leaderboard = true;
				beginUserInitiatedSignIn();
			}
		}
		else {
			Toast.makeText(GamePlayActivity.this, "No Network Available", Toast.LENGTH_LONG).show();
		}
	}



	private void showLeaderBoard(){
		// The stored chip balance is submitted as the player's leaderboard score.
		long balance = prefs.getLong("balance", 3000L);
		leaderboard = false;
		if (mSignedIn) {	
			Games.Leaderboards.submitScoreImmediate(mGoogleApiClient, "YOUR_LEADERBOARD_ID", balance);
			// Request code 0; onActivityResult only forwards the result to the base class.
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, "YOUR_LEADERBOARD_ID"), 0);
		}
		else {
			Toast.makeText(GamePlayActivity.this, "connection error", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
	}

	public void onBackReturn() {
		showHomeScreen(gameBoardFragment,tableNumber);
	}

	public int getCurrentFragment() {
		return currentFragment;
	}
	public void setCurrentFragment(int currentFragment) {
		this.currentFragment = currentFragment;
	}

	@Override
	public void onBackPressed() {
		isBackButtonPressed = true;
		if (getCurrentFragment() == GAME_BOARD_FRAG) {
			// With neither an ante nor a pair bet placed, the player goes straight back to the
			// lobby; otherwise the quit popup asks first.
			if(gameBoardFragment.betValuePlacedAnte == 0 && gameBoardFragment.betValuePlacedPair == 0)
			{
				onBackReturn();
			}else {
				gameBoardFragment.showQuitGamePopup(this);
			}
		}
		else if(getCurrentFragment() == LOBBY_FRAG){
			// In the lobby, back exits when the main slide layout is visible. Otherwise it
			// animates the visible table or gift panel back to the slide layout between the two Y
			// translation points.
			if(lobbyFragment.slideLayoutView.getVisibility() == View.VISIBLE){
				finish();
			}else if(lobbyFragment.tableView.getVisibility() == View.VISIBLE){
				GameAnimation.translateRelativeLayout(lobbyFragment,lobbyFragment.tableView,lobbyFragment.slideLayoutView,lobbyFragment.mTranslationPoint.getY()[0],lobbyFragment.mTranslationPoint.getY()[1]);
			}else if(lobbyFragment.slide_giftView.getVisibility() == View.VISIBLE){
				GameAnimation.translateRelativeLayout(lobbyFragment,lobbyFragment.slide_giftView,lobbyFragment.slideLayoutView,lobbyFragment.mTranslationPoint.getY()[0],lobbyFragment.mTranslationPoint.getY()[1]);
			}
		}
	}

	@Override
	public void onSignInFailed() {
		mSignedIn = false;
	}

	@Override
	public void onSignInSucceeded() {
		mSignedIn = true;
		if(leaderboard){
			showLeaderBoard();
		}

	}

	/**
	 * With 500 pending chips and a balance of 3000, the balance becomes 3500. The pending amount
	 * is reset to 0 before the balance is written, and a zero amount changes nothing.
	 */
	private void handleRemoteNotificationData(int totatlChips) {

		if(totatlChips != 0){
			Toast.makeText(getApplicationContext(), "Your account has been credited with " + totatlChips + " chips!", Toast.LENGTH_LONG).show();
			prefs.edit().putInt("notification_amount", 0).commit();


			setBalanceIntoPref(getBalanceFromPref() + totatlChips); 

		}
	}

	private void setNotificationForFifteenMin()
	{
		if(SetAlarmNotification.getInstance() != null && prefs.getBoolean("is_notification_enabled", true))
		{
			// The preference holds the next time this reminder is allowed. Its default of 0 makes
			// the difference negative, so the first stop qualifies when the balance is 200 or
			// less.
			long timeToCompleteOneDay = prefs.getLong("time_notification_2_minutes", 0) - Calendar.getInstance().getTimeInMillis();
			if(timeToCompleteOneDay < 0 && getBalanceFromPref() <= 200)
			{
				// 86400000 ms is 24 hours, which limits this reminder to once a day. The alarm
				// itself is set 2 minutes ahead.
				prefEditor.putLong("time_notification_2_minutes", Calendar.getInstance().getTimeInMillis() + 86400000L);
				prefEditor.commit();
				SetAlarmNotification.getInstance().notificationAfterFifteenMin(this, 2);
			}

		}

	}

	public long getBalanceFromPref()
	{
		return prefs.getLong("balance", 3000L);
	}

	public void setBalanceIntoPref(long balance)
	{
		prefEditor.putLong("balance", balance);
		prefEditor.commit();
	}

	public static int calculateInappRandomNumber()
	{
		return Utilities.getRandomNumber(1, 4);

	}


	@Override
	public void onDestroy() {

		super.onDestroy();
		// Resets the preference counter whenever the activity is destroyed.
		prefEditor.putInt("no_games_show_advert", 0).commit();

		if(rootView != null)
		{
			Utilities.unbindDrawables(rootView);
		}

	}	

	@Override
	public void onStop()
	{
		super.onStop();
		// Rechecks the low-balance reminder each time the activity stops.
		setNotificationForFifteenMin();
		if(!prefs.getBoolean("is_ever_used", false)){
			prefEditor.putBoolean("is_ever_used", true).commit();	
		}
	}
}
