/*
 * Shows eight saved poker counters (games played, games won and six hand types) in a fixed-size
 * dialog and lets the user reset them to zero. newInstance stores the board fragment in a static
 * field and writes the given size into GlobalData. onCreateView builds a DialogView scaled from
 * GlobalData, finds the eight text views by consecutive ids and fills them from the private
 * "prefs" store. The reset button writes zeros, commits them, refreshes the text and tells the
 * board fragment if one was given. onResume reorders GlobalData so that the width is the larger
 * side.
 */
package com.tormemex.poker.popups;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.tormemex.poker.customview.TintableImageView;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.fragment.LobbyFragment;
import com.tormemex.poker.helper.Soundpool;
import com.tormemex.poker.util.GlobalData;
import com.tormemex.poker.util.Utilities;

public class GameStatistics extends DialogFragment implements OnClickListener{

	

	TextView tvGamePlayed;
	TextView tvGamesWon;
	TextView tvRoyalFlush;
	TextView tvStraightFlush;
	TextView tvFourOfKind;
	TextView tvFullHouse;
	TextView tvFlush;
	TextView tvStraight;
	
	/**
	 * Loaded in onCreate, which runs before onCreateView, so setGameStatisticsText can read it
	 * when the view is built.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;
	private DialogView view;
	boolean isFold;

	/**
	 * In this dialog the counter text views take ids 10 to 17 (ID_TV_GAMESTATISTICS plus 0 to 7).
	 * The close button uses 19, which lies outside that range, so it cannot clash with them.
	 */
	public static final int ID_IV_CHANGETABLE = 1;
	public static final int ID_IV_VOLUME = 2;
	public static final int ID_IV_NOTIFICATION = 3;
	public static final int ID_IV_MUSIC = 4;
	public static final int ID_IV_GAMESTATISTICS = 5;
	public static final int ID_IV_INSTRUCTIONS = 6;
	public static final int ID_IV_GAMECENTER = 7;
	public static final int ID_IV_STATISTICS = 8;
	public static final int ID_IV_STATISTICS_RESET = 9;
	public static final int ID_TV_GAMESTATISTICS = 10;	
	public static final int ID_IV_STATISTICS_HOME = 19;
	
