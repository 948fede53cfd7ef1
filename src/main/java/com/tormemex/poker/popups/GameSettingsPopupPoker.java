/*
 * A settings dialog over the lobby. It offers three table choices, volume, music and notification
 * toggles, instructions, a game-center sign-in check, statistics and a close button. onCreate
 * reads the toggle flags from SharedPreferences, and each set*OnOff flips one flag, swaps its icon
 * and commits it at once. The lobby comes from the target fragment that newInstance sets. After
 * any click, onClick makes the lobby's settings icon clickable again. Sizing follows the same
 * GlobalData and 704 by 487 ratio scheme, with the width centered from the arguments.
 */
package com.tormemex.poker.popups;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.R;
import com.tormemex.poker.customview.AbstractRelativeLayout;
import com.tormemex.poker.customview.TintableImageView;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.fragment.LobbyFragment;
import com.tormemex.poker.helper.DialogFragmentStarter;
import com.tormemex.poker.helper.Soundpool;
import com.tormemex.poker.util.GlobalData;
import com.tormemex.poker.util.Utilities;

@SuppressLint("NewApi")
public class GameSettingsPopupPoker extends DialogFragment implements OnClickListener {

	private DialogView view;

	/**
	 * View ids that onClick switches on; each is set on one button in initViews.
	 */
	public static final int ID_IV_CHANGETABLE1 = 1;
	public static final int ID_IV_VOLUME = 2;
	public static final int ID_IV_NOTIFICATION = 3;
	public static final int ID_IV_MUSIC = 4;
	public static final int ID_IV_GAMESTATISTICS = 5;
	public static final int ID_IV_INSTRUCTIONS = 6;
	public static final int ID_IV_GAMECENTER = 7;
	public static final int ID_IV_CLOSE = 8;
	public static final int ID_IV_CHANGETABLE2 = 9;
	public static final int ID_IV_CHANGETABLE3 = 10;
	/**
	 * Kept for the fragment's lifetime; every toggle reuses it and commits synchronously.
	 */
	private Editor prefEditor;
	private SharedPreferences prefs;
	private GameBoardFragment gameBoardFragment;
	LobbyFragment lobbyFragment;
	GamePlayActivity mGamePlayActivity;
	/**
	 * The three enable flags mirror the preference keys read in onCreate and are flipped by the
	 * toggle methods.
	 */
	boolean isFold, isNotificationEnable, isMusicEnable, isVolumeEnable;
	ImageView ivVolume, ivMusic, ivNotification;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FragmentTheme);
		prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
		prefEditor = prefs.edit();
		// the live activity and lobby, also when the system restores this popup
		mGamePlayActivity = (GamePlayActivity) getActivity();
		// This is the fragment passed to setTargetFragment in newInstance; the cast throws
		// ClassCastException if the target is some other type.
		lobbyFragment = (LobbyFragment) getTargetFragment();
		// Toggles default to on and isfold to false when the key is absent.
		isNotificationEnable = prefs.getBoolean("is_notification_enabled", true);
		isMusicEnable = prefs.getBoolean("is_music_enable", true);
		isVolumeEnable = prefs.getBoolean("is_volume_enable", true);
		isFold = prefs.getBoolean("isfold", false);
		setCancelable(false);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// The lobby index is 1-based here but the table slide position is 0-based, so table 1 maps
		// to 1 and 0, table 3 to 3 and 2.
		case ID_IV_CHANGETABLE1 :
			lobbyFragment.translateGameLobbyViews(1);
			lobbyFragment.translateTableViewOnFragmentSlide(lobbyFragment.tableView, 0);
			lobbyFragment.tableView.setVisibility(View.INVISIBLE);
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			dismiss();
			break;
			
		case ID_IV_CHANGETABLE2:
			lobbyFragment.translateGameLobbyViews(2);
			lobbyFragment.translateTableViewOnFragmentSlide(lobbyFragment.tableView, 1);
			lobbyFragment.tableView.setVisibility(View.INVISIBLE);
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			dismiss();
			break;
		case ID_IV_CHANGETABLE3:
			lobbyFragment.translateGameLobbyViews(3);
			lobbyFragment.translateTableViewOnFragmentSlide(lobbyFragment.tableView, 2);
			lobbyFragment.tableView.setVisibility(View.INVISIBLE);
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			dismiss();
			break;
		// Volume and music play no button sound, while notifications do; the toggles do not
		// dismiss the dialog.
		case ID_IV_VOLUME :
			setVolumeOnOff();
			break;
		case ID_IV_NOTIFICATION :
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			setNotificationsOnOff();
			break;
		case ID_IV_MUSIC :
			setMusicOnOff();
			break;

		case ID_IV_GAMECENTER:
			
			mGamePlayActivity.checkSignInOrNot();
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			break;

		case ID_IV_GAMESTATISTICS:
			// Only newInstance sets gameBoardFragment, since it is not stored in the arguments.
			lobbyFragment.showStatisticsDialog(gameBoardFragment);
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			dismiss();
			break;

		case ID_IV_INSTRUCTIONS:
			showHelpPopup();
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			dismiss();
			break;

		case ID_IV_CLOSE :
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			dismiss();
			break;
		}
		
		// Runs after every handled or unhandled click, including toggles that leave the dialog
		// open.
		if(!lobbyFragment.iv_settings.isClickable()){
			lobbyFragment.iv_settings.setClickable(true);
		}

	}

	private void showHelpPopup() {
		FragmentManager fragmentManager = getActivity().getFragmentManager();
		// Sizes the help popup from a 1024 by 768 base through getAdjustedValue and shows it on
		// the platform FragmentManager, not the support one.
		HelpPopup.newInstance(gameBoardFragment, new DialogFragmentStarter().getAdjustedValue(1024, true, view),new DialogFragmentStarter().getAdjustedValue(768, false, view)).show(fragmentManager, "showmenu");  
	} 

	/**
	 * The pressed image marks the off state; replacing the drawable drops the selector that
	 * initViews set.
	 */
	public void setVolumeOnOff(){
		if (isVolumeEnable) {
			isVolumeEnable = false;
			ivVolume.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.volume_pressed));
		} else {
			isVolumeEnable = true;
			ivVolume.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.volume));
		}
		prefEditor.putBoolean("is_volume_enable", isVolumeEnable);
		prefEditor.commit();
	}

	public void setMusicOnOff(){
		if (isMusicEnable) {
			isMusicEnable = false;
			ivMusic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.music_pressed));
		} else {
			isMusicEnable = true;
			ivMusic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.music));
		}
		prefEditor.putBoolean("is_music_enable", isMusicEnable);
		prefEditor.commit();
	}

	/**
	 * Follows the same pattern as volume and music, but under the key is_notification_enabled.
	 */
	public void setNotificationsOnOff(){
		if (isNotificationEnable) {
			isNotificationEnable = false;
			ivNotification.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.notifications_pressed));
		} else {
			isNotificationEnable = true;
			ivNotification.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.notifications));
		}
		prefEditor.putBoolean("is_notification_enabled", isNotificationEnable);
		prefEditor.commit();
	}

	public static GameSettingsPopupPoker newInstance(GamePlayActivity gamePlayActivity,LobbyFragment lfrag,GameBoardFragment gameBoardFrag, int width, int height){
		GameSettingsPopupPoker frag = new GameSettingsPopupPoker();
		// Set directly on the instance, unlike the lobby, which goes through setTargetFragment so
		// getTargetFragment can return it in onCreate.
		frag.gameBoardFragment = gameBoardFrag;
		// Request code 0; nothing in this class reads it back.
		frag.setTargetFragment(lfrag, 0);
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

		window.getAttributes();
		// Landscape: height takes the smaller side, width the larger one
		int width = GlobalData.deviceWidth;
		int height = GlobalData.deviceHeight;
		GlobalData.deviceHeight = width < height ? width : height;
		GlobalData.deviceWidth = width < height ? height : width;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = new DialogView(this);
		view.initViews(GlobalData.deviceHeight);
		// These lookups depend on initViews having set the matching ids; findViewById returns null
		// for a missing id.
		ivNotification = (ImageView)view.findViewById(ID_IV_NOTIFICATION);
		ivMusic = (ImageView)view.findViewById(ID_IV_MUSIC);
		ivVolume = (ImageView)view.findViewById(ID_IV_VOLUME);
		
		// The notification icon uses the field, while music and volume re-read prefs, which hold
		// the same values because each toggle commits immediately.
		if (isNotificationEnable) {
			ivNotification.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.notifications));
		} else {
			ivNotification.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.notifications_pressed));
		}

		if (prefs.getBoolean("is_music_enable", true)) {
			ivMusic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.music));
		} else {
			ivMusic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.music_pressed));
		}

		if (prefs.getBoolean("is_volume_enable", true)) {
			ivVolume.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.volume));
		} else {
			ivVolume.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.volume_pressed));
		}

		return view;
	}

	/**
	 * Builds the settings layout in code, placing each button by design coordinates scaled through
	 * getParamsForFragment.
	 */
	class DialogView extends AbstractRelativeLayout {
		private GameSettingsPopupPoker fragment;
		private float wRatio;
		private float hRatio;

		public DialogView(GameSettingsPopupPoker frag) {
			super(frag.getActivity());
			fragment = frag;
		}

		@SuppressWarnings("deprecation")
		public void initViews(int hNew) {
			float wOriginal = 704;
			float hOriginal = 487;
			float wNew = GlobalData.deviceWidth;
			// Example: an argument width of 1280 and a GlobalData width of 1280 give a margin of
			// 0.
			float marginLeft = (fragment.getArguments().getInt("width") - wNew) / 2;
			wRatio = wNew / wOriginal;
			hRatio = hNew / hOriginal;

			RelativeLayout parent = new RelativeLayout(fragment.getActivity());
			RelativeLayout.LayoutParams paramsParent = new RelativeLayout.LayoutParams((int)wNew, hNew);
			paramsParent.setMargins((int)marginLeft, 0, 0, 0);
			parent.setLayoutParams(paramsParent);

			addView(parent);

			ImageView themeBg = new ImageView(fragment.getActivity());
			// The background is drawn at design size 704 by 487 offset by 159,140, so design
			// coordinates run past 487 vertically; the buttons below use that same space.
			themeBg.setLayoutParams(getParamsForFragment(704, 487, 159, 140));
			themeBg.setImageDrawable(getResources().getDrawable(R.drawable.settings_bg));
			themeBg.setScaleType(ScaleType.FIT_XY);
			addView(themeBg);

			ImageView ivChangeTable1 = new ImageView(fragment.getActivity());
			// The three table buttons share row 279, at x of 214, 277 and 342, each 83 by 54.
			ivChangeTable1.setLayoutParams(getParamsForFragment(83, 54, 214, 279));
			ivChangeTable1.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "settings_table1_50"));
			ivChangeTable1.setId(ID_IV_CHANGETABLE1);
			ivChangeTable1.setOnClickListener(fragment);
			addView(ivChangeTable1);
			
			
			ImageView ivChangeTable2 = new ImageView(fragment.getActivity());
			ivChangeTable2.setLayoutParams(getParamsForFragment(83, 54, 277, 279));
			ivChangeTable2.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "settings_table2_10_500"));
			ivChangeTable2.setId(ID_IV_CHANGETABLE2);
			ivChangeTable2.setOnClickListener(fragment);
			addView(ivChangeTable2);
			
			ImageView ivChangeTable3 = new ImageView(fragment.getActivity());
			ivChangeTable3.setLayoutParams(getParamsForFragment(83, 54, 342, 279));
			ivChangeTable3.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "settings_table3_100_5k"));
			ivChangeTable3.setId(ID_IV_CHANGETABLE3);
			ivChangeTable3.setOnClickListener(fragment);
			addView(ivChangeTable3);

			ImageView ivVolume = new ImageView(fragment.getActivity());
			// Volume and music sit side by side at row 399; instructions sit below them at 513.
			ivVolume.setLayoutParams(getParamsForFragment(87, 88, 210, 399));
			ivVolume.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "volume"));
			ivVolume.setId(ID_IV_VOLUME);
			ivVolume.setOnClickListener(fragment);
			addView(ivVolume);

			ImageView ivMusic = new ImageView(fragment.getActivity());
			ivMusic.setLayoutParams(getParamsForFragment(87, 88, 328, 399));
			ivMusic.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "music"));
			ivMusic.setId(ID_IV_MUSIC);
			ivMusic.setOnClickListener(fragment);
			addView(ivMusic);

			ImageView ivInstructions = new ImageView(fragment.getActivity());
			ivInstructions.setLayoutParams(getParamsForFragment(248, 65, 210, 513));
			ivInstructions.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "instructions"));
			ivInstructions.setId(ID_IV_INSTRUCTIONS);
			ivInstructions.setOnClickListener(fragment);
			addView(ivInstructions);

			ImageView ivGameCenter = new ImageView(fragment.getActivity());
			// The right-hand column at x 567 stacks game center, statistics and notifications at
			// rows 279, 388 and 513.
			ivGameCenter.setLayoutParams(getParamsForFragment(252, 65, 567, 279));
			ivGameCenter.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "game_center"));
			ivGameCenter.setId(ID_IV_GAMECENTER);
			ivGameCenter.setOnClickListener(fragment);
			addView(ivGameCenter);

			ImageView ivStatistics = new ImageView(fragment.getActivity());
			ivStatistics.setLayoutParams(getParamsForFragment(252, 65, 567, 388));
			ivStatistics.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "statistics"));
			ivStatistics.setId(ID_IV_GAMESTATISTICS);
			ivStatistics.setOnClickListener(fragment);
			addView(ivStatistics);

			ImageView ivNotification = new ImageView(fragment.getActivity());
			ivNotification.setLayoutParams(getParamsForFragment(252, 65, 567, 513));
			ivNotification.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "notifications"));
			ivNotification.setId(ID_IV_NOTIFICATION);
			ivNotification.setOnClickListener(fragment);
			addView(ivNotification);

			TintableImageView ivCloseBtn = new TintableImageView(fragment.getActivity());
			// The close button sits at the top right at 807,135 and is tinted by a color filter
			// from a selector resource.
			ivCloseBtn.setLayoutParams(getParamsForFragment(65, 67, 807, 135));
			ivCloseBtn.setImageDrawable(getResources().getDrawable(R.drawable.moreapp_cross_btn));
			ivCloseBtn.setColorFilter(Utilities.getTintColor(fragment.getActivity(), R.drawable.color_selector_black));
			ivCloseBtn.setId(ID_IV_CLOSE);
			ivCloseBtn.setOnClickListener(fragment);
			addView(ivCloseBtn);


		}

		public RelativeLayout.LayoutParams getParamsForFragment(int width, int height, int leftMargin, int topMargin) {
			// Sizes scale by wRatio for width and hRatio for height separately, so a wide screen
			// stretches buttons horizontally.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (width * wRatio), (int) (height * hRatio));
			params.setMargins((int) (leftMargin * wRatio), (int) (topMargin * hRatio), 0, 0);
			return params;
		}
	}
}
