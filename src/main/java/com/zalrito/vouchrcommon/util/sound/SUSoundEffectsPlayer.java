/*
 * Plays short sound effects through a one-stream SoundPool, running setup, loading, playing and
 * stopping as tasks on one background executor, so they run one at a time in the order they were
 * called. The constructor's task builds the pool and sets the volume, and it is queued ahead of
 * everything else. preloadSoundIntoPool records each loaded sound both by load order and by
 * resource id. The play methods turn an index or resource id into a pool id for
 * playSoundEffectByID, which saves the stream id that stopSoundEffect later stops.
 */
package com.zalrito.vouchrcommon.util.sound;

import android.annotation.TargetApi;
import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.support.annotation.Nullable;

import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SUSoundEffectsPlayer {
	private static final String LOGTAG = SUSoundEffectsPlayer.class
			.getSimpleName();

	/**
	 * Caps how many sounds preloadSoundIntoPool will load; it is also the starting capacity of the
	 * id list.
	 */
	private static final int MAX_SOUND_POOL = 20;

	/** The execution queue for all pertinent background work */
	private Executor _executor = new ThreadPoolExecutor(0, 1, 0L,
			TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

	private Activity _activity;

	private SoundPool _soundPool;

	private List<Integer> _soundIDs;
	/**
	 * Maps a resource id to its pool sound id, or to -1 when the cap stopped it from loading.
	 */
	private HashMap<Integer, Integer> _resourceToSoundEffectIdMap = new HashMap<Integer, Integer>();
	float _volume;
	private int _soundEffectStreamID; // set after playSoundEffectByID is called
	/**
	 * Read from the caller's thread by getSoundPoolIdOfPlayingSound, but written on the executor
	 * thread.
	 */
	private int _soundIDPlaying;

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SUSoundEffectsPlayer(final Activity activity,
			@Nullable final SoundPool.OnLoadCompleteListener soundLoadCompleteListener) {

		_executor.execute(new Runnable() {

			@Override
			public void run() {
				_activity = activity;
				_soundIDs = new ArrayList<Integer>(MAX_SOUND_POOL);

				if (Util.hasLollipop()) {
					AudioAttributes audioAttrib = new AudioAttributes.Builder()
							.setContentType(
									AudioAttributes.CONTENT_TYPE_MUSIC)
							.build();

					// One stream means only one effect sounds at a time.
					_soundPool = new SoundPool.Builder().setMaxStreams(1)
							.setAudioAttributes(audioAttrib).build();
				} else {
					_soundPool = new SoundPool(1,
							AudioManager.STREAM_MUSIC, 0);
				}

				// configure the sound state
				if (soundLoadCompleteListener != null) {
					_soundPool
							.setOnLoadCompleteListener(soundLoadCompleteListener);
				}

				// Makes the hardware volume keys adjust the music stream, the same stream type the
				// pool plays on.
				activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
				_volume = 1.0f;
			}
		});
	}

	public void preloadSoundIntoPool(final int resourceID) {
		_executor.execute(new Runnable() {

			@Override
			public void run() {
				int soundEffectID = -1;

				// A sound's index in _soundIDs is its load order, which playSoundEffect relies on;
				// the third preloaded sound is index 2.
				if (_soundIDs.size() < MAX_SOUND_POOL) {
					soundEffectID = _soundPool.load(_activity, resourceID, 1);
					_soundIDs.add(soundEffectID);
				} else {
					SULogger.w(LOGTAG,
							"Max number of sounds effects cannot exceed "
									+ MAX_SOUND_POOL);
				}
				// -1 is still stored when the cap is hit, so playSoundEffectByResourceId finds an
				// entry and passes -1 on to play.
				_resourceToSoundEffectIdMap.put(resourceID, soundEffectID);
			}

		});
	}

	public void playSoundEffect(final int atIndex, final boolean loop) {
		_executor.execute(new Runnable() {

			@Override
			public void run() {
				if (_soundIDs != null) {
					if (atIndex < _soundIDs.size()) {
						int soundID = _soundIDs.get(atIndex);

						// Queues a second task instead of playing inline, so the sound starts only
						// after any tasks already waiting.
						playSoundEffectByID(soundID, loop);
					} else {
						SULogger.e(LOGTAG,
								"SoundIndex out of bounds, not playing sound at index "
										+ atIndex);
					}
				}
			}
		});
	}

	public void playSoundEffectByResourceId(final int resourceId,
			final boolean loop) {

		_executor.execute(new Runnable() {

			@Override
			public void run() {
				Integer soundId = _resourceToSoundEffectIdMap.get(resourceId);
				if (soundId != null) {
					playSoundEffectByID(soundId, loop);
				}
			}
		});
	}

	public void playSoundEffectByID(final int soundID, final boolean loop) {
		_executor.execute(new Runnable() {

			@Override
			public void run() {
				if (_soundIDs != null) {

					int loopFlag = 0;
					if (loop) {
						// SoundPool treats -1 as looping until stopped, and 0 as playing once.
						loopFlag = -1;
					} else {
						loopFlag = 0;
					}
					SULogger.v(LOGTAG, "LoopFlag = " + loopFlag);

					// Same volume on both channels, priority 0 and rate 1 for normal speed;
					// SoundPool returns 0 when it cannot start the sound.
					_soundEffectStreamID = _soundPool.play(soundID, _volume,
							_volume, 0, loopFlag, 1);
					_soundIDPlaying = soundID;
				}
			}
		});
	}

	public void stopSoundEffect() {
		_executor.execute(new Runnable() {

			@Override
			public void run() {
				// 0 means nothing has started, play failed, or the sound was already stopped, so
				// no stop call is made.
				if (_soundEffectStreamID != 0) {
					_soundPool.stop(_soundEffectStreamID);
					_soundEffectStreamID = 0;
				}
			}
		});
	}

	/**
	 * Reads the field directly, not through the executor, so a play that is still queued is not
	 * yet reflected.
	 */
	public int getSoundPoolIdOfPlayingSound() {
		return _soundIDPlaying;
	}
}
