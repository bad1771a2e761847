/*
 * Moves the video container held by StudyMateExecuteExtension.airVideo into its root container,
 * centred at wrap-content size, and gives its video view a new MediaController. It always returns
 * null.
 */
package com.zalneVio;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ShowPlayerFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		ViewGroup parentGroup =StudyMateExecuteExtension.airVideo.getRootContainer();
		ViewGroup videoGroup = StudyMateExecuteExtension.airVideo.getVideoContainer();
		
		try {
			// A view may have only one parent, so its current parent is emptied first; otherwise
			// addView throws IllegalStateException. removeAllViews also drops any sibling views in
			// that parent.
			ViewGroup parent = (ViewGroup) videoGroup.getParent();  
	        if (parent != null) { 
	        	parent.removeAllViews();  
	        }  
			
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			parentGroup.addView(videoGroup, layoutParams); 
			StudyMateExecuteExtension.airVideo.getVideoView().setMediaController(new MediaController(context.getActivity()));
		} catch (Exception e) {
			Log.d("test", e.getMessage());
		}
		return null;
	}
}
