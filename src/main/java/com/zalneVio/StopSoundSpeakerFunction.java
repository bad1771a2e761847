/*
 * Undoes speaker playback: turns the speakerphone off, restores the default volume-control stream
 * and normal audio mode, then releases PlaySoundBySpeakerFunction's shared player if one is set.
 * It returns "ok", or "fail" if any step throws.
 */
package com.zalneVio;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class StopSoundSpeakerFunction implements FREFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
	 	FREObject result = null;
		try {
		result = FREObject.newObject("ok");
		} catch (Exception e) {
			try {
				result = FREObject.newObject("fail");
				} catch (FREWrongThreadException exc) {
				  exc.printStackTrace();
				}  
			return result;
		}  
		try
		{
			Activity   activity  =   context.getActivity() ;
			
			AudioManager audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
			
			audioManager.setSpeakerphoneOn(false);
			
			// USE_DEFAULT_STREAM_TYPE lets the hardware volume keys fall back to whichever stream
			// the system picks, rather than a fixed stream.
			activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
			
			audioManager.setMode(AudioManager.MODE_NORMAL);
	          
	          // The player is shared through a static field of PlaySoundBySpeakerFunction; this
	          // call releases it but leaves the reference in place.
	          if(PlaySoundBySpeakerFunction.player!=null)
	              PlaySoundBySpeakerFunction.player.release();
		    
			
		}
		catch(Exception e)
		{
			try {
				result = FREObject.newObject("fail");
				} catch (FREWrongThreadException exc) {
				  exc.printStackTrace();
				}  
		}
		return result;
	}
	
}
