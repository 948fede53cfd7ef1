/*
 * Shows a full-frame, non-cancelable help dialog with three help images in a swipeable
 * JazzyViewPager and a close button drawn over them. newInstance keeps the board fragment in a
 * static field and writes the screen size into GlobalData. onCreateView reads that size to scale
 * every child from a 1024x768 design. DialogView builds the layout in code, then setupJazziness
 * attaches MainAdapter to the pager found by its ID. The close button routes back to onClick,
 * which plays the button sound and dismisses.
 */
package com.tormemex.poker.popups;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.nineoldandroids.view.ViewHelper;
import com.tormemex.poker.R;
import com.tormemex.poker.customview.TintableImageView;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.helper.Soundpool;
import com.tormemex.poker.util.GlobalData;
import com.tormemex.poker.util.Utilities;

@SuppressLint("NewApi")
public class HelpPopup extends DialogFragment implements View.OnClickListener {

	/**
	 * Used as view IDs inside DialogView; they must differ so findViewById and onClick can tell
	 * the pager from the close button.
	 */
	public static final int ID_CLOSE = 1;
	public static final int ID_VIEW_PAGER = 2;

	static GameBoardFragment mGameBoardFragment;
	/**
	 * Page count reported to the pager; it must not exceed the length of MainAdapter.drawables, or
	 * getPageView indexes past the array.
	 */
	private static final int PAGES_COUNT = 3;

	private JazzyViewPager mPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.FragmentTheme);
		setCancelable(false);
	}

	public static HelpPopup newInstance(GameBoardFragment gameBoardFrag,
			int width, int height) {
		// Static, so each call replaces the fragment held for every instance.
		mGameBoardFragment = gameBoardFrag;
		HelpPopup frag = new HelpPopup();
		Bundle args = new Bundle();
		// Written before the view exists because onCreateView and DialogView read these shared
		// values instead of the arguments bundle, which stays empty here.
		GlobalData.deviceWidth = width;
		GlobalData.deviceHeight = height;

		frag.setArguments(args);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DialogView view = new DialogView(this);
		view.initViews(GlobalData.deviceHeight);
		// Must run after initViews, since the pager only exists once DialogView has added it with
		// this ID, and setupJazziness needs mPager non-null.
		mPager = (JazzyViewPager) view.findViewById(ID_VIEW_PAGER);
		setupJazziness(JazzyViewPager.TransitionEffect.Standard);
		return view;
	}

	public void setupJazziness(JazzyViewPager.TransitionEffect effect) {
		mPager.setTransitionEffect(effect);
		mPager.setAdapter(new MainAdapter());
		mPager.setPageMargin(0);
		mPager.setOffscreenPageLimit(1);
		mPager.setPagingEnabled(true);
		mPager.setFadeEnabled(false);

		mPager.setClickable(false);
		mPager.setEnabled(false);

		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private void reduceAlphaForView(View view) {
		if (view != null) {
			ViewHelper.setAlpha(view, 0.3f);
		}
	}

	private void increaseAlphaForView(View view) {
		if (view != null) {
			ViewHelper.setAlpha(view, 1.0f);
		}
	}

	/**
	 * Runs after onCreateView, so the swap below only affects later readers of GlobalData, not the
	 * layout already built; for example 600x1024 becomes width 1024, height 600.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Keep the longer side as width and the shorter as height
		int smallerSide = GlobalData.deviceWidth < GlobalData.deviceHeight ? GlobalData.deviceWidth
				: GlobalData.deviceHeight;
		int largerSide = GlobalData.deviceWidth < GlobalData.deviceHeight ? GlobalData.deviceHeight
				: GlobalData.deviceWidth;
		GlobalData.deviceHeight = smallerSide;
		GlobalData.deviceWidth = largerSide;
	}

	@Override
	public void onDestroyView() {
		if (getView() != null) {
			Utilities.unbindDrawables(getView());
		}
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The close button is the only view given this fragment as click listener; other IDs fall
		// through.
		case ID_CLOSE:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			dismiss();
			break;

		default:
			break;
		}
	}

	private static class DialogView extends RelativeLayout {
		HelpPopup fragment;
		private float wRatio, hRatio;

		public DialogView(HelpPopup frag) {
			super(frag.getActivity());
			fragment = frag;
		}

		/**
		 * The ratios map the 1024x768 design onto the current size, with width from GlobalData and
		 * height from hNew; at 2048x1536 both are 2.
		 */
		public void initViews(int hNew) {
			float wOriginal = 1024;
			float hOriginal = 768;
			float wNew = GlobalData.deviceWidth;
			wRatio = wNew / wOriginal;
			hRatio = hNew / hOriginal;

			JazzyViewPager mPager = new JazzyViewPager(fragment.getActivity());
			mPager.setLayoutParams(getParamsForFragment(1024, 768, 0, 0));
			mPager.setId(ID_VIEW_PAGER);
			this.addView(mPager);

			TintableImageView crossBtn = new TintableImageView(
					fragment.getActivity());
			// At ratio 2 this 186x58 button at (810,6) becomes 372x116 at (1620,12), near the top
			// right.
			crossBtn.setLayoutParams(getParamsForFragment(186, 58, 810, 6));
			crossBtn.setId(ID_CLOSE);
			crossBtn.setColorFilter(Utilities.getTintColor(
					fragment.getActivity(), R.drawable.color_selector_black));
			crossBtn.setImageDrawable(getResources().getDrawable(
					R.drawable.back_to_game));
			crossBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
			crossBtn.setOnClickListener(fragment);
			this.addView(crossBtn);
		}

		/**
		 * Multiplies size and left/top margins by the ratios and truncates to int; initViews must
		 * set wRatio and hRatio first, or every value comes out zero.
		 */
		public LayoutParams getParamsForFragment(int width, int height,
				int leftMargin, int topMargin) {
			LayoutParams params = new LayoutParams((int) (width * wRatio),
					(int) (height * hRatio));
			params.setMargins((int) (leftMargin * wRatio),
					(int) (topMargin * hRatio), 0, 0);

			return params;
		}

	}

	private class MainAdapter extends PagerAdapter {

		private int[] drawables = {
				R.drawable.help1
				,
				R.drawable.help2,
				R.drawable.help3
		};

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = getPageView(position);
			container.addView(v);
			// Registers the page with the pager under its position; destroyItem later looks the
			// view up by that position rather than by obj.
			mPager.setObjectForPosition(v, position);

			return v;
		}

		private View getPageView(int position) {
			ImageView layout = new ImageView(getActivity());
			layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			layout.setImageDrawable(getResources().getDrawable(
					drawables[position]));
			layout.setScaleType(ImageView.ScaleType.FIT_XY);
			return layout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			container.removeView(mPager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			return PAGES_COUNT;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// When the pager wraps a page in an OutlineContainer, the page view returned as obj is
			// its first child, so the match compares against that child.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}

	}

}
