/*
 * A dialog fragment that shows a bonus background image and an OK button, and closes only when OK
 * is tapped. newInstance stores the screen size both in the static GlobalData fields and in the
 * fragment arguments. onCreateView then builds a DialogView sized from GlobalData, scaling every
 * child from a 704 by 487 design space. onResume rewrites GlobalData so the height holds the
 * smaller side and the width the larger one.
 */
package com.tormemex.poker.popups;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormemex.poker.R;
import com.tormemex.poker.customview.AbstractRelativeLayout;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.helper.Soundpool;
import com.tormemex.poker.util.GlobalData;
import com.tormemex.poker.util.Utilities;

public class CollectBonusPopup extends DialogFragment implements OnClickListener{

	private DialogView view;
	/**
	 * Static, so it holds only the instance made by the latest newInstance call; each call
	 * replaces it.
	 */
	private static CollectBonusPopup frag;

	public static final int ID_IV_CHANGETABLE = 1;
	public static final int ID_IV_BONUS_COLLECT = 2;
	public static final int ID_TV_BONUS_COLLECT = 3;

	/**
	 * Static and shared by every instance; only newInstance assigns it.
	 */
	static GameBoardFragment gameBoardFragment;
	ImageView ivBonusCollect;
	TextView tvCollectBonus;
	private SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FragmentTheme);
		prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
		// Back presses and outside touches will not close the dialog, so the OK button's onClick
		// is the only way out.
		setCancelable(false);
	}

	@Override
	public void onClick(View v) {
		// Only the OK button's id is handled; clicks from any other id do nothing.
		switch(v.getId()){
		case ID_IV_BONUS_COLLECT:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			dismiss();
			break;
		}
	}

	public static CollectBonusPopup newInstance(GameBoardFragment gameBoardFragment, int width, int height){
		CollectBonusPopup.gameBoardFragment = gameBoardFragment;
		frag = new CollectBonusPopup();
		Bundle args = new Bundle();
		// Written before the fragment exists because onCreateView and initViews read GlobalData;
		// the arguments keep the raw width for the centering margin.
		GlobalData.deviceWidth = width;
		GlobalData.deviceHeight = height;
		args.putInt("width", width);
		args.putInt("height", height);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onDestroyView() {
		if (getView() != null) {
			Utilities.unbindDrawables(getView());
		}
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();

		window.getAttributes();
		// Landscape: height takes the smaller side, width the larger one
		int width = GlobalData.deviceWidth;
		int height = GlobalData.deviceHeight;
		// Example: 800 by 1280 becomes height 800 and width 1280. onResume runs after
		// onCreateView, so the swap only affects layouts built later.
		GlobalData.deviceHeight = width < height ? width : height;
		GlobalData.deviceWidth = width < height ? height : width;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = new DialogView(this);
		// Passes the height as it stands at creation time, normally the value newInstance wrote.
		view.initViews(GlobalData.deviceHeight);
		ivBonusCollect = (ImageView) view.findViewById(ID_IV_BONUS_COLLECT);
		return view;
	}

	class DialogView extends AbstractRelativeLayout {
		private CollectBonusPopup fragment;
		private float wRatio;
		private float hRatio;

		public DialogView(CollectBonusPopup frag) {
			super(frag.getActivity());
			fragment = frag;
		}

		@SuppressWarnings("deprecation")
		public void initViews(int hNew) {
			float wOriginal = 704;
			float hOriginal = 487;
			float wNew = GlobalData.deviceWidth;
			// Centers the content when GlobalData's width differs from the width passed in; for
			// example, 1280 in the arguments and 1024 in GlobalData gives 128. It is 0 when they
			// match.
			float marginLeft = (fragment.getArguments().getInt("width") - wNew) / 2;
			// Example: a width of 1408 and a height of 974 give both ratios as 2.0.
			wRatio = wNew / wOriginal;
			hRatio = hNew / hOriginal;

			RelativeLayout parent = new RelativeLayout(fragment.getActivity());
			RelativeLayout.LayoutParams paramsParent = new RelativeLayout.LayoutParams((int)wNew, hNew);
			paramsParent.setMargins((int)marginLeft, 0, 0, 0);
			parent.setLayoutParams(paramsParent);

			addView(parent);

			ImageView themeBg = new ImageView(fragment.getActivity());
			// Added to this layout, not to parent, so parent's margin does not shift it.
			themeBg.setLayoutParams(getParamsForFragment(704, 487, 159, 140));
			themeBg.setImageDrawable(getResources().getDrawable(R.drawable.collect_bonus_popup_bg));
			themeBg.setScaleType(ScaleType.FIT_XY);
			addView(themeBg);

			ImageView ivOk = new ImageView(fragment.getActivity());
			ivOk.setLayoutParams(getParamsForFragment(220, 82, 384, 535));
			ivOk.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "ok"));
			ivOk.setId(ID_IV_BONUS_COLLECT);
			ivOk.setOnClickListener(fragment);
			addView(ivOk);
		}

		public RelativeLayout.LayoutParams getParamsForFragment(int width, int height, int leftMargin, int topMargin) {
			// Casting to int truncates, so 83 at a ratio of 1.5 becomes 124, not 124.5.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (width * wRatio), (int) (height * hRatio));
			params.setMargins((int) (leftMargin * wRatio), (int) (topMargin * hRatio), 0, 0);
			return params;
		}
	}
}
