/*
 * Native extension context that plays and records audio files through one lazily created
 * MediaPlayer and one MediaRecorder, both kept in fields and shared by every handler. getFunctions
 * registers seven named functions for the caller. Playback and recording are kept apart:
 * playHandler first stops any recording, and recordHandler first releases the player. pathmp
 * remembers which file is loaded, so a repeated play of the same path resumes rather than
 * reloading. stopHandler and stopRecordHandler release their object and null the field, and
 * dispose calls both.
 */
package com.zalneVio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.zalneVio.method.GetAMRCurrentPosition;
import com.zalneVio.method.GetAMRDuration;
import com.zalneVio.method.PauseAMRFunction;
import com.zalneVio.method.ShowPlayerAMRFunction;
import com.zalneVio.method.StartRecordAMRFunction;
import com.zalneVio.method.StopAMRFunction;
import com.zalneVio.method.StopRecordAMRFunction;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AMRCallExecuteExtension extends FREContext implements MediaPlayer.OnCompletionListener {
	
	private MediaPlayer mPlayer;
	private MediaRecorder recorder;
	 public static final int BITRATE_3GPP  = 32000;
	 public static final int BITRATE_AMR    = 12650; //Alias for BITRATE_AMR_WB
	 public static final int BITRATE_AMR_NB = 5900;
	 public static final int BITRATE_AMR_WB = 12650;
/**
 * Builds the recorder on first use; stopRecordHandler nulls the field, so the next recording gets
 * a fresh instance.
 */
public MediaRecorder getRecorder () {
    if (recorder == null ) {
    	recorder=new MediaRecorder();
    }
    return recorder;
}
	/**
	 * Builds the player on first use; stopHandler releases it and nulls the field, so the next
	 * call here creates a new one.
	 */
	public MediaPlayer getmPlayer() {
		if (mPlayer == null ) {
			mPlayer = new MediaPlayer() ;
	    }
	    return mPlayer;
	}
	
	/**
	 * Both handlers check their field for null, so dispose also works when neither object was ever
	 * created.
	 */
	@Override
	public void dispose() {
		stopHandler();
		stopRecordHandler();
	}
	/**
	 * Path of the file currently loaded into the player; the empty string means nothing is loaded,
	 * so the first playHandler call always takes the loading branch.
	 */
	private String pathmp="";
	

	/**
	 * The keys are the names the caller uses to invoke each function.
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("PlayAMR", new ShowPlayerAMRFunction());
		functionMap.put("StopAMR", new StopAMRFunction());
		functionMap.put("PauseAMR", new PauseAMRFunction());
		functionMap.put("RecordAMR", new StartRecordAMRFunction());
		functionMap.put("stopRecordAMR", new StopRecordAMRFunction());
		functionMap.put("getCurrentPosition", new GetAMRCurrentPosition());
		functionMap.put("getDuration", new GetAMRDuration());
		
		return functionMap;
	}
	/**
	 * Returns -1 when no player exists, for example after stopHandler, otherwise the position in
	 * milliseconds.
	 */
	public int getAMRCurrentPosition() {
		if(mPlayer != null){
			return mPlayer.getCurrentPosition();
		}
		return -1;
	}
	
	/**
	 * Same -1 rule as getAMRCurrentPosition; otherwise the length of the prepared file in
	 * milliseconds.
	 */
	public int getAMRDuration(){
		if(mPlayer != null){
			return mPlayer.getDuration();
		}
		return -1;
	}
    /**
     * Requires a non-null mPlayer and is called after prepare. The error listener returns false,
     * so MediaPlayer then also calls the completion listener, and the caller receives
     * PLAYAMR_ERROR followed by PLAYAMR_FINISH.
     */
    void registerListeners(){
    	mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				System.out.println("播放结束 PLAYAMR_FINISH");
				dispatchStatusEventAsync("PLAYAMR_FINISH", "OK");
			}
		});
    	mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			
			@Override
			public boolean onError(MediaPlayer player, int what, int extra) {
				System.out.println("播放错误 PLAYAMR_ERROR "+what+" "+extra);
				 dispatchStatusEventAsync("PLAYAMR_ERROR", "OK");
				return false;
			}
		});
    	mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
			
			@Override
			public void onSeekComplete(MediaPlayer player) {
				System.out.println("搜索到音频 PLAYAMR_SEARCH_END");
				 mPlayer.setVolume(3, 3);
				 dispatchStatusEventAsync("PLAYAMR_SEARCH_END", "OK");
			}
		});
    }
    
	//播放音频
	public void  playHandler(String pathmp) {
		// Releases any active recorder before playing.
		stopRecordHandler();
		// A new path resets, loads, prepares and starts the player. The same path only resumes:
		// playing "a.amr" twice leaves the second call calling start only if playback is paused.
		if(!this.pathmp.equals(pathmp)){
			System.out.println("AMR PLAY PATH create AMR context:"+Environment.getExternalStorageDirectory().getAbsolutePath() + "/peipei.amr");
			System.out.println("AMR PLAY PATH"+pathmp);
			getmPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
			try {
		         File file=new File( pathmp);
		         FileInputStream fis=new FileInputStream(file.getAbsolutePath());
				// reset returns the player to its idle state, which setDataSource requires even
				// after an earlier file was loaded.
				getmPlayer().reset();
				getmPlayer().setDataSource(fis.getFD());
				// The player keeps its own copy of the descriptor.
				fis.close();
				getmPlayer().prepare();
				System.out.println("playHandler1"+file.getAbsolutePath());
				registerListeners();
				getmPlayer().start();
				// Set only after start succeeds; on an exception the old path stays, so a later
				// call with the new path tries loading again.
				this.pathmp=pathmp;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try{
		if (!getmPlayer().isPlaying()) {
			getmPlayer().start();
	    }
		}catch(IllegalStateException e){
			System.out.println("playHandler"+e.getMessage());
		}
		}
    }
	//暂停播放
	public void pauseHandler() {
		// getmPlayer creates a player if none exists; a new player is not playing, so nothing
		// happens.
		if (getmPlayer().isPlaying()) {
			try {
				getmPlayer().pause() ;
			} catch (Error e) {
				Log.d("pauseHandler", e.getMessage());
			}
	    }
	}
	//停止播放
	public void stopHandler() {
		try {
			// Clearing the path forces the next playHandler call to reload even the same file.
			this.pathmp="";
			Log.d("stopHandler 停止播放录音", "stopHandler()");
			if (mPlayer != null ) {
				mPlayer.release();
				mPlayer = null ;
	        }
	    } catch (RuntimeException e) {
	    	Log.d("stopHandler", "stopException");
	    };	    
	}

	

	//开始录制AMR
	public void recordHandler(String path){
		// Releases the player before recording.
		stopHandler();//停止播放
		// Parent directories are created only when the last slash is past index 0. For
		// "/sdcard/a/b.amr" the folder is "/sdcard/a"; "b.amr" and "/b.amr" skip this step.
		int i = path.lastIndexOf("/");
		if (i > 0) {
			File folder=new File(path.substring(0, i));
			if (!folder.exists()) {
				try {
					folder.mkdirs();//mkdir建立多级目录
				} catch (Exception e) {
					Log.e("创建文件夹IOException", path);
				}
			}
		}
		
		File file=new File(path);
		// A failure to create the file is only logged, and recording is still attempted.
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				Log.e("创建文件IOException", path);
			}
		}
		
		try{
			// The setter order below follows MediaRecorder's state machine: source, then format,
			// then encoder settings, then output file, prepare and start.
			getRecorder().reset();
			// 20*60*1000 = 1,200,000 ms, so recording stops after 20 minutes.
			getRecorder().setMaxDuration(20*60*1000);
			getRecorder().setAudioSource(MediaRecorder.AudioSource.MIC);
			getRecorder().setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			getRecorder().setAudioChannels(1); // MONO
			getRecorder().setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			getRecorder().setAudioEncodingBitRate(BITRATE_AMR_WB);
			getRecorder().setAudioSamplingRate(16000);  
			getRecorder().setOutputFile(path);
			getRecorder().prepare();
			getRecorder().start();
			Log.d("recordHandler 开始录音启动", "recordHandler()");
		} 
		catch (IllegalStateException e) {
			e.printStackTrace();
			Log.d("recordHandler", e.getMessage());
		} catch (IOException e) {
			Log.d("recordHandler", e.getMessage());
		}
	}
	//停止录制AMR
	public void stopRecordHandler(){
		try {
			Log.d("stopRecordHandler", "stopRecordHandler()");
			// The finally block releases and nulls the recorder even when stop throws.
			if (recorder != null ) {
				// stop throws RuntimeException when no valid audio was captured; the recorder is
				// released all the same and the catch below only logs it.
				try {
					recorder.stop();
				} finally {
					recorder.release();
					recorder = null;
				}
	        }
	    } catch (RuntimeException e) {
	    	Log.d("stopRecordHandler", "stopException");
	    };	
	}

	
	/**
	 * registerListeners installs its own completion listener, so this method is not the one the
	 * player calls.
	 */
	@Override
	public void onCompletion(MediaPlayer player) {
		
	}
}
