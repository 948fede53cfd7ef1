/*
 * Builds the poker lobby screen in code. The constructor turns the given size into landscape
 * dimensions, and makeLobbyView then creates the whole view tree in one pass. Every position and
 * size is written in a fixed 1024 by 768 design grid and converted to pixels by getParamsRelative,
 * which uses getAdjustedValue to scale horizontal values by screen width and vertical ones by
 * screen height. The lobby page holds five image buttons and two timer labels, and two hidden
 * panels, for table choice and gifts, sit above it. Each clickable view reports to the fragment,
 * which tells them apart by the LobbyFragment id constants set here.
 */
package com.tormemex.poker.view;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.R;
import com.tormemex.poker.fragment.LobbyFragment;
import com.tormemex.poker.util.Utilities;

public class ViewLobby extends RelativeLayout {
	/**
	 * Assigned at the start of makeLobbyView, not in the constructor; the cast throws
	 * ClassCastException if the fragment's activity is not a GamePlayActivity.
	 */
	private GamePlayActivity mContext;
	private LobbyFragment fragment;
	public LinearLayout.LayoutParams paramsTable;
	/**
	 * screenWidth always holds the larger of the constructor's two sizes and screenHeight the
	 * smaller, so the layout is scaled as landscape whatever orientation the caller passes.
	 */
	private int screenWidth, screenHeight;

	/**
	 * 
	 *  Constructor to set main Lobby, setting width and height of screen for all lobby pages
	 */
	@SuppressLint("NewApi")
	public ViewLobby(LobbyFragment frag, int width, int height) {
		super(frag.getActivity());
		this.fragment = frag;
		// setMotionEventSplittingEnabled exists only from API 11, hence the guard; with splitting
		// off, a second finger landing on another child joins the first touch instead of pressing
		// a second button at the same time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setMotionEventSplittingEnabled(false);
		// Lets children draw past this layout's bounds instead of being cut off at its edge.
		this.setClipChildren(false);

		// For example, a portrait 720 by 1280 is stored as screenWidth 1280 and screenHeight 720.
		if (width < height) {
			screenWidth = height;
			screenHeight = width;
		} else {
			screenWidth = width;
			screenHeight = height;
		}
		// Must run after both screen fields are set, because every size computed inside it depends
		// on them.
		makeLobbyView();
	}

