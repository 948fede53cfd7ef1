package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Small replacement for JazzyViewPager (not served by a registry), with the
 * calls HelpPopup makes: a ViewPager that keeps the page object of each
 * position and whose paging can be turned off, with the standard transition
 * only and no fading.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Standard
	}

	private final Map<Integer, Object> objects = new HashMap<Integer, Object>();
	private boolean pagingEnabled = true;

	public JazzyViewPager(Context context) {
		super(context);
	}

	/** Standard is the ViewPager's own transition: nothing to change */
	public void setTransitionEffect(TransitionEffect effect) {
	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}

	/** the pages are not faded while they slide: HelpPopup turns fading off */
	public void setFadeEnabled(boolean enabled) {
	}

	public void setObjectForPosition(Object obj, int position) {
		objects.put(position, obj);
	}

	public View findViewFromObject(int position) {
		Object obj = objects.get(position);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (getAdapter().isViewFromObject(child, obj)) {
				return child;
			}
		}
		return null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onTouchEvent(event);
	}
}
