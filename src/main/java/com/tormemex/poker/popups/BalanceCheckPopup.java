/*
 * Shows a non-cancelable dialog with an insufficient-balance image and an OK button. newInstance
 * must run first: it keeps the board fragment in a static field and copies the requested width and
 * height into both GlobalData and the arguments. onCreateView then builds the nested DialogView
 * from GlobalData, while onResume sizes the dialog window from the arguments. Within this class,
 * only a tap on OK, handled in onClick, closes it.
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
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.util.GlobalData;
import com.tormemex.poker.util.Utilities;

public class BalanceCheckPopup extends DialogFragment implements View.OnClickListener {

	private static BalanceCheckPopup frag = null;
	static GameBoardFragment mGameBoardFragment;
	private static final int ID_IV_CANCEL = 10002;
	private static final int ID_IV_BUY = 10003;
	static int tableNumber=0;
	private DialogView view;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.FragmentTheme);
		setCancelable(false);
	}

	public static BalanceCheckPopup newInstance(GameBoardFragment gameBoardFragment,int width,int height)
	{
		mGameBoardFragment = gameBoardFragment;
		frag = new BalanceCheckPopup();
		Bundle args = new Bundle();
		// The layout in onCreateView reads these static GlobalData values, not the arguments, so a
		// change to them before the view is built changes the layout.
		GlobalData.deviceWidth=width;
		GlobalData.deviceHeight=height;
		args.putInt("width", width);
		args.putInt("height", height);
		frag.setArguments(args);		
		return frag;
	}

	public void onDestroyView() {
		if (getView() != null) {
			Utilities.unbindDrawables(getView());
		}
		super.onDestroyView();
	}


	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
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

		BalanceCheckPopup fragment;
		private float wRatio;
		private float hRatio;

		public DialogView(BalanceCheckPopup frag) {
			super(frag.getActivity());
			fragment = frag;
		}

		public void initViews(int hNew) {

			float wOriginal = 593;
			float hOriginal = 335;
			float wNew =GlobalData.deviceWidth;
			// With the values newInstance stored, wNew equals the width argument and this margin
			// is 0. It shifts the panel only if GlobalData.deviceWidth changes after newInstance.
			float marginLeft = (fragment.getArguments().getInt("width") - wNew ) / 2f;			
			// Width and height scale separately, so the 593x335 design stretches to the device
			// size. For a 1186x670 dialog both ratios are 2, and the OK button at 250,280 becomes
			// 220x86 at 500,560.
			wRatio = wNew / wOriginal;
			hRatio = hNew / hOriginal;

			RelativeLayout parent = new RelativeLayout(fragment.getActivity());
			RelativeLayout.LayoutParams paramsParent = new RelativeLayout.LayoutParams((int) (wNew), hNew);
			paramsParent.setMargins((int) marginLeft, 0, 0, 0);
			parent.setLayoutParams(paramsParent);							
			addView(parent);					
			
			ImageView themeBg = new ImageView(fragment.getActivity());
			themeBg.setLayoutParams(getParamsForFragment(593, 333, 0, 0));
			themeBg.setImageDrawable(getResources().getDrawable(R.drawable.insufficient_popup));
			themeBg.setScaleType(ImageView.ScaleType.FIT_XY);
			parent.addView(themeBg);
			
			ImageView ivOk = new ImageView(fragment.getActivity());
			ivOk.setLayoutParams(getParamsForFragment(110, 43, 250, 280));
			ivOk.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "ok"));
			// The OK button carries the cancel id, which is the one case onClick handles by
			// dismissing.
			ivOk.setId(ID_IV_CANCEL);
			ivOk.setOnClickListener(fragment);
			parent.addView(ivOk);

		}

		public RelativeLayout.LayoutParams getParamsForFragment(int width, int height,int leftMargin, int topMargin) {			
			// Design units are multiplied by the ratios and truncated by the int casts, so each
			// size or margin can fall short by under one pixel.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (width * wRatio), (int) (height * hRatio));
			params.setMargins((int)(leftMargin * wRatio), (int)(topMargin * hRatio), 0, 0);
			return params;			
		}

	}
}
