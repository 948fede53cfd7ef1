/*
 * Builds the poker table screen entirely in code. The constructor makes the screen size landscape,
 * then creates every control, label, card slot and chip slot as a child placed by top-left margins
 * on a 1024x768 design grid, which getParamsRelative scales to the real screen. GameBoardFragment
 * receives every click and chip touch, and each view gets its id from a GameBoardFragment
 * constant. Two public methods add chip images later: one into the four chip slots, the other into
 * a layout the caller chooses.
 */
package com.tormemex.poker.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.R;
import com.tormemex.poker.customview.TintableImageView;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.util.Utilities;

@SuppressLint("NewApi")
public class ViewGameBoard extends RelativeLayout {
	
	/**
	 * Chip containers are kept as fields so chip images can be added after construction. From left
	 * to right, Loc1 to Loc4 hold the 1, 5, 10 and 50 chips.
	 */
	public RelativeLayout chipsLayout,chipsLayoutLoc1,chipsLayoutLoc4,chipsLayoutLoc2,chipsLayoutLoc3;
	/**
	 * Landscape screen size in pixels, so the width is never smaller than the height. Every
	 * position and size on the board is scaled against these values.
	 */
	private  int screenWidth,screenHeight;
	int topMargin, leftMargin;
	private GamePlayActivity mContext;
	private GameBoardFragment fragment;
	/**
	 * Counts calls to createChipsImageViewAfterTranslation and is only ever incremented. Its
	 * parity decides which way the next chip is nudged.
	 */
	int countNumberOfChips=0;
	/**
	 * The fragment must already be attached to a GamePlayActivity, because its activity is the
	 * view's context and makeGameBoardView casts it.
	 */
	public ViewGameBoard(GameBoardFragment frag, int screenWidth, int screenHeight){
		super(frag.getActivity());
		this.fragment= frag;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Only one child receives a touch gesture at a time, so chips and buttons cannot be
			// pressed together with separate fingers. The call is guarded because it needs API 11.
			setMotionEventSplittingEnabled(false);
		}
		setClipChildren(false);
		// the board is laid out in landscape, so swap portrait dimensions
		if(screenWidth < screenHeight){
			this.screenWidth = screenHeight;
			this.screenHeight = screenWidth;
		}
		else{
			this.screenWidth = screenWidth;
			this.screenHeight = screenHeight;
		}
		// This must run after the size fields are set, because every getParamsRelative call inside
		// it scales against them.
		makeGameBoardView();
	}
	
	
	/**
	 * Child order matters: views added later draw above views added earlier where they overlap.
	 * Each label is therefore added after the image it sits on.
	 */
	private void makeGameBoardView() {
		// This is where mContext is first set. createChipsImageView and
		// createChipsImageViewAfterTranslation rely on it, and that holds because the constructor
		// always calls this method.
		mContext = (GamePlayActivity) this.fragment.getActivity();
		// A full-size inner layout that holds only the nine card slots created in the loop below.
		RelativeLayout layoutViewGameBoard = new RelativeLayout(mContext);
		layoutViewGameBoard.setLayoutParams(getParamsRelative(1024, 768,0,0));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			layoutViewGameBoard.setMotionEventSplittingEnabled(false);
		}
		layoutViewGameBoard.setId(GameBoardFragment.ID_RL_GAMEBOARDVIEW);
		addView(layoutViewGameBoard);
		
		// The ante and pair holders are 130x130 wrappers at x 372 and 549, both at y 520. Each
		// holder's selector image fills it, so moving a holder moves its selector with it.
		RelativeLayout translatedImageViewHolderAnte= new RelativeLayout(mContext);
		translatedImageViewHolderAnte.setLayoutParams(getParamsRelative(130, 130,372,520));
		translatedImageViewHolderAnte.setId(GameBoardFragment.ID_RL_TRANSLATEDIMAGEVIEW_HOLDER_ANTE);
		addView(translatedImageViewHolderAnte);
		
		RelativeLayout translatedImageViewHolderPair= new RelativeLayout(mContext);
		translatedImageViewHolderPair.setLayoutParams(getParamsRelative(130, 130,549,520));
		translatedImageViewHolderPair.setId(GameBoardFragment.ID_RL_TRANSLATEDIMAGEVIEW_HOLDER_PAIR);
		addView(translatedImageViewHolderPair);
		
		ImageView ivAnteSelector = new ImageView(mContext);
		ivAnteSelector.setLayoutParams(getParamsRelative(130, 130, 0, 0));
		ivAnteSelector.setImageDrawable(Utilities.getDrawableSelector(mContext,"gametable_ante"));
		ivAnteSelector.setId(GameBoardFragment.ID_IV_ANTE_SELECTOR);
		ivAnteSelector.setOnClickListener(this.fragment);
		translatedImageViewHolderAnte.addView(ivAnteSelector);
		
		ImageView ivPairSelector = new ImageView(mContext);
		ivPairSelector.setLayoutParams(getParamsRelative( 130, 130, 0, 0));
		ivPairSelector.setImageDrawable(Utilities.getDrawableSelector(mContext,"gametable_iv_pair"));
		ivPairSelector.setId(GameBoardFragment.ID_IV_PAIR_SELECTOR);
		ivPairSelector.setOnClickListener(this.fragment);
		translatedImageViewHolderPair.addView(ivPairSelector);
		
		ImageView ivHome = new ImageView(mContext);// Instantiate ImageView here
		ivHome.setLayoutParams(getParamsRelative( 95, 96, 12, 9));
		ivHome.setImageDrawable(Utilities.getDrawableSelector(mContext,"home_btn"));
		ivHome.setId(GameBoardFragment.ID_IV_HOME);
		ivHome.setOnClickListener(this.fragment);
		addView(ivHome);
		
		ImageView ivBetAndWinDisplay = new ImageView(mContext);// Instantiate ImageView here
		ivBetAndWinDisplay.setLayoutParams(getParamsRelative( 200, 200, 810, 330));
		ivBetAndWinDisplay.setImageDrawable(getResources().getDrawable(R.drawable.iv_total_bet_win));
		ivBetAndWinDisplay.setOnClickListener(this.fragment);
		addView(ivBetAndWinDisplay);
		
		// Placed inside the 200x200 bet and win image at (810, 330). It is added after that image,
		// so the text draws over it.
		TextView currentBetPlaced = new TextView(mContext);
		currentBetPlaced.setLayoutParams(getParamsRelative( 140, 30, 832, 387));
		currentBetPlaced.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.bet_placed_and_winnig_text_size));
		currentBetPlaced.setGravity(Gravity.CENTER);
		currentBetPlaced.setId(GameBoardFragment.ID_TV_CURRENTBET_PLACED);
		currentBetPlaced.setTypeface(null, Typeface.BOLD);
		currentBetPlaced.setTextColor(Color.GREEN);
		addView(currentBetPlaced);
		
		TextView currentWinningPlaced = new TextView(mContext);
		currentWinningPlaced.setLayoutParams(getParamsRelative( 140, 30, 832, 470));
		currentWinningPlaced.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.bet_placed_and_winnig_text_size));
		currentWinningPlaced.setGravity(Gravity.CENTER);
		currentWinningPlaced.setId(GameBoardFragment.ID_TV_CURRENT_WINNIG_BET);
		currentWinningPlaced.setTypeface(null, Typeface.BOLD);
		currentWinningPlaced.setTextColor(Color.GREEN);
		addView(currentWinningPlaced);
		
		TintableImageView ivGameStatistics = new TintableImageView(mContext);// Instantiate ImageView here
		ivGameStatistics.setLayoutParams(getParamsRelative(95, 96, 918, 9));
		ivGameStatistics.setImageDrawable(Utilities.getDrawableSelector(mContext,
				"iv_game_statistics"));
		// The tint comes from a color selector resource, so it can follow the view's pressed or
		// enabled state.
		ivGameStatistics.setColorFilter(Utilities.getTintColor(mContext,R.drawable.color_selector_black));
		ivGameStatistics.setId(GameBoardFragment.ID_IV_GAMESTATISTICS);
		ivGameStatistics.setOnClickListener(this.fragment);
		addView(ivGameStatistics);
		
		// The buttons row is 330x73 at (692, 688). Its children's margins are measured from this
		// row, not from the board.
		RelativeLayout gamePlayButtonsLayout = new RelativeLayout(mContext);
		gamePlayButtonsLayout.setLayoutParams(getParamsRelative(330, 73, 692, 688));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			gamePlayButtonsLayout.setMotionEventSplittingEnabled(false);
		}
		gamePlayButtonsLayout.setId(GameBoardFragment.ID_RL_GAMEPLAYBUTTONS);
		addView(gamePlayButtonsLayout);
		
		// Deal and Play share the slot at x 160 with Rebet, and Clear and Fold share x 0 with
		// Clear Last. All of them start invisible, so whichever one is made visible later takes
		// the slot.
		ImageView ivDeal = new ImageView(mContext);
		ivDeal.setLayoutParams(getParamsRelative( 160, 73, 160, 0));
		ivDeal.setImageDrawable(Utilities.getDrawableSelector(mContext,"gametable_iv_deal"));
		ivDeal.setVisibility(View.INVISIBLE);
		ivDeal.setId(GameBoardFragment.ID_IV_DEAL);
		ivDeal.setOnClickListener(this.fragment);
		gamePlayButtonsLayout.addView(ivDeal);
		
		TintableImageView ivClear = new TintableImageView(mContext);
		ivClear.setLayoutParams(getParamsRelative( 160, 73, 0, 0));
		ivClear.setImageDrawable(Utilities.getDrawableSelector(mContext,"gametable_iv_clear"));
		ivClear.setVisibility(View.INVISIBLE);
		ivClear.setId(GameBoardFragment.ID_IV_CLEAR_FIRST);
		ivClear.setOnClickListener(this.fragment);
		gamePlayButtonsLayout.addView(ivClear);
		
		TintableImageView ivClearLast = new TintableImageView(mContext);
		// Clear Last is slightly smaller than Clear (153x69) and shifted 5 units right. It reuses
		// the same clear drawable but adds a tint.
		ivClearLast.setLayoutParams(getParamsRelative( 153, 69, 5, 0));
		ivClearLast.setImageDrawable(Utilities.getDrawableSelector(mContext,"gametable_iv_clear"));
		ivClearLast.setVisibility(View.INVISIBLE);
		ivClearLast.setColorFilter(Utilities.getTintColor(mContext,R.drawable.color_selector_black));
		ivClearLast.setId(GameBoardFragment.ID_IV_CLEAR_LAST);
		ivClearLast.setOnClickListener(this.fragment);
		gamePlayButtonsLayout.addView(ivClearLast);
		
		TintableImageView ivRebet = new TintableImageView(mContext);
		ivRebet.setLayoutParams(getParamsRelative( 155, 62, 160, 0));
		ivRebet.setImageDrawable(Utilities.getDrawableSelector(mContext,"iv_rebet"));
		ivRebet.setVisibility(View.INVISIBLE);
		ivRebet.setColorFilter(Utilities.getTintColor(mContext,R.drawable.color_selector_black));
		ivRebet.setId(GameBoardFragment.ID_IV_REBET);
		ivRebet.setOnClickListener(this.fragment);
		gamePlayButtonsLayout.addView(ivRebet);
		TintableImageView ivPlay = new TintableImageView(mContext);
		ivPlay.setLayoutParams(getParamsRelative( 160, 73, 160, 0));
		ivPlay.setImageDrawable(getResources().getDrawable(R.drawable.gametable_iv_play));
		ivPlay.setVisibility(View.INVISIBLE);
		
		ivPlay.setColorFilter(Utilities.getTintColor(mContext,R.drawable.color_selector_black));
		ivPlay.setId(GameBoardFragment.ID_IV_PLAY);
		ivPlay.setOnClickListener(this.fragment);
		gamePlayButtonsLayout.addView(ivPlay);
		TintableImageView ivFold = new TintableImageView(mContext);
		ivFold.setLayoutParams(getParamsRelative( 160, 73, 0, 0));
		ivFold.setImageDrawable(getResources().getDrawable(R.drawable.gametable_iv_fold));
		ivFold.setVisibility(View.INVISIBLE);
		ivFold.setColorFilter(Utilities.getTintColor(mContext,R.drawable.color_selector_black));
		ivFold.setId(GameBoardFragment.ID_IV_FOLD);
		ivFold.setOnClickListener(this.fragment);
		gamePlayButtonsLayout.addView(ivFold);
		
		ImageView iv_currentBalance = new ImageView(mContext);
		iv_currentBalance.setLayoutParams(getParamsRelative( 517, 68, 730, 590));
		iv_currentBalance.setImageDrawable(getResources().getDrawable(R.drawable.gametable_total_balance));
		iv_currentBalance.setId(GameBoardFragment.ID_IV_CURRENTBALANCE);
		iv_currentBalance.setOnClickListener(this.fragment);
		addView(iv_currentBalance);
		
		TintableImageView ivOnBalanceBuy = new TintableImageView(mContext);
		// The Buy button at x 680 overlaps the left end of the balance image at x 730. It is added
		// after that image, so it draws on top.
		ivOnBalanceBuy.setLayoutParams(getParamsRelative(116, 57, 680, 594));
		ivOnBalanceBuy.setImageDrawable(getResources().getDrawable(R.drawable.gametable_buy));
		ivOnBalanceBuy.setColorFilter(Utilities.getTintColor(mContext,R.drawable.color_selector_black));
		ivOnBalanceBuy.setId(GameBoardFragment.ID_IV_BUYBALANCE);
		ivOnBalanceBuy.setOnClickListener(this.fragment);
		addView(ivOnBalanceBuy);
		
		// Added after the balance image so the number draws above it.
		TextView currentBalance = new TextView(mContext);
		currentBalance.setLayoutParams(getParamsRelative( 517, 70, 727, 590));
		currentBalance.setId(GameBoardFragment.ID_TV_CURRENTBALANCE);
		currentBalance.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.balance_text_size));
		currentBalance.setGravity(Gravity.CENTER);
		currentBalance.setTypeface(null, Typeface.BOLD);
		currentBalance.setTextColor(Color.WHITE);
		addView(currentBalance);
		
		TextView  dealerTextView = new  TextView(mContext);
		dealerTextView.setLayoutParams(getParamsRelative( 159, 93, 605, 155));
		dealerTextView.setId(GameBoardFragment.ID_TV_DEALER);
		dealerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dealer_player_label_text));
		dealerTextView.setGravity(Gravity.CENTER);
		dealerTextView.setTextColor(Color.WHITE);
		// Loaded once and shared by the dealer, player and winner labels. createFromAsset throws
		// if the asset cannot be found.
		Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(),
                    "time.ttf");
		dealerTextView.setTypeface(myTypeface, Typeface.BOLD);
		addView(dealerTextView);
		
		TextView  playerTextView = new  TextView(mContext);
		playerTextView.setLayoutParams(getParamsRelative( 159, 93, 605, 400));
		playerTextView.setId(GameBoardFragment.ID_TV_PLAYER);
		playerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dealer_player_label_text));
		playerTextView.setGravity(Gravity.CENTER);
		playerTextView.setTextColor(Color.WHITE);
		playerTextView.setTypeface(myTypeface, Typeface.BOLD);
		addView(playerTextView);
		
		TextView  winnerTextView = new  TextView(mContext);
		winnerTextView.setLayoutParams(getParamsRelative( 159, 53, 206, 155));
		winnerTextView.setId(GameBoardFragment.ID_TV_WINNER);
		winnerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dealer_player_label_text));
		winnerTextView.setGravity(Gravity.CENTER);
		winnerTextView.setTextColor(Color.WHITE);
		winnerTextView.setTypeface(myTypeface, Typeface.BOLD);
		addView(winnerTextView);
		
		// Lays out nine card slots, each 125x175. Slots 0 to 3 form a 2x2 block at x 420 and 492,
		// with y 330 and 100. Slots 4 to 8 form a group at the left.
		int topMargin = 433, leftMargin = 430;
		for (int i = 0; i < 9; i++) {
			switch (i) {
			case 0:
				topMargin = 330;
				leftMargin = 420;
				break;
			case 1:
				topMargin = 100;
				leftMargin = 420;
				break;
			case 2:
				topMargin = 330;
				leftMargin = 492;
				break;
			case 3:
				topMargin = 100;
				leftMargin = 492;
				break;
			case 4:
				topMargin = 210;
				leftMargin = 74;
				break;
			// Cases 5 and 6 change only the left margin, so they keep the top margin of 210 set in
			// case 4 and sit in one row with slot 4 at x 145 and 216.
			case 5:
				leftMargin = 145;
				break;
	
			case 6:
				leftMargin = 216;
				break;	
			case 7:
				topMargin = 310;
				leftMargin = 117;
				break;
			case 8:
				topMargin = 310;
				leftMargin = 195;
				break;
			}
			ImageView ivCards = new ImageView(mContext);
			ivCards.setLayoutParams(getParamsRelative( 125, 175, leftMargin, topMargin));
			
			// Slots 1 and 3, the y 100 pair in the 2x2 block, start face down. The other slots get
			// a placeholder face card. Every slot starts hidden regardless.
			if(i==1 || i==3){
				ivCards.setImageDrawable(getResources().getDrawable(R.drawable.backside_card));
			}
			else{
			ivCards.setImageDrawable(getResources().getDrawable(R.drawable.redheart_k));
			}
			// Card ids are consecutive: slot i gets ID_IV_CARD + i, from ID_IV_CARD to ID_IV_CARD
			// + 8.
			ivCards.setId(i + GameBoardFragment.ID_IV_CARD);
			ivCards.setVisibility(View.INVISIBLE);
			ivCards.setOnClickListener(this.fragment);
			
			// Cards go into the inner board layout, not into this view, so they draw below
			// everything added to this view afterwards.
			layoutViewGameBoard.addView(ivCards);
		}
	
			
		// A 358x600 area on the left, starting at y 168. Its id is the literal 1 rather than a
		// GameBoardFragment constant.
		chipsLayout= new RelativeLayout(mContext);
		chipsLayout.setLayoutParams(getParamsRelative(358, 600, 0, 168));
		chipsLayout.setId(1);
		addView(chipsLayout);
		
		// The back and next arrows sit at x 0 and x 330 below the chip area. Both start hidden.
		ImageView ivBackButton = new ImageView(mContext);
		ivBackButton.setLayoutParams(getParamsRelative( 56, 50, 0, 685));
		ivBackButton.setImageDrawable(Utilities.getDrawableSelector(mContext,"gametable_back"));
		ivBackButton.setId(GameBoardFragment.ID_IV_CHIP_BACK);
		ivBackButton.setVisibility(View.INVISIBLE);;
		ivBackButton.setOnClickListener(this.fragment);
		addView(ivBackButton);
		
		ImageView ivNextButton = new ImageView(mContext);
		ivNextButton.setLayoutParams(getParamsRelative(56, 50, 330, 685));
		ivNextButton.setImageDrawable(Utilities.getDrawableSelector(mContext,"gametable_next"));
		ivNextButton.setId(GameBoardFragment.ID_IV_CHIP_NEXT);
		ivNextButton.setVisibility(View.INVISIBLE);
		ivNextButton.setOnClickListener(this.fragment);
		addView(ivNextButton);
		
		// Four 80x86 chip slots in a row at y 670, at x 45, 117, 190 and 265. createChipsImageView
		// chooses among them by index 0 to 3.
		chipsLayoutLoc4= new RelativeLayout(mContext);
		chipsLayoutLoc4.setLayoutParams(getParamsRelative(80, 86, 265, 670));
		chipsLayoutLoc4.setId(GameBoardFragment.ID_RL_GAMEBOARD_CHIPLOC4);
		addView(chipsLayoutLoc4);
		
		chipsLayoutLoc3= new RelativeLayout(mContext);
		chipsLayoutLoc3.setLayoutParams(getParamsRelative(80, 86, 190, 670));
		chipsLayoutLoc3.setId(GameBoardFragment.ID_RL_GAMEBOARD_CHIPLOC3);
		addView(chipsLayoutLoc3);
		
		chipsLayoutLoc2= new RelativeLayout(mContext);
		chipsLayoutLoc2.setLayoutParams(getParamsRelative(80, 86, 117, 670));
		chipsLayoutLoc2.setId(GameBoardFragment.ID_RL_GAMEBOARD_CHIPLOC2);
		addView(chipsLayoutLoc2);
		
		chipsLayoutLoc1= new RelativeLayout(mContext);
		chipsLayoutLoc1.setLayoutParams(getParamsRelative(80, 86, 45, 670));
		chipsLayoutLoc1.setId(GameBoardFragment.ID_RL_GAMEBOARD_CHIPLOC1);
		addView(chipsLayoutLoc1);
		
		ImageView ivChip1 =  new ImageView(mContext);// Instantiate ImageView here
		ivChip1.setLayoutParams(getParamsRelative( 80, 86, 0, 0));
		ivChip1.setImageDrawable(getResources().getDrawable(R.drawable.gametable_chipsval1));
		ivChip1.setId(GameBoardFragment.ID_IV_CHIP1);
		// Chips use a touch listener rather than a click listener, so the fragment gets the raw
		// touch events for them.
		ivChip1.setOnTouchListener(this.fragment);
		chipsLayoutLoc1.addView(ivChip1);
		
		ImageView ivChip5 =  new ImageView(mContext);// Instantiate ImageView here
		ivChip5.setLayoutParams(getParamsRelative( 80, 86, 0, 0));
		ivChip5.setImageDrawable(getResources().getDrawable(R.drawable.gametable_chipsval5));
		ivChip5.setId(GameBoardFragment.ID_IV_CHIP5);
		ivChip5.setOnTouchListener(this.fragment);
		chipsLayoutLoc2.addView(ivChip5);
		
		ImageView ivChip10 =  new ImageView(mContext);// Instantiate ImageView here
		ivChip10.setLayoutParams(getParamsRelative( 80, 86, 0, 0));
		ivChip10.setImageDrawable(getResources().getDrawable(R.drawable.gametable_chipsval10));
		ivChip10.setId(GameBoardFragment.ID_IV_CHIP10);
		ivChip10.setOnTouchListener(this.fragment);
		chipsLayoutLoc3.addView(ivChip10);
		
		ImageView ivChip50 =  new ImageView(mContext);// Instantiate ImageView here
		ivChip50.setLayoutParams(getParamsRelative( 80, 86, 0, 0));
		ivChip50.setImageDrawable(getResources().getDrawable(R.drawable.gametable_chipsval50));
		ivChip50.setId(GameBoardFragment.ID_IV_CHIP50);
		ivChip50.setOnTouchListener(this.fragment);
		chipsLayoutLoc4.addView(ivChip50);
		
		// This second view in the Loc4 slot sits 15 units lower, uses the 50 chip drawable and
		// starts hidden.
		ImageView ivChip100 =  new ImageView(mContext);// Instantiate ImageView here
		ivChip100.setLayoutParams(getParamsRelative( 80, 86, 0, 15));
		ivChip100.setImageDrawable(getResources().getDrawable(R.drawable.gametable_chipsval50));
		ivChip100.setId(GameBoardFragment.ID_IV_CHIP100);
		ivChip100.setVisibility(View.INVISIBLE);
		ivChip100.setOnTouchListener(this.fragment);
		chipsLayoutLoc4.addView(ivChip100);
		
		ImageView ivBonus = new ImageView(mContext);// Instantiate ImageView here
		ivBonus.setLayoutParams(getParamsRelative( 266, 58, 765, 244));
		ivBonus.setImageDrawable(getResources().getDrawable(R.drawable.collect_bonus));
		ivBonus.setId(GameBoardFragment.ID_IV_BONUS);
		ivBonus.setOnClickListener(this.fragment);
		addView(ivBonus);
		
		// The timer image covers the Collect Bonus image's area. It starts hidden, like the text
		// added over it.
		ImageView ivBonusTimer = new ImageView(mContext);// Instantiate ImageView here
		ivBonusTimer.setLayoutParams(getParamsRelative( 200, 76, 810, 244));
		ivBonusTimer.setImageDrawable(getResources().getDrawable(R.drawable.tv_bonus_timer));
		ivBonusTimer.setVisibility(View.INVISIBLE);
		ivBonusTimer.setId(GameBoardFragment.ID_IV_BONUSTIMER);
		ivBonusTimer.setOnClickListener(this.fragment);
		addView(ivBonusTimer);
		
		// The text starts at a fixed 01:00:00 and stays hidden until something shows it.
		TextView txtView = new TextView((mContext));
		txtView.setText("01:00:00");
		txtView.setTextColor(Color.WHITE);
		txtView.setLayoutParams(getParamsRelative(200, 76, 812, 245));
		txtView.setBackgroundDrawable(null);
		txtView.setGravity(Gravity.CENTER);
		txtView.setTypeface(null, Typeface.BOLD);
		txtView.setVisibility(View.INVISIBLE);
		txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.bonus_text_size));
		txtView.setId(GameBoardFragment.ID_TV_BONUS);
		addView(txtView);
			
	}	

	/**
	 * Converts a design-grid value to pixels using integer division, so results round down.
	 * Example: on a 1920-wide screen, a width of 130 becomes 1920*130/1024 = 243.75, which is 243.
	 * On a 1080-high screen, a top of 520 becomes 1080*520/768 = 731.
	 */
	public int getAdjustedValue(int value, boolean isWidth) {
		if(isWidth)
			return (screenWidth * value) / 1024;
		else
			return (screenHeight * value) / 768;
	}
	/**
	 * No alignment rules are added, so every child is placed only by its left and top margins from
	 * the parent's top-left corner. The right and bottom margins are always 0.
	 */
	public RelativeLayout.LayoutParams getParamsRelative(int width,int height, int leftMargin, int topMargin)
	{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				getAdjustedValue(width, true),
				getAdjustedValue(height, false)); 
		params.setMargins(getAdjustedValue(leftMargin, true), getAdjustedValue(topMargin, false), 0,0); //leftmargin, topMargin, rightMargin, bottomMargin
		return params;
	}
	
	/**
	 * Creates a hidden 96x104 chip image, 3 units down inside chip slot chipLocationNo. If
	 * createChipForDeal is true, it hands the image to the fragment so the fragment can move it
	 * onto the table.
	 */
	public void createChipsImageView(int imgViewId, Drawable drawable, int chipLocationNo, boolean createChipForDeal){
		ImageView imgView =  new ImageView(mContext);
		imgView.setLayoutParams(getParamsRelative( 96,  104, 0, 3));
		imgView.setImageDrawable(drawable);
		imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imgView.setId(imgViewId);
		imgView.setVisibility(View.INVISIBLE);
		
		// An index outside 0 to 3 matches no case, so the image is never added to a slot. It is
		// still passed to the fragment when createChipForDeal is set.
		switch(chipLocationNo )
		{
		case 0: 
			chipsLayoutLoc1.addView(imgView);
			break;
		case 1:
			chipsLayoutLoc2.addView(imgView);
			break;
		case 2:
			chipsLayoutLoc3.addView(imgView);
			break;
		case 3:
			chipsLayoutLoc4.addView(imgView);
			break;
		}
		
		if(createChipForDeal)
			this.fragment.translateNewBetChipsOnDeal(imgView, chipLocationNo);
	}
	
	/**
	 * Adds a visible 80x86 chip image to the given layout. The chip is offset from a base of (15,
	 * 5) by plus or minus deltaChangeFromAnteSeletor on both axes, so chips stacked in one spot
	 * alternate around that base.
	 */
	public void createChipsImageViewAfterTranslation(int imgViewId, Drawable drawable, RelativeLayout layout, int deltaChangeFromAnteSeletor, boolean isPairBet){
		countNumberOfChips=countNumberOfChips+1;
		int leftMarginModification=0, topMarginModification=0;
		leftMarginModification=15;
		topMarginModification=5;
		
		// Example with a delta of 4: the first call makes the count 1, which is odd, giving (11,
		// 1). The second call makes it 2, giving (19, 9). The third call makes it 3, giving (11,
		// 1) again.
		if(countNumberOfChips%2==0){
			leftMarginModification=leftMarginModification+ deltaChangeFromAnteSeletor;
			topMarginModification=topMarginModification+ deltaChangeFromAnteSeletor;
		}
		else{
			leftMarginModification=leftMarginModification- deltaChangeFromAnteSeletor;
			topMarginModification=topMarginModification- deltaChangeFromAnteSeletor;
		}
		ImageView imgView =  new ImageView(mContext);
		imgView.setLayoutParams(getParamsRelative( 80,  86, leftMarginModification, topMarginModification));
		imgView.setImageDrawable(drawable);
		imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imgView.setId(imgViewId);
	
		layout.addView(imgView);
	}
	}
