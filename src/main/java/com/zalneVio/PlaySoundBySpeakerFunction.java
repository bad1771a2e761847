/*
 * Turns on the speakerphone in communication mode, points the activity's volume keys at the
 * voice-call stream and plays the file in args[0]. The player sits in a public static field shared
 * by all calls, so each call first releases the previous one.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * Plays the sound file in args[0] through the speakerphone; StopSoundSpeakerFunction undoes it.
 */
public class PlaySoundBySpeakerFunction implements FREFunction {

	public static MediaPlayer player;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			// "ok" is set first and becomes "fail" if any later step throws, for example when the
			// path cannot be played; audio settings already changed by then stay changed.
			result = FREObject.newObject("ok");
			Activity activity = context.getActivity();
			AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			audioManager.setSpeakerphoneOn(true);
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
			if (player != null)
				player.release();
			player = new MediaPlayer();
			player.setDataSource(args[0].getAsString());
			player.prepare();
			player.start();
		} catch (Exception e) {
			try {
				result = FREObject.newObject("fail");
			} catch (FREWrongThreadException exc) {
				exc.printStackTrace();
			}
		}
		return result;
	}
}
