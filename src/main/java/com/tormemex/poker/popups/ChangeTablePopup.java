/*
 * Shows a non-cancelable, full-screen table chooser: a lobby background and three tinted table
 * tiles, laid out on a 1024x768 design and scaled to the device size stored in GlobalData.
 * onCreateView builds the nested DialogView from GlobalData. onResume, which runs afterwards,
 * reorders GlobalData's width and height so that the larger value is the width. The tiles send
 * their clicks to this fragment's onClick.
 */
package com.tormemex.poker.popups;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.view.ViewHelper;
import com.tormemex.poker.R;
import com.tormemex.poker.customview.AbstractRelativeLayout;
import com.tormemex.poker.customview.TintableImageView;
import com.tormemex.poker.util.GlobalData;
import com.tormemex.poker.util.Utilities;

public class ChangeTablePopup extends DialogFragment implements View.OnClickListener {

	private static ChangeTablePopup frag = null;
	public static final int ID_IV_CHANGETABLE1 = 9;
	public static final int ID_IV_CHANGETABLE2 = 10;
	public static final int ID_IV_CHANGETABLE3 = 11;
	public static final int ID_IV_CHANGETABLEBACK = 12;
	public static final int ID_VIEW_PAGER = 13;

	private DialogView view;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.FragmentTheme);
		setCancelable(false);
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
		window.getAttributes();

		// Store the dimensions in landscape order: height is the shorter side, width the longer one
		int width = GlobalData.deviceWidth;
		int height = GlobalData.deviceHeight;
		GlobalData.deviceHeight=width<height?width:height;
		GlobalData.deviceWidth=width<height?height:width;
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = new DialogView(this);
		// The layout uses GlobalData as it stands when the view is created, before onResume
		// reorders it, so the reordering affects only later reads.
		view.initViews(GlobalData.deviceHeight);

		return view;
	}


	@Override
	public void onClick(View v) {
	}

	class DialogView extends AbstractRelativeLayout {

		ChangeTablePopup fragment;
		private float wRatio;
		private float hRatio;

		public DialogView(ChangeTablePopup frag) {
			super(frag.getActivity());
			fragment = frag;
		}

		public void initViews(int hNew) {

			float wOriginal = 1024;
			float hOriginal = 768;
			// Width and height scale independently and no margin is added, so the 1024x768 art
			// fills the stored width and height even when the aspect differs. At 2048x1536 both
			// ratios are 2.
			float wNew =GlobalData.deviceWidth;
			wRatio = wNew / wOriginal;
			hRatio = hNew / hOriginal;

			ImageView themeBg = new ImageView(fragment.getActivity());
			themeBg.setLayoutParams(getParamsForFragment(1024, 768, 0, 0));
			themeBg.setImageDrawable(getResources().getDrawable(R.drawable.lobby_bg));
			themeBg.setScaleType(ImageView.ScaleType.FIT_XY);
			// Views go straight into DialogView with no inner parent, so every margin is measured
			// from its top-left corner.
			addView(themeBg);
			
			TintableImageView ivChangeTable1 = new TintableImageView(fragment.getActivity());
			// At ratio 2 this tile is 306x402 at 462,564, and the other two sit at x 872 and 1288,
			// leaving design gaps of 52 and 55 between tiles.
			ivChangeTable1.setLayoutParams(getParamsForFragment(153, 201, 231, 282));
			ivChangeTable1.setImageDrawable(getResources().getDrawable(R.drawable.select_image_poker));
			ivChangeTable1.setColorFilter(Utilities.getTintColor(fragment.getActivity(), R.drawable.color_selector_black));
			ivChangeTable1.setId(ID_IV_CHANGETABLE1);
			ivChangeTable1.setOnClickListener(fragment);
			// Only the first tile is rotated, by 30 degrees through the nineoldandroids helper,
			// which turns it without changing its layout box.
			ViewHelper.setRotation(ivChangeTable1, 30);
			addView(ivChangeTable1);
			
			TintableImageView ivChangeTable2 = new TintableImageView(fragment.getActivity());
			ivChangeTable2.setLayoutParams(getParamsForFragment(153, 201, 436, 282));
			ivChangeTable2.setImageDrawable(getResources().getDrawable(R.drawable.select_image_poker));
			ivChangeTable2.setColorFilter(Utilities.getTintColor(fragment.getActivity(),R.drawable.color_selector_black));
			ivChangeTable2.setId(ID_IV_CHANGETABLE2);
			ivChangeTable2.setOnClickListener(fragment);
			addView(ivChangeTable2);
			
			TintableImageView ivChangeTable3 = new TintableImageView(fragment.getActivity());
			ivChangeTable3.setLayoutParams(getParamsForFragment(153, 201, 644, 282));
			ivChangeTable3.setImageDrawable(getResources().getDrawable(R.drawable.select_image_poker));
			ivChangeTable3.setColorFilter(Utilities.getTintColor(fragment.getActivity(), R.drawable.color_selector_black));
			ivChangeTable3.setId(ID_IV_CHANGETABLE3);
			ivChangeTable3.setOnClickListener(fragment);
			addView(ivChangeTable3);
			
		}

		public RelativeLayout.LayoutParams getParamsForFragment(int width, int height,int leftMargin, int topMargin) {
			// The int casts truncate both sizes and margins, so each can fall short by under one
			// pixel.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (width * wRatio), (int) (height * hRatio));
			params.setMargins((int)(leftMargin * wRatio), (int)(topMargin * hRatio), 0, 0);
			return params;
		}

	}
}
