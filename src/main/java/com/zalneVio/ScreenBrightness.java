/*
 * Native-extension context exposing three brightness functions to the AIR side. Each getFunctions
 * call also switches the system brightness mode to manual before the map is returned.
 * setScreenBrightness changes only the current activity window, getScreenBrightness reads the
 * system-wide setting, and saveScreenBrightness writes that system setting and notifies its
 * observers.
 */
package com.zalneVio;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.HashMap;
import java.util.Map;

public class ScreenBrightness extends FREContext {


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		setScreenMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		functionMap.put("setScreenBrightness", new setScreenBrightness());
		functionMap.put("getScreenBrightness", new getScreenBrightness());
		functionMap.put("saveScreenBrightness", new saveScreenBrightness());
		return functionMap;
	}

	/**
	 * Writing a Settings.System value can throw, for example a SecurityException without
	 * write-settings permission; it is caught and printed so getFunctions still returns the map.
	 */
	private void setScreenMode(int mode) {
		try {
			Settings.System.putInt(this.getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
					mode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class setScreenBrightness implements FREFunction
	{

		@Override
		public FREObject call(final FREContext context, final FREObject[] argv)
		{
			try {
				Window window= getActivity().getWindow();
				WindowManager.LayoutParams attrs = window.getAttributes();
				// Maps the caller's 0–255 value onto the window's 0.0–1.0 scale: 128 gives 128/255
				// ≈ 0.502. The 1.0F factor forces float division, since int 128/255 would be 0.
				attrs.screenBrightness = (1.0F * argv[0].getAsInt() / 255);
				window.setAttributes(attrs);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

	}

	public class getScreenBrightness implements FREFunction
	{

		@Override
		public FREObject call(final FREContext context, final FREObject[] argv)
		{
			FREObject num = null;
			try {
				// Reads the system-wide value, not the per-window override set by
				// setScreenBrightness; any failure leaves num null.
				Context ctx = context.getActivity().getApplicationContext();
				int brightness = android.provider.Settings.System.getInt(
						ctx.getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS);
				num = FREObject.newObject(brightness);
			} catch (Exception e) {
			}
			return num;
		}

	}

	@Override
	public void dispose() {

	}

	public class saveScreenBrightness implements FREFunction 
	{ 

		@Override 
		public FREObject call(final FREContext ctx, final FREObject[] argv) 
		{    
			try{
							
				// notifyChange on this URI tells observers of the brightness setting that it
				// changed. argv[0] is written unchanged, with no clamp to 0–255.
				Uri uri = android.provider.Settings.System.getUriFor ("screen_brightness");
				android.provider.Settings.System.putInt(
						ctx.getActivity().getApplicationContext().getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS,
						argv[0].getAsInt());
				Context  appContext= ctx.getActivity().getApplicationContext();
				appContext.getContentResolver().notifyChange(uri, null);
			}
			catch(Exception e){
				e.printStackTrace();
		}
			return null;

	} 
	}

}
