/*
 * Scales sizes and positions from a fixed 1024 by 768 design grid to the view's actual size,
 * always treating the longer side as width so the mapping holds in either orientation.
 * onSizeChanged records the size that getAdjustedValue and getParamsRelative read, so until it
 * runs both dimensions are zero and every scaled value is zero.
 */
package com.tormemex.poker.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RelativeLayout;

import com.tormemex.poker.util.Utilities;

public class AbstractRelativeLayout extends RelativeLayout{

	protected int screenWidth;
	protected int screenHeight;
	
	
	public AbstractRelativeLayout(Context context) {
		super(context);
		
		// Children may draw outside this layout's bounds.
		this.setClipChildren(false);
	}
	
	public int getAdjustedValue(int value, boolean isWidth) {
		// Multiplies before dividing in integer math, so on a 2048-wide view a design value of 100
		// gives 2048*100/1024 = 200, with any fraction truncated.
		return isWidth ?   (screenWidth * value / 1024) : (screenHeight * value / 768) ;
	}
	
	@Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// In portrait the sides swap, so a 720x1280 view stores width 1280 and height 720.
		if (w < h){
			screenHeight = w;
			screenWidth = h;
		}else {
			screenHeight = h;
			screenWidth = w;
		}
        super.onSizeChanged(w, h, oldw, oldh);
    }
	
	public RelativeLayout.LayoutParams getParamsRelative(int w,int h,int x,int y){	
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getAdjustedValue(w,true), getAdjustedValue(h,false));
		// The left margin scales with width and the top margin with height, while the right and
		// bottom margins stay zero.
		params.setMargins(getAdjustedValue(x,true), getAdjustedValue(y,false), 0, 0);
		return params;
	}
	
	protected ColorStateList getTintColor(int res) {

	    return Utilities.getTintColor(getContext(), res);
	}
}
