/*
 * Shows a non-cancelable insufficient-balance notice whose image depends on the table number, with
 * an OK button that dismisses it. newInstance stores the table number and lobby fragment in static
 * fields and writes the size into both GlobalData and the arguments. initViews reads all of these
 * when the view is built, scaling each child from a 447x271 design.
 */
package com.tormemex.poker.popups;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormemex.poker.R;
import com.tormemex.poker.customview.AbstractRelativeLayout;
import com.tormemex.poker.fragment.LobbyFragment;
import com.tormemex.poker.util.GlobalData;
import com.tormemex.poker.util.Utilities;

public class InsufficientBalanceCheckPopup extends DialogFragment implements
		View.OnClickListener {
	public static final int ID_IV_CHANGETABLE = 1;
	public static final int ID_IV_BONUS_COLLECT = 2;
	public static final int ID_TV_BONUS_COLLECT = 3;
	private static InsufficientBalanceCheckPopup frag;
	static LobbyFragment gameLobbyFragment;
	/**
	 * Static and shared by every instance; the latest newInstance call decides which image
	 * initViews picks.
	 */
	static int tableNumber;

	ImageView ivBonusCollect;
	TextView tvCollectBonus;
	private SharedPreferences prefs;
	private DialogView view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.FragmentTheme);
		prefs = getActivity().getSharedPreferences(
				"prefs", Context.MODE_PRIVATE);
		setCancelable(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The OK button carries this ID, so tapping it closes the popup.
		case ID_IV_BONUS_COLLECT:
			dismiss();
			break;

		default:
			break;
		}
	}

	public static InsufficientBalanceCheckPopup newInstance(
			LobbyFragment gameLobbyFrag, int width,
			int height, int tableNo) {
		tableNumber = tableNo;
		gameLobbyFragment = gameLobbyFrag;
		frag = new InsufficientBalanceCheckPopup();
		Bundle args = new Bundle();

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

	/**
	 * Runs after the view is built; the swap below changes GlobalData for later readers only.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		window.getAttributes();
		// Keep the longer side as width and the shorter as height
		int smallerSide = GlobalData.deviceWidth < GlobalData.deviceHeight ? GlobalData.deviceWidth
				: GlobalData.deviceHeight;
		int largerSide = GlobalData.deviceWidth < GlobalData.deviceHeight ? GlobalData.deviceHeight
				: GlobalData.deviceWidth;
		GlobalData.deviceHeight = smallerSide;
		GlobalData.deviceWidth = largerSide;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = new DialogView(this);
		view.initViews(GlobalData.deviceHeight);
		ivBonusCollect = (ImageView) view.findViewById(ID_IV_BONUS_COLLECT);
		return view;
	}

	class DialogView extends AbstractRelativeLayout {
		private InsufficientBalanceCheckPopup fragment;
		private float wRatio, hRatio;

		public DialogView(InsufficientBalanceCheckPopup frag) {
			super(frag.getActivity());
			fragment = frag;
		}

		public void initViews(int hNew) {

			float wOriginal = 447;
			float hOriginal = 271;

			float wNew = GlobalData.deviceWidth;
			// Zero on first build, because newInstance set GlobalData.deviceWidth to the same
			// width; if GlobalData changes before a rebuild, the gap is split, e.g. width 1280
			// against deviceWidth 1024 gives 128.
			float marginLeft = (fragment.getArguments().getInt("width") - wNew) / 2;

			wRatio = wNew / wOriginal;
			hRatio = hNew / hOriginal;

			// Sized to the scaled area and offset by marginLeft; the images below are added to
			// this layout, not to parent, so that offset does not move them.
			RelativeLayout parent = new RelativeLayout(fragment.getActivity());
			LayoutParams paramsParent = new LayoutParams((int) wNew, hNew);
			paramsParent.setMargins((int) marginLeft, 0, 0, 0);
			parent.setLayoutParams(paramsParent);
			addView(parent);

			ImageView themeBg = new ImageView(fragment.getActivity());
			themeBg.setLayoutParams(getParamsForFragment(700, 426, 162, 178));
			// Table 1 gets the 5000 image; any other value gets the 10000 image.
			if (tableNumber == 1) {
				themeBg.setImageDrawable(getResources().getDrawable(
						R.drawable.insufficient_balance5000));
			} else {
				themeBg.setImageDrawable(getResources().getDrawable(
						R.drawable.insufficient_balance10000));
			}
			themeBg.setScaleType(ImageView.ScaleType.FIT_XY);
			addView(themeBg);

			ImageView ivOk = new ImageView(fragment.getActivity());
			// With both ratios at 2 (894x542) this 200x75 button at (431,522) becomes 400x150 at
			// (862,1044).
			ivOk.setLayoutParams(getParamsForFragment(200, 75, 431, 522));
			ivOk.setImageDrawable(Utilities.getDrawableSelector(
					fragment.getActivity(), "ok"));
			ivOk.setId(ID_IV_BONUS_COLLECT);
			ivOk.setOnClickListener(fragment);
			addView(ivOk);
		}

		/**
		 * Scales size and left/top margins by wRatio and hRatio, truncating to int; call only
		 * after initViews has set the ratios.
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
}
