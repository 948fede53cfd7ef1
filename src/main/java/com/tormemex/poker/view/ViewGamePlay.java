/*
 * Acts as the activity's root view. It turns off touch splitting, sets the lobby background and,
 * once initViews is called, adds a full-grid, transparent FrameLayout with the id
 * GamePlayActivity.ID_FL_FRAG_CONTAINER. Positions use the 1024x768 design grid and the inherited
 * scaling.
 */
package com.tormemex.poker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.R;
import com.tormemex.poker.customview.AbstractRelativeLayout;

public class ViewGamePlay extends AbstractRelativeLayout {

	private GamePlayActivity mContext;
	RelativeLayout layoutView;

	@SuppressLint("NewApi")
	public ViewGamePlay(Context context) {
		super(context);
		// The context must be a GamePlayActivity; any other context makes this cast throw.
		mContext = (GamePlayActivity) context;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setMotionEventSplittingEnabled(false);
			setClipChildren(false);
			// The background is set only inside the API 11 guard, so older devices keep the
			// default background.
			this.setBackgroundResource(R.drawable.lobby_bg);
		}
	}

	public int getViewWidth() {
		return this.screenWidth;
	}

	public int getViewHeight() {
		return this.screenHeight;
	}

	/**
	 * Initialize all ui view to be drawn
	 */
	public void initViews() {
		FrameLayout fragmentContainer = new FrameLayout(mContext);
		fragmentContainer.setLayoutParams(getParamsRelative(1024, 768,
				0, 0));
		fragmentContainer.setBackgroundColor(Color.TRANSPARENT);
		fragmentContainer.setId(GamePlayActivity.ID_FL_FRAG_CONTAINER);
		addView(fragmentContainer);
		
	}

	@Override
	@SuppressLint("NewApi")
	public RelativeLayout.LayoutParams getParamsRelative(int width,
			int height, int left, int top) {
		// This uses the same scaling as the board: width and left against the inherited screen
		// width, height and top against the height, with no alignment rules.
		LayoutParams params = new LayoutParams( getAdjustedValue(width, true),
				getAdjustedValue(height, false));
		params.setMargins(getAdjustedValue(left, true),
				getAdjustedValue(top, false), 0, 0); // leftmargin, topMargin, rightMargin, bottomMargin
		return params;
	}

}
