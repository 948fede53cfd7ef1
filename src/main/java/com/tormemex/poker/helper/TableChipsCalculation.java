/*
 * Records the given fragment in the shared static mContext, then switches on the table type, with
 * cases 0, 1 and 2.
 */
package com.tormemex.poker.helper;

import android.widget.RelativeLayout;

import com.tormemex.poker.fragment.GameBoardFragment;

public class TableChipsCalculation {

	public static GameBoardFragment mContext;
	public static void createChipsOverTable(GameBoardFragment mContext, int tableType,RelativeLayout mainView, int posting_ante_bonus_container_top_margin, int posting_ante_bonus_container_left_margin, int chipsValue){
		// Each call replaces the fragment stored by the previous one.
		TableChipsCalculation.mContext = mContext;
		switch (tableType ) {
		
		case 0: 
			for (int i = 0; i < 5; i++) {
			}
			break;
			
		case 1:
			break;
			
		case 2:
			break;
		}
	}
}
