/*
 * Builds a full-screen RelativeLayout in code with one white, centred TextView per entry stacked
 * down the screen and a tinted close cross at the top right, every size and margin scaled from a
 * 1024x768 design to the width and height passed in. Every click comes back to onClick, which
 * plays the button sound, then finishes on the cross or hands the entry's index to the subclass.
 */
package com.tormemex.poker.customview;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormemex.poker.R;
import com.tormemex.poker.helper.Soundpool;
import com.tormemex.poker.util.Utilities;

/**
 * A screen built in code, scaled from 1024x768: entries to tap under each
 * other, and the close cross of the popups.
 */
public abstract class EntryListActivity extends Activity implements View.OnClickListener {

	public static final int ID_IV_CLOSE = 1;
	/** the entries take the ids from this one on */
	public static final int ID_TV_ENTRY = 2;

	/**
	 * Zero until showEntries sets them, so getParamsRelative gives zero-sized views if called
	 * earlier.
	 */
	private int screenWidth, screenHeight;

	protected abstract void onEntryClicked(int index);

	protected void showEntries(int background, String[] entries, int width, int height) {
		screenWidth = width;
		screenHeight = height;
		RelativeLayout view = new RelativeLayout(this);
		view.setBackgroundResource(background);

		for (int i = 0; i < entries.length; i++) {
			TextView tvEntry = new TextView(this);
			// Each entry is 600x90 design units at x 212, 120 units below the one before: entry 2
			// sits at y 400.
			tvEntry.setLayoutParams(getParamsRelative(600, 90, 212, 160 + 120 * i));
			tvEntry.setText(entries[i]);
			tvEntry.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.balance_text_size));
			tvEntry.setTextColor(Color.WHITE);
			tvEntry.setGravity(Gravity.CENTER);
			// Entry 0 gets id 2 and entry 3 gets id 5; onClick subtracts ID_TV_ENTRY to get the
			// index back.
			tvEntry.setId(ID_TV_ENTRY + i);
			tvEntry.setOnClickListener(this);
			view.addView(tvEntry);
		}

		TintableImageView ivCloseBtn = new TintableImageView(this);
		ivCloseBtn.setLayoutParams(getParamsRelative(65, 67, 940, 20));
		ivCloseBtn.setImageDrawable(getResources().getDrawable(R.drawable.moreapp_cross_btn));
		ivCloseBtn.setColorFilter(Utilities.getTintColor(this, R.drawable.color_selector_black));
		ivCloseBtn.setId(ID_IV_CLOSE);
		ivCloseBtn.setOnClickListener(this);
		view.addView(ivCloseBtn);

		setContentView(view);
	}

	private RelativeLayout.LayoutParams getParamsRelative(int w, int h, int x, int y) {
		// Multiplies before dividing so integer division keeps precision: on a 1280-wide screen,
		// 600 * 1280 / 1024 = 750.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w * screenWidth / 1024,
				h * screenHeight / 768);
		params.setMargins(x * screenWidth / 1024, y * screenHeight / 768, 0, 0);
		return params;
	}

	@Override
	public void onClick(View v) {
		Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
		if (v.getId() == ID_IV_CLOSE) {
			finish();
		} else {
			// Only the cross and the entries are registered with this listener, so any other id
			// here is an entry.
			onEntryClicked(v.getId() - ID_TV_ENTRY);
		}
	}
}
