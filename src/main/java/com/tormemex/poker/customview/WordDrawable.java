package com.tormemex.poker.customview;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in art: a word in the middle of its bounds, which the plain shapes
 * standing in for the missing button and card images (res/drawable) lay over
 * themselves, written there as
 * &lt;com.tormemex.poker.customview.WordDrawable android:text="Deal" android:textColor="#000000" /&gt;
 * (white when no colour is given). The word takes 40% of the height, less
 * where it would take more than 80% of the width.
 */
public class WordDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String word = "";

	@Override
	public void inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) {
		// the attributes in the order of their ids, as obtainAttributes reads them
		TypedArray values = res.obtainAttributes(attrs, new int[] { android.R.attr.textColor, android.R.attr.text });
		// The text is white when no textColor is given.
		paint.setColor(values.getColor(0, Color.WHITE));
		word = values.getString(1);
		values.recycle();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
	}

	/**
	 * The size follows only bounds changes, so the word set in inflate must be there before the
	 * bounds are.
	 */
	@Override
	protected void onBoundsChange(Rect bounds) {
		// For example, bounds 100 high give a 40 px word. If it then measures 300 in bounds 200
		// wide, the limit is 160 and the size drops to 40·160/300 ≈ 21.3.
		paint.setTextSize(bounds.height() * 0.4f);
		float width = paint.measureText(word);
		if (width > bounds.width() * 0.8f) {
			paint.setTextSize(paint.getTextSize() * bounds.width() * 0.8f / width);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// ascent is negative and descent positive, so moving the baseline by minus half their sum
		// centres the glyphs. With ascent −30 and descent 8, the baseline sits 11 below the
		// centre.
		canvas.drawText(word, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2,
				paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// Only the word is painted and the rest of the bounds stays see-through.
		return PixelFormat.TRANSLUCENT;
	}
}
