/*
 * Wraps a SoundPool that plays the game's short sound effects by fixed IDs. init() replaces any
 * existing pool and loads six raw clips, mapping each SOUND_ constant to the sample ID that
 * SoundPool returns. release() frees the pool. playSound() looks up the sample and plays it at the
 * music stream's current volume level. When disabled, init() builds nothing, so playSound stays
 * silent until init() runs again with enabled set to true.
 */
package com.game.jamesbond.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.game.jamesbond.R;

import java.util.HashMap;

@SuppressLint( "UseSparseArrays" )
public class Media {


	private static final String TAG="SoundPoolSoundManager";
	// IDs for Sounds to load into SoundPool on init()
		public static final int SOUND_PRESS = 1;
		public static final int SOUND_SHUFFLE = 2;
		public static final int SOUND_CARD_SLIDE = 3;
		public static final int SOUND_CARD_PLACE = 4;
		public static final int SOUND_WIN = 5;
		public static final int SOUND_LOSE = 6;
		public static final int SOUND_7 = 7;
		
		private boolean enabled = true;
		/**
		 * The highest number of clips the pool lets play at the same time.
		 */
		private int SOUNDPOOL_STREAMS = 6;
		private SoundPool soundPool;
		private HashMap<Integer, Integer> soundPoolMap;
		private Context context;
		
		
		public Media(Context context) {
			super();
			this.context = context;
		}

		public void reInit() {
			init();
		}
		public void init() {
			if (enabled) {
				Log.d(TAG, "Initializing new SoundPool");
				// Frees any earlier pool first, so calling init() or reInit() again does not leave
				// old pools holding native resources.
				release();
				soundPool = new SoundPool(SOUNDPOOL_STREAMS,
						AudioManager.STREAM_MUSIC, 100);
				soundPoolMap = new HashMap<Integer, Integer>();
				// Load all audio files that will be used in this SoundManager instance
				soundPoolMap.put(SOUND_PRESS, soundPool.load(context, R.raw.press, 1));
				soundPoolMap.put(SOUND_SHUFFLE, soundPool.load(context, R.raw.shufflecards, 2));
				soundPoolMap.put(SOUND_CARD_SLIDE, soundPool.load(context, R.raw.cardslide, 3));
				soundPoolMap.put(SOUND_CARD_PLACE, soundPool.load(context, R.raw.cardplace, 4));
				soundPoolMap.put(SOUND_WIN, soundPool.load(context, R.raw.win, 5));
				soundPoolMap.put(SOUND_LOSE, soundPool.load(context, R.raw.lose, 6));
				
				Log.d(TAG, "SoundPool initialized");
			}
		}
		public void release() {
			if (soundPool != null) {
				Log.d(TAG, "Closing SoundPool");
				soundPool.release();
				soundPool = null;
				Log.d(TAG, "SoundPool closed");
			}
		}
		
		public void playSound(int index) {
			if (soundPool != null) {
				Log.d(TAG, "Playing Sound " + index);
				AudioManager mgr = (AudioManager) context
						.getSystemService(Context.AUDIO_SERVICE);
				// Left and right volume both take the music stream's current volume level.
				int streamVolume = mgr
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				Integer sound = soundPoolMap.get(index);
				// Indices with no loaded clip are skipped rather than unboxing a null Integer.
				// SOUND_7 is one of these, since init() loads nothing for it.
				if (sound != null) {
					soundPool.play(soundPoolMap.get(index), streamVolume,
							streamVolume, 1, 0, 1.0f);
				}
			}
		}
		
		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
}
