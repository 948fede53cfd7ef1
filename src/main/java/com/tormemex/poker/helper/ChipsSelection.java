/*
 * Breaks a bet amount into chips and draws each one. chipsView splits the value greedily from the
 * largest denomination down: 10m, 1m, 100k, 50k, 10k, 5k, 1k, 500, 100, 50, 10, 5 and 1. It then
 * asks the static GameBoardFragment.rootView to create one chip image per chip, largest rows
 * first, passing the layout, delta and pair-bet flag through unchanged.
 */
package com.tormemex.poker.helper;

import android.widget.RelativeLayout;

import com.tormemex.poker.R;
import com.tormemex.poker.fragment.GameBoardFragment;

public class ChipsSelection {
	public static void chipsView(GameBoardFragment mContext,
			long repeatbet,int deltaChange,
			RelativeLayout layoutView, boolean IsPairBet) {
		long chipsValue = repeatbet;
		long chipval10m, chipval1m, chipval100k, chipval50k, chipval10k, chipval1k, chipval5k, chipval500, chipval100, chipval50, chipval10, chipval5, chipval1, tempval;
		int i;

		// Each step divides what the step before left over, so counts stay bounded: 50k, 5k, 500,
		// 50 and 5 are at most 1, 1m and 100k at most 9, and 10k, 1k, 100, 10 and 1 at most 4.
		// Only the 10m count is unbounded. Example 1,234,567: one 1m, two 100k, three 10k, four
		// 1k, one 500, one 50, one 10, one 5 and two 1, sixteen chips in all. With no 5m or 500k
		// step, 5,000,000 comes out as five 1m chips.
		chipval10m = chipsValue / 10000000;
		tempval = chipsValue - (chipval10m * 10000000);
		chipval1m = tempval / 1000000;
		tempval = tempval - (chipval1m * 1000000);
		chipval100k = tempval / 100000;
		tempval = tempval - (chipval100k * 100000);
		chipval50k= tempval / 50000;
		tempval = tempval - (chipval50k * 50000);
		chipval10k = tempval / 10000;
		tempval = tempval - (chipval10k * 10000);
		chipval5k = tempval / 5000;
		tempval = tempval - (chipval5k * 5000);
		chipval1k = tempval / 1000;
		tempval = tempval - (chipval1k * 1000);
		chipval500 = tempval / 500;
		tempval = tempval - (chipval500 * 500);
		chipval100 = tempval / 100;
		tempval = tempval - (chipval100 * 100);
		chipval50 = tempval / 50;
		tempval = tempval - (chipval50 * 50);
		chipval10 = tempval / 10;
		tempval = tempval - (chipval10 * 10);
		chipval5 = tempval / 5;
		tempval = tempval - (chipval5 * 5);
		// Zero yields no chips. A negative amount also draws nothing: Java division truncates
		// toward zero, so every count is zero or negative and no loop body runs.
		chipval1 = tempval / 1;

		/*10m row*/
		for (i = 0; i < chipval10m; i++) {
			// One view per chip. The int first argument varies by row among 200, 201, 203, 204 and
			// 205 and is passed on as is.
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(200, mContext.getResources().getDrawable(R.drawable.gametable_chipsval10m), layoutView,  deltaChange, IsPairBet);
		} 
		
		/*1m row*/
		for (i = 0; i < chipval1m; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(204, mContext.getResources().getDrawable(R.drawable.gametable_chipval_1m), layoutView,  deltaChange, IsPairBet);
		}
		
		/*100k row*/
		for (i = 0; i < chipval100k; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(203, mContext.getResources().getDrawable(R.drawable.gametable_chipsval100k), layoutView,  deltaChange, IsPairBet);
		} 
		
		/*50k row*/
		for (i = 0; i < chipval50k; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(203, mContext.getResources().getDrawable(R.drawable.gametable_chipsval50k), layoutView, deltaChange, IsPairBet);
		} 
		
		/*10k row*/
		for (i = 0; i < chipval10k; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation( 205, mContext.getResources().getDrawable(R.drawable.gametable_chipsval10k), layoutView, deltaChange, IsPairBet);
		}
		
		/*5k row*/
		for (i = 0; i < chipval5k; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(204, mContext.getResources().getDrawable(R.drawable.gametable_chipsval5k), layoutView, deltaChange, IsPairBet);
		}

		/*1k row*/
		for (i = 0; i < chipval1k; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation(201, mContext.getResources().getDrawable(R.drawable.gametable_chipsval1k), layoutView,  deltaChange, IsPairBet);
		}
		

		/*500 row*/
		for (i = 0; i < chipval500; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation( 200, mContext.getResources().getDrawable(R.drawable.gametable_chipsval500), layoutView, deltaChange, IsPairBet);

		}

		/*100 row*/
		for (i = 0; i < chipval100; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation( 204, mContext.getResources().getDrawable(R.drawable.gametable_chipsval100), layoutView,  deltaChange, IsPairBet);
		}

		/*50 row*/
		for (i = 0; i < chipval50; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation( 203, mContext.getResources().getDrawable(R.drawable.gametable_chipsval50), layoutView,  deltaChange, IsPairBet);
		}

		/*10 row*/
		for (i = 0; i < chipval10; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation( 205, mContext.getResources().getDrawable(R.drawable.gametable_chipsval10), layoutView,  deltaChange, IsPairBet);
		}

		/*5 row*/
		for (i = 0; i < chipval5; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation( 201, mContext.getResources().getDrawable(R.drawable.gametable_chipsval5), layoutView,  deltaChange, IsPairBet);
		}

		/*1 row*/
		for (i = 0; i < chipval1; i++) {
			GameBoardFragment.rootView.createChipsImageViewAfterTranslation( 200, mContext.getResources().getDrawable(R.drawable.gametable_chipsval1), layoutView,  deltaChange, IsPairBet);
		}
		
	}

}
