/*
 * Hosts a ViewBetTable sized by the width and height given to newInstance. Those values travel in
 * the fragment arguments, while the activity and the latest instance sit in static fields. After
 * the first layout pass, the fragment looks up the three table image views by the integer ids 1 to
 * 3 declared here, and onClick switches on the same ids.
 */
package com.tormemex.poker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.util.Utilities;
import com.tormemex.poker.view.ViewBetTable;

public class BetTableFragment extends Fragment implements View.OnClickListener{

	static GamePlayActivity mContext;
	private static BetTableFragment frag;
	ViewBetTable rootView;
	public static final int ID_IV_CHANGETABLE1 = 1;
	public static final int ID_IV_CHANGETABLE2 = 2;
	public static final int ID_IV_CHANGETABLE3 = 3;

	ImageView gameBetTable1,gameBetTable2,gameBetTable3;
	
	/**
	 * Each call overwrites the static mContext and frag, so they refer only to the most recently
	 * created fragment and its activity.
	 */
	public static BetTableFragment newInstance(GamePlayActivity gamePlayActivity,int w , int h) {
		mContext = gamePlayActivity;
		frag = new BetTableFragment();
		Bundle args = new Bundle();
		args.putInt("width", w);
		args.putInt("height", h);
		frag.setArguments(args);
		return frag;
	}			
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

	// Depends on the arguments set in newInstance, because a fragment built with the plain
	// constructor has none and getArguments() would return null here.
	rootView = new ViewBetTable(this,  getArguments().getInt("width") ,getArguments().getInt("height") );
		
		ViewTreeObserver vto = rootView.getViewTreeObserver();

		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			public void onGlobalLayout() {
				// Removing the listener before initViews runs makes the lookup happen once, on the
				// first layout, rather than on every later layout change.
				Utilities.removeOnGlobalLayoutListener(rootView,this);
				initViews();
			}

		});
		return rootView;
			
	}
	
	private void initViews(){
		
		// findViewById returns null for an id absent from the tree, and the cast passes that null
		// through unchanged.
		gameBetTable1 = (ImageView) rootView.findViewById(ID_IV_CHANGETABLE1);
		gameBetTable2 = (ImageView) rootView.findViewById(ID_IV_CHANGETABLE2);
		gameBetTable3 = (ImageView) rootView.findViewById(ID_IV_CHANGETABLE3);
	
	}
	
	@Override
	 public void onClick(View v) {
		switch ( v.getId() ){	
			case ID_IV_CHANGETABLE1:
				
				break;
			case ID_IV_CHANGETABLE2:
				
				break;
			case ID_IV_CHANGETABLE3:
				
				break;
		default:
			break;	
		}
	}
}
