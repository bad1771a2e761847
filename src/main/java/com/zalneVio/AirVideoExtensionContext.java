/*
 * Offers showPlayer and hidePlayer, and lazily builds one FrameLayout holding one VideoView on the
 * context's activity. Repeated calls to getVideoContainer and getVideoView return the same pair,
 * and getRootContainer looks up the activity's content frame. dispose drops both references, so
 * the next request builds new views.
 */
package com.zalneVio;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Video player shown over the activity's content view by showPlayer and taken out by hidePlayer.
 */
public class AirVideoExtensionContext extends FREContext {

	private ViewGroup videoContainer;
	private VideoView videoView;

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("showPlayer", new ShowPlayerFunction());
		functionMap.put("hidePlayer", new HidePlayerFunction());
		return functionMap;
	}

	public ViewGroup getRootContainer() {
		return (ViewGroup) getActivity().findViewById(android.R.id.content);
	}

	public ViewGroup getVideoContainer() {
		if (videoContainer == null) {
			videoContainer = new FrameLayout(getActivity());
			// Goes through getVideoView, so a view that was already made on its own goes into the
			// container instead of a second one.
			videoContainer.addView(getVideoView());
		}
		return videoContainer;
	}

	public VideoView getVideoView() {
		if (videoView == null) {
			videoView = new VideoView(getActivity());
		}
		return videoView;
	}

	@Override
	public void dispose() {
		videoContainer = null;
		videoView = null;
	}
}