	ImageView ivVolume;
	ImageView ivNotification;
	ImageView ivMusic;
	boolean isVolumeEnable;
	boolean isNotificationEnable;
	boolean isMusicEnable;
	private static GameStatistics frag;
	/**
	 * Static and replaced on every newInstance call; it is null when newInstance received a null
	 * board fragment, and the reset handler checks for that.
	 */
	static GameBoardFragment gameBoardFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.FragmentTheme);
		prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
		prefEditor = prefs.edit();

		isFold = prefs.getBoolean("isfold", false);
		
		// The back key and touches outside the dialog do not close it, so the close button is the
		// way out.
		setCancelable(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case ID_IV_STATISTICS_RESET:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			prefEditor.putInt("total_games_played", 0);
			prefEditor.putInt("games_player_won", 0);
			prefEditor.putInt("royal_flush_count", 0);
			prefEditor.putInt("straight_flush_count", 0);
			prefEditor.putInt("four_of_kind_count", 0);
			prefEditor.putInt("full_house_count", 0);
			prefEditor.putInt("flush_count", 0);
			prefEditor.putInt("straight_count", 0);
			// commit applies the zeros before setGameStatisticsText reads the same keys back, so
			// every row shows 0.
			prefEditor.commit();
			setGameStatisticsText();
			if (gameBoardFragment != null) {
				gameBoardFragment.resetGameStatisticsValues();
			}
			break;
			
		case ID_IV_STATISTICS_HOME:
			Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
			dismiss();
			break;
		}
	}
	
	/**
	 * The size goes both into GlobalData and into the arguments. initViews later compares the
	 * "width" argument with GlobalData.deviceWidth to center the layout.
	 */
	public static GameStatistics newInstance(LobbyFragment lfrag, GameBoardFragment gbFrag, int width, int height){
		gameBoardFragment = gbFrag;
		frag = new GameStatistics();
		Bundle args = new Bundle();
		GlobalData.deviceWidth = width;
		GlobalData.deviceHeight = height;
		args.putInt("width", width);
		args.putInt("height", height);
		frag.setArguments(args);
		return frag;
	}
	class DialogView extends AbstractRelativeLayout{
		
		private GameStatistics fragment;
		private float wRatio;
		private float hRatio;
		
		public DialogView(GameStatistics frag){
			super(frag.getActivity());
			fragment = frag;
		}
		
		public void initViews(int hNew) {
			// Reference design size. Every coordinate given to getParamsForFragment is in this 704
			// by 484 space and is scaled by wRatio and hRatio.
			float wOriginal = 704;
			float hOriginal = 484;
			
			float wNew = GlobalData.deviceWidth;
			
			// This is 0 while GlobalData.deviceWidth still equals the width argument. For example,
			// an argument of 720 with a GlobalData width of 1280 gives (720 - 1280) / 2 = -280.
			float marginLeft = (fragment.getArguments().getInt("width") - wNew)/2f;
			wRatio =  wNew / wOriginal;
			hRatio =  hNew / hOriginal;
			RelativeLayout parent = new RelativeLayout(fragment.getActivity());
			LayoutParams paramsParent = new LayoutParams((int) wNew, hNew);
			paramsParent.setMargins((int) marginLeft, 0, 0, 0);
			parent.setLayoutParams(paramsParent);
			addView(parent);
			
			ImageView themeBg = new ImageView(fragment.getActivity());
			themeBg.setLayoutParams(getParamsForFragment(704, 484, 
					156, 142));
			themeBg.setImageDrawable(getResources().getDrawable(R.drawable.game_statistics));
			themeBg.setScaleType(ScaleType.FIT_XY);
			addView(themeBg);
			
			createStatisticsTextView();
		}
		
		public void createStatisticsTextView(){
			int topMargin = 0;
			// Row i is placed 43 units below row i - 1. Row 0 starts at 223 and row 7 at 223 + 7 ×
			// 43 = 524, both in design units.
			for(int i= 0; i < 8 ; i++){				
				TextView gameStatistics = new TextView(fragment.getActivity());
				gameStatistics.setLayoutParams(getParamsForFragment(165, 40, 
						652, 223 + topMargin));
				// onCreateView looks the rows up by these ids, so the order of the rows fixes
				// which counter each row shows.
				gameStatistics.setId(ID_TV_GAMESTATISTICS + i);
				gameStatistics.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_game_statistics_size));
				gameStatistics.setTextColor(Color.BLACK);
				gameStatistics.setTextColor(Color.WHITE);
				// setGameStatisticsText replaces this text as soon as onCreateView has looked up
				// the views.
				gameStatistics.setText("100");
				gameStatistics.setGravity(Gravity.CENTER);
				topMargin = topMargin + 43;
				addView(gameStatistics);	
				
				ImageView ivReset = new ImageView(fragment.getActivity());
				ivReset.setLayoutParams(getParamsForFragment(124, 42, 465,
						572));
				ivReset.setImageDrawable(Utilities.getDrawableSelector(fragment.getActivity(), "gamestatistics_reset"));
				ivReset.setId(ID_IV_STATISTICS_RESET);
				ivReset.setOnClickListener(fragment);
				addView(ivReset);
				
				TintableImageView ivCloseBtn = new TintableImageView(fragment.getActivity());
				ivCloseBtn.setLayoutParams(getParamsForFragment(65, 67, 807, 135));
				ivCloseBtn.setImageDrawable(getResources().getDrawable(R.drawable.moreapp_cross_btn));
				ivCloseBtn.setColorFilter(Utilities.getTintColor(fragment.getActivity(), R.drawable.color_selector_black));
				ivCloseBtn.setId(ID_IV_STATISTICS_HOME);
				ivCloseBtn.setOnClickListener(fragment);
				addView(ivCloseBtn);
			}
		}
		public LayoutParams getParamsForFragment(int width, int height, int leftMargin, int topMargin){
			// Sizes and margins are scaled and then truncated by the int cast. For example, with
			// wRatio 1.5 a width of 165 becomes 247.
			LayoutParams params = new LayoutParams((int)( width * wRatio), (int)(height * hRatio));
			params.setMargins((int)(leftMargin * wRatio) , (int)(topMargin * hRatio), 0, 0);
			return params;
		}
	}
	
	@Override
	public void onDestroyView() {
	    // Releases the drawables of the view tree before the base class tears the view down.
	    if (getView() != null)
	    	Utilities.unbindDrawables(getView());
	    super.onDestroyView();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		window.getAttributes();
		// Keep the larger side as width (landscape)
		int width = GlobalData.deviceWidth;
		int height = GlobalData.deviceHeight;
	    // Takes the smaller side as height and the larger as width. For example, 720 by 1280
	    // becomes width 1280 and height 720.
	    GlobalData.deviceHeight = width < height ? width : height;
	    GlobalData.deviceWidth = width < height ? height : width;
	}
	
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	view = new DialogView(this);
	view.initViews(GlobalData.deviceHeight);
	// Ids 10 to 17 map in order to games played, games won, royal flush, straight flush, four of a
	// kind, full house, flush and straight.
	tvGamePlayed = (TextView)view.findViewById(ID_TV_GAMESTATISTICS);
	tvGamesWon = (TextView)view.findViewById(ID_TV_GAMESTATISTICS + 1);
	tvRoyalFlush = (TextView)view.findViewById(ID_TV_GAMESTATISTICS + 2);
	tvStraightFlush = (TextView)view.findViewById(ID_TV_GAMESTATISTICS + 3);
	tvFourOfKind = (TextView)view.findViewById(ID_TV_GAMESTATISTICS + 4);
	tvFullHouse = (TextView)view.findViewById(ID_TV_GAMESTATISTICS + 5);
	tvFlush = (TextView)view.findViewById(ID_TV_GAMESTATISTICS + 6);
	tvStraight = (TextView)view.findViewById(ID_TV_GAMESTATISTICS + 7);
	setGameStatisticsText();
	return view;
}

/**
 * The text view fields must already be assigned, which onCreateView does before calling this. A
 * missing key reads as 0.
 */
public void setGameStatisticsText(){

	tvGamePlayed.setText(  String.valueOf(prefs.getInt("total_games_played", 0)));
	tvGamesWon.setText(   String.valueOf(prefs.getInt("games_player_won", 0)));
	tvRoyalFlush.setText(    String.valueOf(prefs.getInt("royal_flush_count", 0)));
	tvStraightFlush.setText( String.valueOf(prefs.getInt("straight_flush_count", 0)));
	tvFourOfKind.setText(    String.valueOf(prefs.getInt("four_of_kind_count", 0)));
	tvFullHouse.setText(    String.valueOf(prefs.getInt("full_house_count", 0)));
	tvFlush.setText(    String.valueOf(prefs.getInt("flush_count", 0)));
	tvStraight.setText(   String.valueOf(prefs.getInt("straight_count", 0)));

}

}