	/**
	 * Method to Composite all the section of screen like Buy Chips, More Apps, New Game, Gift, Settings, Change Table and Gift Select.
	 */
	@SuppressLint("NewApi")
	private void makeLobbyView() {
		this.mContext = (GamePlayActivity) fragment.getActivity();
		RelativeLayout layoutContainer = new RelativeLayout(mContext);
		// 1024 by 768 in the design grid scales to exactly screenWidth by screenHeight, so this
		// container covers the whole screen.
		layoutContainer.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			layoutContainer.setMotionEventSplittingEnabled(false);
		layoutContainer.setId(LobbyFragment.ID_RL_LAYOUTVIEW);
		this.addView(layoutContainer);

		RelativeLayout layoutTablePage = new RelativeLayout(mContext);
		// Margins of the views added to this page are measured from its own top-left corner at
		// design point (46, 216), not from the screen's.
		layoutTablePage.setLayoutParams(getParamsRelative(938, 394, 46, 216));
		layoutTablePage.setId(LobbyFragment.ID_RL_SLIDEVIEWLAYOUT);
		layoutContainer.addView(layoutTablePage);

		ImageView ivLobbyBuyChips = new ImageView(mContext);
		ivLobbyBuyChips.setLayoutParams(getParamsRelative(225, 236, 14, 142));
		ivLobbyBuyChips.setImageDrawable(Utilities.getDrawableSelector(mContext,
				"lobby_buy_chips"));
		// Width and height are scaled by different ratios, so the box can lose the 4:3 shape;
		// FIT_CENTER keeps the image's own aspect inside it.
		ivLobbyBuyChips.setScaleType(ScaleType.FIT_CENTER);
		ivLobbyBuyChips.setId(LobbyFragment.ID_IV_LOBBY_BUYCHIPS);
		// The fragment is the listener for all clickable views, so it must dispatch on the view id
		// it receives.
		ivLobbyBuyChips.setOnClickListener(fragment);
		layoutTablePage.addView(ivLobbyBuyChips);
		
	
		ImageView ivLobbyMoreApps = new ImageView(mContext);
		ivLobbyMoreApps.setLayoutParams(getParamsRelative(212, 224, 190, 56));
		ivLobbyMoreApps.setImageDrawable(Utilities.getDrawableSelector(mContext,
				"lobby_moreapps"));
		ivLobbyMoreApps.setId(LobbyFragment.ID_IV_LOBBY_MOREAPPS);
		ivLobbyMoreApps.setScaleType(ScaleType.FIT_CENTER);
		ivLobbyMoreApps.setOnClickListener(fragment);
		layoutTablePage.addView(ivLobbyMoreApps);
		
		ImageView ivPlayGame = new ImageView(mContext);
		ivPlayGame.setLayoutParams(getParamsRelative(235, 250, 356, 0));
		ivPlayGame.setImageDrawable(Utilities.getDrawableSelector(mContext,
				"lobby_new_game"));
		ivPlayGame.setScaleType(ScaleType.FIT_CENTER);
		ivPlayGame.setId(LobbyFragment.ID_IV_STARTPOKER_GAME);
		ivPlayGame.setOnClickListener(fragment);
		layoutTablePage.addView(ivPlayGame);

		ImageView ivLobbyGift = new ImageView(mContext);
		ivLobbyGift.setLayoutParams(getParamsRelative(199, 210, 550, 70));
		ivLobbyGift.setImageDrawable(Utilities.getDrawableSelector(mContext,
				"lobby_gift"));
		ivLobbyGift.setScaleType(ScaleType.FIT_CENTER);
		ivLobbyGift.setId(LobbyFragment.ID_IV_LOBBY_GIFT);
		ivLobbyGift.setOnClickListener(fragment);
		layoutTablePage.addView(ivLobbyGift);

		ImageView ivSettings = new ImageView(mContext);
		ivSettings.setLayoutParams(getParamsRelative(207, 220, 710, 145));
		ivSettings.setImageDrawable(Utilities.getDrawableSelector(mContext,
				"lobby_settings"));
		ivSettings.setId(LobbyFragment.ID_IV_LOBBY_SETTINGS);
		ivSettings.setScaleType(ScaleType.FIT_CENTER);
		ivSettings.setOnClickListener(fragment);

		layoutTablePage.addView(ivSettings);

		// Added to the root layout rather than to layoutContainer, so its margins are
		// screen-relative; it stays INVISIBLE until something makes it visible.
		RelativeLayout layoutChangeTableContainer = new RelativeLayout(mContext);
		layoutChangeTableContainer
				.setLayoutParams(getParamsRelative(866, 460, 82, 135));
		layoutChangeTableContainer.setId(LobbyFragment.ID_RL_SLIDETABLEVIEWLAYOUT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			layoutChangeTableContainer.setMotionEventSplittingEnabled(false);
		layoutChangeTableContainer.setVisibility(View.INVISIBLE);
		this.addView(layoutChangeTableContainer);
		ImageView ivChangeTable1 = new ImageView(mContext);
		// The three tables are 305 design units wide at lefts 0, 271 and 548, so neighbours
		// overlap; the middle one sits 95 units higher than the outer two.
		ivChangeTable1.setLayoutParams(getParamsRelative(305, 324, 0, 95));
		ivChangeTable1.setImageDrawable(Utilities.getDrawableSelector(mContext,
				"table_limit_500"));
		ivChangeTable1.setId(LobbyFragment.ID_IV_CHANGETABLE1);
		ivChangeTable1.setOnClickListener(fragment);
		layoutChangeTableContainer.addView(ivChangeTable1);

		ImageView ivChangeTable2 = new ImageView(mContext);
		ivChangeTable2.setLayoutParams(getParamsRelative(305, 324, 271, 0));
		ivChangeTable2.setImageDrawable(Utilities.getDrawableSelector(mContext,
				"table_limit_100k"));
		ivChangeTable2.setId(LobbyFragment.ID_IV_CHANGETABLE2);
		ivChangeTable2.setOnClickListener(fragment);
		layoutChangeTableContainer.addView(ivChangeTable2);

		ImageView ivChangeTable3 = new ImageView(mContext);
		ivChangeTable3.setLayoutParams(getParamsRelative(305, 324, 548, 95));
		ivChangeTable3.setImageDrawable(Utilities.getDrawableSelector(mContext,
				"table_limit_10m"));
		ivChangeTable3.setId(LobbyFragment.ID_IV_CHANGETABLE3);
		ivChangeTable3.setOnClickListener(fragment);
		layoutChangeTableContainer.addView(ivChangeTable3);

		// Shares the exact frame of the table-change panel; being added later, it is drawn above
		// that panel wherever both are visible.
		RelativeLayout layoutGiftContainer = new RelativeLayout(mContext);
		layoutGiftContainer.setLayoutParams(getParamsRelative(866, 460, 82, 135));
		layoutGiftContainer.setId(LobbyFragment.ID_RL_SLIDEGIFT_VIEWLAYOUT);
		layoutGiftContainer.setVisibility(View.INVISIBLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			layoutGiftContainer.setMotionEventSplittingEnabled(false);
		this.addView(layoutGiftContainer);
		ImageView ivGiftItem1 = new ImageView(mContext);
		ivGiftItem1.setLayoutParams(getParamsRelative(305, 324, 0, 95));
		// Uses a fixed drawable resource, unlike the lobby and table buttons, which get theirs
		// from Utilities.getDrawableSelector.
		ivGiftItem1.setImageDrawable(getResources().getDrawable(
				R.drawable.gift1_frontside));
		ivGiftItem1.setId(LobbyFragment.ID_IV_GIFTITEM1);
		ivGiftItem1.setOnClickListener(fragment);
		layoutGiftContainer.addView(ivGiftItem1);

		ImageView ivGiftItem2 = new ImageView(mContext);
		ivGiftItem2.setLayoutParams(getParamsRelative(305, 324, 271, 0));
		ivGiftItem2.setImageDrawable(getResources().getDrawable(
				R.drawable.gift2_frontside));
		ivGiftItem2.setId(LobbyFragment.ID_IV_GIFTITEM2);
		ivGiftItem2.setOnClickListener(fragment);
		layoutGiftContainer.addView(ivGiftItem2);

		ImageView ivGiftItem3 = new ImageView(mContext);
		ivGiftItem3.setLayoutParams(getParamsRelative(305, 324, 548, 95));
		ivGiftItem3.setImageDrawable(getResources().getDrawable(
				R.drawable.gift3_frontside));
		ivGiftItem3.setId(LobbyFragment.ID_IV_GIFTITEM3);
		ivGiftItem3.setOnClickListener(fragment);
		layoutGiftContainer.addView(ivGiftItem3);

		// Created with no text; only its id identifies it afterwards.
		TextView tv_gift1 = new TextView(mContext);
		tv_gift1.setLayoutParams(getParamsRelative(107, 96, 100, 200));
		// getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX to keep the
		// size from being scaled a second time.
		tv_gift1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.gift_label_text));
		tv_gift1.setGravity(Gravity.CENTER);
		tv_gift1.setTextColor(Color.BLACK);
		tv_gift1.setId(LobbyFragment.ID_TV_GIFT1);
		// A null typeface with BOLD gives the default font in bold.
		tv_gift1.setTypeface(null, Typeface.BOLD);
		layoutGiftContainer.addView(tv_gift1);

		TextView tv_gift2 = new TextView(mContext);
		tv_gift2.setLayoutParams(getParamsRelative(107, 96, 370, 100));
		tv_gift2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.gift_label_text));
		tv_gift2.setGravity(Gravity.CENTER);
		tv_gift2.setId(LobbyFragment.ID_TV_GIFT2);
		tv_gift2.setTextColor(Color.BLACK);
		tv_gift2.setTypeface(null, Typeface.BOLD);
		layoutGiftContainer.addView(tv_gift2);

		TextView tv_gift3 = new TextView(mContext);
		tv_gift3.setLayoutParams(getParamsRelative(107, 96, 654, 200));
		tv_gift3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.gift_label_text));
		tv_gift3.setGravity(Gravity.CENTER);
		tv_gift3.setId(LobbyFragment.ID_TV_GIFT3);
		tv_gift3.setTextColor(Color.BLACK);
		tv_gift3.setTypeface(null, Typeface.BOLD);
		layoutGiftContainer.addView(tv_gift3);

		// Timer
		TextView tv_GiftTimer = new TextView(mContext);
		tv_GiftTimer.setLayoutParams(getParamsRelative(411, 72, 320, 300));
		tv_GiftTimer.setTextColor(Color.WHITE);
		tv_GiftTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(R.dimen.gift_label_text));
		tv_GiftTimer.setGravity(Gravity.CENTER);
		tv_GiftTimer.setId(LobbyFragment.ID_TV_GIFT_TIMER);
		tv_GiftTimer.setTextColor(Color.BLACK);
		tv_GiftTimer.setTypeface(null, Typeface.BOLD);

		// Added to the lobby page, not to the gift panel, so it shows whenever the page does,
		// whichever panel is hidden.
		layoutTablePage.addView(tv_GiftTimer);

		// Timer Text
		TextView tv_GiftTimerText = new TextView(mContext);
		tv_GiftTimerText.setLayoutParams(getParamsRelative(411, 72, 170, 300));
		// The only text fixed in this builder; the countdown label beside it is created empty.
		tv_GiftTimerText.setText("Gift Timer");
		tv_GiftTimerText.setTextColor(Color.WHITE);
		tv_GiftTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(R.dimen.gift_label_text));
		tv_GiftTimerText.setGravity(Gravity.CENTER);
		tv_GiftTimerText.setId(LobbyFragment.ID_TV_GIFT_TIMER_TEXT);
		tv_GiftTimerText.setTextColor(Color.BLACK);
		tv_GiftTimerText.setTypeface(null, Typeface.BOLD);

		layoutTablePage.addView(tv_GiftTimerText);
	}

	/**
	 * Method to get Adjusted width and height 
	 */
	public int getAdjustedValue(int value, boolean isWidth) {
		int result;
		// Multiplying before dividing keeps the single truncation at the end: with screenWidth
		// 1280, a width of 225 gives 1280*225/1024 = 281; with screenHeight 720, a height of 236
		// gives 720*236/768 = 221.
		if (isWidth)
			result = (screenWidth * value) / 1024;
		else
			result = (screenHeight * value) / 768;
		return result;
	}

	/**
	 * Method to use setlayout widget frame and its position
	 */
	public RelativeLayout.LayoutParams getParamsRelative(int width, int height,
			int leftMargin, int topMargin) {
		// Width and left margin use the horizontal ratio, height and top margin the vertical one,
		// so a value such as 100 can become different pixel counts on the two axes.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				getAdjustedValue(width, true), getAdjustedValue(height, false));
		// Right and bottom margins are always zero; no alignment rules are added, so each view is
		// placed only by its left and top offsets from the parent's corner.
		params.setMargins(getAdjustedValue(leftMargin, true),
				getAdjustedValue(topMargin, false), 0, 0);
		return params;
	}

	/**
	 * Loads a color state list from the given XML resource
	 *
	 */
	protected ColorStateList getTintColor(int id) {
		// Delegates to Utilities with this view's context, the fragment's activity passed to the
		// constructor.
		return Utilities.getTintColor(getContext(), id);
	}
}
