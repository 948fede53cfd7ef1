/*
 * Asks the player to confirm quitting: Yes calls the activity's onBackReturn and dismisses, No
 * only dismisses. newInstance puts the size in both GlobalData and the arguments. The layout is
 * built from GlobalData, scaled from a 447x272 design, and onResume sizes the dialog window from
 * the arguments. Here the image and buttons are children of an inner parent layout, so its left
 * margin shifts them together.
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

import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.R;
import com.tormemex.poker.customview.AbstractRelativeLayout;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.util.GlobalData;
import com.tormemex.poker.util.Utilities;

public class QuitGamePopup extends DialogFragment implements View.OnClickListener {

	GamePlayActivity mGamePlayActivity;
	/**
	 * Set only by newInstance and kept outside the arguments, so a popup the system recreates has
	 * it null.
	 */
	GameBoardFragment mGameBoardFragment;
	static int tableNumber;

	private static final int ID_IV_CANCEL = 10002;
	private static final int ID_IV_BUY = 10003;

	private static final int ID_IV_NO = 10004;
	private static final int ID_IV_YES = 10005;

	private DialogView view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.FragmentTheme);
		setCancelable(false);
		// the live activity, also when the system restores this popup
		mGamePlayActivity = (GamePlayActivity) getActivity();
	}

	public static QuitGamePopup newInstance(GamePlayActivity gamePlayActivity,
			GameBoardFragment gameBoardFrag, int width, int height) {

		QuitGamePopup frag = new QuitGamePopup();
		frag.mGameBoardFragment = gameBoardFrag;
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

	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// The window takes its size from the arguments, not from GlobalData.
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

		case ID_IV_NO:
			dismiss();
			break;
		case ID_IV_YES:
			// onBackReturn runs before dismiss, while the popup is still attached.
			mGamePlayActivity.onBackReturn();
			dismiss();
			break;
		default:
			break;
		}

	}

	class DialogView extends AbstractRelativeLayout {
		private QuitGamePopup fragment;
		private float wRatio, hRatio;

		public DialogView(QuitGamePopup frag) {
			super(frag.getActivity());
			fragment = frag;
		}

		public void initViews(int hNew) {

			float wOriginal = 447;
			float hOriginal = 272;

			float wNew = GlobalData.deviceWidth;
			// Zero on first build, since newInstance stored the same width in GlobalData; width
			// 1280 against deviceWidth 1024 would give 128.
			float marginLeft = (fragment.getArguments().getInt("width") - wNew) / 2;

			wRatio = wNew / wOriginal;
			hRatio = hNew / hOriginal;

			RelativeLayout parent = new RelativeLayout(fragment.getActivity());
			LayoutParams paramsParent = new LayoutParams((int) wNew, hNew);
			paramsParent.setMargins((int) marginLeft, 0, 0, 0);
			parent.setLayoutParams(paramsParent);
			addView(parent);

			ImageView themeBg = new ImageView(fragment.getActivity());
			themeBg.setLayoutParams(getParamsForFragment(447, 272, 0, 0));
			themeBg.setImageDrawable(getResources().getDrawable(
					R.drawable.quit_game_popup));
			themeBg.setScaleType(ImageView.ScaleType.FIT_XY);
			// Added to parent rather than this layout, so marginLeft applies; the buttons added
			// afterwards draw on top of it.
			parent.addView(themeBg);

			ImageView ivYes = new ImageView(fragment.getActivity());
			// With ratio 2 (894x544) Yes becomes 236x72 at (200,452) and No, below, 236x72 at
			// (440,452), side by side inside the scaled image.
			ivYes.setLayoutParams(getParamsForFragment(118, 36, 100, 226));
			ivYes.setImageDrawable(Utilities.getDrawableSelector(
					fragment.getActivity(), "yes"));
			ivYes.setId(ID_IV_YES);
			ivYes.setOnClickListener(fragment);
			parent.addView(ivYes);
			
			ImageView ivNo = new ImageView(fragment.getActivity());
			ivNo.setLayoutParams(getParamsForFragment(118, 36, 220, 226));
			ivNo.setImageDrawable(Utilities.getDrawableSelector(
					fragment.getActivity(), "no"));
			ivNo.setId(ID_IV_NO);
			ivNo.setOnClickListener(fragment);
			parent.addView(ivNo);
		}

		/**
		 * Scales size and left/top margins by wRatio and hRatio, truncating to int; initViews must
		 * set both ratios first.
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
