/*
 * Turns one chip denomination into an on-screen chip image and keeps a pair of shared, randomly
 * drifting margins. chipsView picks the drawable for the denomination and hands it to the static
 * GameBoardFragment.rootView, which does the actual creation; an int code, the target layout, the
 * delta and the pair-bet flag go along with it. calculateChipMargins nudges the static top and
 * left margins by random steps each time it is called.
 */
package com.tormemex.poker.helper;

import android.widget.RelativeLayout;

import com.tormemex.poker.R;
import com.tormemex.poker.fragment.GameBoardFragment;

import java.util.Random;

public class ChipsCalculation {
	/**
	 * Package-visible shared state: calculateChipMargins adds to these on every call and nothing
	 * here resets them, so they accumulate for the life of the process.
	 */
	static int mChipsLeftMargin = 0;
	static int mChipsTopMargin = 0;
	
	public static void chipsView(int chipValueNo, GameBoardFragment mContext, RelativeLayout layoutView,int deltaChange, boolean IsPairBet) {
		
		// Only the listed denominations draw anything; any other value, such as 2 or 20, matches
		// no case and creates no view. The first argument is one of 200, 201, 203 or 204 depending
		// on the case, and mContext is used only to reach its resources.
		switch (chipValueNo) {
		case 1:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					200,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval1), layoutView,
							deltaChange, IsPairBet);
			break;
		case 5:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					201,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval5), layoutView,
							deltaChange, IsPairBet);
			break;
		case 10:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					203,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval10), layoutView,
							deltaChange, IsPairBet);
			break;
		case 50:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					204,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval50), layoutView,
							deltaChange, IsPairBet);
			break;

		case 100:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					200,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval100), layoutView,
							deltaChange, IsPairBet);
			break;
		case 500:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					201,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval500), layoutView,
							deltaChange, IsPairBet);
			break;
		case 1000:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					203,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval1k), layoutView,
							deltaChange, IsPairBet);
			break;
		case 5000:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					204,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval5k), layoutView,
							deltaChange, IsPairBet);
			break;

		case 10000:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					200,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval10k), layoutView,
							deltaChange, IsPairBet);
			break;
		case 50000:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					204,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval50k), layoutView,
							deltaChange, IsPairBet);
			break;
		case 100000:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					201,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval100k), layoutView,
							deltaChange, IsPairBet);
			break;

		case 1000000:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					203,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval1m), layoutView,
							deltaChange, IsPairBet);
			break;
		case 5000000:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					204,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval5m),
							layoutView, deltaChange, IsPairBet);
			break;
		case 10000000:
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(
					200,
					mContext.getResources().getDrawable(
							R.drawable.gametable_chipsval10m), layoutView, deltaChange, IsPairBet);
			break;
		}
	}

	public static void calculateChipMargins(int loopcounter) {
		int chipsDiff, chipsDiffLeft;
		Random rChips = new Random();

		// Each step is 0 to 19 inclusive, drawn afresh on every call.
		chipsDiff = rChips.nextInt(20);
		chipsDiffLeft = rChips.nextInt(20);
		// Even counters subtract the first draw from the top margin and add the second to the
		// left; odd counters do the opposite. Example from 0,0: counter 4 with draws 7 and 12
		// gives top -7, left 12; counter 5 with draws 3 and 5 then gives top -4, left 7. A
		// negative odd counter also takes the else branch, since -3 % 2 is -1.
		if (loopcounter % 2 == 0) {
			mChipsTopMargin -= chipsDiff;
			mChipsLeftMargin += chipsDiffLeft;
		} else {
			mChipsTopMargin += chipsDiff;
			mChipsLeftMargin -= chipsDiffLeft;
		}
	}

}
