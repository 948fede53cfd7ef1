package com.tormemex.poker.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

/**
 * An ImageView tinted with the colour of a color state list for its current
 * state, so that a pressed button darkens.
 */
public class TintableImageView extends ImageView {

	private ColorStateList tint;

	public TintableImageView(Context context) {
		super(context);
	}

	public void setColorFilter(ColorStateList tint) {
		this.tint = tint;
		updateTintColor();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		updateTintColor();
	}

	private void updateTintColor() {
		if (tint != null) {
			setColorFilter(tint.getColorForState(getDrawableState(), 0));
		}
	}
}
