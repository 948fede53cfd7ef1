/*
 * Plays the game's sound effects through one static SoundPool and its background music through one
 * static MediaPlayer. getSoundPool must run first: on its first call it reads the music-stream
 * volume, loads the effects under fixed ID keys, opens the preferences and creates the instance,
 * and playSound depends on all of that. playSound checks the preference flags and plays the loaded
 * sample once at full volume. playBackgroundMusic and stopBackgroundMusic start and tear down the
 * looping player independently of the effects.
 */
package com.tormemex.poker.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.tormemex.poker.R;
import com.tormemex.poker.fragment.GameBoardFragment;

/**
 * The ID constants are keys into soundsIds, not resource IDs; playSound uses their numeric range
 * to choose the preference that gates them.
 */
public class Soundpool {

	/*Game Screen Sounds*/
	public static final int ID_SOUND_CARD = 1;
	public static final int ID_SOUND_CARD_ROTATION = 2;
	public static final int ID_SOUND_CARD_SHUFFLE = 3;
	public static final int ID_SOUND_CHIPS = 7;
	public static final int ID_SOUND_CHIP_SOUND = 8;
	public static final int ID_SOUND_BETCHIP = 9;
	public static final int ID_SOUND_PLAYERWIN = 11;
	public static final int ID_SOUND_DEALERWIN = 12;
	public static final int ID_SOUND_DRAW_GAME = 17;
	/*Sounds of dealing cards*/
	public static final int ID_SOUND_NO_PAIR = 0;
	public static final int ID_SOUND_ONE_PAIR = 13;
	public static final int ID_SOUND_TWO_PAIR = 14;
	public static final int ID_SOUND_TRIPLE = 16;
	public static final int ID_SOUND_STRAIGHT = 20;
	public static final int ID_SOUND_FLUSH = 15;
	public static final int ID_SOUND_FULL_HOUSE = 19;
	public static final int ID_SOUND_FOUR_KIND = 18;
	public static final int ID_SOUND_STRAIGHT_FLUSH = 21;
	public static final int ID_SOUND_ROYAL_STRAIGHT = 26;
	public static final int ID_SOUND_ROYAL_FLUSH = 24;
	/*Incrementing win value*/
	public static final int ID_SOUND_INCREMENT = 23;
	/*Congratulation message*/
	public static final int ID_SOUND_BIG_WIN = 22;
	
	public static final int ID_SOUND_PLACE_YOUR_BET = 25;

	/*Home Screen Sounds*/
	public static final int ID_SOUND_HOME = 4;
	public static final int ID_SOUND_MULTICHIPS_MORE = 5;
	public static final int ID_SOUND_MULTICHIPS = 6;
	public static final int ID_SOUND_BUTTON = 10;
	
	public static SoundPool soundPool = null;
	/**
	 * Set true by the first load-complete callback for any sample, without waiting for the rest to
	 * finish.
	 */
	public static boolean isSoundPoolLoaded = false;
	
