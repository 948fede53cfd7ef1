/*
 * Shows a full-screen, non-cancelable insufficient-balance screen: the lobby background, a popup
 * image over it and an OK button that dismisses the dialog. newInstance keeps the lobby fragment
 * and table type in static fields and puts the size into the arguments. It leaves GlobalData
 * untouched, so the layout is scaled from a 1024x768 design using whatever size GlobalData already
 * holds. onResume then sizes the dialog window from the arguments.
 */
package com.tormemex.poker.popups;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormemex.poker.R;
import com.tormemex.poker.customview.AbstractRelativeLayout;
import com.tormemex.poker.fragment.LobbyFragment;
import com.tormemex.poker.util.GlobalData;
import com.tormemex.poker.util.Utilities;

public class InsufficientBalancePopup extends DialogFragment implements View.OnClickListener {
	

	static LobbyFragment mLobbyFragment;
	static int tableNumber;

	/**
	 * The OK button is given ID_IV_CANCEL, so onClick treats a tap on it as cancel.
	 */
	private static final int ID_IV_CANCEL = 1002;
	private static final int ID_IV_BUY = 1003;

	

	private static InsufficientBalancePopup frag;
	private DialogView view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.FragmentTheme);
		setCancelable(false);
	}

	public static InsufficientBalancePopup newInstance(
			LobbyFragment lobbyFragment, int width,
			int height, int tableType) {

		tableNumber = tableType;
		mLobbyFragment = lobbyFragment;
		frag = new InsufficientBalancePopup();
		Bundle args = new Bundle();
		args.putInt("width", width);
		args.putInt("height", height);

		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onDestroyView() {
		if(getView()!=null){
			Utilities.unbindDrawables(getView());	
		}
		super.onDestroyView();
	}
	@Override
	public void onResume() {
		super.onResume();
		
		Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Window size comes from the arguments, not GlobalData, so window and layout can differ
        // when the two sizes disagree.
        params.height = getArguments().getInt("height");
        params.width = getArguments().getInt("width");
        window.setAttributes(params);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = new DialogView(this);
		view.initViews(GlobalData.deviceHeight);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case ID_IV_CANCEL:
			dismiss();
			break;

		default:
			break;
		}

	}

	class DialogView extends AbstractRelativeLayout {
		private InsufficientBalancePopup fragment;
		private float wRatio, hRatio;

		public DialogView(InsufficientBalancePopup frag) {
			super(frag.getActivity());
			fragment = frag;
		}

		public void initViews(int hNew) {

			float wOriginal = 1024;
			float hOriginal = 768;

			float wNew = GlobalData.deviceWidth;
			// Centres the empty parent horizontally within the argument width; width 1280 against
			// GlobalData.deviceWidth 1024 gives a margin of 128, and the margin goes negative if
			// GlobalData is wider.
			float marginLeft = (fragment.getArguments().getInt("width") - wNew) / 2;

			wRatio = wNew / wOriginal;
			hRatio = hNew / hOriginal;

			RelativeLayout parent = new RelativeLayout(fragment.getActivity());
			LayoutParams paramsParent = new LayoutParams((int) wNew, hNew);
			paramsParent.setMargins((int) marginLeft, 0, 0, 0);
			parent.setLayoutParams(paramsParent);
			addView(parent);

			// Children are added to this layout in order, so later ones draw on top: lobby
			// background, then popup image, then the button.
			ImageView themeBg = new ImageView(fragment.getActivity());
			themeBg.setLayoutParams(getParamsForFragment(1024, 768, 0, 0));
			themeBg.setImageDrawable(getResources().getDrawable(
					R.drawable.lobby_bg));
			themeBg.setScaleType(ImageView.ScaleType.FIT_XY);
			addView(themeBg);
			
			ImageView popupBg = new ImageView(fragment.getActivity());
			popupBg.setLayoutParams(getParamsForFragment(1024, 768, 0, 0));
			popupBg.setImageDrawable(getResources().getDrawable(
					R.drawable.collect_bonus_popup));
			popupBg.setScaleType(ImageView.ScaleType.FIT_XY);
			addView(popupBg);

			ImageView ivOk = new ImageView(fragment.getActivity());
			// At 1280x960 (ratio 1.25) this becomes 137x53 at (592,578), since the casts truncate.
			ivOk.setLayoutParams(getParamsForFragment(110, 43, 474, 463));
			ivOk.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(),
					"ok"));
			ivOk.setId(ID_IV_CANCEL);
			ivOk.setOnClickListener(fragment);
			addView(ivOk);
		}


		/**
		 * Scales size and left/top margins by the ratios set in initViews, truncating each to int.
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
