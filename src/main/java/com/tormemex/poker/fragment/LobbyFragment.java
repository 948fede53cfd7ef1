/*
 * Runs the casino lobby screen, built in code by ViewLobby and looked up through the numeric id
 * constants below. After the first layout pass it reads the "prefs" SharedPreferences for the chip
 * balance, the table unlock flags and the gift deadline, then starts the gift countdown. Taps
 * reach onClick, which slides the lobby panel to the table picker or the gift picker through
 * GameAnimation and opens popups and activities. Table 2 and table 3 are gated by balance
 * thresholds of 5000 and 10000. A picked gift credits random chips and starts a 24-hour cooldown.
 * newInstance must run before the fragment is shown, because it fills the static fields that later
 * calls rely on.
 */
package com.tormemex.poker.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.MoreAppsActivity;
import com.tormemex.poker.R;
import com.tormemex.poker.helper.DialogFragmentStarter;
import com.tormemex.poker.helper.Soundpool;
import com.tormemex.poker.model.TranslationPoint;
import com.tormemex.poker.popups.GameSettingsPopupPoker;
import com.tormemex.poker.popups.GameStatistics;
import com.tormemex.poker.popups.GetChipsDialog;
import com.tormemex.poker.popups.InsufficientBalanceCheckPopup;
import com.tormemex.poker.util.GameAnimation;
import com.tormemex.poker.util.Utilities;
import com.tormemex.poker.view.ViewLobby;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class LobbyFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Holds the instance most recently built by newInstance; the gift flip and the table slide
	 * pass this to GameAnimation rather than this.
	 */
	private static LobbyFragment frag;
	static GamePlayActivity mContext;
	/**
	 * These ids are looked up by findViewById in initViews and matched in onClick's switch, so
	 * they must equal the ids given to ViewLobby's child views.
	 */
	public static final int ID_FL_FRAG_CONTAINER = 1;
	public static final int ID_RL_LAYOUTVIEW = 2;	
	public static final int ID_IV_STARTPOKER_GAME = 3;
	public static final int ID_IV_BUYCHIPS = 4;
	public static final int ID_IV_LOBBY_BUYCHIPS = 5;
	public static final int ID_IV_LOBBY_MOREAPPS = 6;
	public static final int ID_IV_STARTSLOTMACHINE = 7;
	public static final int ID_IV_STARTVEDIOPOKER = 8;
	public static final int ID_IV_CHANGETABLE1 = 9;
	public static final int ID_IV_CHANGETABLE2 = 10;
	public static final int ID_IV_CHANGETABLE3 = 11;
	public static final int ID_RL_SLIDETABLEVIEWLAYOUT = 12;
	public static final int ID_IV_BRIBEPOPUP = 13;
	public static final int ID_IV_LOBBY_GIFT = 14;
	public static final int ID_RL_SLIDEVIEWLAYOUT = 15;
	public static final int ID_IV_LOBBY_SETTINGS = 16;
	public static final int ID_IV_GIFTITEM1 = 17;
	public static final int ID_IV_GIFTITEM2 = 18;
	public static final int ID_IV_GIFTITEM3 = 19;
	public static final int ID_TV_GIFT1 = 20;
	public static final int ID_TV_GIFT2 = 21;
	public static final int ID_TV_GIFT3 = 22;
	public static final int ID_TV_GIFT_TIMER = 23;
	public static final int ID_RL_SLIDEGIFT_VIEWLAYOUT = 24;
	public static final int ID_TV_GIFT_TIMER_TEXT = 25;
	
	
	public static final int BET_TABLE_FRAG = 2;
	public static String betTableFragName = "bet_table_frag";
	private BetTableFragment betTableFragment;
	private static GameBoardFragment mGameBoardFragment; 
	private ViewLobby rootView;
	ImageView buyChips;
	public ImageView iv_startPokerGame, iv_ChangeTable1, iv_ChangeTable2, iv_ChangeTable3, iv_bribePopup, iv_settings, iv_buyChips;
	ImageView iv_gift1_front, iv_gift2_front, iv_gift3_front, iv_moreApps, iv_gift;
	private ImageView iv_lobbyBuyChips;
	public RelativeLayout layoutView, slideLayoutView, tableView, slide_giftView;
	ImageView[] gameLobbyViews;
	/**
	 * isTableClicked is set once an open table is chosen; isGiftClicked stops the gift panel from
	 * opening twice; isRandomBonusClicked blocks gift flipping while true.
	 */
	public boolean isTableClicked, isGiftClicked, isRandomBonusClicked;
	/**
	 * Static table type stored by newInstance and used as the destination after a gift is picked,
	 * on the 0–2 scale of translateTableViewOnFragmentSlide.
	 */
	public static int tableNumber;
    public TranslationPoint mTranslationPoint;
    SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;
    boolean isTable2Unlocked, isTable3Unlocked;
    TextView tv_gift1, tv_gift2, tv_gift3, tv_giftTimer, tv_giftTimerText;
	int randomBonusChips;
	int[] titleCardPositionsX; 
	int[] titleCardPositionsY; 
	int[] widthRelativeLayout = {1024, 870, 870,870};
	int[] heightRelativeLayout = {768, 40, 40, 40};
	/**
	 * The Timer ticks on its own background thread; each tick posts to this Handler, which is
	 * bound to the looper of the thread that built the fragment, so the TextView changes run
	 * there.
	 */
	private Handler giftTimerHandler = new Handler();
	private Timer giftTimer = new Timer();
	private TimerTask giftTimerTask;
	/**
	 * Seconds counted by the current countdown task since it started; timertaskBonus resets it to
	 * zero.
	 */
	int count = 0;
	

	/**
	 * Stores the table type, board fragment and activity in static fields, and puts the pixel size
	 * in the arguments bundle so onCreateView can size ViewLobby.
	 */
	public static LobbyFragment newInstance(int tableType, GameBoardFragment gameBoardFragment, GamePlayActivity con, int width, int height) {
		tableNumber = tableType;
		mGameBoardFragment = gameBoardFragment;
		mContext = con;
	    frag = new LobbyFragment();
	    Bundle args = new Bundle();
	    args.putInt("width", width);
	    args.putInt("height", height);
	    frag.setArguments(args);
	    return frag;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		rootView = new ViewLobby(this, getArguments().getInt("width"), getArguments().getInt("height"));
		// Setup waits for the first global layout because the screen positions and sizes used by
		// getTranslationPoint and DialogFragmentStarter only exist after layout.
		final ViewTreeObserver vto = rootView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(
			new ViewTreeObserver.OnGlobalLayoutListener() {
	
				@Override
				public void onGlobalLayout() {
					// Removing the listener at once makes the setup run a single time, even though
					// later layout passes would trigger it again.
					Utilities.removeOnGlobalLayoutListener(rootView, this);
					initViews();
					// prefs must be set before startBonusCounter and checkTableLockUnlockStatus
					// read it, and initViews must run first because startBonusCounter touches
					// iv_gift and the timer TextViews.
					prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
					startBonusCounter();
					mTranslationPoint = TranslationPoint.getInstance();
					prefEditor = prefs.edit();
					// The stored flags are loaded first; checkTableLockUnlockStatus can only turn
					// them on, never off.
					isTable2Unlocked = prefs.getBoolean("is_table_2_unlocked", false);
					isTable3Unlocked = prefs.getBoolean("is_table_3_unlocked", false);
					Soundpool.getSoundPool(getActivity());
					checkTableLockUnlockStatus();
					
					System.out.println("Slide Visibility : "+slideLayoutView.getVisibility());
					System.out.println("Table Visibility : "+tableView.getVisibility());					
				}
			});
		
		return rootView;
	}
	
	
	/**
	 * A missing balance counts as 3000. A balance above 5000 unlocks table 2, and one above 10000
	 * unlocks table 3 as well. Flags are only ever set to true here, so losing chips later does
	 * not relock a table. For example, a balance of 7000 sets table 2 on and leaves table 3 as it
	 * was stored.
	 */
	public void checkTableLockUnlockStatus(){
		if (prefs.getLong("balance", 3000) > 5000)
			isTable2Unlocked = true;
		
		if (prefs.getLong("balance", 3000) > 10000)
			isTable3Unlocked = true;
		
		prefEditor.putBoolean("is_table_2_unlocked", isTable2Unlocked);
		prefEditor.putBoolean("is_table_3_unlocked", isTable3Unlocked);
		prefEditor.commit();
		
	}

	/**
	 * A view whose id ViewLobby does not define comes back null here, and the click helpers below
	 * would then fail on it.
	 */
	private void initViews() {

		layoutView = (RelativeLayout)rootView.findViewById(ID_RL_LAYOUTVIEW);
		slideLayoutView = (RelativeLayout)rootView.findViewById(ID_RL_SLIDEVIEWLAYOUT);
		tableView = (RelativeLayout)rootView.findViewById(ID_RL_SLIDETABLEVIEWLAYOUT);
		slide_giftView = (RelativeLayout)rootView.findViewById(ID_RL_SLIDEGIFT_VIEWLAYOUT);
		
		iv_buyChips = (ImageView) rootView.findViewById(ID_IV_LOBBY_BUYCHIPS);
		iv_moreApps = (ImageView) rootView.findViewById(ID_IV_LOBBY_MOREAPPS);
		iv_startPokerGame = (ImageView) rootView.findViewById(ID_IV_STARTPOKER_GAME);
		iv_gift = (ImageView) rootView.findViewById(ID_IV_LOBBY_GIFT);
		iv_settings = (ImageView) rootView.findViewById(ID_IV_LOBBY_SETTINGS);
		iv_ChangeTable1 = (ImageView) rootView.findViewById(ID_IV_CHANGETABLE1);
		iv_ChangeTable2 = (ImageView) rootView.findViewById(ID_IV_CHANGETABLE2);
		iv_ChangeTable3 = (ImageView) rootView.findViewById(ID_IV_CHANGETABLE3);

		
		iv_gift1_front = (ImageView) rootView.findViewById(ID_IV_GIFTITEM1);
		iv_gift2_front = (ImageView) rootView.findViewById(ID_IV_GIFTITEM2);
		iv_gift3_front = (ImageView) rootView.findViewById(ID_IV_GIFTITEM3);
		tv_gift1 = (TextView) rootView.findViewById(ID_TV_GIFT1);
		tv_gift2 = (TextView) rootView.findViewById(ID_TV_GIFT2);
		tv_gift3 = (TextView) rootView.findViewById(ID_TV_GIFT3);
		tv_giftTimer = (TextView) rootView.findViewById(ID_TV_GIFT_TIMER);
		tv_giftTimerText = (TextView) rootView.findViewById(ID_TV_GIFT_TIMER_TEXT);
		

		initializeGameTitleCardArray();
	}
	
    /**
	 * Initialize gameTitleCard view array.
	 */
	
	public void initializeGameTitleCardArray() {

		gameLobbyViews = new ImageView[] {
				iv_buyChips, iv_moreApps,
				iv_startPokerGame, iv_gift, iv_settings};

	}
	
	/**
	 * Case 1 always slides. Cases 2 and 3 slide only when the balance reaches 5000 or 10000, or
	 * when the table flag is already set; otherwise they do nothing. Any other value is ignored.
	 */
	public void translateGameLobbyViews(int callFromTable) {

		
		switch ( callFromTable) {
		case 1:
			  // getTranslationPoint must run first so that the shared TranslationPoint holds
			  // offsets for the current layout; the Y values are negated to give the animation its
			  // shift.
			  getTranslationPoint();
			  GameAnimation.translateRelativeLayout(this, slideLayoutView, tableView, -mTranslationPoint.getY()[0], -mTranslationPoint.getY()[1]);

			break;

		case 2:
			if (prefs.getLong("balance", 3000) < 5000 && !isTable2Unlocked) {
			} else {
				getTranslationPoint();
				GameAnimation.translateRelativeLayout(this, slideLayoutView, tableView, -mTranslationPoint.getY()[0], -mTranslationPoint.getY()[1]);	
			}	
			break;

		case 3:
			if (prefs.getLong("balance", 3000) < 10000 && !isTable3Unlocked) {
			} else {
				getTranslationPoint();
				GameAnimation.translateRelativeLayout(this, slideLayoutView, tableView, -mTranslationPoint.getY()[0], -mTranslationPoint.getY()[1]);
			}		
			break;

		default:
			break;
		}

	}
	
	/**
	 * Same slide as the table picker, but it brings in the gift panel in place of tableView.
	 */
	public void translateGameLobbyGiftViews() {

		getTranslationPoint();
		GameAnimation.translateRelativeLayout(this, slideLayoutView, slide_giftView, -mTranslationPoint.getY()[0], -mTranslationPoint.getY()[1]);	
		
	}
	
	/**
	 * While isRandomBonusClicked is false, plays the flip and, 1.5 seconds later, slides the gift
	 * panel away toward table tableNumber. That slide runs the same lock check, so a locked table
	 * shows the balance popup instead.
	 */
	public void flipAnimationGiftItem(ImageView GiftView, int giftItemNumber){
		
		if (!isRandomBonusClicked){
			GameAnimation.flipAnimationGiftView(frag, 50,70, giftItemNumber, GiftView);
			
	         new Handler().postDelayed(new Runnable() {
	             public void run() {
	            	 translateTableViewOnFragmentSlide(slide_giftView, tableNumber);
	             }
	         }, 1500);
			
		}
	}
	
	/**
	 * Draws a new bonus, shows it on the chosen gift label, adds it to the stored balance, shows a
	 * toast and commits. A number outside 1–3 updates no label but still credits the chips. For
	 * example, a balance of 3000 and a draw of 1500 store 4500.
	 */
	public void setTextOnGiftTextViews(int giftTextViewNumber){
		
		getRandomBonusChips();
		
		switch(giftTextViewNumber){
		case 1:
			tv_gift1.setText(String.valueOf(randomBonusChips));
			break;
		case 2:
			tv_gift2.setText(String.valueOf(randomBonusChips));
			break;
		case 3:
			tv_gift3.setText(String.valueOf(randomBonusChips));
			break;
		}	
		
		long balance = prefs.getLong("balance", 3000);
		balance += randomBonusChips;
		
		Toast.makeText(getActivity().getApplicationContext(), "Your account has been credited with "+ randomBonusChips +" chips!", Toast.LENGTH_LONG).show();
		
		prefEditor.putLong("balance", balance);
		prefEditor.commit();
			
	}
	
	private void getRandomBonusChips(){
		
		randomBonusChips = Utilities.getRandomNumber(1300, 2000);

	}
	
	
	/**
	 * Swaps the chosen gift's front image for its backside drawable; any other number changes
	 * nothing.
	 */
	public void setShowGiftBackImage(int giftItemNumber){
		
		switch(giftItemNumber){
		case 1:
			iv_gift1_front.setImageResource(R.drawable.gift1_backside);
			break;
		case 2:
			iv_gift2_front.setImageResource(R.drawable.gift2_backside);
			break;
		case 3:
			iv_gift3_front.setImageResource(R.drawable.gift3_backside);
			break;
		}	
		
	}
	
	/**
	 * Here tableType 0, 1 and 2 mean tables 1 to 3, one lower than in translateGameLobbyViews. A
	 * locked table opens the balance popup instead of sliding. For example, a balance of 6000 with
	 * tableType 2 and no stored unlock gives 6000 < 10000, so popup(2) opens. Other values do
	 * nothing.
	 */
	public void translateTableViewOnFragmentSlide(RelativeLayout rlToSlide, int tableType){
		
		switch (tableType){
		case 0:
			GameAnimation.translateLayoutOnFragment(rlToSlide, frag, mContext, tableType);
			break;
		
		case 1:
			if (prefs.getLong("balance", 3000) < 5000 && !isTable2Unlocked) {
				showInsufficientBalancePopup(1);
			} else {
				GameAnimation.translateLayoutOnFragment(rlToSlide, frag, mContext, tableType);
			}
			break;
		
		case 2:
			if (prefs.getLong("balance", 3000) < 10000 && !isTable3Unlocked) {
				showInsufficientBalancePopup(2);
			} else {
				GameAnimation.translateLayoutOnFragment(rlToSlide, frag, mContext, tableType);
			}
			
			break;
		}
		
	}
	
	/**
	 * The popup is sized 447×271 in design units, scaled against rootView; the parameter hides the
	 * static tableNumber.
	 */
	private void showInsufficientBalancePopup(int tableNumber) {
		FragmentManager fm = getFragmentManager();
		InsufficientBalanceCheckPopup.newInstance(this,			
				new DialogFragmentStarter().getAdjustedValue(447, true, rootView),
				new DialogFragmentStarter().getAdjustedValue(271, false, rootView), tableNumber).show(fm, "showInsufficientBalancePopup");
	}
	
	/**
	 * Passes the board fragment and a 1024×768 size, scaled to rootView, to
	 * GetChipsDialog.newInstance, then starts GetChipsDialog as an activity through an Intent.
	 */
	public void showGetChipsDialog() {

		GetChipsDialog
				.newInstance(
						mGameBoardFragment,
						new DialogFragmentStarter().getAdjustedValue(1024, true,
								rootView),
						new DialogFragmentStarter().getAdjustedValue(768,
								false, rootView));
		Intent mIntent = new Intent(getActivity(), GetChipsDialog.class);
		getActivity().startActivity(mIntent);

	}

	
	private void showMoreAppsActivity() {

		Intent mIntent = new Intent(getActivity(), MoreAppsActivity.class);
		startActivity(mIntent);
	
	}
	
	/**
	 * Index 0 is slideLayoutView's screen top plus its scaled bottom edge (getY plus height).
	 * Index 1 is tableView's screen top minus the scaled sum of the root and table heights. X
	 * subtracts a scaled zero. If scaling returned its input unchanged, a panel at screen y 100,
	 * getY 100 and height 200 would give Y[0] = 400, and callers would shift it by −400.
	 */
	@SuppressLint("NewApi")
	public void getTranslationPoint() {

		int[] locationArrayX = new int[2];
		int[] locationArrayY = new int[2];
		int[] location = new int[2];
		int x2, y2;

		slideLayoutView.getLocationOnScreen(location);
		x2 = new DialogFragmentStarter().getAdjustedValue(0, true, rootView);
		y2 = new DialogFragmentStarter().getAdjustedValue(
				(int) slideLayoutView.getY() + slideLayoutView.getHeight(), false, rootView);
		locationArrayX[0] = location[0] - x2;
		locationArrayY[0] = location[1] + y2;

		tableView.getLocationOnScreen(location);
		x2 = new DialogFragmentStarter().getAdjustedValue(0, true, rootView);
		y2 = new DialogFragmentStarter().getAdjustedValue((rootView.getHeight() + tableView.getHeight()), false, rootView);

		locationArrayX[1] = location[0] - x2;
		locationArrayY[1] = location[1] - y2;

		mTranslationPoint.setX(locationArrayX);
		mTranslationPoint.setY(locationArrayY);

	}
	
	/**
	 * The settings popup gets the activity, this fragment and the board fragment, and is sized
	 * 704×487 in scaled design units.
	 */
	public void showSettingsDialog() {

		FragmentManager fm = getFragmentManager();
		GameSettingsPopupPoker.newInstance(mContext,this, mGameBoardFragment, 
				new DialogFragmentStarter().getAdjustedValue(704, true, rootView),
				new DialogFragmentStarter().getAdjustedValue(487, false, rootView)).show(fm,
				"show GameSettingsPopup");

	}
	
	public void showSelectGiftViews(){
		

	}
	
	
	/**
	 * The passed board fragment replaces the static one before the popup is built, so later
	 * dialogs use it too.
	 */
	public void showStatisticsDialog(GameBoardFragment gameBoardFragment) {
		mGameBoardFragment = gameBoardFragment;
		FragmentManager fm = getFragmentManager();
		GameStatistics.newInstance(this, mGameBoardFragment,
				new DialogFragmentStarter().getAdjustedValue(704, true, rootView),
				new DialogFragmentStarter().getAdjustedValue(484, false, rootView)).show(fm,
				"show GameStatisticsPopup");
	}
	
	
	/**
	 * Cancelling the Timer drops any pending countdown ticks and ends its thread before the view's
	 * drawables are unbound.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		giftTimer.cancel();
		if (rootView != null)
			Utilities.unbindDrawables(rootView);

	}
	
	public void hideSelectTableViews(){
		
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case ID_IV_STARTPOKER_GAME:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);			
			// Lobby buttons are disabled right after the slide starts, so a second tap cannot
			// start another animation.
			translateGameLobbyViews(1);
			disableClickEvent();
			break;
			
		case ID_IV_LOBBY_BUYCHIPS:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);	
			showGetChipsDialog();
			
			break;
		
		case ID_IV_LOBBY_MOREAPPS:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			showMoreAppsActivity();
			break;
			
		case ID_IV_CHANGETABLE1:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);	
			translateTableViewOnFragmentSlide(tableView, 0);
			disableTableClickEvent();
			isTableClicked = true;
			
			break;
			
		case ID_IV_CHANGETABLE2:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);			
			translateTableViewOnFragmentSlide(tableView, 1);
			// translateTableViewOnFragmentSlide has already shown the popup for a locked table;
			// table buttons are disabled and isTableClicked set only when the table is open, so a
			// locked tap leaves the picker usable.
			if (prefs.getLong("balance", 3000) < 5000 && !isTable2Unlocked){
				// To Do validate balace
			} else {
				disableTableClickEvent();
				isTableClicked = true;
			}
			break;
			
		case ID_IV_CHANGETABLE3:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);			
			translateTableViewOnFragmentSlide(tableView, 2);
			if (prefs.getLong("balance", 3000) < 10000 && !isTable3Unlocked){
				// To Do validate balace
			} else {
				disableTableClickEvent();
				isTableClicked = true;
			}
			break;
			
		// Settings is made unclickable before the popup opens so repeated taps do not stack
		// dialogs; enableClickEvent turns it back on.
		case ID_IV_LOBBY_SETTINGS:
			iv_settings.setClickable(false);
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			showSettingsDialog();
			break;
			
		case ID_IV_LOBBY_GIFT:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			
			// startBonusCounter refreshes the countdown state from prefs each time the gift panel
			// opens.
			if (!isGiftClicked){	
				disableClickEvent();
				startBonusCounter();
				translateGameLobbyGiftViews();
				isGiftClicked = true;
			}
			
			break;
			
		// The flip runs first, then all three gifts are disabled, then onBonusClicked starts the
		// cooldown if none is pending.
		case ID_IV_GIFTITEM1:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);	
			flipAnimationGiftItem(iv_gift1_front, 1);
			disableClickEventOnGift();
			onBonusClicked();
			break;
			
		case ID_IV_GIFTITEM2:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);		
			flipAnimationGiftItem(iv_gift2_front, 2);
			disableClickEventOnGift();
			onBonusClicked();
			break;
			
		case ID_IV_GIFTITEM3:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);			
			flipAnimationGiftItem(iv_gift3_front, 3);
			disableClickEventOnGift();
			onBonusClicked();
			break;
			
		
			
		default:
			break;

		}
	}
	
	/**
	 * Waits two seconds, then slides the gift panel toward table tableNumber with the same lock
	 * check as a table tap.
	 */
	public void tranlateGiftViewOnTimerUnexparied(){
        new Handler().postDelayed(new Runnable() {
            public void run() {
            	 translateTableViewOnFragmentSlide(slide_giftView, tableNumber);
            }
        }, 2000);
	}
	
	/**
	 * Only start, more apps and settings are disabled; buy chips and the gift button stay as they
	 * were.
	 */
	public void disableClickEvent(){
		iv_startPokerGame.setClickable(false);
		iv_moreApps.setClickable(false);
	
		iv_settings.setClickable(false);

	}
	
	public void disableClickEventOnGift(){
		iv_gift1_front.setClickable(false);
		iv_gift2_front.setClickable(false);
		iv_gift3_front.setClickable(false);
		
	}
	
	public void enableClickEventOnGift(){
		iv_gift1_front.setClickable(true);
		iv_gift2_front.setClickable(true);
		iv_gift3_front.setClickable(true);
		
	}
	
	public void disableTableClickEvent(){
		iv_ChangeTable1.setClickable(false);
		iv_ChangeTable2.setClickable(false);
		iv_ChangeTable3.setClickable(false);
		
	}
	
	public void enableTableClickEvent(){
		iv_ChangeTable1.setClickable(true);
		iv_ChangeTable2.setClickable(true);
		iv_ChangeTable3.setClickable(true);
		
	}
	
	public void enableClickEvent() {
		iv_startPokerGame.setClickable(true);
		iv_moreApps.setClickable(true);
	
		iv_settings.setClickable(true);
	}

	
	/**
	 * The deadline is stored as milliseconds since the epoch. The default of 0 gives a negative
	 * difference, so the gift is clickable and the timer is hidden. A future deadline disables the
	 * gift and starts the countdown.
	 */
	private void startBonusCounter() {
		long timeToComplete = prefs.getLong("time_till_end_gift", 0);
		long timeNow = Calendar.getInstance().getTimeInMillis();
		long timeDiff = timeToComplete - timeNow;

		if (timeDiff > 0) {
			iv_gift.setClickable(false);
			timertaskBonus(timeDiff);
		} else {
			tv_giftTimer.setVisibility(View.INVISIBLE);
			tv_giftTimerText.setVisibility(View.INVISIBLE);
			iv_gift.setClickable(true);
		}
	}
	
	/**
	 * Ticks start after one second and repeat every second. The seconds left come from the tick
	 * count, not the clock. For example, 90061000 ms gives 90061 s, and the first tick shows 90060
	 * as "25:01:00". When it reaches zero, the task cancels itself.
	 */
	private void timertaskBonus(final long timeDiff) {
		if (timeDiff > 0){
			tv_giftTimer.setVisibility(View.VISIBLE);
			tv_giftTimerText.setVisibility(View.VISIBLE);
			
		}
		
		
		// Each task counts from its own start; a running task must be cancelled before a new one
		// replaces the field, as onBonusClicked does.
		count = 0;
		giftTimerTask = new TimerTask() {
			public void run() {
				giftTimerHandler.post(new Runnable() {
					public void run() {
						count++;
						int secondsLeft = (int) (timeDiff / 1000) - count;
						if (secondsLeft > 0) {
							StringBuilder mStringBuilder = new StringBuilder(""
									+ getHours(secondsLeft));
							mStringBuilder
									.append(":" + getminutes(secondsLeft));
							mStringBuilder
									.append(":" + getSeconds(secondsLeft));

							tv_giftTimer
									.setText(mStringBuilder);
							
						} else {
							giftTimerTask.cancel();
							giftTimerTask = null;
							
							prefEditor.putLong("time_till_end_gift",
									0);
						
						}
					}
				});
			}
		};
		giftTimer.schedule(giftTimerTask, 1000, 1000);

	}
	
	/**
	 * Acts only when no deadline is pending. It sets the deadline to now plus 86,402,000 ms (24
	 * hours and 2 seconds), plays the sound and commits. It then cancels any running countdown and
	 * starts a new one for the remaining time.
	 */
	private void onBonusClicked() {
		long timeToComplete = prefs.getLong("time_till_end_gift", 0);
		long timeNow = Calendar.getInstance().getTimeInMillis();
		long timeDiff = timeToComplete - timeNow;

		if (timeDiff <= 0) {
			long bonusTime = Calendar.getInstance().getTimeInMillis()
					+ 24 * 60 * 60 * 1000 + 2000;

			Soundpool.playSound(Soundpool.ID_SOUND_INCREMENT);

			prefEditor.putLong("time_till_end_gift", bonusTime);
			prefEditor.commit();

			if (giftTimerTask != null) {
				giftTimerTask.cancel();
				giftTimerTask = null;

			}
			timertaskBonus((bonusTime - Calendar.getInstance()
					.getTimeInMillis()));
		}

	}
	
	/**
	 * Hours are neither padded nor wrapped at 24, so 90060 seconds gives 25.
	 */
	private long getHours(int time) {

		return time / (60 * 60);
	}

	/**
	 * Minutes within the hour, padded to two digits: 540 seconds gives 9, shown as "09".
	 */
	private String getminutes(int time) {
		String temp;

		int min = (time / (60)) % 60;
		if (min < 10)
			temp = "0" + min;
		else
			temp = "" + min;

		return temp;
	}

	/**
	 * Seconds within the minute, padded to two digits: 125 gives 5, shown as "05".
	 */
	private String getSeconds(int time) {
		int sec = time % 60;
		String temp;

		if (sec < 10)
			temp = "0" + sec;
		else
			temp = "" + sec;

		return temp;

	}


}
