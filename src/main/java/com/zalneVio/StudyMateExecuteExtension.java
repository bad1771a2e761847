/*
 * AIR extension entry point that creates one context per requested ID and stores it in a public
 * static field. The method classes below reach their context through these statics, for example
 * StudyMateExecuteExtension.amr. Creating an ID again replaces the stored reference. Any ID not
 * matched falls through to a new edu context.
 */
package com.zalneVio;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class StudyMateExecuteExtension implements FREExtension
{    
	public static AirVideoExtensionContext airVideo;     //视频
	public static AirImagePickerExtensionContext airImage;//图片选择
	public static StudyMateExecuteContext edu;//基础方法处理
	public static AMRCallExecuteExtension amr;
	public static NativeDialogContext dialog; //原生界面对话框
	public static VolumeExtensionContext volume;
    public static ScreenBrightness screenBright;

	@Override
	public FREContext createContext(String id)
	{
		// IDs are compared case-sensitively, and a null id makes equals throw.
		if(id.equals("airVideo"))
		{
			Log.d("test", "create video context");
			airVideo = new AirVideoExtensionContext();
			return airVideo;
		}
		else if(id.equals("airImage"))
		{
			Log.d("test", "create image context");
			airImage = new AirImagePickerExtensionContext();
			return airImage;
		}
		else if(id.equals("airAMR"))
		{
			Log.d("SEE", "create AMR context");
			amr = new AMRCallExecuteExtension();
			return amr;
		}
		else if(id.equals("NativeAlertDialog"))
		{
			Log.d("SEE", "create NativeAlertDialog context");
			dialog =  new NativeDialogContext();
			return dialog;
		}else if(id.equals("Volume"))
		{
			Log.d("SEE", "create VolumeExtensionContext context");
			volume =  new VolumeExtensionContext();
			return volume;
		} else if(id.equals("screenBrightness"))
		{
			Log.d("SEE", "create screenBrightness context");
			screenBright =  new ScreenBrightness();
			return screenBright;
		}
		
		// Reached for any unmatched ID, e.g. "foo" creates and returns a new edu context.
		Log.d("test", "create edu context");
		edu = new StudyMateExecuteContext();
		return edu;
	}

	@Override
	public void initialize() {
	}

	/**
	 * Calls dispose on the video, edu, image, dialog and volume contexts when they are set. It
	 * then nulls those fields and amr, so a later createContext call starts from empty fields.
	 */
	@Override
	public void dispose()
	{
		// Only the contexts that were created are disposed.
		if (airVideo != null)
			airVideo.dispose();
		if (edu != null)
			edu.dispose();
		if (airImage != null)
			airImage.dispose();
		airImage = null;
		airVideo = null;
		edu = null;
		amr = null;
		if (dialog != null)
			dialog.dispose();
		dialog = null;
		if (volume != null)
			volume.dispose();
		volume = null;
	}
}
