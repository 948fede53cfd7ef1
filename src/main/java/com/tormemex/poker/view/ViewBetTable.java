/*
 * Builds a landscape bet-table screen as a RelativeLayout whose children are placed on a fixed
 * 1024 by 768 design grid and then scaled to the real screen size. The constructor stores the
 * dimensions with the larger one as width before building the children. getParamsRelative turns
 * design-grid sizes and top-left margins into real pixels through getAdjustedValue. Three tinted
 * table images carry IDs from BetTableFragment and send their clicks to that fragment.
 */
package com.tormemex.poker.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.R;
import com.tormemex.poker.customview.TintableImageView;
import com.tormemex.poker.fragment.BetTableFragment;
import com.tormemex.poker.util.Utilities;

public class ViewBetTable extends RelativeLayout{
	private GamePlayActivity mContext;
	BetTableFragment fragment; 
	
	private int screenWidth;
	private int screenHeight;
	
	@SuppressLint("NewApi")
	public ViewBetTable(BetTableFragment mfragment, int width,
			int height) {
		
		super(mfragment.getActivity());
		
		fragment = mfragment;
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// With splitting off, touches go to the child that received the first pointer, so a
			// second finger cannot press another table at the same time.
			setMotionEventSplittingEnabled(false);
		}

		setClipChildren(false);

		// Always lay out in landscape orientation
		if (width < height) {
			screenWidth = height;
			// For example, 768 by 1024 becomes screenWidth 1024 and screenHeight 768.
			screenHeight = width;
		} else {
			screenWidth = width;
			screenHeight = height;
		}

		// This must run after the fields are set, because every size is scaled by screenWidth and
		// screenHeight.
		makeBetTableView();
	}

	@SuppressLint("NewApi")
	private void makeBetTableView() {
		ImageView themeBg = new ImageView(fragment.getActivity());

		// Spanning the whole design grid makes the background fill the scaled screen, and FIT_XY
		// stretches it to those bounds.
		themeBg.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
		themeBg.setImageDrawable(getResources().getDrawable(R.drawable.lobby_bg));
		themeBg.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(themeBg);

		TintableImageView ivChangeTable1 =new TintableImageView(fragment.getActivity());
		// All three tables share the 153 by 201 size and top 282, and differ only in left margin:
		// 231, 436 and 644.
		ivChangeTable1.setLayoutParams(getParamsRelative(153, 201, 231, 282));
		ivChangeTable1.setImageDrawable(getResources().getDrawable(R.drawable.select_image_poker));
		ivChangeTable1.setColorFilter(Utilities.getTintColor(fragment.getActivity(), R.drawable.color_selector_black));
		// The ID lets the fragment's click handler tell which table was tapped.
		ivChangeTable1.setId(BetTableFragment.ID_IV_CHANGETABLE1);
		
		ivChangeTable1.setOnClickListener(fragment);
		
		addView(ivChangeTable1);

		TintableImageView ivChangeTable2 =new TintableImageView(fragment.getActivity());
		ivChangeTable2.setLayoutParams(getParamsRelative(153, 201, 436, 282));
		ivChangeTable2.setImageDrawable(getResources().getDrawable(R.drawable.select_image_poker));
		ivChangeTable2.setColorFilter(Utilities.getTintColor(fragment.getActivity(), R.drawable.color_selector_black));
		ivChangeTable2.setId(BetTableFragment.ID_IV_CHANGETABLE2);
		
		ivChangeTable2.setOnClickListener(fragment);
		
		
		addView(ivChangeTable2);

		TintableImageView ivChangeTable3 =new TintableImageView(fragment.getActivity());
		ivChangeTable3.setLayoutParams(getParamsRelative(153, 201, 644, 282));
		ivChangeTable3.setImageDrawable(getResources().getDrawable(R.drawable.select_image_poker));
		ivChangeTable3.setColorFilter(Utilities.getTintColor(fragment.getActivity(), R.drawable.color_selector_black));
		ivChangeTable3.setId(BetTableFragment.ID_IV_CHANGETABLE3);
		
		ivChangeTable3.setOnClickListener(fragment);
		
	
		addView(ivChangeTable3);
	}



	public int getAdjustedValue(int value, boolean isWidth) {
		if (isWidth) {
			// Multiplying before dividing keeps integer precision, so on a 1920-wide screen 153
			// becomes 293760 / 1024 = 286, truncated.
			value = (screenWidth * value) / 1024;
		} else {
			value = (screenHeight * value) / 768;
		}
		return value;
	}

	public RelativeLayout.LayoutParams getParamsRelative(int width,
			int height, int leftMargin, int topMargin) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				getAdjustedValue(width, true),  getAdjustedValue(height, false));
		// No alignment rules are added, so the position comes only from these margins measured
		// from the layout's top-left corner.
		params.setMargins(getAdjustedValue(leftMargin, true), getAdjustedValue(topMargin, false), 0, 0);

		return params;
	}
}