	/**
	 * Maps each ID constant to the sample ID that SoundPool.load returned; 20 is only the initial
	 * capacity.
	 */
	public static SparseIntArray soundsIds = new SparseIntArray(20);
	Activity _act;
	private static SharedPreferences Prefs;
	public static float volume;
	static GameBoardFragment mContext;
	static MediaPlayer bgPlayer;
	public static Soundpool getSoundPool(Activity act) {
		// Setup happens once per process; later calls return the existing instance and ignore the
		// activity passed in.
		if (instance == null) {
			
			AudioManager audioManager = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
	        float actualVolume = audioManager
	                .getStreamVolume(AudioManager.STREAM_MUSIC);
	        float maxVolume = audioManager
	                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	        // Fraction of the current stream volume; for example, level 6 of 15 gives 0.4.
	        volume = actualVolume / maxVolume;
			act.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// Up to 10 streams may play at once on the music stream.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundsIds.put(ID_SOUND_CARD,
					soundPool.load(act, R.raw.sound_card, 1));
			
			soundsIds.put(ID_SOUND_CARD_ROTATION,
					soundPool.load(act, R.raw.sound_card_rotation, 1));
				
			soundsIds.put(ID_SOUND_CARD_SHUFFLE,
					soundPool.load(act, R.raw.sound_card_shuffle, 1));
			soundsIds.put(ID_SOUND_HOME,
					soundPool.load(act, R.raw.sound_home, 1));
			soundsIds.put(ID_SOUND_MULTICHIPS_MORE, soundPool.load(act,
					R.raw.sound_multichips_more, 1));
			soundsIds.put(ID_SOUND_MULTICHIPS,
					soundPool.load(act, R.raw.sound_multichips, 1));
					// Loads the same raw file as ID_SOUND_MULTICHIPS again, as a separate sample
					// under its own key.
					soundsIds.put(ID_SOUND_CHIPS,
					soundPool.load(act, R.raw.sound_multichips, 1));
			
			soundsIds.put(ID_SOUND_BUTTON,
					soundPool.load(act, R.raw.sound_home_button, 1));				  
			soundsIds.put(ID_SOUND_DEALERWIN, soundPool.load(act,
					R.raw.sound_dealer_win, 1));
			soundsIds.put(ID_SOUND_PLAYERWIN,
					soundPool.load(act, R.raw.sound_player_win, 1));
			soundsIds.put(ID_SOUND_ONE_PAIR,
					soundPool.load(act, R.raw.sound_one_pair, 1));
			soundsIds.put(ID_SOUND_TWO_PAIR,
					soundPool.load(act, R.raw.sound_two_pair, 1));
			soundsIds.put(ID_SOUND_TRIPLE,
					soundPool.load(act, R.raw.sound_triple, 1));
			soundsIds.put(ID_SOUND_FLUSH,
					soundPool.load(act, R.raw.sound_flush, 1));
			
			soundsIds.put(ID_SOUND_FOUR_KIND,
					soundPool.load(act, R.raw.sound_fourkind, 1));
			
			soundsIds.put(ID_SOUND_FULL_HOUSE,
					soundPool.load(act, R.raw.sound_full_house, 1));
			
			soundsIds.put(ID_SOUND_STRAIGHT,
					soundPool.load(act, R.raw.sound_straight, 1));
			
			soundsIds.put(ID_SOUND_STRAIGHT_FLUSH,
					soundPool.load(act, R.raw.sound_straight_flush, 1));
			
			soundsIds.put(ID_SOUND_BETCHIP,
					soundPool.load(act, R.raw.sound_chip_click, 1));
			
			soundsIds.put(ID_SOUND_BIG_WIN,
					soundPool.load(act, R.raw.sound_big_win, 1));
			
			soundsIds.put(ID_SOUND_INCREMENT,
					soundPool.load(act, R.raw.sound_increment, 1));
			
			soundsIds.put(ID_SOUND_ROYAL_FLUSH,
					soundPool.load(act, R.raw.sound_royal_flush, 1));
					
					soundsIds.put(ID_SOUND_PLACE_YOUR_BET,
					soundPool.load(act, R.raw.sound_place_bet, 1));
					
					soundsIds.put(ID_SOUND_DRAW_GAME,
					soundPool.load(act, R.raw.sound_draw, 1));
					
					soundsIds.put(ID_SOUND_NO_PAIR,
					soundPool.load(act, R.raw.sound_no_pair, 1));
					
					soundsIds.put(ID_SOUND_ROYAL_STRAIGHT,
					soundPool.load(act, R.raw.sound_royal_straight, 1));
			
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

				@Override
				public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
					isSoundPoolLoaded = true;
				}
			});

			Prefs = act.getSharedPreferences("prefs", Context.MODE_PRIVATE);

			instance = new Soundpool();
			if (soundPool == null) return null;
		}

		return instance;
	}
    
    

	public static void playSound(int sound) {
		
		// IDs 1 to 10 require is_music_enable, while 0 and IDs above 10 require is_volume_enable;
		// both paths also need SOUND and a finished load. For example, ID_SOUND_BETCHIP (9) takes
		// the first branch, while ID_SOUND_PLAYERWIN (11) and ID_SOUND_NO_PAIR (0) take the
		// second. All three flags default to true when unset.
		if (Prefs.getBoolean("is_music_enable", true) && sound > ID_SOUND_NO_PAIR && sound < 11)
			if (isSoundPoolLoaded && Prefs.getBoolean("SOUND", true))
				soundPool.play(soundsIds.get(sound), (float) 1.0, (float) 1.0,
						1, 0, (float) 1.0);
		
		if (Prefs.getBoolean("is_volume_enable", true) && (sound > 10 || sound == ID_SOUND_NO_PAIR))
			if (isSoundPoolLoaded && Prefs.getBoolean("SOUND", true))
				soundPool.play(soundsIds.get(sound), (float) 1.0, (float) 1.0,
						1, 0, (float) 1.0);
	}
	
	 public static void playBackgroundMusic(Activity act, int id)
	    {
		 // A call while a player already exists does nothing, even with a different resource ID.
		 if (bgPlayer == null) {
		 bgPlayer = MediaPlayer.create(act, id);
		 bgPlayer.setLooping(true); // Set looping
		 bgPlayer.start();
	    }
	 }
	 
	  public static void stopBackgroundMusic() {
		 if (bgPlayer != null) {
		 // Releasing and nulling the player lets the next playBackgroundMusic call create a fresh
		 // one.
		 bgPlayer.setLooping(false);
		 bgPlayer.stop();
		 bgPlayer.reset();
		 bgPlayer.release();
		 bgPlayer = null;
		 }
		 }



	public static Soundpool instance = null;

}
